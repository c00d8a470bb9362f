/*
 * When the finish callback fires, clears the stored user data and sends the given step-2
 * fragment's activity back to home.
 */
package com.vallanex.reseller.ui.fragments.bankTransfer

import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.utilities.Utils

class DeleteAccountFinishListener(private val fragment: BankTransferStep2Fragment) : OnFinishListener {

    override fun onFinish() {
        Utils.deleteUserData()
        Utils.loadHome(fragment.requireActivity())
    }
}
