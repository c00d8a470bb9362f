/*
 * Serializable holder of account and error lists; the error constructor fills only errors.
 */
package com.vallanex.reseller.data.models

import java.io.Serializable

class OneCardAccount : Serializable {
    var accounts: ArrayList<Account>? = null
    var errors: ArrayList<ErrorMessage>? = null

    constructor()

    constructor(
        error: ErrorMessage
    ) {
        errors = arrayListOf(error)
    }
}
