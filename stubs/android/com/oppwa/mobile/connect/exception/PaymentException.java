// Stand-in for the OPPWA mobile SDK's PaymentException.
package com.oppwa.mobile.connect.exception;

public class PaymentException extends Exception {
}
