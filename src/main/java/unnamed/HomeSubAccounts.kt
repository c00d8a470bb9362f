/*
 * Serializable list of home sub-accounts with any error messages, both starting empty rather than
 * null.
 */
package unnamed

import com.vallanex.reseller.data.models.ErrorMessage
import java.io.Serializable

class HomeSubAccounts : Serializable {
    var subAccounts: java.util.ArrayList<HomeSubAccount> = java.util.ArrayList()
    var errors: ArrayList<ErrorMessage> = java.util.ArrayList()
}
