/*
 * Filters for a single report page. Paging starts at page 1 with 10 rows, and both price-column
 * switches start off.
 */
package com.vallanex.reseller.data.models

/**
 * Null filters are left out of the request.
 */
class ReportRequestBody {
    var searchPeriod: String? = null
    var subAccountId: Int? = null
    var categoryId: Int? = null
    var merchantId: Int? = null
    var productId: Int? = null
    var customDateFrom: String? = null
    var customDateTo: String? = null
    var channel: String? = null
    var pageNumber: Int = 1
    var pageSize: Int = 10
    var showSubResellerPrices: Boolean = false
    var showRecommendedPrices: Boolean = false
}
