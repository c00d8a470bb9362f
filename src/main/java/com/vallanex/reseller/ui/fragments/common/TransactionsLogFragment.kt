/*
 * Shows the reseller's transaction log as a paged list, filtered by account, channel, printed
 * state, date range, serial and PIN; it also exports the filtered rows to an .xls workbook and
 * prints a receipt for a row on a Sunmi or Bluetooth printer. Arguments read in onCreate and the
 * sub-account permissions read in setupUI set the starting filters and visibility flags, and
 * setupRecyclerView hands those flags to the adapter, so setupUI must run first. setupViewModel
 * registers the LiveData observers and starts either the user-name request, whose result triggers
 * loadData, or loadData directly. pageIndex, showMore, logArr and the filter fields are shared by
 * the button handlers, the observers and two EventBus handlers that reload page 1 from outside.
 * Exports use a separate request whose rows land in exportedArr, which exportToExcel reads.
 */
package com.vallanex.reseller.ui.fragments.common

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.busEvents.ReloadTransactionsLog
import com.vallanex.reseller.busEvents.ReloadTransactionsLogWithBundle
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ProductData
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.databinding.FragmentTransactionsLogBinding
import com.vallanex.reseller.interfaces.OnClickDoubleListener
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.TransactionsLogAdapter
import com.vallanex.reseller.ui.components.ReceiptComponent
import com.vallanex.reseller.ui.dialogs.DevicesDialog
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.ui.fragments.recharge.RechargeLogFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.FileOpen
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import com.vallanex.reseller.utilities.bluetooth.BluetoothUtil
import com.vallanex.reseller.utilities.bluetooth.ESCUtil
import com.vallanex.reseller.utilities.replaceName
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.LogUserName
import unnamed.ProductDetailsData
import unnamed.TransactionLog
import unnamed.TransactionLogViewModel

/**
 * The error, no-data and internet-off screens, the retry listener and viewToReplace are inherited
 * from BaseNetworkFragment. This class only chooses when each one is shown, and chooses the
 * request to repeat on retry.
 */
class TransactionsLogFragment : BaseNetworkFragment() {


    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException. Bus
     * registration happens only after it is assigned, so the event handlers always find a binding.
     */
    private lateinit var mBinding: FragmentTransactionsLogBinding
    /**
     * Stays null until setupViewModel runs. Its null check also guards observer registration, so
     * the observers are added once per fragment instance even when the view is recreated.
     */
    private var viewModel: TransactionLogViewModel? = null
    /**
     * Account names from the names request. The spinner shows an "all" entry first, so spinner
     * position p maps to userNamesArr[p - 1].
     */
    private var userNamesArr = ArrayList<LogUserName>()
    /**
     * The rows on screen. The same list object goes to the adapter. The list observer clears it
     * for a first page and appends to it for later pages.
     */
    var logArr = ArrayList<TransactionLog>()
    /**
     * Every row matching the current filters, fetched only for export. Each emission of the export
     * LiveData replaces it.
     */
    private var exportedArr = ArrayList<TransactionLog>()
    /**
     * Number of the last page requested. Setting it to 0 makes the next loadData ask for page 1
     * and makes the response replace logArr. loadData pre-increments it, so after page 1 a "show
     * more" press requests page 2.
     */
    private var pageIndex = 0

    /**
     * Set from the navigation arguments in onCreate. isFromMore and isFromManage decide whether
     * the fragment shows its own toolbar. isNewLevel picks the navigation action used for the
     * support screen.
     */
    private var isFromMore = false
    private var isFromHome = false
    private var isFromManage = false
    /**
     * True when the last page returned exactly 10 rows, meaning another page may exist. The
     * show-more button is visible only while it is true.
     */
    private var showMore = false
    private var isNewLevel = false
    /**
     * The account passed in under "USER". When present it preselects that account in the user-name
     * spinner.
     */
    private var subAccountData: UserInfo? = null
    private var isSubAccount = false
    /**
     * Set in setupViewModel from the ALL_SUB_ACCOUNTS child permission. It is read by the retry
     * listener and by the export column logic.
     */
    private var subAccountHasShowOtherAccounts = false
    /**
     * Date bounds in the string form produced by DateUtils.getStrDate. An empty string sends no
     * bound for that side.
     */
    private var dateFrom: String = ""
    private var dateTo: String = ""
    /**
     * Account filter sent with each request. -1 is written whenever the "all" spinner entry is
     * chosen.
     */
    private var subAccountId: Int = -1
    /**
     * Printed filter: empty for all, otherwise "true" or "false", chosen in fillPrintedSpinner.
     */
    private var isPrinted: String = ""
    /**
     * Channel code from Globals.CHANNEL, or empty for every channel.
     */
    private var channel: String = ""
    /**
     * Serial and PIN filters. They are captured only when the Filter button is pressed, not while
     * typing.
     */
    private var productSerial: String = ""
    private var productSecret: String = ""


    /**
     * Shared default EventBus. It delivers the two reload events handled at the end of this class.
     */
    private val mBus: EventBus = EventBus.getDefault()
    private lateinit var mAdapter: TransactionsLogAdapter

    /**
     * Visibility flags. They start true and are lowered only for sub accounts in setupUI. The
     * adapter receives their values at construction, so later changes reach only the export.
     */
    private var isHasViewBalance = true
    private var isHasViewDiscount = true
    private var isHasSupport = true

    /**
     * Registered as a property initializer because an ActivityResultLauncher must be created
     * before the fragment reaches CREATED. askForPermissions and setupExportPermissions both
     * launch it.
     */
    private val permReqLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted ->
        isGranted.entries.forEach {
            if (!it.value)
                return@registerForActivityResult
        }
    }

    /**
     * Reads the navigation arguments into the filter fields before any view exists. Coming from
     * home forces isFromMore, so the toolbar shows, and takes the date range from "FROM" and "TO".
     * Other routes may carry a UserInfo under "USER".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        askForPermissions()
        super.onCreate(savedInstanceState)
        arguments?.let {

            isNewLevel = it.getBoolean("NEW_LEVEL", false)

            isFromHome = it.getBoolean("IS_HOME", false)
            // On the home route "IS_MORE", "IS_MANAGE" and "USER" are never read, so a home entry
            // cannot preselect an account.
            if (isFromHome) {
                isFromMore = true
                dateFrom = it.getString("FROM", "")
                dateTo = it.getString("TO", "")
            } else {
                isFromMore = it.getBoolean("IS_MORE", false)
                isFromManage = it.getBoolean("IS_MANAGE", false)
                // The safe cast yields null for a missing or differently typed value. In that case
                // isSubAccount stays false and subAccountId stays -1.
                subAccountData = it.getSerializable("USER") as? UserInfo
                subAccountData?.let {
                    isSubAccount = true
                    subAccountId = subAccountData!!.id
                }
            }
        }
    }


    /**
     * Inflates the data-binding layout and points viewToReplace at layoutError before calling the
     * base implementation. It then builds the UI, the list and the ViewModel in that order, and
     * returns the binding root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transactions_log, container, false
        )
        viewToReplace = mBinding.layoutError
        super.onCreateView(inflater, container, savedInstanceState)

        // The fragment stays registered until onDestroy, while onCreateView can run again when the
        // view is recreated from the back stack. Registering an already registered subscriber
        // makes EventBus throw, hence the check.
        if (!mBus.isRegistered(this)) {
            mBus.register(this)
        }

        // Must precede setupRecyclerView, because setupUI computes the visibility flags that the
        // adapter constructor takes.
        setupUI()

        // On the home route the dates were already copied in onCreate. Here only their labels and
        // clear icons are set, so the first request carries that range.
        if (isFromHome) {
            val localizeStrFrom = DateUtils.getLocalizeStrDateFromSTR(dateFrom)
            val localizeStrTo = DateUtils.getLocalizeStrDateFromSTR(dateTo)
            mBinding.btnFrom.text = localizeStrFrom
            mBinding.btnTo.text = localizeStrTo
            mBinding.imgFromClose.visibility = View.VISIBLE
            mBinding.imgToClose.visibility = View.VISIBLE
        }

        setupRecyclerView()

        // Starts the first network request, so the binding and the adapter must already exist.
        setupViewModel()

        return mBinding.root
    }

    /**
     * Unregisters in onDestroy rather than onDestroyView, matching the one registration kept
     * across view recreations.
     */
    override fun onDestroy() {
        mBus.unregister(this)
        super.onDestroy()
    }


    /**
     * Wires every control of the filter panel, sets the localized hint texts, and computes the
     * sub-account visibility flags. Spinner changes and date picks only update fields. Data is
     * fetched when Filter, show more or retry is pressed.
     */
    fun setupUI() {

        mBinding.layoutNoPermission.visibility = View.GONE

        // Show in case user accesses from more or manage
        if (isFromMore || isFromManage) {
            mBinding.toolbar.root.visibility = View.VISIBLE
            mBinding.toolbar.txtTitle.text = getString(R.string.transactionLog)
            mBinding.toolbar.btnClose.setOnClickListener {
                Navigation.findNavController(it).popBackStack()
            }
        }

        // Retry starts from page 1 again. The condition mirrors the first-load choice in
        // setupViewModel, so a failed names request is retried as a names request.
        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                pageIndex = 0
                // If no names were ever fetched and this user fetches them, retry starts again
                // from the names request.
                if (userNamesArr.size == 0 &&
                    (CurrentUser.instance?.accountType != Globals.Role.SubAccount.value || subAccountHasShowOtherAccounts)
                )
                    loadUserNames()
                else
                    loadData()
            }
        })



        // For "ar" both case-sensitivity hints are hidden. Otherwise the "[WORD]" placeholder of
        // case_sensitive is replaced by the field name, e.g. the serial label for the serial hint.
        if (Globals.lang == "ar") {
            mBinding.txtSerialHint.visibility = View.GONE
            mBinding.txtPinHint.visibility = View.GONE
        } else {
            mBinding.txtSerialHint.text =
                getString(R.string.case_sensitive).replace("[WORD]", getString(R.string.TLogSerialNo))
            mBinding.txtPinHint.text =
                getString(R.string.case_sensitive).replace("[WORD]", getString(R.string.TLogPin))
        }

        // Replaces "[X]" with the reseller's current currency. The !! throws NullPointerException
        // if there is no current user, no reseller or no currency.
        mBinding.txtPricesInCurrency.text = getString(R.string.TLogPricesCurrency)
            .replace("[X]", CurrentUser.instance?.reseller?.currentCurrency!!)


        fillChannelSpinner()
        fillPrintedSpinner()

        // To export the data (All-Data) to Excel
        if (SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.noSunmiPrinter) {
            mBinding.btnExport.setOnClickListener {
                // The loader is shown before the permission check. setupExportPermissions hides it
                // again when it has to ask for permission instead of exporting.
                showLoaderDialog()
                setupExportPermissions()
            }
        } else {
            mBinding.btnExport.visibility = View.GONE
        }


        //region For Spinners

        mBinding.layoutUserName.setOnClickListener {
            mBinding.spinnerUserNames.performClick()
        }
        mBinding.layoutChannel.setOnClickListener {
            mBinding.spinnerChannels.performClick()
        }
        mBinding.layoutPrint.setOnClickListener {
            mBinding.spinnerPrint.performClick()
        }

        //endregion

        mBinding.toolbar.btnClose.setOnClickListener { Navigation.findNavController(it).popBackStack() }
        // Resets pageIndex so loadData requests page 1 and the response replaces the list. PIN and
        // serial are passed through Utils.convertToEnglish as they stand at the press; the other
        // filters are already in fields.
        mBinding.btnFilter.setOnClickListener {
            pageIndex = 0
            productSecret =  Utils.convertToEnglish(mBinding.etPinValue.text.toString())
            productSerial = Utils.convertToEnglish(mBinding.etSerialNo.text.toString())
            loadData()
        }
        // loadData increments pageIndex, so with pageIndex at 1 a press requests page 2. The
        // showMore check ignores presses once the last page is reached.
        mBinding.btnShowMore.setOnClickListener {
            if (showMore) {
                loadData()
            }
        }
        // openPicker uses 0 for the start bound and 1 for the end bound.
        mBinding.btnFrom.setOnClickListener {
            openPicker(0)
        }
        mBinding.btnTo.setOnClickListener {
            openPicker(1)
        }

        // Clearing a bound resets only the field and the label. The list keeps its rows until the
        // next Filter press.
        mBinding.imgFromClose.setOnClickListener {
            dateFrom = ""
            mBinding.btnFrom.text = getString(R.string.from)
            mBinding.imgFromClose.visibility = View.GONE
        }
        mBinding.imgToClose.setOnClickListener {
            dateTo = ""
            mBinding.btnTo.text = getString(R.string.to)
            mBinding.imgToClose.visibility = View.GONE
        }


        //subAccount
        Utils.getUserData()?.let { user ->
            if (user.accountType == Globals.Role.SubAccount.value) {
                user.reseller!!.permissions.filter {
                    it.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value
                }[0].apply {
                    //region isSubAccount
                    if (enabled) {
                        user.reseller?.let {
                            subAccountId = it.id
                            mBinding.txtUserName.text = user.reseller!!.username
                            isSubAccount = true
                        }
                    }
                    //endregion
                }

                // NO_LIMIT sub accounts see balances only if VIEW_MASTER_BALANCE is present and
                // enabled; a missing permission gives false here. Other sub account types take the
                // enabled flag of VIEW_PURCHASE_LIMIT, which must exist.
                isHasViewBalance = if (user.reseller?.subAccountDetailsDTO?.subResellerType == Globals.SubAccountType.NO_LIMIT.value) {
                    !user.reseller?.permissions?.filter {
                        (it.id == Globals.PERMISSIONS_IDS.VIEW_MASTER_BALANCE.value) && it.enabled
                    }.isNullOrEmpty()
                } else {
                    user.reseller!!.permissions.filter {
                        it.id == Globals.PERMISSIONS_IDS.VIEW_PURCHASE_LIMIT.value
                    }[0].enabled
                }

                // Discount columns in the list and in the export follow VIEW_PRODUCT_DISCOUNT.
                user.reseller!!.permissions.filter {
                    it.id == Globals.PERMISSIONS_IDS.VIEW_PRODUCT_DISCOUNT.value
                }[0].apply {
                    isHasViewDiscount = enabled
                }

                // The support flag is handed to the adapter with the other flags.
                user.reseller!!.permissions.filter {
                    it.id == Globals.PERMISSIONS_IDS.VIEW_SUPPORT_CENTER.value
                }[0].apply {
                    isHasSupport = enabled
                }
            }
        }

    }


    /**
     * Builds the adapter over logArr with the flags as they stand now. Later list updates go
     * through mAdapter.setItems or notifyItemChanged on the same instance.
     */
    fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        mAdapter = TransactionsLogAdapter(
            requireContext(),
            logArr,
            isHasViewBalance,
            isHasSupport,
            isHasViewDiscount
        )

        mAdapter.setOnClickListerManage(object : OnClickDoubleListener {
            override fun onTransLogClick(position: Int) {
                val bundle = Bundle()
                // The tapped TransactionLog is passed whole, as a Serializable under "IS_TRANS".
                bundle.putSerializable("IS_TRANS", logArr[position])
                // The two action ids start from different destinations. The one chosen must belong
                // to the current navigation destination, or navigate throws
                // IllegalArgumentException.
                if (isNewLevel) {
                    Navigation.findNavController(mBinding.root)
                        .navigate(
                            R.id.action_transLogFragment_to_supportCenterFragment,
                            bundle
                        )
                } else {
                    Navigation.findNavController(mBinding.root)
                        .navigate(
                            R.id.action_mainFragment_to_supportCenterFragment,
                            bundle
                        )

                }
            }

            // Without a Sunmi printer, a DevicesDialog opens with a ManageButtonFinishListener
            // built from this fragment and the row position. With a Sunmi printer the row is
            // printed directly once checkPrinterPaper passes.
            override fun onManageBtnClick(position: Int) {
                if (SunmiPrintHelper.getInstance().sunmiPrinter
                    == SunmiPrintHelper.noSunmiPrinter
                ) {
                    val dialog = DevicesDialog(requireContext(), requireActivity())
                    dialog.setOnFinishListener(ManageButtonFinishListener(this@TransactionsLogFragment, position))
                    dialog.show()
                } else {
                    // A paper status of 4 shows the no_printer_paper dialog instead of printing.
                    if (SunmiPrintHelper.getInstance().checkPrinterPaper() == 4)
                        Utils.showErrorDialog(
                            requireContext(),
                            R.string.no_printer_paper
                        )
                    else {
                        // printReceipt keeps the position so that a later success callback can
                        // update the counter of that row.
                        printReceipt(logArr[position], position)
                    }
                }
            }
        })

        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Rebuilds the account spinner from userNamesArr. The isAdded guard is needed because the
     * observer can fire while the fragment is detached, when requireContext would throw. With no
     * names, the spinner is left as it was.
     */
    private fun fillUserNamesSpinner() {
        if (!isAdded) return

        // Items are "all" followed by each name, and posToSelect is the item for the preselected
        // account. Example: names A (id 5) and B (id 9), with subAccountId 9 and isSubAccount
        // true, give items [all, A, B] and select position 2.
        if (userNamesArr.size > 0) {

            val items = arrayListOf<String>()
            items.add(getString(R.string.btrr_status_all))
            var pos = 0
            var posToSelect = 0

            userNamesArr.forEach {
                // The !! requires every LogUserName to carry a name; a null one throws
                // NullPointerException.
                items.add(it.userName!!)
                pos++
                if (subAccountId == it.id && isSubAccount) {
                    posToSelect = pos
                    it.userName
                }
            }

            // Fill User-Names
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_spinner,
                items
            )
            // The listener is set before the adapter, so the selection made right after it also
            // goes through onItemSelected and writes subAccountId. Selecting "all" therefore
            // writes -1.
            mBinding.spinnerUserNames.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {}
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // Updates only the label and the account filter. Nothing is reloaded until
                    // Filter is pressed.
                    mBinding.txtUserName.text = items[position]
                    if (position == 0) {
                        pageIndex = 0
                        subAccountId = -1
                    } else {
                        pageIndex = 0
                        // The offset of 1 skips the "all" entry. Example: position 2 reads
                        // userNamesArr[1].
                        subAccountId = userNamesArr[position - 1].id
                    }
                }
            }
            mBinding.spinnerUserNames.adapter = adapter
            mBinding.spinnerUserNames.setSelection(posToSelect)
        }
    }

    /**
     * Fills the channel spinner from R.array.channer_arr. Positions 1 to 4 map to PORTAL, POS,
     * INTEGRATION and WALLET in that order, so the array must keep that order.
     */
    private fun fillChannelSpinner() {
        // Fill Channels
        val adapter = ArrayAdapter(
            requireContext(), R.layout.item_spinner,
            resources.getStringArray(R.array.channer_arr)
        )
        mBinding.spinnerChannels.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {}
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // The label shows the array text after replaceName, the same text the printed
                // spinner compares against.
                mBinding.txtChannel.text =
                    resources.getStringArray(R.array.channer_arr)[position].replaceName()
                // Only position 0 resets pageIndex. Any position beyond 4 leaves the previous
                // channel in place. None of the branches requests data.
                when (position) {
                    0 -> {
                        pageIndex = 0
                        channel = ""
                    }
                    1 -> {
                        channel = Globals.CHANNEL.PORTAL.value
                    }
                    2 -> {
                        channel = Globals.CHANNEL.POS.value
                    }
                    3 -> {
                        channel = Globals.CHANNEL.INTEGRATION.value
                    }
                    4 -> {
                        channel = Globals.CHANNEL.WALLET.value
                    }
                }
            }
        }
        // Starting at position 0 sets channel to empty, so the first request covers every channel.
        mBinding.spinnerChannels.adapter = adapter
        mBinding.spinnerChannels.setSelection(0)
    }

    /**
     * Fills the printed spinner from R.array.printed_arr. Position 0 means every state; any other
     * entry becomes "true" if its text after replaceName equals the yes string, else "false".
     */
    private fun fillPrintedSpinner() {
        // Fill Printed states
        val adapter = ArrayAdapter(
            requireContext(), R.layout.item_spinner,
            resources.getStringArray(R.array.printed_arr)
        )
        mBinding.spinnerPrint.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {}
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {


                mBinding.txtPrint.text =
                    resources.getStringArray(R.array.printed_arr)[position].replaceName()

                if (position == 0) {
                    pageIndex = 0
                    isPrinted = ""
                } else {

                    val arr = resources.getStringArray(R.array.printed_arr)[position]

                    // Matching is done on the displayed text, not on the position, so the array
                    // entry has to match R.string.yes exactly after replaceName.
                    isPrinted = when (arr.replaceName()) {
                        getString(R.string.yes) -> {
                            "true"
                        }
                        else -> {
                            "false"
                        }
                    }
                }
            }
        }
        mBinding.spinnerPrint.adapter = adapter
        mBinding.spinnerPrint.setSelection(0)
    }


    /**
     * The first call creates the ViewModel, registers observers for the names, list and export
     * results and their errors, then starts the first request. Later calls, after view recreation,
     * only refill the account spinner from the cached names.
     */
    private fun setupViewModel() {

        if (viewModel == null) {
            viewModel =
                ViewModelProvider(this).get(
                    TransactionLogViewModel::class
                        .java
                )

            // Observers are bound to the fragment's lifecycle, not its view's. The viewModel
            // null check keeps them from being added a second time for this fragment instance.
            viewModel?.userNamesMutableLiveData?.observe(this)
            { users ->
                hideLoader()
                // A names success leads straight into loadData, so the list's first page always
                // follows the names request.
                hideAll()
                mBinding.layoutContainer.visibility = View.VISIBLE

                userNamesArr = users
                fillUserNamesSpinner()

                loadData()
            }

            // Server, unknown and empty errors all show the exception screen, the network error
            // shows the internet-off screen, and an auth error opens a dialog with
            // DeleteUserDataFinishListener.
            viewModel?.userNamesMutableErrorLiveData?.observe(
                this
            ) { error ->
                hideLoader()
                mBinding.layoutContainer.visibility = View.GONE

                if (error.errorCode == Globals.ErrorType.Server.value.toString() ||
                    error.errorCode == Globals.ErrorType.Unknown.value.toString()
                ) {
                    showException()
                } else if (error.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(
                        requireContext(),
                        getString(R.string.err_unauthorized),
                        DeleteUserDataFinishListener(this)
                    )
                } else if (error.errorCode == Globals.ErrorType.Network.value.toString()) {
                    showInternetOff()
                } else if (error.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    showException()
                }
            }

            // Every page response lands here. Export is enabled again because rows may now exist.
            viewModel?.listMutableLiveData?.observe(
                this
            ) { trans ->

                hideLoader()
                hideAll()
                mBinding.layoutContainer.visibility = View.VISIBLE
                mBinding.btnExport.isEnabled = true

                if (trans != null) {
                    // pageIndex is 1 only for the response to a fresh first request (0 if a filter
                    // spinner reset it meanwhile), so that response replaces the list instead of
                    // appending to it. pageIndex then stands at 1, so any later response appends.
                    if (pageIndex <= 1) {
                        logArr.clear()
                        pageIndex = 1
                    }
                    // Pages hold at most 10 rows. With 23 matching rows the responses hold 10, 10
                    // and 3, and the button disappears after the third. With exactly 20, a third
                    // request ends in the Empty error branch below.
                    showMore = trans.size == 10
                    //region btnShowMore
                    mBinding.btnShowMore.visibility =
                        if (showMore) View.VISIBLE
                        else View.GONE
                    //endregion
                    logArr.addAll(trans)
                    // setItems receives the same list that already backs the adapter.
                    mAdapter.setItems(logArr)
                } else {
                    mBinding.btnExport.isEnabled = false
                    showMore = false
                    mBinding.btnShowMore.visibility = View.GONE
                }
            }
            // For server, network and empty errors, pageIndex of 1 or less means the first page
            // failed, so the content is replaced by an error screen. On later pages a dialog
            // appears and the rows loaded so far stay on screen.
            viewModel?.listMutableErrorLiveData?.observe(
                this
            ) { error ->
                hideLoader()
                Log.e(TAG, "setupViewModel: ${error.errorCode}")

                if (error.errorCode == Globals.ErrorType.Server.value.toString() ||
                    error.errorCode == Globals.ErrorType.Unknown.value.toString()
                ) {
                    if (pageIndex <= 1) {
                        mBinding.layoutContainer.visibility = View.GONE
                        showException()
                    } else {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_server)
                        )
                    }
                } else if (error.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(
                        requireContext(),
                        getString(R.string.err_unauthorized),
                        DeleteUserDataFinishListenerFour(this)
                    )
                } else if (error.errorCode == Globals.ERROR_CODES.NO_PERMISSION_FOR_TRANSACTION_LOG.value) {
                    mBinding.layoutNoPermission.visibility = View.VISIBLE
                } else if (error.errorCode == Globals.ErrorType.Network.value.toString()) {
                    if (pageIndex <= 1) {
                        mBinding.layoutContainer.visibility = View.GONE
                        showInternetOff()
                    } else {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_internet)
                        )
                    }
                } else if (error.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    if (pageIndex <= 1) {
                        mBinding.layoutContainer.visibility = View.GONE
                        mBinding.btnExport.isEnabled = false
                        showNoData(getString(R.string.no_data))
                    } else {
                        if (showMore) {
                            mBinding.btnExport.isEnabled = true
                        }
                        showMore = false
                        mBinding.btnShowMore.visibility = View.GONE
                    }
                }
            }



            // Chooses the first request. Non-sub-accounts load names first. Sub accounts need an
            // enabled VIEW_TRANSACTION_LOG permission, where first{} throws NoSuchElementException
            // if it is absent; null permissions or a disabled permission start no request.
            if (CurrentUser.instance
                    ?.accountType != Globals.Role.SubAccount.value
            ) {
                loadUserNames()
            } else {


                CurrentUser.instance?.let { user ->
                    user.reseller?.let {
                        it.permissions?.first { el ->
                            el.id == Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value
                        }
                    }
                }?.let { transLog ->
                    if (transLog.enabled) {
                        //region subAccountHasShowOtherAccounts
                        val showOthers = transLog.childPermssions.first { perm ->
                            perm.id == Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ALL_SUB_ACCOUNTS.value
                        }.enabled
                        if (showOthers) {
                            loadUserNames()
                        } else {
                            loadData()
                        }
                        // Assigned after the request starts. That is enough because LiveData
                        // results reach the observers only on a later main-thread pass.
                        subAccountHasShowOtherAccounts = showOthers
                        //endregion
                    }
                }
            }


            // Exported Trans = Excel
            viewModel?.exportedMutableLiveData?.observe(
                this
            ) { exported ->
                exportedArr = exported
                lifecycleScope.launch(Dispatchers.IO) {
                    exportTransactionsToExcel(this@TransactionsLogFragment)
                }
            }
            // Any export failure first overwrites the export file with a header-only sheet through
            // clearExcelSheet, then shows a dialog, or the no-permission layout, matching the
            // error code.
            viewModel?.exportedMutableErrorLiveData?.observe(
                this
            ) {
                hideLoader()

                clearExcelSheet()

                if (it.errorCode == Globals.ErrorType.Server.value.toString() ||
                    it.errorCode == Globals.ErrorType.Unknown.value.toString()
                ) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                } else if (it.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(
                        requireContext(),
                        getString(R.string.err_unauthorized),
                        DeleteUserDataFinishListenerSix(this)
                    )
                } else if (it.errorCode == Globals.ERROR_CODES.NO_PERMISSION_FOR_TRANSACTION_LOG.value) {
                    mBinding.layoutNoPermission.visibility = View.VISIBLE
                } else if (it.errorCode == Globals.ErrorType.Network.value.toString()) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
                } else if (it.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    // An empty export disables the button until a later page response enables it
                    // again.
                    mBinding.btnExport
                        .isEnabled = false
                    Utils.showErrorDialog(
                        requireContext(),
                        getString(R.string.no_data)
                    )
                }
            }

        } else {
            fillUserNamesSpinner()
        }
    }

    /**
     * Requests the account names. showMore is cleared so that a show-more press cannot fire before
     * the first page arrives. Offline, the loader closes and the internet-off screen appears.
     */
    private fun loadUserNames() {
        showMore = false
        showLoaderDialog()
        // call loggers API
        if (Connection.isInternetAvailable(
                requireContext()
            )
        ) {
            viewModel?.getUserNames()
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    /**
     * Requests the page after pageIndex with every current filter. Dates left in Globals are used
     * once and then cleared, but only when both are non-empty.
     */
    private fun loadData() {

        Log.i(TAG, "onCreateDATE: ${Globals.DATE_FROM}")
        Log.i(TAG, "onCreateDATE: ${Globals.DATE_TO}")

        // Both Globals dates are needed. With only one set, neither is copied nor cleared.
        if (Globals.DATE_FROM.isNotEmpty() && Globals.DATE_TO.isNotEmpty()) {

            dateFrom = Globals.DATE_FROM
            dateTo = Globals.DATE_TO
            Globals.DATE_FROM = ""
            Globals.DATE_TO = ""
            val localizeStrFrom = DateUtils.getLocalizeStrDateFromSTR(dateFrom)
            val localizeStrTo = DateUtils.getLocalizeStrDateFromSTR(dateTo)
            mBinding.btnFrom.text = localizeStrFrom
            mBinding.btnTo.text = localizeStrTo
            mBinding.imgFromClose.visibility = View.VISIBLE
            mBinding.imgToClose.visibility = View.VISIBLE
        }




        // The pre-increment picks the page: 0 becomes 1 and shows the loader, 1 becomes 2 for show
        // more without a loader. Offline the counter still moves, and retry resets it to 0.
        if (++pageIndex == 1) showLoaderDialog()

        // call loggers API
        if (Connection.isInternetAvailable(requireContext())) {

            viewModel?.getTransactionLogList(
                pageIndex,
                subAccountId,
                dateFrom,
                dateTo,
                isPrinted,
                channel,
                productSerial,
                productSecret
            )
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    // Load Trans as a List to Export to Excel
    private fun loadExportedData() {
        // Fetches all matching rows for export through a separate request. It always asks for page
        // 1 with the same filters as the list, and the result reaches exportedMutableLiveData.
        showLoaderDialog()
        // call loggers API
        if (Connection.isInternetAvailable(
                requireContext()
            )
        ) {
            viewModel?.getExportedTransactionLogList(
                1,
                subAccountId,
                dateFrom,
                dateTo,
                isPrinted,
                channel,
                productSerial,
                productSecret
            )
        } else {
            hideLoader()
            Utils.showErrorDialog(
                requireContext(),
                getString(R.string.err_internet)
            )
        }
    }

    /**
     * Below Android Q without write permission, it only asks for the permission and closes the
     * loader, so the user has to press export again after granting. From Q on it exports directly.
     */
    private fun setupExportPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permReqLauncher.launch(RechargeLogFragment.PERMISSIONS)
            hideLoader()
        } else
            loadExportedData()
    }

    /**
     * Called at the start of onCreate. On any API level it asks for storage permission once if it
     * is not already granted.
     */
    private fun askForPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permReqLauncher.launch(RechargeLogFragment.PERMISSIONS)
        }
    }

    /**
     * Builds the export path under the app's external files directory. mkdirs returns false when
     * the folder already exists, which only repeats the call. The file name comes from
     * exportedTransLogFile, so each export overwrites the previous file.
     */
    private fun getStorageDir(): String {
        val parent = File(requireContext().getExternalFilesDir(null)?.absolutePath + "/Vallanex/downloads")
        if (!parent.mkdirs()) parent.mkdirs()
        return parent.absolutePath + File.separator + getString(R.string.exportedTransLogFile)
    }


    /**
     * Writes exportedArr to an .xls (HSSF) workbook: a header row, then one row per transaction.
     * The same branches choose the columns in both places so they line up. UI work is posted to
     * Dispatchers.Main, so the method can be run from a background coroutine.
     */
    fun exportToExcel() {


        // An empty list still produces a header-only file. Only the success toast, opening the
        // file and copying it to Downloads are skipped, through the size checks further down.
        if (exportedArr.size == 0) {
            lifecycleScope.launch(Dispatchers.Main) {
                Utils.showErrorDialog(
                    requireContext(),
                    getString(R.string.error_export_data)
                )
            }
            exportedArr.clear()
        }

        // Create Excel-SpreadSheet
        val workbook = HSSFWorkbook()
        val sheet = workbook.createSheet(getString(R.string.exportedTransLogSheetName))
        var cellIndexer = 0



        //region Create cells headings  - Temp

        val row = sheet.createRow(cellIndexer)
        row.createCell(cellIndexer++).setCellValue(getString(R.string.recharginDateTime))
        row.createCell(cellIndexer++).setCellValue(getString(R.string.productName))
        row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogTransID))
        // Non-BALANCE resellers get cost, VAT and after-VAT columns with the discount flag, two
        // recommended-price columns with showRecommended, a balance column, and expected profit
        // when both apply. Example with both plus PIN: date, product, id, 3 cost, 2 recommended,
        // balance, profit, serial, PIN, user gives 13 columns.
        if (Utils.getUserData()?.reseller?.resellerType != "BALANCE") {
            print("alexxxxxxxxxxxx 1,2,3")
            if (isHasViewDiscount) {
                row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostPrice))
                row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogVATAmount))
                row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostAfter))
            }
            if (Utils.showRecommended()) {
                row.createCell(cellIndexer++).setCellValue(getString(R.string.recommended_retail_price))
                row.createCell(cellIndexer++).setCellValue(getString(R.string.recommended_retail_price_after_vat))
            }
            row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogBalance))
            if (isHasViewDiscount && Utils.showRecommended())
                row.createCell(cellIndexer++).setCellValue(getString(R.string.expected_profit))
        } else if (Utils.showDifferentPrice()) {
            if (subAccountHasShowOtherAccounts || Utils.isResellerAccount()) {
                print("alexxxxxxxxxxxx 4,5")
                if (isHasViewDiscount) {
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostPrice))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogVATAmount))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostAfter))
                }
                row.createCell(cellIndexer++)
                    .setCellValue(getString(R.string.sub_account_price))
                row.createCell(cellIndexer++)
                    .setCellValue(getString(R.string.sub_account_price_after_vat))
                row.createCell(cellIndexer++)
                    .setCellValue(getString(R.string.sub_account_balance))
                row.createCell(cellIndexer++).setCellValue(getString(R.string.profit))
            } else {
                print("alexxxxxxxxxxxx 6")
                if (isHasViewDiscount) {
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostPrice))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogVATAmount))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostAfter))
                }
                if (Utils.showRecommended()) {
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.recommended_retail_price))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.recommended_retail_price_after_vat))
                }
                row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogBalance))
                if (isHasViewDiscount && Utils.showRecommended())
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.expected_profit))
            }
        } else {
            if (subAccountHasShowOtherAccounts || Utils.isResellerAccount()) {
                print("alexxxxxxxxxxxx 7,8")
                if (isHasViewDiscount) {
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostPrice))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogVATAmount))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostAfter))
                }
                if (Utils.showRecommended()) {
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.recommended_retail_price))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.recommended_retail_price_after_vat))
                }
                row.createCell(cellIndexer++)
                    .setCellValue(getString(R.string.sub_account_balance))
                if (isHasViewDiscount && Utils.showRecommended())
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.expected_profit))
            } else {
                print("alexxxxxxxxxxxx 9")
                if (isHasViewDiscount) {
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostPrice))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogVATAmount))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostAfter))
                }
                if (Utils.showRecommended()) {
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.recommended_retail_price))
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.recommended_retail_price_after_vat))
                }
                row.createCell(cellIndexer++).setCellValue(getString(R.string.balance))
                if (isHasViewDiscount && Utils.showRecommended())
                    row.createCell(cellIndexer++).setCellValue(getString(R.string.expected_profit))
            }
        }

        // Serial, the optional PIN and user name always close the header, in the same order as the
        // data cells.
        row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogSerialNo))
        if (Utils.showPin())
            row.createCell(cellIndexer++).setCellValue(getString(R.string.pin))
        row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogUserName))
        // The expiry header is added if at least one exported row has a non-null expiration date.
        if (!exportedArr.none { it.itemExpirationDate != null }) {
            row.createCell(cellIndexer++).setCellValue(getString(R.string.purchase_expiry))
        }

        //endregion

        var rowIndexer = 0

        // The pre-increment puts the first transaction in row 1, directly under the header.
        exportedArr.forEach {
            val row = sheet.createRow(++rowIndexer)

            cellIndexer = 0

            row.createCell(cellIndexer++).setCellValue(it.getDate()) // Recharging
            row.createCell(cellIndexer++)
                .setCellValue(it.getProductName()) // Product Name
            row.createCell(cellIndexer++)
                .setCellValue(it.getTransactionId()) // Transaction ID
            // The branch conditions repeat the header's, so each value lands under its heading.
            // The reseller type is read again for every row.
            if (Utils.getUserData()?.reseller?.resellerType != "BALANCE") {
                print("alexxxxxxxxxxxx 1,2,3")
                if (isHasViewDiscount) {
                    row.createCell(cellIndexer++).setCellValue(it.price()) // Cost Price (Item)
                    row.createCell(cellIndexer++)
                        .setCellValue(it.vatAmount()) // Cost Price (VAT)
                    row.createCell(cellIndexer++).setCellValue(it.total()) // Cost Price (After)
                }
                if (Utils.showRecommended()) {
                    row.createCell(cellIndexer++)
                        .setCellValue(it.recommendedRetailPriceText)
                    row.createCell(cellIndexer++)
                        .setCellValue(it.recommendedRetailPriceAfterVATText)
                }
                row.createCell(cellIndexer++).setCellValue(it.balanceAfter())
                if (isHasViewDiscount && Utils.showRecommended())
                    row.createCell(cellIndexer++).setCellValue(it.expectedProfit())
            } else if (Utils.showDifferentPrice()) {
                if (subAccountHasShowOtherAccounts || Utils.isResellerAccount()) {
                    print("alexxxxxxxxxxxx 4,5")
                    if (isHasViewDiscount) {
                        row.createCell(cellIndexer++).setCellValue(it.price()) // Cost Price (Item)
                        row.createCell(cellIndexer++)
                            .setCellValue(it.vatAmount()) // Cost Price (VAT)
                        row.createCell(cellIndexer++)
                            .setCellValue(it.total()) // Cost Price (After)
                    }
                    row.createCell(cellIndexer++)
                        .setCellValue(it.subTransactionPrice())
                    row.createCell(cellIndexer++)
                        .setCellValue(it.subTransactionAmount())
                    row.createCell(cellIndexer++)
                        .setCellValue(it.subTransactionBalanceAfter)
                    row.createCell(cellIndexer++)
                        .setCellValue(it.subTransactionActualProfit())
                } else {
                    // In this branch the three cost headings hold sub-transaction price, VAT and
                    // amount, and the balance column holds the sub-transaction balance.
                    print("alexxxxxxxxxxxx 6")
                    if (isHasViewDiscount) {
                        row.createCell(cellIndexer++)
                            .setCellValue(it.subTransactionPrice())
                        row.createCell(cellIndexer++)
                            .setCellValue(it.subTransactionVatValue())
                        row.createCell(cellIndexer++)
                            .setCellValue(it.subTransactionAmount())
                    }
                    if (Utils.showRecommended()) {
                        row.createCell(cellIndexer++)
                            .setCellValue(it.recommendedRetailPriceText)
                        row.createCell(cellIndexer++)
                            .setCellValue(it.recommendedRetailPriceAfterVATText)
                    }
                    row.createCell(cellIndexer++).setCellValue(it.subTransactionBalanceAfter())
                    if (isHasViewDiscount && Utils.showRecommended())
                        row.createCell(cellIndexer++)
                            .setCellValue(it.subTransactionExpectedProfit())
                }
            } else {
                if (subAccountHasShowOtherAccounts || Utils.isResellerAccount()) {
                    print("alexxxxxxxxxxxx 7,8")
                    if (isHasViewDiscount) {
                        row.createCell(cellIndexer++).setCellValue(it.price()) // Cost Price (Item)
                        row.createCell(cellIndexer++)
                            .setCellValue(it.vatAmount()) // Cost Price (VAT)
                        row.createCell(cellIndexer++)
                            .setCellValue(it.total()) // Cost Price (After)
                    }
                    if (Utils.showRecommended()) {
                        row.createCell(cellIndexer++)
                            .setCellValue(it.recommendedRetailPriceText)
                        row.createCell(cellIndexer++)
                            .setCellValue(it.recommendedRetailPriceAfterVATText)
                    }
                    row.createCell(cellIndexer++).setCellValue(it.subTransactionBalanceAfter())
                    if (isHasViewDiscount && Utils.showRecommended())
                        row.createCell(cellIndexer++).setCellValue(it.expectedProfit())
                } else {
                    print("alexxxxxxxxxxxx 9")
                    if (isHasViewDiscount) {
                        row.createCell(cellIndexer++).setCellValue(it.price()) // Cost Price (Item)
                        row.createCell(cellIndexer++)
                            .setCellValue(it.vatAmount()) // Cost Price (VAT)
                        row.createCell(cellIndexer++)
                            .setCellValue(it.total()) // Cost Price (After)
                    }
                    if (Utils.showRecommended()) {
                        row.createCell(cellIndexer++)
                            .setCellValue(it.recommendedRetailPriceText)
                        row.createCell(cellIndexer++)
                            .setCellValue(it.recommendedRetailPriceAfterVATText)
                    }
                    row.createCell(cellIndexer++).setCellValue(it.balanceAfter())
                    if (isHasViewDiscount && Utils.showRecommended())
                        row.createCell(cellIndexer++).setCellValue(it.expectedProfit())
                }
            }

            row.createCell(cellIndexer++).setCellValue(it.productSerial) // Serial No.

            // The PIN cell holds the secret alone when there is no product user name, otherwise
            // two labelled lines. Example: titles "User" and "PIN", name "u1", secret "1234" give
            // "User: u1 \n PIN: 1234".
            val s =
                if (it.productUserName.isEmpty()) (it.productSecret) else (it.productUserNameTitle + ": " + it.productUserName + " \n " + it.productSecretTitle + ": " + it.productSecret)

            // For wallet-channel rows the product name is written instead of the secret text.
            val pinText = if (it.channelCode == Globals.CHANNEL.WALLET.value)
                it.productName
            else
                s

            // The same showPin check as the header keeps the user-name column aligned.
            if (Utils.showPin())
                // Product Secret
                row.createCell(cellIndexer++)
                    .setCellValue(
                        pinText
                    )

            row.createCell(cellIndexer++)
                .setCellValue(it.subAccount) // User-Name (SubAccount)

            // The expiry cell is written only for rows with a non-empty date; other rows leave
            // that column empty.
            if (!it.itemExpirationDate.isNullOrEmpty()) {
                row.createCell(cellIndexer)
                    .setCellValue(it.itemExpirationDate) // expiry
            }
        }

        val fileAddress = getStorageDir()
        Log.e("RechargeLogFragment", "exportToExcel: $fileAddress")
        try {

            // use closes the stream after the write, even when write throws.
            val fileOutputStream = FileOutputStream(fileAddress)
            fileOutputStream.use { workbook.write(it) }

            Log.e("RechargeLogFragment", "exportToExcel: 0000")


            val fileToOpen = File(fileAddress)

            // The toast is posted to the main thread. Opening the file and copying it to Downloads
            // run on IO, and only when rows were exported.
            lifecycleScope.launch(Dispatchers.Main) {
                if (exportedArr.size > 0)
                    Utils.showToast(requireContext(), getString(R.string.export_success))
                Log.e("RechargeLogFragment", "exportToExcel: 11111")
            }

            lifecycleScope.launch(Dispatchers.IO) {
                if (exportedArr.size > 0) {
                    FileOpen.openFile(requireContext(), fileToOpen)
                    Utils.copyFileToDownloads(
                        requireContext(),
                        fileToOpen,
                        getString(R.string.exportedTransLogFile)
                    )
                }
            }
            hideLoader()

        } catch (e: FileNotFoundException) {
            hideLoader()
            e.printStackTrace()
            lifecycleScope.launch(Dispatchers.Main) {
                Utils.showErrorDialog(
                    requireContext(),
                    getString(R.string.export_error)
                )
            }
        } catch (e: IOException) {
            hideLoader()
            e.printStackTrace()
            lifecycleScope.launch(Dispatchers.Main) {
                Utils.showErrorDialog(
                    requireContext(),
                    getString(R.string.export_error)
                )
            }
        }
    }

    /**
     * Overwrites the export file with a header-only sheet, so a failed export leaves no rows from
     * an earlier one. It runs from the export error observer on the main thread, which is why its
     * dialogs are shown directly.
     */
    private fun clearExcelSheet() {
        // Create Excel-SpreadSheet
        val workbook = HSSFWorkbook()
        val sheet = workbook.createSheet(getString(R.string.exportedTransLogSheetName))
        var cellIndexer = 0


        //region Create cells headings  - Temp

        val row = sheet.createRow(cellIndexer)
        row.createCell(cellIndexer++).setCellValue(getString(R.string.recharginDateTime))
        row.createCell(cellIndexer++).setCellValue(getString(R.string.productName))
        row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogTransID))
        // The balance heading and its column step are both skipped for BALANCE resellers, leaving
        // no gap.
        if (Utils.getUserData()?.reseller?.resellerType != "BALANCE")
            row.createCell(cellIndexer).setCellValue(getString(R.string.TLogBalance))
        if (Utils.getUserData()?.reseller?.resellerType != "BALANCE") cellIndexer++
        if (isHasViewDiscount) {
            row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostPrice))
            row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogVATAmount))
            row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogCostAfter))
        }
        row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogSerialNo))
        row.createCell(cellIndexer++).setCellValue(getString(R.string.TLogPin))
        row.createCell(cellIndexer).setCellValue(getString(R.string.TLogUserName))

        //endregion

        val fileAddress = getStorageDir()
        try {

            val fileOutputStream = FileOutputStream(fileAddress)
            fileOutputStream.use { workbook.write(it) }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Utils.showErrorDialog(
                requireContext(),
                getString(R.string.export_error)
            )
        } catch (e: IOException) {
            e.printStackTrace()
            Utils.showErrorDialog(
                requireContext(),
                getString(R.string.export_error)
            )
        }
    }

    /**
     * Opens a date picker, then a time picker, for the start bound (type 0) or the end bound (type
     * 1). Each starts at the current bound if set, otherwise at now. The chosen moment is stored
     * as a string and shown localized; nothing is reloaded.
     */
    private fun openPicker(type: Int) {
        val cal = Calendar.getInstance()

        if (type == 0 && dateFrom.isNotEmpty()) {
            cal.time = DateUtils.getDate(dateFrom)
        } else if (type == 1 && dateTo.isNotEmpty()) {
            cal.time = DateUtils.getDate(dateTo)
        }


        // Created at the current time, so after the date and the hour and minute are set, its
        // seconds and milliseconds still come from this moment.
        val returnCal = Calendar.getInstance()
        val dialogPickerInstance = DatePickerDialog(
            requireContext(),
            { _, mYear, mMonth, mDay ->
                returnCal.set(
                    mYear,
                    mMonth,
                    mDay
                )
                TimePickerDialog(
                    requireContext(),
                    { _, hourOfDay, minute ->
                        returnCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        returnCal.set(Calendar.MINUTE, minute)
                        if (type == 0) {

                            dateFrom = DateUtils.getStrDate(returnCal.time)
                            mBinding.btnFrom.text =
                                DateUtils.getLocalizeStrDate(
                                    returnCal.time
                                )
                            mBinding.imgFromClose.visibility = View.VISIBLE

                        } else {

                            dateTo = DateUtils.getStrDate(returnCal.time)
                            mBinding.btnTo.text =
                                DateUtils.getLocalizeStrDate(
                                    returnCal.time
                                )
                            mBinding.imgToClose.visibility = View.VISIBLE
                        }

                    },
                    cal[Calendar.HOUR_OF_DAY],
                    cal[Calendar.MINUTE],
                    false
                ).show()
            },
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH]
        )

        // Dates after today cannot be picked; the limit is the time the picker was opened.
        dialogPickerInstance.datePicker.maxDate = Date().time

        dialogPickerInstance.show()
    }


    /**
     * Created on first use and reused for every loading state, so the show and hide calls always
     * act on one dialog.
     */
    private var loader: LoaderDialog? = null

    private fun showLoaderDialog() {
        if (loader == null)
            loader =
                LoaderDialog(
                    requireContext(),
                    getString(R.string.loading)
                )
        loader?.show()
    }

    private fun hideLoader() {
        // Dismisses only a dialog that exists and is showing, so extra hide calls are harmless.
        if (loader != null && loader!!.isShowing) loader!!.dismiss()
    }


    //region PrintReceipt
    internal fun printReceipt(transactionLog: TransactionLog, index: Int) {

        // Prints the receipt locally first, then reports the print to the server by its
        // transaction reference number. On success it posts "refreshHomeTransactionLog" on the bus
        // and raises the counter of row index. Offline or on failure the receipt is still printed,
        // but the counter is unchanged.
        showLoaderDialog()

        printReceiptData(transactionLog)


        val productArr = ArrayList<ProductData>()
        val productData = ProductData()
        productData.transRefNumber = transactionLog.transactionRefNumber
        productArr.add(productData)

        val productDetailsData = ProductDetailsData()
        productDetailsData.products = productArr

        if (Connection.isInternetAvailable(requireContext())) {
            GeneralAPIs.printFromTransactionLog(productDetailsData, object : OnServiceReturn() {
                override fun onSuccess() {
                    hideLoader()
                    EventBus.getDefault().post("refreshHomeTransactionLog")
                    // index must still point at the same row of logArr when the callback arrives;
                    // a reload in between replaces the list.
                    logArr[index].increaseCounter()
                    mAdapter.notifyItemChanged(index)
                }

                override fun onFailed() {
                    hideLoader()
                }
            })
        } else {
            hideLoader()
        }

    }

    /**
     * Builds a ReceiptComponent for the transaction at the receipt_width dimension with wrapped
     * height, and renders it to a bitmap. The bitmap goes to the Sunmi printer unless a Bluetooth
     * printer is in use, in which case it is sent as ESC data followed by three line feeds.
     */
    private fun printReceiptData(transactionLog: TransactionLog) {
        //region For Print
        val receipt = ReceiptComponent(requireContext())
        receipt.layoutParams = ViewGroup.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.receipt_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        receipt.setTransLogReceipt(
            transactionLog
        )
        receipt.layoutDirection =
            View.LAYOUT_DIRECTION_LOCALE

        if (!BluetoothUtil.isBlueToothPrinter()) {
            /**
             * Print Via Sunmi Printer
             */
            SunmiPrintHelper.getInstance()
                .printBitmap(Utils.view2Bitmap(receipt))
            // After the bitmap, the paper is fed and the printer buffer is left.
            SunmiPrintHelper.getInstance().feedPaper()
            SunmiPrintHelper.getInstance().exitPrinterBuffer()
        } else {
            val buffer: ByteArray =
                ESCUtil.printBitmap(Utils.view2Bitmap(receipt))
            //send buffer
            BluetoothUtil.sendData(buffer)
            //Feed three lines after the receipt
            val data: ByteArray = ESCUtil.nextLine(3)
            BluetoothUtil.sendData(data)
        }
    }

    //endregion


    // This method will read bus events
    @Subscribe
    fun onEvent(event: ReloadTransactionsLog) {
        // Reloads page 1 while keeping the date range and account filter, and clears the other
        // filters. The spinners and text fields are not reset, so their labels may differ from the
        // fields. @Subscribe without a thread mode runs this on the thread that posted the event.
        pageIndex = 0
        isPrinted = ""
        channel = ""
        productSerial = ""
        productSecret = ""

        if (Connection.isInternetAvailable(requireContext())) {
            // Setting pageIndex to 1 before the request makes the list observer replace logArr
            // with the response.
            pageIndex = 1

            viewModel?.getTransactionLogList(
                1,
                subAccountId,
                dateFrom,
                dateTo,
                isPrinted,
                channel,
                productSerial,
                productSecret
            )
        } else {

            hideAll()
            showInternetOff()

        }
    }

    //region transactionLogFilterFrom
    @Subscribe
    fun onEvent(event: ReloadTransactionsLogWithBundle) {
        // The event's bundle is not read; the filter values come from Globals.
        pageIndex = 0
        // Unlike loadData, it copies the Globals dates even when they are empty, which clears the
        // bounds, and then empties Globals. It requests page 1 with every other filter reset.
        isPrinted = ""
        channel = ""
        productSerial = ""
        productSecret = ""

        dateFrom = Globals.DATE_FROM
        dateTo = Globals.DATE_TO

        val localizeStrFrom = DateUtils.getLocalizeStrDateFromSTR(dateFrom)
        val localizeStrTo = DateUtils.getLocalizeStrDateFromSTR(dateTo)

        Globals.DATE_FROM = ""
        Globals.DATE_TO = ""

        pageIndex = 1

        // The date labels and clear icons are written on each tick and at finish, over three
        // seconds.
        object : CountDownTimer(3000, 1000) { // adjust the milli seconds here
            override fun onTick(millisUntilFinished: Long) {
                mBinding.btnFrom.text = localizeStrFrom
                mBinding.btnTo.text = localizeStrTo
                mBinding.imgFromClose.visibility = View.VISIBLE
                mBinding.imgToClose.visibility = View.VISIBLE
            }

            override fun onFinish() {
                mBinding.btnFrom.text = localizeStrFrom
                mBinding.btnTo.text = localizeStrTo
                mBinding.imgFromClose.visibility = View.VISIBLE
                mBinding.imgToClose.visibility = View.VISIBLE
            }
        }.start()


        // Creates the ViewModel if this event arrives before setupViewModel has run.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(TransactionLogViewModel::class.java)
        }

        viewModel?.getTransactionLogList(
            pageIndex,
            subAccountId,
            dateFrom,
            dateTo,
            isPrinted,
            channel,
            productSerial,
            productSecret
        )
    }

    //endregion

    companion object {
        /**
         * Log tag for the entries written by loadData and the list error observer.
         */
        const val TAG: String = "TransactionsLogFragment"
    }

}
