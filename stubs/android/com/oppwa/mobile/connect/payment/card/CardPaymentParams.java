// Stand-in for the OPPWA mobile SDK's CardPaymentParams: a card payment, with the card checks the app calls.
package com.oppwa.mobile.connect.payment.card;

import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.PaymentParams;

public class CardPaymentParams extends PaymentParams {
    public CardPaymentParams(String checkoutId, String paymentBrand, String number, String holder,
                             String expiryMonth, String expiryYear, String cvv) throws PaymentException {
        // The card details are not kept: nothing is ever sent.
        super(checkoutId, paymentBrand);
    }

    /** 12 to 19 digits, and nothing else, that pass the Luhn check. */
    public static boolean isNumberValid(String number) {
        if (number == null || !number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public static boolean isCvvValid(String cvv) {
        return cvv != null && cvv.matches("\\d{3,4}");
    }

    public static boolean isHolderValid(String holder) {
        return holder != null && holder.trim().length() >= 2;
    }
}
