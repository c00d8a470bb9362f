/*
 * Acts on the position picked from a manage choice for one transaction log entry. Position 0
 * prints that entry's receipt, unless the paper check returns 4, which shows a no-paper error
 * instead. Any other position shows a no-printer error.
 */
package com.vallanex.reseller.ui.fragments.common

import com.vallanex.reseller.R
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils

class ManageButtonFinishListener(private val fragment: TransactionsLogFragment, private val index: Int ) : OnFinishWithPosition {
    override fun onFinish(position: Int) {
        if (position == 0) {
            if (SunmiPrintHelper.getInstance().checkPrinterPaper() == 4) {
                Utils.showErrorDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.no_printer_paper)
                )
            } else {
                // The index is fixed when the listener is built, so logArr must still hold that
                // entry when the callback fires.
                fragment.printReceipt(fragment.logArr[index], index)
            }
        } else {
            Utils.showErrorDialog(
                    fragment.requireContext(),
                    R.string.no_printer
            )
        }
    }
}
