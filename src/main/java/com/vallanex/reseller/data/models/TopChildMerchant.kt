/*
 * Serializable page of merchants with errors and a total element count.
 */
package com.vallanex.reseller.data.models

import java.io.Serializable

class TopChildMerchant : Serializable {
    var merchants: ArrayList<Merchant>? = null
    var errors: ArrayList<ErrorMessage>? = null
    var totalElementsCount = 0
}
