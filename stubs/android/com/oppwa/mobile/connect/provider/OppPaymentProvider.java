// Stand-in for the OPPWA mobile SDK's OppPaymentProvider. Payments are not available in this build: every
// submitted transaction fails through the listener.
package com.oppwa.mobile.connect.provider;

import android.content.Context;

import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;

public class OppPaymentProvider {
    private ThreeDSWorkflowListener threeDSWorkflowListener;

    public OppPaymentProvider(Context context, Connect.ProviderMode mode) {
    }

    public void setThreeDSWorkflowListener(ThreeDSWorkflowListener listener) {
        threeDSWorkflowListener = listener;
    }

    public void submitTransaction(Transaction transaction, ITransactionListener listener) throws PaymentException {
        listener.transactionFailed(transaction, new PaymentError("Payments are not available."));
    }
}
