/*
 * Holds request logs and a total count; the constructor's error seeds the errors list.
 */
package com.vallanex.reseller.data.models

class RequestsLogs(errors: ErrorMessage) {
    var requestTotalCount: Int? = 0
    var requestsLogs: ArrayList<RequestLog>? = null
    var errors: ArrayList<ErrorMessage>? = arrayListOf(errors)
}
