package com.vallanex.reseller.ui.fragments.reseller

import android.app.Activity
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.utilities.Utils

class HomeFragmentLogoutListener8(val homeFragment: HomeFragment) : OnFinishListener {
    override fun onFinish() {
        // User data is cleared before home reloads; the cast throws if activity is null.
        Utils.deleteUserData()
        Utils.loadHome(homeFragment.activity as Activity)
    }
}
