package com.vallanex.reseller.data.models;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A sales report page with its totals. A total the server leaves out reads as "N/A" in its *Text
 * form; any other one has two decimals and English digits.
 */
public class ReportLog {
    private ArrayList<Report> elements;
    private ArrayList<ErrorMessage> errors;
    private Integer totalElementsCount;
    private Integer numberOfTransactions;
    private Double transactionsTotalAmount;
    private Double totalSubResellerPrice;
    private Double totalProfit;
    private Double totalRecommendedPrice;
    private Double totalExpectedProfit;

    public ReportLog() {
    }

    /**
     * Error-only report: errors holds just this message and elements stays null.
     */
    public ReportLog(ErrorMessage error) {
        errors = new ArrayList<>();
        errors.add(error);
    }

    public ArrayList<Report> getElements() {
        return elements;
    }

    public ArrayList<ErrorMessage> getErrors() {
        return errors;
    }

    public Integer getTotalElementsCount() {
        return totalElementsCount;
    }

    public Integer getNumberOfTransactions() {
        return numberOfTransactions;
    }

    public Double getTransactionsTotalAmount() {
        return transactionsTotalAmount;
    }

    public String getTotalSubResellerPriceText() {
        return fmt(totalSubResellerPrice);
    }

    public String getTotalProfitText() {
        return fmt(totalProfit);
    }

    public String getTotalRecommendedPriceText() {
        return fmt(totalRecommendedPrice);
    }

    public String getTotalExpectedProfitText() {
        return fmt(totalExpectedProfit);
    }

    private static String fmt(Double value) {
        return value == null ? "N/A" : String.format(new Locale("en"), "%.2f", value);
    }
}
