package com.vallanex.reseller.ui.fragments.reseller

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBinding
import com.vallanex.reseller.utilities.Globals

// Click and radio group handlers that configure a sub-account's purchase limit,
// transaction log permission and reports permission.
class SubAccountDetailsFragment : Fragment() {

    private lateinit var mBinding: FragmentSubAccountDetailsBinding
    private var subAccount: UserInfo? = null

    /**
     * Registers one click listener per purchase-limit mode. Each tap rewrites the type, limit and
     * remaining value on subAccount's details DTO.
     */
    private fun setupPerchaceLimitOnCLick() {
        // Resolved once, when the listeners are registered, so a later change to Globals.lang does
        // not reach the remaining-value label. Any language other than "en" uses the Arabic
        // currency.
        val currency: String? = if (Globals.lang == "en") subAccount?.currencyEn else subAccount?.currencyAr

        mBinding.layoutLimited.mainLayout.setOnClickListener {
            subAccount?.subAccountDetailsDTO?.subResellerType = Globals.SubAccountType.LIMIT.value
            subAccount?.subAccountDetailsDTO?.subResellerTypeDuration = Globals.SUB_DURATION_TYPE.DAILY.value
            setupLimitBalance()
            // In limited mode nothing is deducted, so the remaining value equals the typed limit.
            // An empty field gives 0.0.
            val limit = if (mBinding.etLimit.text.toString().isNotEmpty())
                mBinding.etLimit.text.toString().toDouble() else
                0.0
            subAccount?.subAccountDetailsDTO?.purchaselimit = limit
            subAccount?.subAccountDetailsDTO?.currentRemainingLimit = limit
            mBinding.txtRemainingValue.text = "$limit $currency"
            mBinding.layoutReset.visibility = View.GONE
        }
        mBinding.layoutPeriodic.mainLayout.setOnClickListener {
            mBinding.layoutReset.visibility = View.GONE
            subAccount?.subAccountDetailsDTO?.subResellerType = Globals.SubAccountType.PERIODICAL_LIMIT.value
            subAccount?.subAccountDetailsDTO?.subResellerTypeDuration = Globals.SUB_DURATION_TYPE.MONTHLY.value
            setupPeriodicBalance()

            // On an unparsable limit, both the limit and the remaining value fall back to zero
            var rem = 0.0
            val periodical = try {
                val limit =
                    if (mBinding.etLimit.text.toString().isNotEmpty()) mBinding.etLimit.text.toString().toDouble() else 0.0
                // The remaining value is the limit minus what is already purchased, for example
                // 500.0 - 120.0 = 380.0.
                rem = limit - subAccount?.subAccountDetailsDTO?.purchaseTotal!!
                limit
            } catch (ex: NumberFormatException) {
                0.0
            }
            subAccount?.subAccountDetailsDTO?.currentRemainingLimit = rem
            subAccount?.subAccountDetailsDTO?.purchaselimit = periodical
            mBinding.txtRemainingValue.text = "$rem $currency"
        }
        mBinding.layoutUnLimited.mainLayout.setOnClickListener {
            mBinding.layoutReset.visibility = View.GONE
            subAccount?.subAccountDetailsDTO?.subResellerType = Globals.SubAccountType.NO_LIMIT.value
            // Unlimited mode sets no duration but enables viewing the master balance. get(0)
            // requires the permissions list to hold an entry with that id, otherwise it throws.
            subAccount!!.permissions
                .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value }.get(
                    0
                ).enabled = true
            setupUnLimitedBalance()
        }
    }

    private fun setTransactionLogPermission() {

        // Keeps the two transaction-log child permissions mutually exclusive. Each child id must
        // exist under VIEW_TRANSACTION_LOG, or get(0) throws.
        mBinding.rdgTransactionLog.setOnCheckedChangeListener { radioGroup, i ->
            Log.i("SubAccountDetailsFrag", "setTransactionLogPermission: s$i")
            // Any checked id other than option 1 selects all sub-accounts. This includes -1, which
            // RadioGroup reports when the check is cleared.
            if (i == R.id.rbTransLogOption1) {
                subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }.get(
                        0
                    ).childPermssions
                    .filter { it.id == Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ACCOUNT_ONLY.value }.get(
                        0
                    ).enabled = true
                subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }.get(
                        0
                    ).childPermssions
                    .filter { it.id == Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ALL_SUB_ACCOUNTS.value }.get(
                        0
                    ).enabled = false
            } else {
                subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }.get(
                        0
                    ).childPermssions
                    .filter { it.id == Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ACCOUNT_ONLY.value }.get(
                        0
                    ).enabled = false
                subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }.get(
                        0
                    ).childPermssions
                    .filter { it.id == Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ALL_SUB_ACCOUNTS.value }.get(
                        0
                    ).enabled = true
            }
        }
    }

    private fun setReportsPermission() {
        // Same exclusive toggle as the transaction log, applied to the VIEW_REPORTS children. A
        // cleared group (-1) also falls through to all accounts.
        mBinding.rdgReports.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.rdReportsOption1) {
                subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }.get(0).childPermssions
                    .filter { it.id == Globals.CHILD_REPORTS_PERMISSIONS_IDS.ACCOUNT_ONLY.value }.get(
                        0
                    ).enabled = true
                subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }.get(0).childPermssions
                    .filter { it.id == Globals.CHILD_REPORTS_PERMISSIONS_IDS.ALL_ACCOUNTS.value }.get(
                        0
                    ).enabled = false
            } else {
                subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }.get(0).childPermssions
                    .filter { it.id == Globals.CHILD_REPORTS_PERMISSIONS_IDS.ACCOUNT_ONLY.value }.get(
                        0
                    ).enabled = false
                subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }.get(0).childPermssions
                    .filter { it.id == Globals.CHILD_REPORTS_PERMISSIONS_IDS.ALL_ACCOUNTS.value }.get(
                        0
                    ).enabled = true
            }
        }
    }

}
