package com.vallanex.reseller.data.models

import java.io.Serializable

/**
 * One of the company's receiving bank accounts (an item of OneCardAccount.accounts).
 */
class Account : Serializable {
    var oneCardBankAccountId: String? = null
    var bankName: String = ""
    var oneCardBankLogoPath: String? = null
    var refNumberIsMandatory: Boolean? = null
    var currency: String? = null
}
