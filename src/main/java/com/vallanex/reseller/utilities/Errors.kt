package com.vallanex.reseller.utilities

/**
 * Server error codes (ErrorMessage.errorCode). Each code is the constant's name.
 */
object Errors {

    enum class AuthError {
        PasswordNotChanged, SmsAuthSent, IpLocationSMSAuthSent, ExceededMaxAllowedSms,
        ExceededMaxAllowedResendSmsLimit, InvalidSmsVerificationCode, InvalidLoginProcessToken,
        SmsVerificationExpired, IncorrectCurrentPassword, NewPassEqualsOldPass, NewPassNotEqualsConfPass;

        val value: String get() = name
    }

    enum class PurchaseErrors {
        PRODUCT_OUT_OF_STOCK, INSUFFICIENT_ITEMS_IN_STOCK, INSUFFICIENT_RESELLER_BALANCE, PRODUCT_PRICE_CHANGED;

        val value: String get() = name
    }

    enum class BankTransferError {
        BANK_ACCOUNT_ALREADY_EXIST, BANK_ACCOUNT_NOT_FOUND,
        CHARGING_BANK_TRANSFER_AMOUNT_LESS_THAN_MIN_AMOUNT,
        CHARGING_BANK_TRANSFER_AMOUNT_GREATER_THAN_MAX_AMOUNT, CHARGING_BANK_TRANSFER_AMOUNT_PER_DAY,
        EXCEEDED_MAXIMUM_NUMBER_OF_REQUESTS, USER_DID_NOT_HAS_PERMISSION;

        val value: String get() = name
    }
}
