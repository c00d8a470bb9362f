/*
 * When a finish callback fires, clears the stored user data and then loads the home screen using
 * the given fragment's activity.
 */
package com.vallanex.reseller.ui.fragments.common

import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.utilities.Utils

class DeleteUserDataFinishListener(private val fragment: TransactionsLogFragment) :
    OnFinishListener {

    override fun onFinish() {
        Utils.deleteUserData()
        Utils.loadHome(fragment.activity)
    }

}
