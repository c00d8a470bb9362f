/*
 * On finish, deletes the saved user data and then returns to the home screen through the
 * transactions log fragment's activity.
 */
package com.vallanex.reseller.ui.fragments.common

import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.utilities.Utils

class DeleteUserDataFinishListenerFour(private val fragment: TransactionsLogFragment) :
    OnFinishListener {

    override fun onFinish() {
        Utils.deleteUserData()
        Utils.loadHome(fragment.activity)
    }

}
