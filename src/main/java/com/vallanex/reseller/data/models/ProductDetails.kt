package com.vallanex.reseller.data.models

import java.io.Serializable

/**
 * The purchase result. Error-only instance: errors holds the single message and products stays
 * null.
 */
class ProductDetails(error: ErrorMessage) : Serializable {
    var errors: ArrayList<ErrorMessage>? = arrayListOf(error)
    var products: ArrayList<ProductData>? = null
    var purchaseDateTime: String? = null
    var purchaseDate: String = ""
    var itemsCount: Int = 0
    var skuBarcode: String? = null
    var showSKUBarcode: Boolean? = null
}
