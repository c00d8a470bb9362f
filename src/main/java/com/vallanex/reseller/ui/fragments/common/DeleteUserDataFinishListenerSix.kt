/*
 * Once the finish callback runs, removes the user data and then loads home from the activity of
 * the held transactions log fragment.
 */
package com.vallanex.reseller.ui.fragments.common

import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.utilities.Utils

class DeleteUserDataFinishListenerSix(private val fragment: TransactionsLogFragment) :
    OnFinishListener {

    override fun onFinish() {
        Utils.deleteUserData()
        Utils.loadHome(fragment.activity)
    }

}
