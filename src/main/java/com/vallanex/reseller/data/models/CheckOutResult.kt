/*
 * A checkout id with its error list, and both start empty rather than null.
 */
package com.vallanex.reseller.data.models

class CheckOutResult {
    var checkOutId: String = ""
    var errors: ArrayList<ErrorMessage> = ArrayList()
}
