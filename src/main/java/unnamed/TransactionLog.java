/*
 * Holds one transaction-log row in private fields with getters and no setters. Plain text fields
 * come back as stored, while every amount is kept as a double and given out only as text through
 * the private fmt. Printing is tracked by two pieces of state, the stored printCounter and the
 * transient printed mark, and getPrintCounter combines them into one value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;

/**
 * One transaction-log row. Amounts arrive as numbers and are given back as text with two
 * decimals and English digits, e.g. 3.456 as "3.46". The print count is stored once, in
 * printCounter; getPrintCounter() gives it as text, "" while it is 0 and the row is not marked printed.
 */
public class TransactionLog implements Serializable {
    private String date;
    private String productName;
    private String productType;
    private String transactionId;
    private String transactionRefNumber;
    /**
     * Starts as empty text rather than null; productSecret, productUserName and the three details
     * fields do the same.
     */
    private String merchant = "";
    private String merchantLogo;
    private String subAccount;
    private String channelCode;
    private boolean cancelled;
    /**
     * The only stored count; getPrintIntCounter returns it as is and getPrintCounter as text.
     */
    private int printCounter;
    /**
     * transient, so Java serialization drops it: a copy made that way comes back unmarked and, at
     * count 0, shows "" again.
     */
    private transient boolean printed;
    private String productSerial;
    private String productSerialTitle;
    private String productSerialTitleEn;
    private String productSerialTitleAr;
    private String productSecret = "";
    private String productSecretTitle;
    private String productSecretTitleEn;
    private String productSecretTitleAr;
    private String productUserName = "";
    private String productUserNameTitle;
    private String productUserNameTitleEn;
    private String productUserNameTitleAr;
    private String itemExpirationDate;
    /**
     * Boxed Booleans, so each can be null as well as true or false; unboxing a null one throws.
     */
    private Boolean isItunesMerchant;
    private Boolean enableReceiptDetails;
    private String details = "";
    private String detailsEn = "";
    private String detailsAr = "";
    private Boolean showBarCode;
    private Boolean showSkuBarcode;
    private String skuBarcode;
    /**
     * Amounts start at 0.0 and so show as "0.00" when never filled.
     */
    private double price;
    private double vatAmount;
    private double totalPrice;
    private double balanceAfter;
    private double expectedProfit;
    private double recommendedRetailPrice;
    private double recommendedRetailPriceAfterVAT;
    private double subTransactionPrice;
    private double subTransactionVatValue;
    private double subTransactionAmount;
    private double subTransactionBalanceAfter;
    private double subTransactionActualProfit;
    private double subTransactionExpectedProfit;

    /**
     * Date text as stored, not parsed or reformatted here.
     */
    public String getDate() {
        return date;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionRefNumber() {
        return transactionRefNumber;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * A primitive, so a row never marked cancelled reads false.
     */
    public boolean getCancelled() {
        return cancelled;
    }

    /**
     * Ignores the printed mark: after setAsPrinted alone this still returns 0.
     */
    public int getPrintIntCounter() {
        return printCounter;
    }

    public String getPrintCounter() {
        // Count 0 gives "" or, once marked, "1"; any other count is shown as is, e.g. 2 as "2",
        // marked or not.
        return printCounter == 0 ? (printed ? "1" : "") : String.valueOf(printCounter);
    }

    /**
     * Shows a row that was never printed as printed once; the count itself rises with increaseCounter().
     */
    public void setAsPrinted() {
        // Changes only the flag, which matters just while printCounter is 0.
        printed = true;
    }

    /**
     * One per call, with no check against the printed mark.
     */
    public void increaseCounter() {
        printCounter++;
    }

    public String getProductSerial() {
        return productSerial;
    }

    public String getProductSerialTitle() {
        return productSerialTitle;
    }

    public String getProductSerialTitleEn() {
        return productSerialTitleEn;
    }

    public String getProductSerialTitleAr() {
        return productSerialTitleAr;
    }

    public String getProductSecret() {
        return productSecret;
    }

    public String getProductSecretTitle() {
        return productSecretTitle;
    }

    public String getProductSecretTitleEn() {
        return productSecretTitleEn;
    }

    public String getProductSecretTitleAr() {
        return productSecretTitleAr;
    }

    public String getProductUserName() {
        return productUserName;
    }

    public String getProductUserNameTitle() {
        return productUserNameTitle;
    }

    public String getProductUserNameTitleEn() {
        return productUserNameTitleEn;
    }

    public String getProductUserNameTitleAr() {
        return productUserNameTitleAr;
    }

    public String getItemExpirationDate() {
        return itemExpirationDate;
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

    public Boolean getShowBarCode() {
        return showBarCode;
    }

    public Boolean getShowSkuBarcode() {
        return showSkuBarcode;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    /**
     * Each text method below formats its own field through fmt.
     */
    public String price() {
        return fmt(price);
    }

    public String vatAmount() {
        return fmt(vatAmount);
    }

    public String total() {
        return fmt(totalPrice);
    }

    /**
     * Getter form of total(), giving the same formatted text to code that reads getters.
     */
    public String getTotalPrice() {
        return total();
    }

    public String balanceAfter() {
        return fmt(balanceAfter);
    }

    public String expectedProfit() {
        return fmt(expectedProfit);
    }

    public String getRecommendedRetailPriceText() {
        return fmt(recommendedRetailPrice);
    }

    public String getRecommendedRetailPriceAfterVATText() {
        return fmt(recommendedRetailPriceAfterVAT);
    }

    public String subTransactionPrice() {
        return fmt(subTransactionPrice);
    }

    public String subTransactionVatValue() {
        return fmt(subTransactionVatValue);
    }

    public String subTransactionAmount() {
        return fmt(subTransactionAmount);
    }

    public String subTransactionBalanceAfter() {
        return fmt(subTransactionBalanceAfter);
    }

    /**
     * Getter form of subTransactionBalanceAfter(), with the same text.
     */
    public String getSubTransactionBalanceAfter() {
        return subTransactionBalanceAfter();
    }

    public String subTransactionActualProfit() {
        return fmt(subTransactionActualProfit);
    }

    public String subTransactionExpectedProfit() {
        return fmt(subTransactionExpectedProfit);
    }

    private static String fmt(double value) {
        // The English locale keeps ASCII digits and a '.' separator under an Arabic default; 2
        // gives "2.00" and -1.5 gives "-1.50".
        return String.format(new Locale("en"), "%.2f", value);
    }
}
