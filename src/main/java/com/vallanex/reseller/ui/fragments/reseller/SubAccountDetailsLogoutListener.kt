package com.vallanex.reseller.ui.fragments.reseller

import android.app.Activity
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.utilities.Utils

class SubAccountDetailsLogoutListener(val fragment: SubAccountDetailsFragment) : OnFinishListener {
    /**
     * Clears user data before reloading home; the cast throws if activity is null.
     */
    override fun onFinish() {
        Utils.deleteUserData()
        Utils.loadHome(fragment.activity as Activity)
    }
}
