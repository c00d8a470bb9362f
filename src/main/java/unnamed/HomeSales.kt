/*
 * Sales summary data whose text getters return an empty string instead of null. Their setters are
 * private, so outside code can only read them.
 */
package unnamed

class HomeSales {
    var thisMonthAvg: String? = null
        get() = field ?: ""
        private set

    var lastMonthAvg: String? = null
        get() = field ?: ""
        private set
    var lastWeekAvg: String? = null
        get() = field ?: ""
        private set

    var salesIncrease: String? = null
        get() = field ?: ""
        private set
    var remainingBalance: String? = null
        get() = field ?: ""
        private set

    var todaySales: Sales? = null
    var weeklySalesDTO: ArrayList<Sales>? = null
    var todayRecharge: Sales? = null
    private var remaingBalanceSetting: Int? = null

    var weeklyDataDTO: ArrayList<Sales>? = null

    /**
     * Falls back to 0 when the setting is unset.
     */
    fun getRemaingBalanceSetting(): Int = remaingBalanceSetting ?: 0
}
