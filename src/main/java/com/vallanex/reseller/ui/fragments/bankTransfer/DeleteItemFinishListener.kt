/*
 * When the finish callback fires, asks the given step-2 fragment to delete the account at the
 * position fixed when this listener was built.
 */
package com.vallanex.reseller.ui.fragments.bankTransfer

import com.vallanex.reseller.interfaces.OnFinishListener

class DeleteItemFinishListener(private val fragment: BankTransferStep2Fragment, private val position: Int) :
    OnFinishListener {

    override fun onFinish() {
        fragment.deleteAccount(position)
    }
}
