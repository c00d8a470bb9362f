/*
 * Amounts are stored as primitive doubles, so a missing amount reads as 0.0 and prints as "0.00".
 * Every text reader goes through the private fmt helper. The recommended price, total recommended
 * price and total expected profit can also be read as raw numbers. Price, total amount,
 * sub-reseller price and total profit come back only as text.
 */
package com.vallanex.reseller.data.models;

import java.util.Locale;

/**
 * One sales-report row. Amounts arrive as numbers; the *Text getters and the text functions give
 * them with two decimals and English digits, e.g. 3.456 as "3.46".
 */
public class Report {
    private String subAccountName;
    private String merchantName;
    private String productName;
    /**
     * This count is boxed, so a row without it gives null and not 0.
     */
    private Integer numberOfTrans;
    /**
     * The sales share arrives as text and is returned as is, with no formatting.
     */
    private String productSalesPercentage;
    private double price;
    private double totalTransAmount;
    private double subResellerPrice;
    private double totalSubResellerPrice;
    private double recommendedPrice;
    private double totalRecommendedPrice;
    private double totalExpectedProfit;
    private double totalProfit;

    public String getSubAccountName() {
        return subAccountName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getNumberOfTrans() {
        return numberOfTrans;
    }

    public String getProductSalesPercentage() {
        return productSalesPercentage;
    }

    public String price() {
        return fmt(price);
    }

    public String totalTransAmount() {
        return fmt(totalTransAmount);
    }

    /**
     * Formats the subResellerPrice field, so 12.5 gives "12.50".
     */
    public String subSubResellerPrice() {
        return fmt(subResellerPrice);
    }

    public String getTotalSubResellerPrice() {
        return fmt(totalSubResellerPrice);
    }

    public double getRecommendedPrice() {
        return recommendedPrice;
    }

    public String getRecommendedPriceText() {
        return fmt(recommendedPrice);
    }

    public double getTotalRecommendedPrice() {
        return totalRecommendedPrice;
    }

    public String getTotalRecommendedPriceText() {
        return fmt(totalRecommendedPrice);
    }

    public double getTotalExpectedProfit() {
        return totalExpectedProfit;
    }

    public String getTotalExpectedProfitText() {
        return fmt(totalExpectedProfit);
    }

    /**
     * Total profit has no numeric getter, so its text form is the only way to read it.
     */
    public String getTotalProfitText() {
        return fmt(totalProfit);
    }

    /**
     * The sub-account columns of the export: its price, its total and the profit, under the
     * names the transaction log uses for them.
     */
    public String subTransactionBalanceAfter() {
        // Returns the same text as subSubResellerPrice(), not a separately stored balance.
        return subSubResellerPrice();
    }

    public String subTransactionAmount() {
        return getTotalSubResellerPrice();
    }

    public String subTransactionActualProfit() {
        return getTotalProfitText();
    }

    private static String fmt(double value) {
        // Locale "en" keeps Western digits and a dot as the separator whatever the device language
        // is. %.2f pads and rounds, so 7 gives "7.00" and 0.004 gives "0.00".
        return String.format(new Locale("en"), "%.2f", value);
    }
}
