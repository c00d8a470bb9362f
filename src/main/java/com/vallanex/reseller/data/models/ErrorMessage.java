/*
 * A serializable error that holds a code and a message, set once in the constructor. Only the code
 * has a getter.
 */
package com.vallanex.reseller.data.models;

import java.io.Serializable;

public class ErrorMessage implements Serializable {
    private String errorCode;
    private String message;

    public ErrorMessage(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
