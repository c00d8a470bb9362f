// Stand-in for the OPPWA mobile SDK's checkout screen: payments are not available in this build, so it
// finishes at once with the cancelled result.
package com.oppwa.mobile.connect.checkout.dialog;

import android.app.Activity;
import android.os.Bundle;

public class CheckoutActivity extends Activity {
    public static final int RESULT_CANCELED = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
