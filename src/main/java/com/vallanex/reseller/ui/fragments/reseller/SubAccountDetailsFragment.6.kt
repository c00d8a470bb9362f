package com.vallanex.reseller.ui.fragments.reseller

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBinding
import com.vallanex.reseller.utilities.Globals
import java.util.ArrayList
import unnamed.SubPermission

/**
 * Shows a sub-account's balance mode and its child permissions by setting views on mBinding.
 */
class SubAccountDetailsFragment : Fragment() {
    private lateinit var mBinding: FragmentSubAccountDetailsBinding

    /**
     * Each balance-mode method sets all three radio options, both switches and all three
     * backgrounds, so any mode can follow any other and exactly one option ends up checked and
     * highlighted.
     */
    private fun setupLimitBalance() {
        mBinding.layoutLimited.rdOption.isChecked = true
        mBinding.layoutPeriodic.rdOption.isChecked = false
        mBinding.layoutUnLimited.rdOption.isChecked = false

        mBinding.switchMasterBalance.isChecked = false
        mBinding.switchPurchaseLimit.isChecked = true

        mBinding.layoutSpinner.visibility = View.GONE
        mBinding.txtSpinnerTitle.visibility = View.GONE
        mBinding.layoutViewMasterAccount.visibility = View.GONE
        mBinding.viewBalance.visibility = View.GONE
        mBinding.layoutBalance.visibility = View.VISIBLE
        // Clears any remaining-value text left from an earlier mode.
        mBinding.txtRemainingValue.text = ""

        // The selected option gets the bordered background and the other two the plain include
        // border; the other mode methods swap these the same way.
        mBinding.layoutLimited.mainLayout.background =
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rounded_sub_account_border_bg
                )
        mBinding.layoutPeriodic.mainLayout.background =
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rounder_sub_account_include_border
                )
        mBinding.layoutUnLimited.mainLayout.background =
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rounder_sub_account_include_border
                )
    }

    private fun setupPeriodicBalance() {
        mBinding.layoutLimited.rdOption.isChecked = false
        mBinding.layoutPeriodic.rdOption.isChecked = true
        mBinding.layoutUnLimited.rdOption.isChecked = false

        mBinding.switchMasterBalance.isChecked = false
        mBinding.switchPurchaseLimit.isChecked = true

        mBinding.layoutSpinner.visibility = View.VISIBLE
        mBinding.txtSpinnerTitle.visibility = View.VISIBLE
        // Resets the spinner to position 2 each time this mode is chosen, replacing any earlier
        // choice, so its adapter must hold at least three items.
        mBinding.spinner.setSelection(2)

        mBinding.layoutViewMasterAccount.visibility = View.GONE
        mBinding.layoutBalance.visibility = View.VISIBLE
        mBinding.viewBalance.visibility = View.GONE
        mBinding.txtRemainingValue.text = ""

        mBinding.layoutLimited.mainLayout.background =
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rounder_sub_account_include_border
                )
        mBinding.layoutPeriodic.mainLayout.background =
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rounded_sub_account_border_bg
                )
        mBinding.layoutUnLimited.mainLayout.background =
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rounder_sub_account_include_border
                )
    }

    private fun setupUnLimitedBalance() {
        mBinding.layoutLimited.rdOption.isChecked = false
        mBinding.layoutPeriodic.rdOption.isChecked = false
        mBinding.layoutUnLimited.rdOption.isChecked = true

        // Unlimited is the only mode that turns the master-balance switch on and purchase limit
        // off; the two limited modes do the reverse.
        mBinding.switchMasterBalance.isChecked = true
        mBinding.switchPurchaseLimit.isChecked = false

        mBinding.layoutSpinner.visibility = View.GONE
        mBinding.txtSpinnerTitle.visibility = View.GONE
        mBinding.layoutViewMasterAccount.visibility = View.VISIBLE
        // The balance entry is hidden here, and txtRemainingValue is left as it was, unlike the
        // other two modes.
        mBinding.layoutBalance.visibility = View.GONE
        mBinding.viewBalance.visibility = View.VISIBLE

        mBinding.layoutLimited.mainLayout.background =
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rounder_sub_account_include_border
                )
        mBinding.layoutPeriodic.mainLayout.background =
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rounder_sub_account_include_border
                )
        mBinding.layoutUnLimited.mainLayout.background =
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rounded_sub_account_border_bg
                )
    }

    /**
     * Maps each recharge permission id to its checkbox row. Ids not listed are ignored, rows with
     * no matching permission keep their current state, and a duplicate id leaves the last entry's
     * value.
     */
    private fun setupRechargeCheckBox(rechargeChildpermissions: ArrayList<SubPermission>) {
        rechargeChildpermissions.forEach {
            when (it.id) {
                Globals.CHILD_RECHARGE_PERMISSIONS_IDS.RECHARGE_LOG.value -> {
                    mBinding.layoutRechargeLog.imgChecked.setImageResource(
                            if (it.enabled) R.drawable.checkbox_checked
                            else R.drawable.checkbox_unchecked
                    )
                    // The tag keeps the checked state as 1 or 0 beside the image, so it can be
                    // read back without inspecting the drawable.
                    mBinding.layoutRechargeLog.mainLayout.tag = if (it.enabled) 1 else 0
                }
                Globals.CHILD_RECHARGE_PERMISSIONS_IDS.BANK.value -> {
                    mBinding.layoutBankTransfer.imgChecked.setImageResource(
                            if (it.enabled) R.drawable.checkbox_checked
                            else R.drawable.checkbox_unchecked
                    )
                    mBinding.layoutBankTransfer.mainLayout.tag = if (it.enabled) 1 else 0
                }
                Globals.CHILD_RECHARGE_PERMISSIONS_IDS.MADA.value -> {
                    mBinding.layoutMada.imgChecked.setImageResource(
                            if (it.enabled) R.drawable.checkbox_checked
                            else R.drawable.checkbox_unchecked
                    )
                    mBinding.layoutMada.mainLayout.tag = if (it.enabled) 1 else 0
                }
                Globals.CHILD_RECHARGE_PERMISSIONS_IDS.CREDIT.value -> {
                    mBinding.layoutCredit.imgChecked.setImageResource(
                            if (it.enabled) R.drawable.checkbox_checked
                            else R.drawable.checkbox_unchecked
                    )
                    mBinding.layoutCredit.mainLayout.tag = if (it.enabled) 1 else 0
                }
                Globals.CHILD_RECHARGE_PERMISSIONS_IDS.AMEX.value -> {
                    mBinding.layoutAmex.imgChecked.setImageResource(
                            if (it.enabled) R.drawable.checkbox_checked
                            else R.drawable.checkbox_unchecked
                    )
                    mBinding.layoutAmex.mainLayout.tag = if (it.enabled) 1 else 0
                }
                Globals.CHILD_RECHARGE_PERMISSIONS_IDS.PAYPAL.value -> {
                    mBinding.layoutPayPal.imgChecked.setImageResource(
                            if (it.enabled) R.drawable.checkbox_checked
                            else R.drawable.checkbox_unchecked
                    )
                    mBinding.layoutPayPal.mainLayout.tag = if (it.enabled) 1 else 0
                }
            }
        }
    }

    /**
     * Sets each transaction-log option from its own permission. Options missing from the list keep
     * their previous checked state, and an empty list changes nothing.
     */
    private fun setupTransactionLog(rechargeChildpermissions: ArrayList<SubPermission>) {
        rechargeChildpermissions.forEach {
            when (it.id) {
                Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ACCOUNT_ONLY.value -> {
                    mBinding.rbTransLogOption1.isChecked = it.enabled
                }
                Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ALL_SUB_ACCOUNTS.value -> {
                    mBinding.rbTransLogOption2.isChecked = it.enabled
                }
            }
        }
    }

    /**
     * Same rule as the transaction log: each report option follows its own permission's enabled
     * flag, and unmatched ids are ignored.
     */
    private fun setupReports(rechargeChildpermissions: ArrayList<SubPermission>) {
        rechargeChildpermissions.forEach {
            when (it.id) {
                Globals.CHILD_REPORTS_PERMISSIONS_IDS.ACCOUNT_ONLY.value -> {
                    mBinding.rdReportsOption1.isChecked = it.enabled
                }
                Globals.CHILD_REPORTS_PERMISSIONS_IDS.ALL_ACCOUNTS.value -> {
                    mBinding.rdReportsOption2.isChecked = it.enabled
                }
            }
        }
    }
}
