package com.vallanex.reseller.data.models

/**
 * A null errors field and an empty list both mean success.
 */
class DataResult {
    var loginProcessToken: String? = null
    var errors: ArrayList<ErrorMessage>? = null
}
