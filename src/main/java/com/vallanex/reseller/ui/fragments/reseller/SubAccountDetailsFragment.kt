package com.vallanex.reseller.ui.fragments.reseller

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.data.viewModels.ManageSubAccountsViewModel
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import kotlinx.coroutines.Job

class SubAccountDetailsFragment : Fragment(){

    companion object{
        const val TAG = "SubAccountDetailsFrag"
    }

    private var subAccountData: UserInfo? = null

    lateinit var mBinding: FragmentSubAccountDetailsBinding

    private var job: Job? = null

    var viewModel: ManageSubAccountsViewModel? = null

    var subAccount: UserInfo? = null

    private var loader: LoaderDialog? = null

    var currentRemainingLimit = 0.0
    var purchaseLimit = 0.0

    private var isUpdated = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Yields null when the "USER" argument is missing or not a UserInfo, and subAccount
            // then stays null too.
            subAccountData = it.getSerializable("USER") as? UserInfo
            // Edits are made on a copy so the original data stays untouched
            subAccount = subAccountData?.clone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sub_account_details,
            container,
            false
        )
        (mBinding as FragmentSubAccountDetailsBinding).apply {
            // mBinding is assigned just above, so these setup steps can read it; setupUI attaches
            // listeners before setupData fills the views.
            setupUI()
            setupData()
            setupViewModel()
        }
        return mBinding.root
    }

    private fun setupViewModel() {
        // The null check keeps this fragment from adding the observers twice if onCreateView runs
        // again, for example when the view is rebuilt on return from the back stack.
        if (viewModel == null) {
            viewModel = ManageSubAccountsViewModel()

            // Bound to the activity's lifecycle, so this observer stays active for as long as the
            // activity lives, not only while this view exists.
            viewModel?.updateSubAccountLiveData?.observe(requireActivity(), {
                hideLoader()
                Utils.showAlertDialog(
                    requireContext(),
                    R.string.updateSuccessful,
                    Globals.IconType.Success,
                    object : OnFinishListener {
                        override fun onFinish() {
                            // Leaves the screen only after the user dismisses the success dialog.
                            Navigation.findNavController(mBinding.root).popBackStack()
                        }
                    }
                )
            })

            viewModel?.alertErrorLiveData?.observe(requireActivity(), { error ->
                hideLoader()
                // Error codes arrive as strings and are matched against the enum values turned to
                // text; a code not listed here shows no dialog, though the loader is already
                // hidden.
                when (error.errorCode) {
                    Globals.ErrorType.Server.value.toString(), Globals.ErrorType.Unknown.value.toString() -> {
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                    }

                    Globals.ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            object : OnFinishListener {
                                override fun onFinish() {
                                    // An auth error closes the whole hosting activity, not just
                                    // this screen.
                                    requireActivity().finish()
                                }
                            }
                        )
                    }
                    Globals.ErrorType.Network.value.toString() -> {
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
                    }
                    Globals.ErrorType.NOPermission.value.toString() -> {
                        Utils.showErrorDialog(requireContext(), getString(R.string.errorRechargePermission))
                    }
                }
            })
        }
    }

    private fun setupUI(){
        setupToolBar()

        // A null white-label config hides the recharge section as well.
        mBinding.recharge.visibility = if(Globals.whiteLabel?.showBankTransfer == true) View.VISIBLE else View.GONE

        // Tags are set before setupRechargeOnCLickListeners runs, so the listeners find an initial
        // value on each row.
        mBinding.layoutRechargeLog.mainLayout.tag = 0
        mBinding.layoutBankTransfer.mainLayout.tag = 0
        mBinding.layoutMada.mainLayout.tag = 0
        mBinding.layoutCredit.mainLayout.tag = 0
        mBinding.layoutAmex.mainLayout.tag = 0
        mBinding.layoutPayPal.mainLayout.tag = 0

        mBinding.layoutLimited.rdOption.text = getString(R.string.limit)
        mBinding.layoutLimited.imgDetails.setImageResource(R.drawable.ic_limited)
        mBinding.layoutLimited.txtDescription.text = getString(R.string.amountLimited)

        mBinding.layoutPeriodic.rdOption.text = getString(R.string.periodic)
        mBinding.layoutPeriodic.imgDetails.setImageResource(R.drawable.ic_periodic)
        mBinding.layoutPeriodic.txtDescription.text = getString(R.string.amountPeriodic)

        mBinding.layoutUnLimited.rdOption.text = getString(R.string.notLimited)
        mBinding.layoutUnLimited.imgDetails.setImageResource(R.drawable.ic_unlimited)
        mBinding.layoutUnLimited.txtDescription.text = getString(R.string.amountNotLimited)

        mBinding.layoutRechargeLog.txtTitle.text = getString(R.string.rechargingLog)
        mBinding.layoutBankTransfer.txtTitle.text = getString(R.string.bank_transfer)
        mBinding.layoutMada.txtTitle.text = getString(R.string.mada)
        mBinding.layoutCredit.txtTitle.text = getString(R.string.credit)
        mBinding.layoutAmex.txtTitle.text = getString(R.string.amex)
        mBinding.layoutPayPal.txtTitle.text = getString(R.string.paypal)

        setupRechargeOnCLickListeners()
        setupPerchaceLimitOnCLick()
        setupSwitches()
        setupSpinner()
        setTransactionLogPermission()
        setReportsPermission()
        setuptEditText()



        mBinding.btnSave.setOnClickListener {
            Log.e(TAG, "setupUI: ${subAccount.toString()}}")
            println(subAccount)
            updateSubAccount()
        }
    }

    private fun setupToolBar() {
        mBinding.toolbar.txtTitle.text = getString(R.string.manage_account)
        // Closing pops back without saving, so edits made to the copy are dropped.
        mBinding.toolbar.btnClose.setOnClickListener { Navigation.findNavController(it).popBackStack() }
    }

}
