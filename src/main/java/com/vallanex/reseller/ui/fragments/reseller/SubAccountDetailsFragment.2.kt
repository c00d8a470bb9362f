package com.vallanex.reseller.ui.fragments.reseller

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBinding
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils

class SubAccountDetailsFragment : Fragment() {


    lateinit var mBinding: FragmentSubAccountDetailsBinding
    var subAccount: UserInfo? = null
    /**
     * Baseline values that onTextChanged compares the typed limit against.
     */
    var purchaseLimit = 0.0
    var currentRemainingLimit = 0.0


    private fun setuptEditText() {

        // Tapping anywhere outside the fields hides the keyboard.
        mBinding.root.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
        }
        mBinding.etLimit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Log.e("SubAccountDetailsFrag", "afterTextChanged: ${s}")

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.e("SubAccountDetailsFrag", "beforeTextChanged: ${s}")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any language other than "en" shows the Arabic currency name.
                val unit = if (Globals.lang == "en") subAccount?.currencyEn else subAccount?.currencyAr
                Log.e("SubAccountDetailsFrag", "onTextChanged: ${s}   ${subAccount?.subAccountDetailsDTO?.subResellerType}")

                // A lone "." is replaced with "0." and the cursor is moved to the end. setText
                // fires this watcher again, and that nested call handles "0.", so this call
                // returns.
                if (s?.toString() == ".") {
                    mBinding.etLimit.setText("0.")
                    mBinding.etLimit.setSelection(mBinding.etLimit.length())
                    return
                }

                // Empty or unparseable text, such as "1.2.3", counts as a limit of 0.0.
                val newLimit = (if (s.toString().length > 0) {
                    try {
                        s.toString().toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                } else 0.0)

                // Typing back the value held in purchaseLimit restores the stored
                // currentRemainingLimit instead of recomputing it.
                if (newLimit == purchaseLimit) {
                    subAccount?.subAccountDetailsDTO?.purchaselimit = purchaseLimit
                    subAccount?.subAccountDetailsDTO?.currentRemainingLimit = currentRemainingLimit
                    mBinding.txtRemainingValue.text = "${currentRemainingLimit} ${unit}"
                } else if (subAccount?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.LIMIT.value) {
                    subAccount?.subAccountDetailsDTO?.purchaselimit = newLimit
                    subAccount?.subAccountDetailsDTO?.currentRemainingLimit = newLimit
                    mBinding.txtRemainingValue.text = "${newLimit} ${unit}"
                } else if (subAccount?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.PERIODICAL_LIMIT.value) {
                    // Remaining is the new limit minus what has already been purchased. For
                    // example, a limit of 500 with purchaseTotal 120 gives 380. purchaseTotal must
                    // be non-null here, or this throws.
                    val newRemainingLimit =
                        newLimit - subAccount?.subAccountDetailsDTO?.purchaseTotal!!

                    // A limit below purchaseTotal clamps the remaining limit to 0. For example,
                    // 100 - 120 = -20 is shown as 0.
                    if (newRemainingLimit < 0) {
                        subAccount?.subAccountDetailsDTO?.currentRemainingLimit = 0.0
                        subAccount?.subAccountDetailsDTO?.purchaselimit = newLimit
                        mBinding.txtRemainingValue.text = "${0} ${unit}"
                    } else {
                        subAccount?.subAccountDetailsDTO?.currentRemainingLimit =
                            newRemainingLimit
                        subAccount?.subAccountDetailsDTO?.purchaselimit = newLimit
                        mBinding.txtRemainingValue.text = "${newRemainingLimit} ${unit}"
                    }
                }


            }

        })
    }


    private fun setupSwitches() {
        // The switch shows "enabled", so the stored lock flag is its inverse.
        mBinding.switchEnableAccount.setOnCheckedChangeListener { _, isChecked ->
            // Enable/Disable Sub Account
            subAccount!!.accountLocked = !isChecked
        }

        // The purchase settings layout is shown only while purchase is enabled.
        mBinding.switchPurchase.setOnCheckedChangeListener { _, isChecked ->
            // Enable/Disable Purchase
            mBinding.layoutPurchase.visibility = if (isChecked) View.VISIBLE else View.GONE
            // subAccount must be set and must hold a permission with this id; otherwise this
            // throws. The same applies to every switch below.
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.PURCHASE.value
            }[0].enabled = isChecked
        }
        mBinding.switchPurchaseLimit.setOnCheckedChangeListener { _, isChecked ->
            // Enable/Disable "View purchase limit"
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_PURCHASE_LIMIT.value
            }[0].enabled = isChecked
        }

        mBinding.switchMasterBalance.setOnCheckedChangeListener { _, isChecked ->
            // Enable/Disable "View master account balance"
            Log.e("SubAccountDetailsFrag", "setupSwitchesHERE: ${isChecked}")

            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value
            }[0].enabled = isChecked
            Log.e("SubAccountDetailsFrag", "setupSwitches isChecked:${subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value
            }[0].enabled} ")

        }

        mBinding.switchViewDiscounts.setOnCheckedChangeListener { _, isChecked ->
            // Enable/Disable "View product discounts"
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_PRODUCT_DISCOUNT.value
            }[0].enabled = isChecked
        }

        mBinding.switchProductDiscountList.setOnCheckedChangeListener { _, isChecked ->
            // Enable/Disable "View product list"
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_PRODUCT_LIST.value
            }[0].enabled = isChecked
        }

        mBinding.switchRechargeEnable.setOnCheckedChangeListener { _, isChecked ->
            // Enable/Disable Recharge
            mBinding.layoutRecharge.visibility = if (isChecked) View.VISIBLE else View.GONE
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.RECHARGE.value
            }[0].enabled = isChecked

        }

        mBinding.switchTransactionLog.setOnCheckedChangeListener { buttonView, isChecked ->
            // Enable/Disable "View Transaction Log"
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value
            }[0].enabled = isChecked
        }

        mBinding.switchViewReports.setOnCheckedChangeListener { buttonView, isChecked ->
            // Enable/Disable "View Reports"
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value
            }[0].enabled = isChecked
        }

        mBinding.switchViewSupport.setOnCheckedChangeListener { buttonView, isChecked ->
            // Enable/Disable "View Support"
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_SUPPORT.value
            }[0].enabled = isChecked
        }


    }


}
