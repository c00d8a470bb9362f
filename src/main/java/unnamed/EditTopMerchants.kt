/*
 * Serializable wrapper around a list of top merchants.
 */
package unnamed

import com.vallanex.reseller.data.models.TopMerchant
import java.io.Serializable

data class EditTopMerchants(val merchants: java.util.ArrayList<TopMerchant>) : Serializable
