/*
 * A reply with a success flag and a message, and both are null when absent.
 */
package com.vallanex.reseller.data.models

class BaseResponse {
    var isSuccess: Boolean? = null
    var message: String? = null
}
