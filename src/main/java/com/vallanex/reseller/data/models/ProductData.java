/*
 * A data holder whose fields are read-only except the transaction reference, and every field stays
 * null until set except the three details texts. The codes (serial, username, password, secret)
 * come with labels in three forms: one without a suffix, one in English and one in Arabic. The
 * flags for the iTunes merchant, receipt details and barcode are boxed Booleans.
 */
package com.vallanex.reseller.data.models;

import java.io.Serializable;

/**
 * One purchased item with its codes and the titles to show them under.
 */
public class ProductData implements Serializable {
    private String productSerial;
    private String productUsername;
    private String productPassword;
    private String productSecret;
    private String transRefNumber;
    private String itemExpirationDate;
    /**
     * These unsuffixed titles sit beside the En and Ar variants of the same three labels further
     * down.
     */
    private String serialTitle;
    private String userNameTitle;
    private String userSecretTitle;
    private String serialTitleEn;
    private String serialTitleAr;
    private String productSecretTitleEn;
    private String productSecretTitleAr;
    private String productUsernameTitleEn;
    private String productUsernameTitleAr;
    /**
     * These are boxed Booleans, so each one reads null when the value is absent, and unboxing a
     * null one into a boolean throws NullPointerException.
     */
    private Boolean isItunesMerchant;
    private Boolean enableReceiptDetails;
    /**
     * Unlike every other field, the details texts start as empty strings, so a missing value reads
     * as "" and not null.
     */
    private String details = "";
    private String detailsEn = "";
    private String detailsAr = "";
    private String barcode;
    private Boolean showBarCode;

    public String getProductSerial() {
        return productSerial;
    }

    public String getProductUsername() {
        return productUsername;
    }

    public String getProductPassword() {
        return productPassword;
    }

    public String getProductSecret() {
        return productSecret;
    }

    public String getTransRefNumber() {
        return transRefNumber;
    }

    /**
     * This is the only setter, so the transaction reference is the one value that can be replaced
     * after the item is built.
     */
    public void setTransRefNumber(String transRefNumber) {
        this.transRefNumber = transRefNumber;
    }

    public String getItemExpirationDate() {
        return itemExpirationDate;
    }

    public String getSerialTitle() {
        return serialTitle;
    }

    public String getUserNameTitle() {
        return userNameTitle;
    }

    public String getUserSecretTitle() {
        return userSecretTitle;
    }

    public String getSerialTitleEn() {
        return serialTitleEn;
    }

    public String getSerialTitleAr() {
        return serialTitleAr;
    }

    public String getProductSecretTitleEn() {
        return productSecretTitleEn;
    }

    public String getProductSecretTitleAr() {
        return productSecretTitleAr;
    }

    public String getProductUsernameTitleEn() {
        return productUsernameTitleEn;
    }

    public String getProductUsernameTitleAr() {
        return productUsernameTitleAr;
    }

    public Boolean getIsItunesMerchant() {
        return isItunesMerchant;
    }

    public Boolean getEnableReceiptDetails() {
        return enableReceiptDetails;
    }

    public String getDetails() {
        return details;
    }

    public String getDetailsEn() {
        return detailsEn;
    }

    public String getDetailsAr() {
        return detailsAr;
    }

    public String getBarcode() {
        return barcode;
    }

    public Boolean getShowBarCode() {
        return showBarCode;
    }
}
