/*
 * Serializable PayPal denomination with amount, prices, id and logo, settable only inside the
 * class.
 */
package com.vallanex.reseller.data.models

import java.io.Serializable

class PayPalDenomination :Serializable {
    var amount:Double = 0.0
        private set
    val logo: String = ""
    var customerPrice: Double = 0.0
        private set
    var resellerPrice: Double = 0.0
        private set
    var id : Int = 0
        private set
    /**
     * Only property outside code can change, for example to mark the chosen denomination.
     */
    var isSelected: Boolean = false
}
