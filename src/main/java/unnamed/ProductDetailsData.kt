/*
 * Serializable holder of a product data list, null until assigned.
 */
package unnamed

import com.vallanex.reseller.data.models.ProductData
import java.io.Serializable

class ProductDetailsData : Serializable {
    var products: ArrayList<ProductData>? = null
}
