package com.vallanex.reseller.ui.fragments.reseller

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBinding
import com.vallanex.reseller.utilities.Globals
import unnamed.SubPermission

class SubAccountDetailsFragment : Fragment() {

    //================== Binding  ================//
    lateinit var mBinding: FragmentSubAccountDetailsBinding

    /**
     * This can be null. The switch listeners use !! and throw in that case, while the spinner uses
     * ?. and skips the update.
     */
    private var subAccount: UserInfo? = null

    //================== Switches Setup  ================//
    private fun setupSwitches() = with(mBinding) {

        /*========= Recharge =========*/
        switchWallet.setOnCheckedChangeListener { _, isChecked ->
            layoutRecharge.visibility = if (isChecked) View.VISIBLE else View.GONE
            // Both the subAccount!! and the [0] throw if subAccount is null or no permission has
            // the RECHARGE id, so the list must contain it before the switch is touched.
            subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].enabled =
                isChecked
            // Enable/Disable all sub actions
            if (!isChecked) if (subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.size == 7) {
                // This runs only when the switch is turned off and RECHARGE has exactly seven
                // child permissions. All six layouts get tag 1 before any setRechargeOnClick call
                // for their ids.
                layoutRechargeLog.mainLayout.tag = 1
                layoutBankTransfer.mainLayout.tag = 1
                layoutMada.mainLayout.tag = 1
                layoutCredit.mainLayout.tag = 1
                layoutPayPal.mainLayout.tag = 1
                layoutAmex.mainLayout.tag = 1
                setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.RECHARGE_LOG.value)
                setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.BANK.value)
                setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.MADA.value)
                setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.CREDIT.value)
                setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.PAYPAL.value)
                setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.AMEX.value)
            }
        }
        /*========= Transaction Log =========*/
        switchLogs.setOnCheckedChangeListener { _, isChecked ->
            layoutTransactionLog.visibility = if (isChecked) View.VISIBLE else View.GONE
            subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }[0].enabled =
                isChecked
            // Enable/Disable all sub actions
            if (isChecked) {
                // Turning the log on resets it to the account-only default: option 1 is checked,
                // ACCOUNT_ONLY is enabled and ALL_SUB_ACCOUNTS is disabled. Turning it off leaves
                // the child flags as they were.
                rbTransLogOption1.isChecked = true
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }[0].childPermssions.filter { it.id == Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ACCOUNT_ONLY.value }[0].enabled =
                    true
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }[0].childPermssions.filter { it.id == Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ALL_SUB_ACCOUNTS.value }[0].enabled =
                    false
            }

        }
        /*========= Reports =========*/
        switchReports.setOnCheckedChangeListener { _, isChecked ->
            layoutReports.visibility = if (isChecked) View.VISIBLE else View.GONE
            subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }[0].enabled =
                isChecked
            // Enable/Disable all sub actions
            if (isChecked) {
                // This is the same reset as the transaction log: option 1, ACCOUNT_ONLY on and
                // ALL_ACCOUNTS off. Each child id must exist, or [0] throws.
                rdReportsOption1.isChecked = true
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }[0].childPermssions.filter { it.id == Globals.CHILD_REPORTS_PERMISSIONS_IDS.ACCOUNT_ONLY.value }[0].enabled =
                    true
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }[0].childPermssions.filter { it.id == Globals.CHILD_REPORTS_PERMISSIONS_IDS.ALL_ACCOUNTS.value }[0].enabled =
                    false
            }

        }
        /*========= Support Center =========*/
        switchSupportCenter.setOnCheckedChangeListener { _, isChecked ->
            subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_SUPPORT_CENTER.value }[0].enabled =
                isChecked
        }
    }

    //================== Duration Spinner Setup ================//
    private fun setupSpinner() {
        val items = arrayOf<String?>(
            getString(R.string.daily),
            getString(R.string.weekly),
            getString(R.string.monthly)
        )

        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, items)
        mBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // The positions follow the order of items (0 daily, 1 weekly, 2 monthly), so
                // reordering items means changing these branches too. With a null subAccount
                // nothing is stored.
                when (p2) {
                    0 -> {
                        subAccount?.subAccountDetailsDTO?.setSubResellerTypeDuration(
                            Globals.SUB_DURATION_TYPE.DAILY.value
                        )
                    }
                    1 -> {
                        subAccount?.subAccountDetailsDTO?.setSubResellerTypeDuration(
                            Globals.SUB_DURATION_TYPE.WEEKLY.value
                        )
                    }
                    2 -> {
                        subAccount?.subAccountDetailsDTO?.setSubResellerTypeDuration(
                            Globals.SUB_DURATION_TYPE.MONTHLY.value
                        )
                    }
                }
            }
        }
        mBinding.spinner.adapter = adapter
        // Index 2 makes monthly the default. The listener is attached before this, so the initial
        // selection also goes through onItemSelected.
        mBinding.spinner.setSelection(2)
    }

    //================ Recharge OnClick Listeners ================//
    private fun setupRechargeOnCLickListeners() = with(mBinding) {
        // Each row passes its own child recharge id, matching the ids the wallet switch uses when
        // it is turned off.
        layoutRechargeLog.mainLayout.setOnClickListener {
            setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.RECHARGE_LOG.value)
        }
        layoutBankTransfer.mainLayout.setOnClickListener {
            setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.BANK.value)
        }

        layoutMada.mainLayout.setOnClickListener {
            setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.MADA.value)
        }
        layoutCredit.mainLayout.setOnClickListener {
            setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.CREDIT.value)
        }
        layoutAmex.mainLayout.setOnClickListener {
            setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.AMEX.value)
        }
        layoutPayPal.mainLayout.setOnClickListener {
            setRechargeOnClick(Globals.CHILD_RECHARGE_PERMISSIONS_IDS.PAYPAL.value)
        }
    }

}
