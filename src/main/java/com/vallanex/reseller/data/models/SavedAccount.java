/*
 * Both ids are kept as strings and turned into Integers on each call through toInt, with nothing
 * cached. Country name has a getter but no setter, and the Arabic bank name has a setter but no
 * getter. isSelected starts false and changes only through setSelected.
 */
package com.vallanex.reseller.data.models;

import java.io.Serializable;

/**
 * A sender bank account saved by the reseller. The account number is stored once, in
 * bankAccountNumber, and also read as bankAccount; the bank name likewise in resellerBankName,
 * also read as bankName. intBankId and intCountryId are fromBankId and fromCountryId as numbers.
 */
public class SavedAccount implements Serializable {
    private boolean isSelected;
    private String fromBankId;
    private String fromCountryId;
    private String countryName;
    private String senderName;
    private String bankAccountNumber;
    private String resellerBankName;
    private String resellerBankNameAr;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFromBankId() {
        return fromBankId;
    }

    public void setFromBankId(String fromBankId) {
        this.fromBankId = fromBankId;
    }

    /**
     * This parses on every call. A numeric id such as "7" gives 7, while a non-numeric id makes
     * Integer.valueOf throw NumberFormatException.
     */
    public Integer getIntBankId() {
        return toInt(fromBankId);
    }

    /**
     * The country id has no plain getter and is read back only as a number through
     * getIntCountryId.
     */
    public void setFromCountryId(String fromCountryId) {
        this.fromCountryId = fromCountryId;
    }

    public Integer getIntCountryId() {
        return toInt(fromCountryId);
    }

    public String getCountryName() {
        return countryName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankAccount() {
        return bankAccountNumber;
    }

    public String getResellerBankName() {
        return resellerBankName;
    }

    public void setResellerBankName(String resellerBankName) {
        this.resellerBankName = resellerBankName;
    }

    public void setResellerBankNameAr(String resellerBankNameAr) {
        this.resellerBankNameAr = resellerBankNameAr;
    }

    public String getBankName() {
        return resellerBankName;
    }

    /**
     * A null id stays null, so a missing id gives a null Integer and not 0.
     */
    private static Integer toInt(String id) {
        return id == null ? null : Integer.valueOf(id);
    }
}
