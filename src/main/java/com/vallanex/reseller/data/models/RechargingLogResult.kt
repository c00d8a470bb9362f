/*
 * A page of recharge log entries, with its total count and errors.
 */
package com.vallanex.reseller.data.models

class RechargingLogResult {
    var totalElementsCount: Int = 0
    var errors: ArrayList<ErrorMessage> = ArrayList()
    var resultList: ArrayList<RechargingLog> = ArrayList()
}
