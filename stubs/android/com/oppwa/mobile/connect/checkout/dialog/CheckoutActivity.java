// Stand-in for the OPPWA mobile SDK's checkout screen: payments are not available in this build, so it
// finishes at once with the error result.
package com.oppwa.mobile.connect.checkout.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oppwa.mobile.connect.exception.PaymentError;

public class CheckoutActivity extends Activity {
    public static final int RESULT_ERROR = 102;
    public static final String CHECKOUT_RESULT_ERROR = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_ERROR, new Intent().putExtra(CHECKOUT_RESULT_ERROR, new PaymentError("Payments are not available.")));
        finish();
    }
}
