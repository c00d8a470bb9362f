// Stand-in for the OPPWA mobile SDK's TransactionType.
package com.oppwa.mobile.connect.provider;

public enum TransactionType {
    SYNC
}
