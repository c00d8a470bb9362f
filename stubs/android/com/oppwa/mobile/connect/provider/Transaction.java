// Stand-in for the OPPWA mobile SDK's Transaction: a payment submitted to the provider.
package com.oppwa.mobile.connect.provider;

import android.os.Parcel;
import android.os.Parcelable;

import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.PaymentParams;

public class Transaction implements Parcelable {
    private PaymentParams paymentParams;
    private TransactionType transactionType;
    private String redirectUrl;

    public Transaction(PaymentParams paymentParams) throws PaymentException {
        this.paymentParams = paymentParams;
    }

    private Transaction(Parcel in) {
        String type = in.readString();
        transactionType = type == null ? null : TransactionType.valueOf(type);
        redirectUrl = in.readString();
    }

    /** Null until the provider has processed the transaction. */
    public TransactionType getTransactionType() {
        return transactionType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the type and redirect URL are written, so a transaction read back from a parcel has
     * null payment params, unlike the SDK's.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionType == null ? null : transactionType.name());
        dest.writeString(redirectUrl);
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
