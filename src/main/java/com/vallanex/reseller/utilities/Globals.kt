package com.vallanex.reseller.utilities

import com.vallanex.reseller.data.models.SystemSettings
import com.vallanex.reseller.data.models.WhiteLabel

/**
 * Process-wide state and the constants shared with the server. String values are the codes the
 * server sends or expects.
 */
object Globals {

    var lang: String = "en"
    var DEV_ID: String = ""
    var whitelabelCode: String = ""
    var whiteLabel: WhiteLabel? = null
    var SETTINGS: ArrayList<SystemSettings> = arrayListOf()
    var CURRENT_INDEX: Int = 0
    var IS_CENTER_SELECTED: Boolean = false
    var CURRENT_HOME_SUBE_SELECTED: String = DATE.CURRENT_MONTH.value
    var CURRENT_HOME_REPORT_SELECTED: String = DATE.CURRENT_MONTH.value
    var MORE_PERMISSIONS: IntArray = intArrayOf()
    var DATE_FROM: String = ""
    var DATE_TO: String = ""

    enum class ErrorType(val value: Int) {
        Auth(401), Empty(204), Network(0), Server(500), Unknown(-1), NOPermission(403)
    }

    enum class HeaderTypes(val value: Int) { None(0), logout(1), Notification(2) }

    /** AlertDialog reads the value through getValue(). */
    enum class IconType(private val v: Int) {
        None(0), Success(1), Warning(2);

        fun getValue(): Int = v
    }

    enum class Role(val value: String) { SubAccount("SUB_ACCOUNT") }

    enum class PERMISSIONS_IDS(val value: Int) {
        PURCHASE(1), RECHARGE(2), VIEW_TRANSACTION_LOG(3), VIEW_PRODUCT_LIST(4), VIEW_REPORTS(5),
        VIEW_SUPPORT_CENTER(6), VIEW_PRODUCT_DISCOUNT(7), VIEW_PURCHASE_LIMIT(8),
        VIEW_MASTER_BALANCE(9), RECOMMENDED_RETAIL_PRICE(10), VIEW_SUPPORT(11)
    }

    enum class CHILD_RECHARGE_PERMISSIONS_IDS(val value: Int) {
        RECHARGE_LOG(21), BANK(22), MADA(23), CREDIT(24), AMEX(25), PAYPAL(26)
    }

    enum class CHILD_TRANSACTION_PERMISSIONS_IDS(val value: Int) { ACCOUNT_ONLY(31), ALL_SUB_ACCOUNTS(32) }

    enum class CHILD_REPORTS_PERMISSIONS_IDS(val value: Int) { ACCOUNT_ONLY(41), ALL_ACCOUNTS(42) }

    enum class SUBACCOUNT_TABS(val value: Int) {
        HOME(0), STORE(1), RECHARGE(2), TRANSACTION_LOG(3), PRODUCT_LIST(4), REPORTS(5), SUPPORT(6), MORE(7)
    }

    enum class RECHARGE_TYPE(val value: Int) { BANK(1), MADA(2), CREDIT(3), AMEX(4), PAYPAL(5) }

    /** Constant names are the server's charging codes (RechargeMethod.chargingMCode). */
    enum class RECHARGE_METHODS(val typeF: Int) {
        BANK_TRANSFER(RECHARGE_TYPE.BANK.value), MADA(RECHARGE_TYPE.MADA.value),
        CREDIT_CARD(RECHARGE_TYPE.CREDIT.value), AMEX(RECHARGE_TYPE.AMEX.value),
        PAYPAL(RECHARGE_TYPE.PAYPAL.value);

        val value: String get() = name
    }

    enum class CARD_BRAND(val value: String) { MADA("MADA"), AMEX("AMEX"), VISA("VISA"), PAYPAL("PAYPAL") }

    enum class CHANNEL { PORTAL, POS, INTEGRATION, WALLET; val value: String get() = name }

    enum class BankTransferStatus(val value: String) {
        PENDING("pending"), ACCEPTED("accepted"), REJECTED("rejected"), ALL("all")
    }

    enum class ProductType(val value: String) { Serial("SERIAL"), Credential("CREDENTIAL"), Service("SERVICE") }

    enum class SubAccountType { LIMIT, NO_LIMIT, PERIODICAL_LIMIT; val value: String get() = name }

    enum class SUB_DURATION_TYPE { DAILY, WEEKLY, MONTHLY; val value: String get() = name }

    enum class ACCESS_TYPE { WEBSITE, APPLICATION; val value: String get() = name }

    enum class DATE {
        CURRENT_MONTH, LAST_MONTH, LAST_SEVEN_DAYS, YESTERDAY, TODAY;

        val value: String get() = name
    }

    enum class ERROR_CODES {
        NO_RECHARGE_PERMISSION, NO_PERMISSION_FOR_PRODUCT_LIST, NO_PERMISSION_FOR_TRANSACTION_LOG,
        ERROR_RECHARGE_LOG_PERMISSION, MAX_AMOUNT_PER_REQUESTS, MIN_AMOUNT_PER_REQUESTS,
        MAX_REQUEST_PER_DAY, NUMBER_OF_REQUESTS_PER_DAY, TOTAL_AMOUNT_OF_REQUESTS_PER_DAY;

        val value: String get() = name
    }

    enum class SETTING_KEYS {
        AMEX_MAXIMUM_AMOUNT_PER_REQUEST, AMEX_MINIMUM_AMOUNT_PER_REQUEST,
        AMEX_NUMBER_OF_REQUESTS_PER_DAY, AMEX_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY,
        MADA_MAXIMUM_AMOUNT_PER_REQUEST, MADA_MINIMUM_AMOUNT_PER_REQUEST,
        MADA_NUMBER_OF_REQUESTS_PER_DAY, MADA_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY,
        CREDIT_CARD_MAXIMUM_AMOUNT_PER_REQUEST, CREDIT_CARD_MINIMUM_AMOUNT_PER_REQUEST,
        CREDIT_CARD_NUMBER_OF_REQUESTS_PER_DAY, CREDIT_CARD_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY,
        BANK_TRANSFER_MAXIMUM_AMOUNT_PER_REQUEST, BANK_TRANSFER_MINIMUM_AMOUNT_PER_REQUEST,
        BANK_TRANSFER_NUMBER_OF_REQUESTS_PER_DAY, BANK_TRANSFER_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY,
        PAYPAL_NUMBER_OF_REQUESTS_PER_DAY, PAYPAL_TOTAL_AMOUNT_OF_REQUESTS_PER_DAY,
        SEARCH_SUBACCOUNT_KEYWORD_MIN_LENGTH;

        val value: String get() = name
    }

    enum class ExtraType(val value: Int) { FAQ(0), Terms(1), Privacy(2) }

    enum class ValidationType(val value: Int) { valid(0), invalid(1), default(2) }

    enum class ChangePasswordType(val value: Int) { Default(0), FirstLogin(1) }

    enum class SlideDirection { UP, DOWN }

    enum class SlideType { SHOW, HIDE }
}
