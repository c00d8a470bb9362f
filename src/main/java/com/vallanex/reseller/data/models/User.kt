/*
 * User data: tokens, reseller info, account and authentication types, plus errors.
 */
package com.vallanex.reseller.data.models

class User() {

    var token: String? = null
    var oneSingleToken: String? = null
    var reseller: UserInfo? = null
    var errors: ArrayList<ErrorMessage>? = arrayListOf()
    var accountType: String? = null
    var authenticationType: String? = null

    /**
     * Replaces the empty errors list with one holding only this error.
     */
    constructor(error: ErrorMessage) : this() {
        this.errors = arrayListOf(error)
    }
}
