// Stand-in for the OPPWA mobile SDK's CheckoutInfo (a result type of the provider's requests; none are made here).
package com.oppwa.mobile.connect.payment;

public class CheckoutInfo {
}
