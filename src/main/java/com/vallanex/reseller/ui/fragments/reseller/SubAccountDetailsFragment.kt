/*
 * Lets a reseller review and edit one sub-account: whether it is enabled, its purchase-limit mode
 * with amount and period, and a set of on/off permissions with child options for recharge methods,
 * transaction log and reports. The account arrives as a serialized UserInfo argument; onCreate
 * keeps it in subAccountData and works on a clone in subAccount. onCreateView registers every
 * listener first and only then fills the views, so each programmatic switch, radio and text change
 * flows through its listener into subAccount. Save validates subAccount and sends it through
 * ManageSubAccountsViewModel on a background coroutine; the view model's LiveData brings back
 * success or an error dialog.
 */
package com.vallanex.reseller.ui.fragments.reseller

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.data.viewModels.ManageSubAccountsViewModel
import com.vallanex.reseller.databinding.FragmentSubAccountDetailsBinding
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.SubPermission

/**
 * Views and model are kept in step by hand. Listeners write into subAccount, the setup methods
 * push subAccount or subAccountData into the views, and the tag of each recharge option layout
 * holds that option's checked state.
 */
class SubAccountDetailsFragment : Fragment(){

    companion object{
        /**
         * Log tag used by the save button's log call; the other log calls spell the same text
         * inline.
         */
        const val TAG = "SubAccountDetailsFrag"
    }

    /**
     * The unmodified account taken from the "USER" argument; setupPermissionsData reads switch
     * states from here rather than from the working copy.
     */
    private var subAccountData: UserInfo? = null

    /**
     * Assigned in onCreateView; because the property is lateinit, any setup method that touches it
     * before then throws.
     */
    lateinit var mBinding: FragmentSubAccountDetailsBinding

    /**
     * Holds the save coroutine so that onDestroy can cancel it; each save replaces it.
     */
    private var job: Job? = null

    /**
     * Created once by setupViewModel; the null check there stops the observers from being
     * registered twice when the view is created again for the same fragment instance.
     */
    var viewModel: ManageSubAccountsViewModel? = null

    /**
     * Working copy that every listener mutates and that updateSubAccount sends; it stays null when
     * the argument is missing, and setupData then fills nothing.
     */
    var subAccount: UserInfo? = null

    /**
     * Built lazily by showLoaderDialog and reused for every later request.
     */
    private var loader: LoaderDialog? = null

    /**
     * Snapshots of the stored remaining amount and purchase limit, taken in setupAccountData. The
     * limit TextWatcher compares typed values against purchaseLimit and, on a match, restores both
     * snapshots instead of recalculating.
     */
    var currentRemainingLimit = 0.0
    var purchaseLimit = 0.0

    private var isUpdated = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The as? cast leaves subAccountData null when the argument is absent or of another
            // type, and the clone is then null too.
            subAccountData = it.getSerializable("USER") as? UserInfo
            // Edits are made on a copy so the original data stays untouched
            subAccount = subAccountData?.clone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, because the fragment framework attaches the returned
        // root view itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sub_account_details,
            container,
            false
        )
        // The order matters. setupUI registers the listeners and sets every recharge tag to 0
        // before setupData pushes the stored values, so those pushes reach subAccount through the
        // listeners and setupRechargeCheckBox can overwrite the tags. setupViewModel comes last
        // because it only wires the save result.
        mBinding.apply {
            setupUI()
            setupData()
            setupViewModel()
        }
        return mBinding.root
    }

    private fun setupViewModel() {
        if (viewModel == null) {
            viewModel = ManageSubAccountsViewModel()

            // The observers use the activity as lifecycle owner, so they would stay active after
            // this fragment is gone; onDestroy removes them explicitly. A success value hides the
            // loader and shows a success alert whose listener receives this fragment.
            viewModel?.updateSubAccountLiveData?.observe(requireActivity(), {
                hideLoader()
                Utils.showAlertDialog(
                    requireContext(),
                    R.string.updateSuccessful,
                    Globals.IconType.Success,
                    SubAccountDetailsReloadListener(this)
                )
            })

            // Error codes are compared as strings of the ErrorType values. Server and Unknown
            // share one message, Auth passes a logout listener, and Network and NOPermission each
            // have their own message; any other code only hides the loader and shows no dialog.
            viewModel?.alertErrorLiveData?.observe(requireActivity(), { error ->
                hideLoader()
                when (error.errorCode) {
                    Globals.ErrorType.Server.value.toString(), Globals.ErrorType.Unknown.value.toString() -> {
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                    }

                    Globals.ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            SubAccountDetailsLogoutListener(this)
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

    /**
     * Builds the static parts of the screen and registers every listener. It must run before
     * setupData so that the listeners catch the programmatic changes setupData makes.
     */
    private fun setupUI(){
        setupToolBar()

        // The recharge section is shown only when the white-label config exists and its
        // showBankTransfer flag is true; a null config hides it.
        mBinding.recharge.visibility = if(Globals.whiteLabel?.showBankTransfer == true) View.VISIBLE else View.GONE

        // Tag 0 means unchecked for setRechargeOnClick. These defaults stay in place when
        // setupPermissionsData skips setupRechargeCheckBox because recharge is disabled.
        mBinding.layoutRechargeLog.mainLayout.tag = 0
        mBinding.layoutBankTransfer.mainLayout.tag = 0
        mBinding.layoutMada.mainLayout.tag = 0
        mBinding.layoutCredit.mainLayout.tag = 0
        mBinding.layoutAmex.mainLayout.tag = 0
        mBinding.layoutPayPal.mainLayout.tag = 0

        // The three limit cards share one included layout, so each card gets its label, icon and
        // description here.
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



        // Save logs the working copy and hands off to updateSubAccount, which does all of the
        // validation.
        mBinding.btnSave.setOnClickListener {
            Log.e(TAG, "setupUI: ${subAccount.toString()}}")
            println(subAccount)
            updateSubAccount()
        }
    }

    private fun setupToolBar() {
        mBinding.toolbar.txtTitle.text = getString(R.string.manage_account)
        // Close pops the navigation back stack without saving, so any changes made to subAccount
        // are dropped together with the fragment.
        mBinding.toolbar.btnClose.setOnClickListener { Navigation.findNavController(it).popBackStack() }
    }

    private fun setuptEditText() {

        // Tapping empty space on the root view hides the soft keyboard.
        mBinding.root.setOnClickListener {
            Utils.hideKeyboard(requireActivity())
        }
        // Only onTextChanged does real work; the before and after callbacks just log.
        mBinding.etLimit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Log.e("SubAccountDetailsFrag", "afterTextChanged: ${s}")

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.e("SubAccountDetailsFrag", "beforeTextChanged: ${s}")
            }

            // Recalculates the purchase limit and the remaining amount on each keystroke and
            // writes both into subAccount and txtRemainingValue. The currency text is chosen on
            // each keystroke from Globals.lang.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val unit = if (Globals.lang == "en") subAccount?.currencyEn else subAccount?.currencyAr
                Log.e("SubAccountDetailsFrag", "onTextChanged: ${s}   ${subAccount?.subAccountDetailsDTO?.subResellerType}")

                // A lone "." is rewritten to "0." and the cursor is moved to the end. setText
                // re-enters this callback with "0.", which parses to 0.0, and the return stops
                // this pass from also handling ".".
                if (s?.toString() == ".") {
                    mBinding.etLimit.setText("0.")
                    mBinding.etLimit.setSelection(mBinding.etLimit.length())
                    return
                }

                // Empty or unparsable text counts as 0.0, so typing "abc" behaves like clearing
                // the field.
                val newLimit = (if (s.toString().length > 0) {
                    try {
                        s.toString().toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                } else 0.0)

                // Typing back the stored limit restores both stored snapshots, whatever the
                // account type. Example: with a stored limit of 500 and 320 remaining, typing 50
                // and then 500 shows 320 again rather than 500.
                if (newLimit == purchaseLimit) {
                    subAccount?.subAccountDetailsDTO?.purchaselimit = purchaseLimit
                    subAccount?.subAccountDetailsDTO?.currentRemainingLimit = currentRemainingLimit
                    mBinding.txtRemainingValue.text = "${currentRemainingLimit} ${unit}"
                } else if (subAccount?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.LIMIT.value) {
                    // For a plain limit, the whole new amount becomes the remaining amount: typing
                    // 750 sets both values to 750.
                    subAccount?.subAccountDetailsDTO?.purchaselimit = newLimit
                    subAccount?.subAccountDetailsDTO?.currentRemainingLimit = newLimit
                    mBinding.txtRemainingValue.text = "${newLimit} ${unit}"
                } else if (subAccount?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.PERIODICAL_LIMIT.value) {
                    // For a periodic limit, the remaining amount is the new limit minus what was
                    // already bought in this period, floored at zero. With a purchaseTotal of 150,
                    // typing 400 leaves 250 remaining, while typing 100 gives -50, which is stored
                    // and shown as 0. The !! expects purchaseTotal to be present. Other types,
                    // such as no limit, change nothing unless the value equals the stored limit.
                    val newRemainingLimit =
                        newLimit - subAccount?.subAccountDetailsDTO?.purchaseTotal!!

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

    /**
     * Each switch writes its state into one top-level permission of subAccount, found by id with
     * filter(...)[0]. That index throws IndexOutOfBoundsException when no permission has the id,
     * so the list must contain each of these ids. The listeners fire both on user taps and on the
     * isChecked assignments made by the setup methods, but only when the state actually changes.
     */
    private fun setupSwitches() {
        // The switch shows the enabled state, so it writes the inverse: on means accountLocked is
        // false.
        mBinding.switchEnableAccount.setOnCheckedChangeListener { _, isChecked ->
            // Enable/Disable Sub Account
            subAccount!!.accountLocked = !isChecked
        }

        // The purchase and recharge switches also show or hide their detail sections; the other
        // switches touch only their permission.
        mBinding.switchPurchase.setOnCheckedChangeListener { _, isChecked ->
            // Enable/Disable Purchase
            mBinding.layoutPurchase.visibility = if (isChecked) View.VISIBLE else View.GONE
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

        // This switch is also driven by the limit cards. setupLimitBalance and
        // setupPeriodicBalance turn it off and setupUnLimitedBalance turns it on, which updates
        // VIEW_MASTER_BALANCE through this listener whenever the state changes.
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

        // Only the parent permission is written here; its ACCOUNT_ONLY and ALL_SUB_ACCOUNTS
        // children are set by the rdgTransactionLog listener.
        mBinding.switchTransactionLog.setOnCheckedChangeListener { buttonView, isChecked ->
            // Enable/Disable "View Transaction Log"
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value
            }[0].enabled = isChecked
        }

        // Only the parent permission is written here; its children are set by the rdgReports
        // listener.
        mBinding.switchViewReports.setOnCheckedChangeListener { buttonView, isChecked ->
            // Enable/Disable "View Reports"
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_REPORTS.value
            }[0].enabled = isChecked
        }

        mBinding.switchViewSupport.setOnCheckedChangeListener { buttonView, isChecked ->
            // Enable/Disable "View Support"
            subAccount!!.permissions.filter {
                it.id == Globals.PERMISSIONS_IDS.VIEW_SUPPORT_CENTER.value
            }[0].enabled = isChecked
        }


    }

    //================== Duration Spinner Setup ================//
    private fun setupSpinner() {
        // The order of the items must match the positions in onItemSelected below: 0 is daily, 1
        // is weekly and 2 is monthly. setupPurchaseData uses the same mapping in reverse when it
        // restores a stored duration.
        val items = arrayOf<String?>(
            getString(R.string.daily),
            getString(R.string.weekly),
            getString(R.string.monthly)
        )

        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, items)
        // The listener writes the chosen duration into subAccount through
        // setSubResellerTypeDuration; onNothingSelected leaves the duration unchanged.
        mBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                when (position) {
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
        // The adapter is set after the listener, and then position 2 (monthly) is selected as the
        // default. setupPeriodicBalance also resets the spinner to 2, and setupPurchaseData may
        // then move it to the stored duration.
        mBinding.spinner.adapter = adapter
        mBinding.spinner.setSelection(2)
    }

    //================ Recharge OnClick Listeners ================//
    private fun setupRechargeOnCLickListeners() = with(mBinding) {
        // Each option passes its own child id; setRechargeOnClick uses that id both to pick the
        // layout to toggle and to find the matching child permission.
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

    // Toggles the recharge option of the given type. The main layout's tag holds the
    // checked state (0 = unchecked, 1 = checked); the matching child permission of the
    // recharge permission is enabled or disabled to match.
    private fun setRechargeOnClick(type: Int) {

        // Each branch flips its layout's tag, swaps the checkbox icon and sets the child with the
        // same id inside the RECHARGE permission. Example: with tag 0 on the bank transfer option,
        // one tap sets tag 1, shows checkbox_checked and enables the BANK child, and a second tap
        // reverts all three. The RECHARGE permission and a child with this id must both exist,
        // since filter(...)[0] throws otherwise. An id that matches no branch does nothing.
        if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.RECHARGE_LOG.value) {
            // tag == 0 compares by equals against a boxed Int. Any other tag value, null included,
            // falls to the else branch and is reset to 0.
            if (mBinding.layoutRechargeLog.mainLayout.tag == 0) {
                mBinding.layoutRechargeLog.mainLayout.tag = 1
                mBinding.layoutRechargeLog.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    true

            } else {
                mBinding.layoutRechargeLog.mainLayout.tag = 0
                mBinding.layoutRechargeLog.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.BANK.value) {
            if (mBinding.layoutBankTransfer.mainLayout.tag == 0) {
                mBinding.layoutBankTransfer.mainLayout.tag = 1
                mBinding.layoutBankTransfer.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    true

            } else {
                mBinding.layoutBankTransfer.mainLayout.tag =
                    0
                mBinding.layoutBankTransfer.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.MADA.value) {

            if (mBinding.layoutMada.mainLayout.tag == 0) {
                mBinding.layoutMada.mainLayout.tag = 1
                mBinding.layoutMada.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    true

            } else {
                mBinding.layoutMada.mainLayout.tag = 0
                mBinding.layoutMada.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled =
                    false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.CREDIT.value) {

            if (mBinding.layoutCredit.mainLayout.tag == 0) {
                mBinding.layoutCredit.mainLayout.tag = 1
                mBinding.layoutCredit.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = true

            } else {
                mBinding.layoutCredit.mainLayout.tag = 0
                mBinding.layoutCredit.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.AMEX.value) {

            if (mBinding.layoutAmex.mainLayout.tag == 0) {
                mBinding.layoutAmex.mainLayout.tag = 1
                mBinding.layoutAmex.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = true

            } else {
                mBinding.layoutAmex.mainLayout.tag = 0
                mBinding.layoutAmex.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = false
            }
        }

        else if (type == Globals.CHILD_RECHARGE_PERMISSIONS_IDS.PAYPAL.value) {

            if (mBinding.layoutPayPal.mainLayout.tag == 0) {
                mBinding.layoutPayPal.mainLayout.tag = 1
                mBinding.layoutPayPal.imgChecked.setImageResource(R.drawable.checkbox_checked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = true

            } else {
                mBinding.layoutPayPal.mainLayout.tag = 0
                mBinding.layoutPayPal.imgChecked.setImageResource(R.drawable.checkbox_unchecked)
                subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }[0].childPermssions.filter { it.id == type }[0].enabled = false
            }
        }

    }

    // Click and radio group handlers that configure a sub-account's purchase limit,
    // transaction log permission and reports permission.
    private fun setupPerchaceLimitOnCLick() {
        // The currency is read once, when the listeners are registered, using Globals.lang at that
        // moment; the limited and periodic handlers reuse it.
        val currency: String? = if (Globals.lang == "en") subAccount?.currencyEn else subAccount?.currencyAr

        // Choosing the limited card sets the type to LIMIT with a daily duration and restyles the
        // cards. The restyling clears the remaining text and flips the master-balance and
        // purchase-limit switches. The current field value then becomes both the limit and the
        // remaining amount, so 300 in the field gives 300 of 300. The reset control is hidden.
        mBinding.layoutLimited.mainLayout.setOnClickListener {
            subAccount?.subAccountDetailsDTO?.subResellerType = Globals.SubAccountType.LIMIT.value
            subAccount?.subAccountDetailsDTO?.subResellerTypeDuration = Globals.SUB_DURATION_TYPE.DAILY.value
            setupLimitBalance()
            val limit = if (mBinding.etLimit.text.toString().isNotEmpty())
                mBinding.etLimit.text.toString().toDouble() else
                0.0
            subAccount?.subAccountDetailsDTO?.purchaselimit = limit
            subAccount?.subAccountDetailsDTO?.currentRemainingLimit = limit
            mBinding.txtRemainingValue.text = "$limit $currency"
            mBinding.layoutReset.visibility = View.GONE
        }
        // Choosing periodic sets the type to PERIODICAL_LIMIT with a monthly duration, which
        // matches the spinner default that setupPeriodicBalance selects. The remaining amount is
        // the field value minus purchaseTotal: a limit of 400 with 150 already bought gives 250.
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
                rem = limit - subAccount?.subAccountDetailsDTO?.purchaseTotal!!
                limit
            } catch (ex: NumberFormatException) {
                0.0
            }
            subAccount?.subAccountDetailsDTO?.currentRemainingLimit = rem
            subAccount?.subAccountDetailsDTO?.purchaselimit = periodical
            mBinding.txtRemainingValue.text = "$rem $currency"
        }
        // Choosing unlimited sets the type to NO_LIMIT and enables VIEW_MASTER_BALANCE directly.
        // setupUnLimitedBalance then turns the master-balance switch on and the purchase-limit
        // switch off. The limit amounts and duration in subAccount are left as they were.
        mBinding.layoutUnLimited.mainLayout.setOnClickListener {
            mBinding.layoutReset.visibility = View.GONE
            subAccount?.subAccountDetailsDTO?.subResellerType = Globals.SubAccountType.NO_LIMIT.value
            subAccount!!.permissions
                .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value }.get(
                    0
                ).enabled = true
            setupUnLimitedBalance()
        }
    }

    /**
     * The two transaction-log radio options are mutually exclusive children of
     * VIEW_TRANSACTION_LOG. Option 1 enables ACCOUNT_ONLY and disables ALL_SUB_ACCOUNTS; any other
     * checked id, including -1 when the group is cleared, does the opposite. Both children must
     * exist in the parent's childPermssions list.
     */
    private fun setTransactionLogPermission() {

        mBinding.rdgTransactionLog.setOnCheckedChangeListener { radioGroup, i ->
            Log.i("SubAccountDetailsFrag", "setTransactionLogPermission: s$i")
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
        // Same pattern for VIEW_REPORTS: option 1 enables ACCOUNT_ONLY and any other id enables
        // ALL_ACCOUNTS, so exactly one of the two is on after each change.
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

    /**
     * Shows the limited card as selected: only its radio is checked, its background uses the
     * selected style and the other cards get the plain border. The spinner and master-account row
     * are hidden and the balance row is shown. The switch assignments fire their listeners, so
     * VIEW_MASTER_BALANCE becomes off and VIEW_PURCHASE_LIMIT on in subAccount. The remaining text
     * is cleared for the caller to refill.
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
        mBinding.txtRemainingValue.text = ""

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

    /**
     * Works like setupLimitBalance but for the periodic card. It also shows the period spinner and
     * resets it to monthly (position 2); when loading, setupPurchaseData then moves it to the
     * stored period.
     */
    private fun setupPeriodicBalance() {
        mBinding.layoutLimited.rdOption.isChecked = false
        mBinding.layoutPeriodic.rdOption.isChecked = true
        mBinding.layoutUnLimited.rdOption.isChecked = false

        mBinding.switchMasterBalance.isChecked = false
        mBinding.switchPurchaseLimit.isChecked = true

        mBinding.layoutSpinner.visibility = View.VISIBLE
        mBinding.txtSpinnerTitle.visibility = View.VISIBLE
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

    /**
     * Selects the unlimited card. The master-balance switch goes on and the purchase-limit switch
     * off, both written to subAccount through their listeners. The spinner and remaining-balance
     * row are hidden, and the master-account row and balance view are shown. The remaining text is
     * left as it was.
     */
    private fun setupUnLimitedBalance() {
        mBinding.layoutLimited.rdOption.isChecked = false
        mBinding.layoutPeriodic.rdOption.isChecked = false
        mBinding.layoutUnLimited.rdOption.isChecked = true

        mBinding.switchMasterBalance.isChecked = true
        mBinding.switchPurchaseLimit.isChecked = false

        mBinding.layoutSpinner.visibility = View.GONE
        mBinding.txtSpinnerTitle.visibility = View.GONE
        mBinding.layoutViewMasterAccount.visibility = View.VISIBLE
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
     * Syncs each recharge option's icon and tag from the loaded child permissions, so the next tap
     * in setRechargeOnClick toggles from the loaded state. Children with unknown ids are skipped,
     * and options missing from the list keep the tag 0 set in setupUI.
     */
    private fun setupRechargeCheckBox(rechargeChildpermissions: ArrayList<SubPermission>) {
        rechargeChildpermissions.forEach {
            when (it.id) {
                Globals.CHILD_RECHARGE_PERMISSIONS_IDS.RECHARGE_LOG.value -> {
                    mBinding.layoutRechargeLog.imgChecked.setImageResource(
                            if (it.enabled) R.drawable.checkbox_checked
                            else R.drawable.checkbox_unchecked
                    )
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
     * Checks the transaction-log radio buttons from the child permissions. Checking a button
     * inside rdgTransactionLog fires the group's listener, which rewrites both children in
     * subAccount; setting isChecked false on an unchecked button changes nothing.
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
     * Same as setupTransactionLog, but for the reports radio group and its listener.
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

    /**
     * Does nothing when the argument gave no account. The order is needed: setupAccountData stores
     * the limit snapshots that the TextWatcher uses when setupPurchaseData fills the limit field.
     * setupPermissionsData runs last, so the original permission values settle the switches that
     * the card setup flipped.
     */
    private fun setupData() {
        if (subAccount != null) {
            setupAccountData()
            setupPurchaseData()
            setupPermissionsData()
        }
    }

    /**
     * A missing or empty access type is replaced with WEBSITE in the working copy, so it is sent
     * that way on save. The two !! reads require subAccountDetailsDTO and its double values to be
     * present.
     */
    private fun setupAccountData() {
        if (subAccount?.accessType.isNullOrEmpty()) {
            subAccount?.accessType = Globals.ACCESS_TYPE.WEBSITE.value
        }

        purchaseLimit = subAccount?.subAccountDetailsDTO?.purchaseLimitDouble!!
        currentRemainingLimit = subAccount?.subAccountDetailsDTO?.currentRemainingDouble!!
        Log.e("SubAccountDetailsFrag", "setupAccountData: " + subAccount?.subAccountDetailsDTO?.currentRemainingDouble!!)
        mBinding.switchEnableAccount.isChecked = !subAccount!!.accountLocked
        // The first field shows the username, falling back to the email when the username is null
        // or empty.
        mBinding.txtEmail.setText(if (subAccount?.username.isNullOrEmpty()) subAccount?.email else subAccount?.username)
        mBinding.txtFullName.setText(subAccount?.fullName)
        mBinding.txtMobileNumber.setText(subAccount?.mobileNumber)
        mBinding.txtDesciption.setText(subAccount?.subAccountDetailsDTO?.description)
        // WEBSITE and APPLICATION each have their own label; any other access type shows the
        // DEFAULT string.
        var accessType = getString(R.string.DEFAULT)
        if (subAccount?.accessType.equals(Globals.ACCESS_TYPE.WEBSITE.value)) {
            accessType = getString(R.string.web)
        } else if (subAccount?.accessType.equals(Globals.ACCESS_TYPE.APPLICATION.value)) {
            accessType = getString(R.string.application)
        }
        mBinding.txtAccessType.setText(accessType)
        // The reset control appears only for a LIMIT account that has used part of its limit: a
        // limit of 500 with 320 remaining shows it, while 500 with 500 hides it. A tap shows the
        // loader and, when online, calls GeneralAPIs.resetLimit for this account id with a
        // callback that holds this fragment. When offline, it hides the loader and shows the
        // connection alert.
        if (subAccount?.subAccountDetailsDTO?.subResellerType.equals(Globals.SubAccountType.LIMIT.value, ignoreCase = false)
                && currentRemainingLimit < purchaseLimit
        ) {
            mBinding.layoutReset.visibility = View.VISIBLE
            mBinding.layoutReset.setOnClickListener {
                subAccount?.let {
                    showLoaderDialog()
                    if (Connection.isInternetAvailable(requireContext())) {
                        GeneralAPIs.resetLimit(it.id, SubAccountDetailsAccountCallback(this))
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


    /**
     * Applies the stored limit mode to the views. Setting etLimit fires the TextWatcher; when the
     * text parses to the stored limit, its first branch restores the stored snapshots. The LIMIT
     * and PERIODICAL_LIMIT branches then set the purchase-limit switch from VIEW_PURCHASE_LIMIT,
     * overriding the on state that the card setup forced. A type matching none of the three
     * branches leaves the views as setupUI built them.
     */
    fun setupPurchaseData() {
        if (subAccount?.subAccountDetailsDTO?.subResellerType.equals(Globals.SubAccountType.LIMIT.value, ignoreCase = false)) {
            setupLimitBalance()
            mBinding.etLimit.setText(subAccount?.subAccountDetailsDTO?.purchaseLimit)
            subAccount?.subAccountDetailsDTO?.subResellerType = Globals.SubAccountType.LIMIT.value
            subAccount?.subAccountDetailsDTO?.subResellerTypeDuration = Globals.SUB_DURATION_TYPE.DAILY.value
            subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value }[0].enabled = false
            var limit = ""
            // For LIMIT, the remaining text is rebuilt after the TextWatcher has written it, using
            // currentRemaining and the currency for the current language. When
            // currentRemainingLimit is null, the field is cleared instead.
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
            // The spinner is set from the stored duration; unknown durations leave the selection
            // unchanged.
            if (type == Globals.SUB_DURATION_TYPE.DAILY.value) {
                mBinding.spinner.setSelection(0)
            } else if (type == Globals.SUB_DURATION_TYPE.WEEKLY.value) {
                mBinding.spinner.setSelection(1)
            } else if (type == Globals.SUB_DURATION_TYPE.MONTHLY.value) {
                mBinding.spinner.setSelection(2)
            }
            mBinding.etLimit.setText(subAccount?.subAccountDetailsDTO?.purchaseLimit)
            subAccount?.subAccountDetailsDTO?.subResellerType = Globals.SubAccountType.PERIODICAL_LIMIT.value
            subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value }[0].enabled = false
            mBinding.switchPurchaseLimit.isChecked = subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_PURCHASE_LIMIT.value } [0].enabled

        } else if (subAccount?.subAccountDetailsDTO?.subResellerType.equals(Globals.SubAccountType.NO_LIMIT.value, ignoreCase = false)) {
            // For NO_LIMIT, only the card is selected and the duration is forced to daily.
            // setupUnLimitedBalance has already set the master-balance switch on.
            setupUnLimitedBalance()
            subAccount?.subAccountDetailsDTO?.subResellerTypeDuration = Globals.SUB_DURATION_TYPE.DAILY.value
            Log.e("SubAccountDetailsFrag", "setupDataNO_LIMIT: " + subAccount!!.permissions
                    .filter { it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value }[0].enabled)
        }
    }

    /**
     * Reads the original permissions from subAccountData by index and sets each known switch; ids
     * not listed in the when are ignored. The !! requires the permission list to be present.
     * Purchase, recharge, transaction log and reports also show or hide their sections. For the
     * last three, the child controls are synced only when the parent is enabled, so a disabled
     * parent leaves its children's controls at their defaults.
     */
    fun setupPermissionsData() {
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

    /**
     * Logs several permission states, checks two rules and then sends subAccount. Each log call
     * reads permissions with filter(...)[0], so the listed permissions and children must exist for
     * save to get past these logs.
     */
    private fun updateSubAccount(){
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

        // A limit is required only for LIMIT and PERIODICAL_LIMIT accounts. The if has no braces,
        // so the nested if is its whole body.
        if (subAccount?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.LIMIT.value
            ||
            subAccount?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.PERIODICAL_LIMIT.value
        )
            // Only etLimit's text is checked. An empty field blocks save for limited and periodic
            // accounts, while text such as "0" passes.
            if (mBinding.etLimit.text.isNullOrEmpty()) {
                Utils.showErrorDialog(
                    requireContext(),
                    getString(R.string.err_enterBalance)
                )
                return
            }

        // When recharge is enabled, at least one recharge method other than the recharge log must
        // be on. Example: recharge on with only the recharge log checked gives an empty list and
        // the errorRechargePermission dialog; also checking the bank option lets save continue.
        // With recharge off, the children are not checked.
        subAccount!!.permissions.filter { it.id == Globals.PERMISSIONS_IDS.RECHARGE.value }.apply {
            if (this[0].enabled) {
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

        // The loader is shown before the connectivity check and hidden again when offline. When
        // online, it stays up until one of the LiveData observers hides it.
        showLoaderDialog()
        if (Connection.isInternetAvailable(requireContext())) {
            // The request runs on an IO-dispatcher scope that is not tied to the fragment's
            // lifecycle, so the job is stored for onDestroy to cancel.
            job = CoroutineScope(Dispatchers.IO).launch {
                viewModel?.updateSubAccount(subAccount!!)
            }
        } else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    /**
     * Creates the loader dialog on first use and shows that same instance on every later call.
     */
    fun showLoaderDialog() {
        if (loader == null)
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.apply { show() }
    }

    internal fun hideLoader() {
        // Dismisses only a dialog that exists and is showing, so callers on several result paths
        // can call it without checking first.
        if (loader != null && loader!!.isShowing)
            loader?.dismiss()
    }

    override fun onDestroy() {
        // Cancels a running save and removes both observers; they were registered on the activity
        // and would otherwise keep delivering results after this fragment is destroyed.
        job?.cancel()
        viewModel?.updateSubAccountLiveData?.removeObservers(requireActivity())
        viewModel?.alertErrorLiveData?.removeObservers(requireActivity())
        super.onDestroy()
    }
}
