/*
 * Immutable holder of a response body plus numeric and text status codes.
 */
package com.vallanex.reseller.data.models

class PaymentStatus(
    val body: String,
    val statusCodeValue: Int,
    val statusCode: String
)
