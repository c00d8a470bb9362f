package com.vallanex.reseller.data.models

/**
 * Null fields are left out of the request.
 */
class RequestLogBody {
    var dateFrom: String? = null
    var dateTo: String? = null
    var pageNumber: Int = 1
    var requestStatus: String? = null
    var timeZone: String? = null
}
