/*
 * Serializable list of top merchants alongside any errors.
 */
package com.vallanex.reseller.data.models

import java.io.Serializable

class TopMerchants : Serializable {
    var merchants: ArrayList<TopMerchant>? = null
    var errors: ArrayList<ErrorMessage>? = null
}
