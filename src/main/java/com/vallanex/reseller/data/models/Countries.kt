package com.vallanex.reseller.data.models

/**
 * Error-only result: errors holds just the given message, and lookupList stays null.
 */
class Countries(error: ErrorMessage) {
    val lookupList: ArrayList<Country>? = null
    var selectedId: Int? = null
    var errors: ArrayList<ErrorMessage>? = arrayListOf(error)
}
