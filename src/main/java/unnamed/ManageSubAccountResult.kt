/*
 * Result page of user infos with a total element count and error messages, both lists starting
 * empty.
 */
package unnamed

import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.UserInfo

class ManageSubAccountResult {
    var totalElementsCount: Int = 0
    var errors: ArrayList<ErrorMessage> = ArrayList<ErrorMessage>()
    var resultList: ArrayList<UserInfo> = ArrayList<UserInfo>()
}
