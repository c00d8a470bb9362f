/*
 * The limits are boxed Doubles that are null when absent, and the text readers pass null through.
 * String.valueOf uses Java's own number form, so the text readings are not rounded to two
 * decimals.
 */
package com.vallanex.reseller.data.models;

import java.io.Serializable;

/**
 * The limit settings of a sub-account. The limit is stored once, in purchaselimit, and read
 * as purchaseLimit (text) or purchaseLimitDouble; the remaining amount likewise in
 * currentRemainingLimit, read as currentRemaining or currentRemainingDouble.
 */
public class SubAccountDetailsDTO implements Serializable {
    private String subResellerType;
    private String subResellerTypeDuration;
    private Double purchaselimit;
    private Double currentRemainingLimit;
    /**
     * The purchase total and description are read-only here. The type, duration and both limits
     * have setters.
     */
    private Double purchaseTotal;
    private String description;

    public String getSubResellerType() {
        return subResellerType;
    }

    public void setSubResellerType(String subResellerType) {
        this.subResellerType = subResellerType;
    }

    public String getSubResellerTypeDuration() {
        return subResellerTypeDuration;
    }

    public void setSubResellerTypeDuration(String subResellerTypeDuration) {
        this.subResellerTypeDuration = subResellerTypeDuration;
    }

    public Double getPurchaselimit() {
        return purchaselimit;
    }

    public void setPurchaselimit(Double purchaselimit) {
        this.purchaselimit = purchaselimit;
    }

    public String getPurchaseLimit() {
        // The null check matters because String.valueOf(Object) would turn null into the text
        // "null". A limit of 500.0 gives "500.0", and 1.0E7 or more switches to exponent form such
        // as "1.0E7".
        return purchaselimit == null ? null : String.valueOf(purchaselimit);
    }

    public Double getPurchaseLimitDouble() {
        return purchaselimit;
    }

    public Double getCurrentRemainingLimit() {
        return currentRemainingLimit;
    }

    public void setCurrentRemainingLimit(Double currentRemainingLimit) {
        this.currentRemainingLimit = currentRemainingLimit;
    }

    public String getCurrentRemaining() {
        // Applies the same rules as getPurchaseLimit: null stays null, and 250.5 gives "250.5".
        return currentRemainingLimit == null ? null : String.valueOf(currentRemainingLimit);
    }

    public Double getCurrentRemainingDouble() {
        return currentRemainingLimit;
    }

    public Double getPurchaseTotal() {
        return purchaseTotal;
    }

    public String getDescription() {
        return description;
    }
}
