/*
 * Mutable bank transfer details where every field is a nullable String starting as null.
 */
package com.vallanex.reseller.data.models

class PlaceBTR {
    /**
     * The amount is kept as text, like every other field here.
     */
    var transferAmount: String? = null
    var transferDate: String? = null
    var refNumber: String? = null
    var fromBankId: String? = null
    var oneCardBankAccountId: String? = null
    var otherBankName: String? = null
    var fromCountryId: String? = null
    var bankAccountNumber: String? = null
    var senderName: String? = null

    /**
     * Prints oneCardBankAccountId last, unlike declaration order; unset fields print as null.
     */
    override fun toString(): String {
        return "PlaceBTR(transferAmount=$transferAmount, transferDate=$transferDate, refNumber=$refNumber, fromBankId=$fromBankId, otherBankName=$otherBankName, fromCountryId=$fromCountryId, bankAccountNumber=$bankAccountNumber, senderName=$senderName, oneCardBankAccountId=$oneCardBankAccountId)"
    }

}
