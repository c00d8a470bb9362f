/*
 * Holds the ids of the bound variables account and request, and _all is 0.
 */
package com.vallanex.reseller;

public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int request = 2;
}
