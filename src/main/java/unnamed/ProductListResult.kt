/*
 * Product list result whose total count and disabled-merchant flag cannot be set outside the
 * class. Both lists start empty.
 */
package unnamed

import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.Product

class ProductListResult {
    var totalElementsCount: Int = 0
        private set
    var errors: List<ErrorMessage> = ArrayList()
    var disabledMerchant: Boolean = false
        private set
    val products: ArrayList<Product> = ArrayList()
}
