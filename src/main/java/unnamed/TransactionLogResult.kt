package unnamed

import com.vallanex.reseller.data.models.ErrorMessage

class TransactionLogResult {
    var totalElementsCount: Int = 0
    /**
     * Both lists start out empty rather than null.
     */
    var errors: ArrayList<ErrorMessage> = ArrayList()
    var transactionLogList: ArrayList<TransactionLog> = ArrayList()
}
