package com.vallanex.reseller.ui.fragments.reseller

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.BaseResponse
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBinding
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils

class SubAccountDetailsFragment : Fragment() {

    private var subAccount: UserInfo? = null
    private var purchaseLimit = 0.0
    private var currentRemainingLimit = 0.0
    private lateinit var mBinding: FragmentSubAccountDetailsBinding

    /**
     * The three steps run only when a sub-account is set, and account data comes first because it
     * stores the limit values used afterwards.
     */
    private fun setupData() {
        if (subAccount != null) {
            setupAccountData()
            setupPurchaseData()
            setupPermissionsData()
        }
    }

    private fun setupAccountData() {
        // A null or empty access type is stored as WEBSITE on the model itself, so the label
        // mapping below shows the web label rather than the default.
        if (subAccount?.accessType.isNullOrEmpty()) {
            subAccount?.accessType = Globals.ACCESS_TYPE.WEBSITE.value
        }

        // Both limit values must be present; a null DTO or null value throws here.
        purchaseLimit = subAccount?.subAccountDetailsDTO?.purchaseLimitDouble!!
        currentRemainingLimit = subAccount?.subAccountDetailsDTO?.currentRemainingDouble!!
        Log.e("SubAccountDetailsFrag", "setupAccountData: " + subAccount?.subAccountDetailsDTO?.currentRemainingDouble!!)
        mBinding.switchEnableAccount.isChecked = !subAccount!!.accountLocked
        // The username is shown, falling back to the email when the username is null or empty.
        mBinding.txtEmail.setText(if (subAccount?.username.isNullOrEmpty()) subAccount?.email else subAccount?.username)
        mBinding.txtFullName.setText(subAccount?.fullName)
        mBinding.txtMobileNumber.setText(subAccount?.mobileNumber)
        mBinding.txtDesciption.setText(subAccount?.subAccountDetailsDTO?.description)
        var accessType = getString(R.string.DEFAULT)
        if (subAccount?.accessType.equals(Globals.ACCESS_TYPE.WEBSITE.value)) {
            accessType = getString(R.string.web)
        } else if (subAccount?.accessType.equals(Globals.ACCESS_TYPE.APPLICATION.value)) {
            accessType = getString(R.string.application)
        }
        mBinding.txtAccessType.setText(accessType)
        // The reset row is shown only for LIMIT accounts (case-sensitive match) that have used
        // part of their limit. For example, a limit of 500 with 120 remaining shows it, while 500
        // remaining hides it.
        if (subAccount?.subAccountDetailsDTO?.subResellerType.equals(Globals.SubAccountType.LIMIT.value, ignoreCase = false)
                && currentRemainingLimit < purchaseLimit
        ) {
            mBinding.layoutReset.visibility = View.VISIBLE
            mBinding.layoutReset.setOnClickListener {
                subAccount?.let {
                    // The loader is shown before the connectivity check, so the offline branch
                    // must hide it as well.
                    showLoaderDialog()
                    if (Connection.isInternetAvailable(requireContext())) {
                        GeneralAPIs.resetLimit(it.id, object : OnServiceReturn {
                            override fun onReturnResult(result: BaseResponse?) {
                                hideLoader()
                                if (result?.isSuccess == true) {
                                    // On success, only the row is hidden; the stored limit values
                                    // and the remaining text are not refreshed.
                                    mBinding.layoutReset.visibility = View.GONE
                                } else {
                                    Utils.showAlertDialog(requireContext(), result?.message)
                                }
                            }
                        })
                    } else {
                        hideLoader()
                        Utils.showAlertDialog(requireContext(), R.string.err_internet)
                    }
                }
            }
        } else {
            mBinding.layoutReset.visibility = View.GONE

        }
    }


    fun setupPurchaseData() {
        if (subAccount?.subAccountDetailsDTO?.subResellerType.equals(Globals.SubAccountType.LIMIT.value, ignoreCase = false)) {
            setupLimitBalance()
            mBinding.etLimit.setText(subAccount?.subAccountDetailsDTO?.purchaseLimit)
            subAccount?.subAccountDetailsDTO?.subResellerType = Globals.SubAccountType.LIMIT.value
            subAccount?.subAccountDetailsDTO?.subResellerTypeDuration = Globals.SUB_DURATION_TYPE.DAILY.value
            // The permissions list must contain this id; indexing the empty filter result throws.
            subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value }[0].enabled = false
            var limit = ""
            // The text stays empty when currentRemainingLimit is null; otherwise it shows
            // currentRemaining, using the Arabic currency unless the language is "en".
            if (subAccount?.subAccountDetailsDTO?.currentRemainingLimit != null) {
                limit = (subAccount?.subAccountDetailsDTO?.currentRemaining.toString() + " "
                        + if (Globals.lang != "en") subAccount?.currencyAr else subAccount?.currencyEn)
            }
            mBinding.txtRemainingValue.setText(limit)
            mBinding.switchPurchaseLimit.isChecked = subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_PURCHASE_LIMIT.value } [0].enabled

        } else if (subAccount?.subAccountDetailsDTO?.subResellerType.equals(Globals.SubAccountType.PERIODICAL_LIMIT.value, ignoreCase = false)) {

            setupPeriodicBalance()
            val type = subAccount?.subAccountDetailsDTO?.subResellerTypeDuration
            // The spinner is set from the stored duration before it is overwritten with DAILY
            // below; unknown durations leave the selection unchanged.
            if (type == Globals.SUB_DURATION_TYPE.DAILY.value) {
                mBinding.spinner.setSelection(0)
            } else if (type == Globals.SUB_DURATION_TYPE.WEEKLY.value) {
                mBinding.spinner.setSelection(1)
            } else if (type == Globals.SUB_DURATION_TYPE.MONTHLY.value) {
                mBinding.spinner.setSelection(2)
            }
            mBinding.etLimit.setText(subAccount?.subAccountDetailsDTO?.purchaseLimit)
            subAccount?.subAccountDetailsDTO?.subResellerType = Globals.SubAccountType.PERIODICAL_LIMIT.value
            subAccount?.subAccountDetailsDTO?.subResellerTypeDuration = Globals.SUB_DURATION_TYPE.DAILY.value
            subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value }[0].enabled = false
            mBinding.switchPurchaseLimit.isChecked = subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_PURCHASE_LIMIT.value } [0].enabled

        } else if (subAccount?.subAccountDetailsDTO?.subResellerType.equals(Globals.SubAccountType.NO_LIMIT.value, ignoreCase = false)) {
            setupUnLimitedBalance()
            subAccount?.subAccountDetailsDTO?.subResellerTypeDuration = Globals.SUB_DURATION_TYPE.DAILY.name
            Log.e("SubAccountDetailsFrag", "setupDataNO_LIMIT: " + subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value }[0].enabled)
        }
    }
}
