/*
 * Holds fees and a post-fee amount formatted for display.
 */
package com.vallanex.reseller.data.models

import java.util.Locale

class TransferAmount(
    private val amountAfterFees: Double?,
    val feesAmount: Double,
    var errors: ArrayList<ErrorMessage>? = arrayListOf()
) {
    /**
     * Two decimals in an English locale, e.g. 12.5 becomes "12.50"; a null amount yields an empty
     * string.
     */
    val amountAfter: String
        get() = if (amountAfterFees != null)
            String.format(Locale("en"), "%.2f", amountAfterFees)
        else ""
}
