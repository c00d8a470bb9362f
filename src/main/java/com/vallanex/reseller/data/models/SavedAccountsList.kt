/*
 * Serializable holder of saved accounts; the constructor's error starts the errors list.
 */
package com.vallanex.reseller.data.models

import java.io.Serializable

class SavedAccountsList(error: ErrorMessage) : Serializable {

    var savedAccounts: ArrayList<SavedAccount>? = null
    var errors: ArrayList<ErrorMessage>? = arrayListOf(error)
}
