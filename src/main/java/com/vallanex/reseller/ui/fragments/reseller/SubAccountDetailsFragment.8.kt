package com.vallanex.reseller.ui.fragments.reseller

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.data.viewModels.ManageSubAccountsViewModel
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBinding
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.SubPermission

class SubAccountDetailsFragment : Fragment() {

    private var job: Job? = null
    lateinit var mBinding: FragmentSubAccountDetailsBinding
    var viewModel: ManageSubAccountsViewModel? = null
    private var subAccountData: UserInfo? = null
    private var loader: LoaderDialog? = null
    var subAccount: UserInfo? = null

    fun setupPermissionsData() {
        // Needs subAccountData and its permissions to be non-null, or the !! throws. Ids not
        // listed below are skipped, and if an id appears twice the later entry wins.
        for (i in 0 until subAccountData?.permissions!!.size) {
            when (subAccountData?.permissions!![i].id) {
                Globals.PERMISSIONS_IDS.PURCHASE.value -> {
                    mBinding.switchPurchase.isChecked =
                        subAccountData?.permissions!![i].enabled
                    mBinding.layoutPurchase.visibility =
                        if (!subAccountData?.permissions!![i].enabled) View.GONE else View.VISIBLE
                }
                Globals.PERMISSIONS_IDS.VIEW_PURCHASE_LIMIT.value -> {
                    mBinding.switchPurchaseLimit.isChecked =
                        subAccountData?.permissions!![i].enabled
                }
                Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value -> {
                    Log.i(
                        "SubAccountDetailsFrag",
                        "setupDataVIEW_MASTER_BALANCE=: " + subAccountData?.permissions!![i].enabled
                    )
                    mBinding.switchMasterBalance.isChecked =
                        subAccountData?.permissions!![i].enabled
                }
                Globals.PERMISSIONS_IDS.VIEW_PRODUCT_DISCOUNT.value -> {
                    mBinding.switchViewDiscounts.isChecked =
                        subAccountData?.permissions!![i].enabled
                }
                Globals.PERMISSIONS_IDS.RECHARGE.value -> {
                    mBinding.switchRechargeEnable.isChecked =
                        subAccountData?.permissions!![i].enabled
                    mBinding.layoutRecharge.visibility =
                        if (!subAccountData?.permissions!![i].enabled) View.GONE else View.VISIBLE

                    // Child checkboxes are filled only when the parent permission is enabled. When
                    // it is disabled its layout is hidden and the children keep their current
                    // state.
                    if (subAccountData?.permissions!![i].enabled)
                        setupRechargeCheckBox(subAccountData?.permissions!![i].childPermssions)

                }
                Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value -> {
                    mBinding.switchTransactionLog.isChecked =
                        subAccountData?.permissions!![i].enabled
                    mBinding.layoutTransactionLog.visibility =
                        if (!subAccountData?.permissions!![i].enabled) View.GONE else View.VISIBLE
                    if (subAccountData?.permissions!![i].enabled)
                        setupTransactionLog(subAccountData?.permissions!![i].childPermssions)
                }
                Globals.PERMISSIONS_IDS.VIEW_PRODUCT_LIST.value -> {
                    mBinding.switchProductDiscountList.isChecked =
                        subAccountData?.permissions!![i].enabled
                }
                Globals.PERMISSIONS_IDS.VIEW_REPORTS.value -> {
                    mBinding.switchViewReports.isChecked =
                        subAccountData?.permissions!![i].enabled
                    mBinding.layoutReports.visibility =
                        if (!subAccountData?.permissions!![i].enabled) View.GONE else View.VISIBLE
                    if (subAccountData?.permissions!![i].enabled)
                        setupReports(subAccountData?.permissions!![i].childPermssions)
                }
                Globals.PERMISSIONS_IDS.VIEW_SUPPORT_CENTER.value -> {
                    mBinding.switchViewSupport.isChecked =
                        subAccountData?.permissions!![i].enabled
                }
            }
        }
    }

    private fun updateSubAccount(){
        // Each [0] below expects the permission and child id to exist in subAccount. If one is
        // missing, an IndexOutOfBoundsException is thrown before any validation runs.
        Log.e(
            "SubAccountDetailsFrag",
            "setupDataNO_LIMIT: " + subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value }[0].enabled
        )

        Log.e(
            "SubAccountDetailsFrag",
            "updateSubAccountTRans: " + subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }[0].childPermssions.filter { it.id == Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ACCOUNT_ONLY.value }[0].enabled
        )

        Log.e(
            "SubAccountDetailsFrag",
            "updateSubAccountTRans: " + subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value }[0].childPermssions.filter { it.id == Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ALL_SUB_ACCOUNTS.value }[0].enabled
        )


        Log.e(
            "SubAccountDetailsFrag",
            "updateSubAccount: " + subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }[0].childPermssions.filter { it.id == Globals.CHILD_REPORTS_PERMISSIONS_IDS.ACCOUNT_ONLY.value }[0].enabled
        )

        Log.e(
            "SubAccountDetailsFrag",
            "updateSubAccount: " + subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value }[0].childPermssions.filter { it.id == Globals.CHILD_REPORTS_PERMISSIONS_IDS.ALL_ACCOUNTS.value }[0].enabled
        )

        // A remaining balance is required only for LIMIT and PERIODICAL_LIMIT accounts. The if has
        // no braces, so the nested if is its whole body.
        if (subAccount?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.LIMIT.value
            ||
            subAccount?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.PERIODICAL_LIMIT.value
        )
            if (mBinding.txtRemainingValue.text.isNullOrEmpty()) {
                Utils.showErrorDialog(
                    requireContext(),
                    getString(R.string.err_enterBalance)
                )
                return
            }

        // Expects a RECHARGE entry in subAccount, since [0] throws without one.
        subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }.apply {
            if (this[0].enabled) {
                // An enabled recharge permission needs at least one other enabled child.
                // RECHARGE_LOG alone does not count, so recharge plus only the log is rejected.
                val chield = this[0].childPermssions.filter {
                    it.enabled && it.id != Globals.CHILD_RECHARGE_PERMISSIONS_IDS.RECHARGE_LOG.value
                }
                if (chield.isEmpty()) {
                    Utils.showErrorDialog(
                        requireContext(),
                        getString(R.string.errorRechargePermission)
                    )
                    return
                }
            }
        }

        // The loader is shown before the connectivity check, so the offline branch must hide it
        // again.
        showLoaderDialog()
        if (Connection.isInternetAvailable(requireContext())) {
            // The update runs on the IO dispatcher outside the fragment's lifecycle. The job is
            // kept so onDestroy can cancel it.
            job = CoroutineScope(Dispatchers.IO).launch {
                viewModel?.updateSubAccount(subAccount!!)
            }
        } else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    fun showLoaderDialog() {
        // The dialog is created once and reused on later calls.
        if (loader == null)
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.apply { show() }
    }

    internal fun hideLoader() {
        // Dismisses only a dialog that exists and is showing, so this is safe to call before
        // showLoaderDialog or twice.
        if (loader != null && loader!!.isShowing)
            loader?.dismiss()
    }

    override fun onDestroy() {
        job?.cancel()
        // These observers are removed by the activity as owner, so anything observing with the
        // activity stays attached after the fragment is gone unless it is removed here.
        viewModel?.updateSubAccountLiveData?.removeObservers(requireActivity())
        viewModel?.alertErrorLiveData?.removeObservers(requireActivity())
        super.onDestroy()
    }


    companion object {}
}
