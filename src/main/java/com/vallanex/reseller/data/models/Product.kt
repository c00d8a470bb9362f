package com.vallanex.reseller.data.models

import com.vallanex.reseller.utilities.Globals
import java.io.Serializable
import java.util.Locale

/**
 * Prices arrive as text; the *Double values are read from that same text, so "" reads as 0.0. The
 * recommended price after VAT arrives as a number.
 */
class Product : Serializable {
    var id: Int = 0
    var nameEn: String = ""
    var nameAr: String = ""
    var image: String = ""
    var price: String = ""
    var vat: String = ""
    var priceAfterVat: String = ""
    var vatePercentage: Double = 0.0
    var recommendedRetailPrice: String? = null
    var recommendedRetailPriceAfterVatDouble: Double = 0.0
    var subResellerPrice: Double = 0.0
    var productType: String? = null
    var bulkPurchaseEnabled: Boolean = false
    var bulkServicePurchaseEnabled: Boolean = false
    var bulkMin: Int = 0
    var bulkMax: Int = 0
    var isInStock: Boolean = false
    val merchant: String? = null
    var merchantId: String = ""
    var merchantLogo: String? = null
    var merchantName: String = ""
    var skuCode: String? = null

    /**
     * Any language other than exactly "en" falls back to the Arabic name.
     */
    val name: String
        get() = if (Globals.lang == "en") nameEn else nameAr

    val priceDouble: Double
        get() = price.toDoubleOrNull() ?: 0.0

    val vatDouble: Double
        get() = vat.toDoubleOrNull() ?: 0.0

    val recommendedRetailPriceDouble: Double
        get() = recommendedRetailPrice?.toDoubleOrNull() ?: 0.0

    val subResellerPriceText: String
        get() = String.format(Locale("en"), "%.2f", subResellerPrice)

    fun getPriceAfterVatDouble(qty: Int): Double = (priceDouble + vatDouble) * qty

    /** The server's recommended price after VAT, for qty items. */
    fun getRecommendedRetailPriceAfterVatDouble(qty: Int): Double = recommendedRetailPriceAfterVatDouble * qty
}
