/*
 * Handles the result of a sub-account service call for SubAccountDetailsFragment, and both paths
 * hide the loader first. On success it hides the reset layout and shows the purchase limit as the
 * new remaining value with a currency that matches the language. It then posts
 * ReloadSubAccountList so subscribers refresh. On failure it maps the error code to an
 * unauthorized, network or generic server dialog.
 */
package com.vallanex.reseller.ui.fragments.reseller

import android.view.View
import com.vallanex.reseller.R
import com.vallanex.reseller.busEvents.ReloadSubAccountList
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import org.greenrobot.eventbus.EventBus

class SubAccountDetailsAccountCallback(private val fragment: SubAccountDetailsFragment) :
    OnServiceReturn() {

    override fun onSuccess() {
        fragment.hideLoader()
        fragment.mBinding.layoutReset.visibility = View.GONE

        // The remaining limit is reset to the full purchase limit, so a limit of 500 displays as
        // "500" plus the currency.
        fragment.currentRemainingLimit = fragment.purchaseLimit

        // Any language code other than en selects currencyAr.
        val currency = if (Globals.lang != "en") {
            fragment.subAccount?.currencyAr
        } else {
            fragment.subAccount?.currencyEn
        }

        val s = "${fragment.currentRemainingLimit} $currency"
        fragment.mBinding.txtRemainingValue.text = s

        EventBus.getDefault().post(ReloadSubAccountList())
    }

    override fun onFailed(err: ErrorMessage?) {
        fragment.hideLoader()
        // Error codes are compared as strings, and a null err or an unknown code falls through to
        // the server message.
        when (err?.errorCode) {
            Globals.ErrorType.Auth.value.toString() -> {
                Utils.showErrorDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.err_unauthorized),
                    SubAccountDetailsAuthFailedListener(fragment)
                )
            }

            Globals.ErrorType.Network.value.toString() -> {
                Utils.showErrorDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.err_internet)
                )
            }

            else -> {
                Utils.showErrorDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.err_server)
                )
            }
        }
    }
}
