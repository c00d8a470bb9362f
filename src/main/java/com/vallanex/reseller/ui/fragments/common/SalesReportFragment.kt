/*
 * Shows a paged sales report whose filters (sub-account, category, merchant, product, period,
 * custom date range, channel and a price-mode toggle) are kept in reportRequest and sent by
 * loadData through SalesReportViewModel. LiveData observers take the results: the main one fills
 * or extends the list and the totals, and the list observers fill the filter spinners, which are
 * loaded only when the user first taps them. The toggle's state lives in layoutShowRecommended.tag
 * as 0 or 1. That tag, together with the toggle label chosen by setupInfo, controls which totals
 * are shown, which price flags are sent, and how columns are laid out when exportData writes an
 * HSSF workbook. Export goes through callExportService using a copy of the filters from the last
 * successful load, and printing goes to a Sunmi printer or to a device picked in DevicesDialog.
 * Every observer is registered on the activity and removed again in onDestroy.
 */
package com.vallanex.reseller.ui.fragments.common

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.data.models.Report
import com.vallanex.reseller.data.models.ReportLog
import com.vallanex.reseller.data.models.ReportRequestBody
import com.vallanex.reseller.data.viewModels.SalesReportViewModel
import com.vallanex.reseller.databinding.FragmentSalesReportBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.interfaces.SimpleOnItemSelectedListener
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.ReportAdapter
import com.vallanex.reseller.ui.components.ReportPrintComponent
import com.vallanex.reseller.ui.dialogs.DevicesDialog
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.ui.fragments.bankTransfer.BankTransferLogFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.FileOpen
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import unnamed.LogUserName

/**
 * Screen for the sales report, with filters, paging, totals, a price-mode toggle, export and
 * printing. Its view state is rebuilt each time onCreateView runs.
 */
class SalesReportFragment : BaseNetworkFragment() {

    /**
     * Assigned first thing in onCreateView; every listener and observer below reads views through
     * it.
     */
    private lateinit var mBinding: FragmentSalesReportBinding

    /**
     * Created once by setupViewModel. The null check there stops observers from being registered
     * twice when the view is recreated.
     */
    private var viewModel: SalesReportViewModel? = null
    /**
     * Created on the first showLoader call and reused after that, so every show and hide acts on
     * the same dialog.
     */
    private var loader: LoaderDialog? = null

    /**
     * Rows shown in the list. The main observer replaces it for page 1 and appends to it for later
     * pages. The current reference is handed to each new ReportAdapter and to setList.
     */
    private var reports = arrayListOf<Report>()
    private lateinit var mAdapter: ReportAdapter
    /**
     * Live filter state. Spinners, date pickers and the toggle edit it, and it is sent both by
     * loadData and by printSummary, so printing uses filters that have not been applied yet.
     */
    private var reportRequest = ReportRequestBody()
    /**
     * Snapshot used by export. setupExportRequest refreshes its filters after each successful
     * load, and the toggle sets its two price flags directly. As a result, an export follows the
     * filters of the report on screen, not unapplied spinner changes.
     */
    private var exportReportRequest = ReportRequestBody()

    /**
     * Read from Utils.showCost when the view is created. It decides whether cost rows show in
     * setupInfo and is passed to the adapter. exportData reads its own fresh copy instead.
     */
    private var showPrice = false
    /**
     * When true and the BALANCE override in setupInfo does not apply, the toggle is shown with the
     * recommended-retail-price label.
     */
    private var showRecommended = false
    private var showDifferentPrice = false
    /**
     * True while the toggle is on. It becomes the value of whichever price flag the current label
     * selects, and it is passed to each new adapter.
     */
    private var visibleShowRecommended = false
    /**
     * Always set together with visibleShowRecommended in the toggle handler and holds the same
     * value; the adapter receives it as a separate argument.
     */
    private var checked = false

    /**
     * Rebuilt by setupUserNameSpinner every time the user list changes.
     */
    private lateinit var userSpinnerAdapter: ArrayAdapter<String>
    /**
     * Empty until the first tap on the username field. In own-account mode it holds only the
     * logged-in reseller.
     */
    private var userList = arrayListOf<LogUserName>()
    /**
     * True when reports are limited to the user's own account. In that mode the username spinner
     * has no "all" entry, and subAccountId is preset in onCreateView.
     */
    private var showOnlyAccount: Boolean = false

    /**
     * Rebuilt by setupCategorySpinner whenever categories arrive.
     */
    private lateinit var categorySpinnerAdapter: ArrayAdapter<String>
    /**
     * Categories from the view model. The spinner's position 0 is "all", so position p means
     * categoryList[p - 1].
     */
    private var categoryList = arrayListOf<Category>()

    /**
     * Created by setupSpinners before any category selection can call updateMerchantList, which
     * needs it to exist.
     */
    private lateinit var merchantSpinnerAdapter: ArrayAdapter<String>
    /**
     * Cleared whenever the category changes, so the next tap on merchant fetches merchants for the
     * new category.
     */
    private var merchantList = arrayListOf<Merchant>()

    /**
     * Created by setupSpinners; updateProductList clears it and refills it in place.
     */
    private lateinit var productSpinnerAdapter: ArrayAdapter<String>
    /**
     * Cleared whenever the category or merchant changes, so the next tap on product fetches again.
     */
    private var productList = arrayListOf<Product>()

    private lateinit var dateSpinnerAdapter: ArrayAdapter<String>

    private lateinit var channelSpinnerAdapter: ArrayAdapter<String>

    /**
     * Copy of the elements from the last export result. exportData opens the file and copies it to
     * Downloads only when this is non-empty.
     */
    private var exportedArr = arrayListOf<Report>()

    /**
     * Last successful page response. The totals shown by setupInfo and by the toggle handler are
     * read from it, so they describe the whole filtered result, not only the loaded rows.
     */
    private var reportLog = ReportLog()

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires a launcher
     * to exist before the fragment starts.
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it })
                // Export runs only if every requested permission was granted. If any is denied,
                // nothing happens and no message is shown.
                export()
        }

    companion object {
        private const val TAG = "SalesReportFragment"
    }

    /**
     * Seeds the period filter from the "SELECTED" argument before the date spinner is built. With
     * no arguments, searchPeriod keeps its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing key gives "". That matches no Globals.DATE value, so setupDateSpinner
            // selects position 5, custom date.
            reportRequest.searchPeriod = requireArguments().getString("SELECTED", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // viewToReplace is pointed at the main layout before the base onCreateView is called.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sales_report, container, false)
        viewToReplace = mBinding.layoutMain
        super.onCreateView(inflater, container, savedInstanceState)

        // The toggle starts off. The tag holds the Int 0 or 1, and setupInfo and exportData
        // compare it against those literals.
        mBinding.layoutShowRecommended.tag = 0
        mBinding.toolbar.txtTitle.text = getText(R.string.more_sales_report)
        mBinding.toolbar.btnClose.setOnClickListener { Navigation.findNavController(it).popBackStack() }

        // These flags are read once per view creation; a change to the underlying settings takes
        // effect the next time the view is built.
        showPrice = Utils.showCost()
        showRecommended = Utils.showRecommended()
        showOnlyAccount = !Utils.showReportsForAllAccounts()
        showDifferentPrice = Utils.showDifferentPrice()

        // In own-account mode the report is fixed to the logged-in reseller. With no stored
        // reseller, the label shows "all" and subAccountId is left null.
        if (showOnlyAccount) {
            val info = Utils.getUserData()?.reseller
            mBinding.txtUsername.text = info?.username ?: getString(R.string.report_all)
            reportRequest.subAccountId = info?.id
        }

        // setupViewModel resets to page 1 and sends the first report request itself. The spinners
        // and the recycler view are set up after it in this same call.
        setupListeners()
        setupViewModel()
        setupSpinners()
        setupRecyclerView()

            // On a device with a Sunmi printer the export button is hidden. The print control is
            // visible in both branches.
            if (SunmiPrintHelper.getInstance().sunmiPrinter != SunmiPrintHelper.noSunmiPrinter) {
                mBinding.btnExport.visibility = View.GONE
                mBinding.constraintPrint.visibility = View.VISIBLE
            } else {
                mBinding.btnExport.visibility = View.VISIBLE
                mBinding.constraintPrint.visibility = View.VISIBLE
            }


        return mBinding.root
    }

    /**
     * Wires every click on the screen. None of these handlers reload data except the retry,
     * Filter, Show More and toggle paths.
     */
    private fun setupListeners() {
        // Retry reloads using the current pageNumber, so a failed Show More is retried for the
        // same page.
        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                loadData()
            }
        })

        // The first tap loads the list and its observer opens the spinner. Later taps open the
        // spinner at once.
        mBinding.layoutUserName.setOnClickListener {
            if (userList.isEmpty()) {
                if (!showOnlyAccount) {
                    showLoader()
                    viewModel?.getUserNameList()
                } else {
                    // Own-account mode builds a one-entry list locally from the stored reseller,
                    // with no network call. With no stored reseller, the tap does nothing.
                    Utils.getUserData()?.reseller?.let {
                        userList = arrayListOf(LogUserName(it.id, it.fullName, it.username))
                        setupUserNameSpinner()
                        mBinding.spinnerUsername.performClick()
                    }
                }
            } else
                mBinding.spinnerUsername.performClick()
        }

        // Categories need no other filter, so the first tap always fetches them.
        mBinding.layoutCategory.setOnClickListener {
            if (categoryList.isEmpty()) {
                showLoader()
                viewModel?.getCategoriesList()
            } else
                mBinding.spinnerCategory.performClick()
        }

        // click holds the value of the branch that ran. It stays null when no category is chosen,
        // and then the merchant error shows instead of a fetch.
        mBinding.layoutMerchant.setOnClickListener {
            var click: Any? = null

            // Merchants are fetched for the chosen category only. A new category clears
            // merchantList, which forces a fresh fetch on the next tap.
            reportRequest.categoryId?.let {
                click = if (merchantList.isNotEmpty())
                    mBinding.spinnerMerchant.performClick()
                else {
                    showLoader()
                    viewModel?.getMerchantList(it)
                }
            }

            if (click == null) mBinding.txtMerchantError.visibility = View.VISIBLE
        }

        // Products need both a category and a merchant. If either id is null, click stays null and
        // the product error is shown.
        mBinding.layoutProduct.setOnClickListener {
            var click: Any? = null

            reportRequest.categoryId?.let {
                reportRequest.merchantId?.let {
                    click = if (productList.isNotEmpty())
                        mBinding.spinnerProduct.performClick()
                    else {
                        showLoader()
                        // The ids are read again from reportRequest here; both were checked as
                        // non-null by the enclosing let blocks on this same call.
                        viewModel?.getProducts(reportRequest.categoryId!!, reportRequest.merchantId!!)
                    }
                }

                if (click == null) mBinding.txtProductError.visibility = View.VISIBLE
            }

            if (click == null) mBinding.txtProductError.visibility = View.VISIBLE
        }

        // The date and channel spinners are filled up front, so a tap only opens them.
        mBinding.layoutDate.setOnClickListener { mBinding.spinnerDate.performClick() }

        mBinding.layoutChannel.setOnClickListener { mBinding.spinnerChannel.performClick() }

        // Type 0 edits the From date and type 1 the To date. openPicker uses the type both to
        // choose the initial date and to choose which field to write.
        mBinding.btnFrom.setOnClickListener { openPicker(0) }

        // A To date can be picked only after a From date exists; otherwise the custom-date error
        // is shown.
        mBinding.btnTo.setOnClickListener {
            if (reportRequest.customDateFrom == null)
                mBinding.txtCustomDateError.visibility = View.VISIBLE
            else
                openPicker(1)
        }

        // Clearing sets the request field back to null and restores the button's placeholder text;
        // the report itself is not reloaded.
        mBinding.btnClearFrom.setOnClickListener {
            mBinding.btnClearFrom.visibility = View.GONE
            reportRequest.customDateFrom = null
            mBinding.btnFrom.text = getString(R.string.from)
        }

        mBinding.btnClearTo.setOnClickListener {
            mBinding.btnClearTo.visibility = View.GONE
            reportRequest.customDateTo = null
            mBinding.btnTo.text = getString(R.string.to)
        }

        // Applying filters restarts at page 1, so the observer replaces the list instead of
        // appending to it.
        mBinding.btnFilter.setOnClickListener {
            reportRequest.pageNumber = 1
            loadData()
        }

        // Both print controls take the same path through checkSunmi.
        mBinding.constraintPrint.setOnClickListener { checkSunmi() }

        mBinding.btnPrintReportPos.setOnClickListener {
            checkSunmi()
        }

        // Export first passes through the storage permission check, which then calls export.
        mBinding.btnExport.setOnClickListener { setupExportPermissions() }

        // Asks for the next page. The observer appends it to reports, and on failure
        // handleGenerateError takes its later-page branch.
        mBinding.btnShowMore.setOnClickListener {
            reportRequest.pageNumber = reportRequest.pageNumber + 1
            loadData()
        }
    }

    /**
     * Chooses the print path. With a built-in Sunmi printer, a paper status of 4 shows the
     * no-paper error and any other status prints. Without one, the user picks a device in
     * DevicesDialog.
     */
    private fun checkSunmi() {
        if (SunmiPrintHelper
                .getInstance().sunmiPrinter != SunmiPrintHelper.noSunmiPrinter
        ) {
            if (SunmiPrintHelper.getInstance().checkPrinterPaper() == 4) {
                Utils.showErrorDialog(requireContext(), R.string.no_printer_paper)
            } else {
                printSummary()
            }
        } else {
            val dialog = DevicesDialog(requireContext(), requireActivity())
            dialog.setOnFinishListener(object : OnFinishWithPosition {
                override fun onFinish(position: Int) {
                    // Only device position 0 leads to printing, after the same paper check. Any
                    // other position shows the no-printer error.
                    if (position == 0) {
                        if (SunmiPrintHelper
                                .getInstance().checkPrinterPaper() == 4
                        ) {
                            Utils.showErrorDialog(
                                requireContext(),
                                R.string.no_printer_paper
                            )
                        } else {
                            printSummary()
                        }
                    } else
                        Utils.showErrorDialog(requireContext(), R.string.no_printer)
                }

            })
            dialog.show()
        }
    }

    /**
     * Creates the view model and its observers only once per fragment instance. Every call,
     * including after the view is recreated, resets to page 1 and reloads. The observers use the
     * activity as lifecycle owner, so they outlive the fragment's view until onDestroy removes
     * them.
     */
    fun setupViewModel() {
        if (viewModel == null) {
            viewModel = SalesReportViewModel()

            // Each list observer hides the loader, stores the list, rebuilds or updates the
            // spinner and then opens it, because these loads start only from a tap.
            viewModel?.mutableUserNameList?.observe(requireActivity()) {
                hideLoader()
                userList = it
                setupUserNameSpinner()
                mBinding.spinnerUsername.performClick()
            }

            viewModel?.mutableCategoryList?.observe(requireActivity()) {
                hideLoader()
                categoryList = it
                setupCategorySpinner()
                mBinding.spinnerCategory.performClick()
            }

            // Merchants and products refill their existing adapters through updateMerchantList and
            // updateProductList, while users and categories get new adapters.
            viewModel?.mutableMerchantList?.observe(requireActivity()) {
                hideLoader()
                merchantList = it
                updateMerchantList()
                mBinding.spinnerMerchant.performClick()
            }

            viewModel?.mutableProductList?.observe(requireActivity()) {
                hideLoader()
                productList = it
                updateProductList()
                mBinding.spinnerProduct.performClick()
            }

            // exportedArr is filled before exportData runs, because exportData checks its size to
            // decide whether to open and copy the file.
            viewModel?.export?.observe(requireActivity()) {
                hideLoader()
                exportedArr.clear()
                it.elements?.let { elements -> exportedArr.addAll(elements) }
                exportData(requireContext(), it)
            }

            // Handles every report page. Non-null elements mean success; otherwise the errors are
            // passed on or, when there are none, only Show More is hidden.
            viewModel?.mutableLiveData?.observe(requireActivity()) {
                hideLoader()
                reportLog = it

                it.elements?.let { elements ->
                    setupExportRequest()
                    mBinding.btnExport.isEnabled = true

                    // The button hides when a page has fewer than 10 rows, or when loaded rows
                    // reach the total. reports.size is read before the new rows are added. For
                    // example, with a total of 25: page 1 gives 0+10 ≠ 25 and shows the button,
                    // page 2 gives 10+10 ≠ 25 and shows it, and page 3 returns 5 rows and hides
                    // it. With a total of 20, page 2 gives 20 and hides it.
                    if (elements.size < 10)
                        mBinding.btnShowMore.visibility = View.GONE
                    else
                        if ((if (reportRequest.pageNumber == 1) 0 else reports.size) + elements.size == it.totalElementsCount)
                            mBinding.btnShowMore.visibility = View.GONE
                        else mBinding.btnShowMore.visibility = View.VISIBLE


                    // Page 1 replaces the list and later pages extend it. This is why Filter, the
                    // toggle and setupViewModel all set pageNumber to 1 first.
                    if (reportRequest.pageNumber == 1) {
                        reports = it.elements!!
                    } else {
                        reports.addAll(it.elements!!)
                    }
                    // setupInfo is rerun on every success. It resets the totals and the toggle
                    // label and attaches a new toggle listener.
                    setupInfo()
                    mAdapter.setList(reports)
                } ?: run {
                    // Only the first error code is looked at. A response with neither elements nor
                    // errors just hides Show More.
                    it.errors?.let { error -> handleGenerateError(error.firstOrNull()?.errorCode) }
                        ?: run { mBinding.btnShowMore.visibility = View.GONE }
                }
            }

            // Handles errors delivered apart from report pages. An Auth code clears the stored
            // user and goes to the home screen; codes are compared as the string form of the enum
            // value.
            viewModel?.mutableErrorList?.observe(requireActivity()) {
                hideLoader()
                when (it.errorCode) {
                    Globals.ErrorType.Auth.value.toString() -> {
                        Utils.deleteUserData()
                        Utils.loadHome(requireActivity(), true)
                    }
                    Globals.ErrorType.Empty.value.toString() ->
                        Utils.showErrorDialog(requireContext(), R.string.no_data)
                    else ->
                        Utils.showErrorDialog(requireContext(), R.string.err_server)
                }
            }
        }

        // Runs on every call, not only the first, so returning to the screen reloads page 1.
        reportRequest.pageNumber = 1
        loadData()
    }

    /**
     * Copies only the filters. pageNumber is not copied, and the two price flags are set by the
     * toggle handler on both requests.
     */
    private fun setupExportRequest() {
        exportReportRequest.subAccountId = reportRequest.subAccountId
        exportReportRequest.categoryId = reportRequest.categoryId
        exportReportRequest.merchantId = reportRequest.merchantId
        exportReportRequest.productId = reportRequest.productId
        exportReportRequest.searchPeriod = reportRequest.searchPeriod
        exportReportRequest.customDateFrom = reportRequest.customDateFrom
        exportReportRequest.customDateTo = reportRequest.customDateTo
        exportReportRequest.channel = reportRequest.channel
    }

    /**
     * Shared by the first load, Filter, Show More, Retry and the toggle. It sends reportRequest as
     * it stands, including its pageNumber.
     */
    fun loadData() {
        hideAll()
        showLoader()

        // When offline, nothing is requested: the loader is hidden and the base class's offline
        // view is shown.
        if (Connection.isInternetAvailable(requireContext()))
            viewModel?.generateSalesReport(reportRequest)
        else {
            hideLoader()
            showInternetOff()
        }
    }

    /**
     * Writes a local .xls sheet from a report result: a header row, one row per element, then a
     * totals row. The layout depends on the tag and the label. Tag 0 gives columns 0–2 for user,
     * service and product, then 3 count, or 3 cost, 4 count, 5 total cost when prices are shown.
     * In recommended mode with prices: 3 RRP, 4 cost, 5 count, 6 total RRP, 7 total cost, 8
     * expected profit. In sub-account mode: 3 cost, 4 sub price, 5 count, 6 total cost, 7 total
     * sub price, 8 profit.
     */
    private fun exportData(ctx: Context, arr: ReportLog) {
        val fileName = ctx.getString(R.string.report_export_file_name)
        val currency = Utils.getUserCurrency()
        // This local value hides the field of the same name and is read again from Utils.showCost
        // for the export.
        val showPrice = Utils.showCost()

        val wb = HSSFWorkbook()
        val sheet = wb.createSheet(fileName)
        val row = sheet.createRow(0)

        // Header row
        row.createCell(0).setCellValue(ctx.getString(R.string.report_username))
        row.createCell(1).setCellValue(ctx.getString(R.string.report_service))
        row.createCell(2).setCellValue(ctx.getString(R.string.report_product))

        // Tag 0 means the toggle is off: only cost columns, whose positions shift by one when cost
        // is hidden.
        if (mBinding.layoutShowRecommended.tag == 0) {
            row.createCell(if (showPrice) 4 else 3).setCellValue(ctx.getString(R.string.report_no_of_transactions))

            if (showPrice) {
                row.createCell(3).setCellValue(ctx.getString(R.string.report_cost_price))
                row.createCell(5).setCellValue(ctx.getString(R.string.report_total_cost_price))
            }
        }

        // Recommended retail price columns when that option is checked
        if (mBinding.txtShowRecommended.text.toString() == ctx.getString(R.string.show_sales_in_recommended_retail_price)) {

            if (mBinding.layoutShowRecommended.tag == 1) {
                row.createCell(if (showPrice) 5 else 4).setCellValue(ctx.getString(R.string.report_no_of_transactions))

                if (showPrice) {
                    row.createCell(4).setCellValue(ctx.getString(R.string.report_cost_price))
                    row.createCell(7).setCellValue(ctx.getString(R.string.report_total_cost_price))

                    row.createCell(3).setCellValue(ctx.getString(R.string.recommended_retail_price))
                    row.createCell(6).setCellValue(ctx.getString(R.string.total_recommended_retail_price))

                    row.createCell(8).setCellValue(ctx.getString(R.string.total_expected_profit))
                } else {
                    // Without prices the recommended layout shrinks to 3 RRP, 4 count, 5 total
                    // RRP.
                    row.createCell(3).setCellValue(ctx.getString(R.string.recommended_retail_price))
                    row.createCell(5).setCellValue(ctx.getString(R.string.total_recommended_retail_price))
                }
            }
        }
        if (mBinding.txtShowRecommended.text.toString() == ctx.getString(R.string.show_sales_in_sub_account_price)) {

            if (mBinding.layoutShowRecommended.tag == 1) {
                row.createCell(if (showPrice) 5 else 4).setCellValue(ctx.getString(R.string.report_no_of_transactions))

                if (showPrice) {
                    row.createCell(3).setCellValue(ctx.getString(R.string.report_cost_price))
                    row.createCell(6).setCellValue(ctx.getString(R.string.report_total_cost_price))

                    row.createCell(4).setCellValue(ctx.getString(R.string.sub_account_price))
                    row.createCell(7).setCellValue(ctx.getString(R.string.total_sub_account_price))

                    row.createCell(8).setCellValue(ctx.getString(R.string.total_profit))
                } else {
                    // Without prices the sub-account layout shrinks to 3 sub price, 4 count, 5
                    // total sub price.
                    row.createCell(3).setCellValue(ctx.getString(R.string.sub_account_price))
                    row.createCell(5).setCellValue(ctx.getString(R.string.total_sub_account_price))
                }
            }
        }

        // Data rows start at row 1, under the header. cellNo ends as the last data row index and
        // is 0 when there are no elements.
        var cellNo = 0
        for (report in arr.elements.orEmpty()) {
            cellNo++
            val info = sheet.createRow(cellNo)

            info.createCell(0).setCellValue(report.subAccountName ?: "")
            info.createCell(1).setCellValue(report.merchantName)
            info.createCell(2).setCellValue(report.productName)

            if (mBinding.layoutShowRecommended.tag == 0) {

                // Transaction counts are written as text, with a missing count written as "0".
                info.createCell(if (showPrice) 4 else 3).setCellValue((report.numberOfTrans ?: 0).toString())

                if (showPrice) {
                    info.createCell(3).setCellValue(report.price())
                    info.createCell(5).setCellValue(report.totalTransAmount())
                }
            }
            if (mBinding.txtShowRecommended.text.toString() == ctx.getString(R.string.show_sales_in_recommended_retail_price)) {
                if (mBinding.layoutShowRecommended.tag == 1) {
                    info.createCell(if (showPrice) 5 else 4).setCellValue((report.numberOfTrans ?: 0).toString())

                    if (showPrice) {
                        info.createCell(4).setCellValue(report.price())
                        info.createCell(7).setCellValue(report.totalTransAmount())

                        info.createCell(3).setCellValue(report.recommendedPriceText)

                        info.createCell(6).setCellValue(report.totalRecommendedPriceText)
                        info.createCell(8).setCellValue(report.totalExpectedProfitText)
                    } else {
                        info.createCell(3).setCellValue(report.recommendedPriceText)
                        info.createCell(5).setCellValue(report.totalRecommendedPriceText)
                    }
                }
            }

            if (mBinding.txtShowRecommended.text.toString() == ctx.getString(R.string.show_sales_in_sub_account_price)) {
                if (mBinding.layoutShowRecommended.tag == 1) {
                    info.createCell(if (showPrice) 5 else 4).setCellValue((report.numberOfTrans ?: 0).toString())

                    if (showPrice) {
                        info.createCell(3).setCellValue(report.price())
                        info.createCell(6).setCellValue(report.totalTransAmount())

                        info.createCell(4).setCellValue(report.subSubResellerPrice())
                        info.createCell(7).setCellValue(report.totalSubResellerPrice)

                        info.createCell(8).setCellValue(report.totalProfitText)
                    } else {
                        info.createCell(3).setCellValue(report.subSubResellerPrice())
                        info.createCell(5).setCellValue(report.totalSubResellerPrice)
                    }
                }
            }
        }

        // The totals row goes directly under the last data row, or at row 1 when there is no data.
        // Amounts are formatted with Utils.fmt and the currency, and a null total becomes 0.0.
        val info = sheet.createRow(cellNo + 1)
        if (mBinding.layoutShowRecommended.tag == 0) {
            info.createCell(if (showPrice) 4 else 3).setCellValue(arr.numberOfTransactions.toString())
            if (showPrice) {
                info.createCell(5)
                    .setCellValue("${Utils.fmt(arr.transactionsTotalAmount ?: 0.0)} $currency")
            }
        }
        if (mBinding.txtShowRecommended.text.toString() == ctx.getString(R.string.show_sales_in_sub_account_price)) {
            if (mBinding.layoutShowRecommended.tag == 1) {
                info.createCell(if (showPrice) 5 else 4).setCellValue(arr.numberOfTransactions.toString())
                if (showPrice) {
                    info.createCell(6)
                        .setCellValue("${Utils.fmt(arr.transactionsTotalAmount ?: 0.0)} $currency")
                    info.createCell(7).setCellValue(arr.totalSubResellerPriceText)
                    info.createCell(8).setCellValue(arr.totalProfitText)
                } else {
                    info.createCell(5).setCellValue(arr.totalSubResellerPriceText)
                }
            }
        }
        if (mBinding.txtShowRecommended.text.toString() == ctx.getString(R.string.show_sales_in_recommended_retail_price)) {
            if (mBinding.layoutShowRecommended.tag == 1) {
                info.createCell(if (showPrice) 5 else 4).setCellValue(arr.numberOfTransactions.toString())
                if (showPrice) {
                    info.createCell(7)
                        .setCellValue("${Utils.fmt(arr.transactionsTotalAmount ?: 0.0)} $currency")
                    info.createCell(6).setCellValue(arr.totalRecommendedPriceText)
                    info.createCell(8).setCellValue(arr.totalExpectedProfitText)
                } else {
                    info.createCell(5).setCellValue(arr.totalRecommendedPriceText)
                }
            }
        }


        // getStorageDir always returns a path string, so this block always runs.
        val file = getStorageDir(ctx, fileName)
        file?.let {
            try {
                // use closes the stream even when the write throws. Any exception below is logged
                // and shown as the export error.
                FileOutputStream(file).use { fOut -> wb.write(fOut) }

                Log.e("RechargeLogFragment", "exportToExcel: 0000")
                val filee = File(file)
                Utils.showToast(requireContext(), getString(R.string.export_success))
                Log.e("RechargeLogFragment", "exportToExcel: 11111")
                // The success toast appears even for an empty export. The file is opened and
                // copied to Downloads only when there were rows.
                if (exportedArr.size > 0) {
                    FileOpen.openFile(requireContext(), filee)
                    Utils.copyFileToDownloads(
                        requireContext(),
                        filee,
                        getString(R.string.report_export_file_name)
                    )
                }

            } catch (fileNotFound: FileNotFoundException) {
                // Write errors are logged, and the user sees an error message.
                fileNotFound.printStackTrace()
                Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
            } catch (e: IOException) {
                e.printStackTrace()
                Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
            }

        }
    }

    /**
     * Rebuilds the totals area and the toggle's label and listener from reportLog, showPrice and
     * the tag. Visibility set by a toggle click holds only until the next successful load runs
     * this again.
     */
    private fun setupInfo() {

        mBinding.layoutTransactionLog.visibility = View.VISIBLE

        // With prices shown, tag 1 shows the RRP, expected-profit and cost rows, and tag 0 shows
        // only the cost row. Both cost texts always get the same total amount.
        if (showPrice) {
            if (mBinding.layoutShowRecommended.tag == 1) {
                mBinding.layoutTotalRecommendedRetailPrice.visibility = View.VISIBLE
                mBinding.layoutTotalExpectedPrice.visibility = View.VISIBLE
                mBinding.layoutTotalCost.visibility = View.VISIBLE
            } else {
                mBinding.layoutTotalRecommendedRetailPrice.visibility = View.GONE
                mBinding.layoutTotalCost1.visibility = View.GONE
                mBinding.layoutTotalExpectedPrice.visibility = View.GONE
                mBinding.layoutTotalCost.visibility = View.VISIBLE
            }
            mBinding.txtTotalCost.text =
                "${Utils.fmt(reportLog.transactionsTotalAmount ?: 0.0)} ${Utils.getUserCurrency()}"
            mBinding.txtTotalCost1.text =
                "${Utils.fmt(reportLog.transactionsTotalAmount ?: 0.0)} ${Utils.getUserCurrency()}"
        } else {
            // Without prices, a SUB_ACCOUNT user never sees the cost row, whatever the tag.
            if (mBinding.layoutShowRecommended.tag == 1)
                mBinding.layoutTotalRecommendedRetailPrice.visibility = View.VISIBLE
            else
                mBinding.layoutTotalRecommendedRetailPrice.visibility = View.GONE
            mBinding.layoutTotalCost.visibility =
                if (Utils.getUserData()?.accountType == "SUB_ACCOUNT") View.GONE
                else View.VISIBLE
            mBinding.txtTotalCost.text =
                "${Utils.fmt(reportLog.transactionsTotalAmount ?: 0.0)} ${Utils.getUserCurrency()}"
            mBinding.txtTotalCost1.text =
                "${Utils.fmt(reportLog.transactionsTotalAmount ?: 0.0)} ${Utils.getUserCurrency()}"
        }

        mBinding.txtTransNo.text = "${reportLog.numberOfTransactions}"
        // The recommended total text is set only when its row is visible; otherwise it keeps its
        // previous text.
        if (mBinding.layoutTotalRecommendedRetailPrice.visibility == View.VISIBLE) {
            mBinding.txtTotalRecommendedRetailPriceNo.text =
                reportLog.totalRecommendedPriceText
        }
        mBinding.txtTotalExpectedPriceCost.text = reportLog.totalExpectedProfitText

        // This sets the recommended label; the BALANCE check below can replace it afterwards.
        if (showRecommended) {
            mBinding.layoutShowRecommended.visibility = View.VISIBLE
            mBinding.txtShowRecommended.text =
                getString(R.string.show_sales_in_recommended_retail_price)
        } else
            mBinding.layoutShowRecommended.visibility = View.GONE

        // Sub-account price mode applies to BALANCE resellers with showDifferentPrice: always for
        // a MASTER_ACCOUNT, and for a SUB_ACCOUNT only when reports cover all accounts. Because it
        // runs last, it overrides the recommended label and swaps the total titles and texts to
        // the sub-account and profit versions.
        if ((Utils.getUserData()?.reseller?.resellerType == "BALANCE" &&
                    Utils.getUserData()?.accountType == "SUB_ACCOUNT" &&
                    Utils.showReportsForAllAccounts() &&
                    showDifferentPrice) ||
            (Utils.getUserData()?.reseller?.resellerType == "BALANCE" &&
                    Utils.getUserData()?.accountType == "MASTER_ACCOUNT" &&
                    showDifferentPrice)
        ) {
            mBinding.layoutShowRecommended.visibility = View.VISIBLE
            mBinding.txtShowRecommended.text = getString(R.string.show_sales_in_sub_account_price)
            mBinding.txtTotalRecommendedRetailPriceTitle.text =
                getString(R.string.total_sub_account_price)
            mBinding.txtTotalExpectedPrice.text = getString(R.string.total_profit)

            if (mBinding.layoutTotalRecommendedRetailPrice.visibility == View.VISIBLE)
                mBinding.txtTotalRecommendedRetailPriceNo.text =
                    reportLog.totalSubResellerPriceText

            mBinding.txtTotalExpectedPriceCost.text = reportLog.totalProfitText
        }

        // This runs again on every successful load, so each load replaces the click listener. The
        // tag flips between 0 (off) and 1 (on), the totals rows are updated, and the report
        // reloads from page 1 with the new price flag.
        mBinding.layoutShowRecommended.setOnClickListener {

            // Turning the toggle on shows the current mode's total row unless its text is exactly
            // "N/A", and hides the cost and expected-profit rows. Turning it off hides the price
            // total and shows the cost row only for non-SUB_ACCOUNT users with a non-null total
            // amount.
            if (mBinding.layoutShowRecommended.tag == 0) {
                mBinding.layoutShowRecommended.tag = 1
                visibleShowRecommended = true


                if (mBinding.txtShowRecommended.text.toString() == getString(R.string.show_sales_in_sub_account_price))
                    mBinding.layoutTotalRecommendedRetailPrice.visibility =
                        if (reportLog.totalSubResellerPriceText == "N/A") View.GONE else View.VISIBLE
                else if (mBinding.txtShowRecommended.text.toString() == getString(R.string.show_sales_in_recommended_retail_price))
                    mBinding.layoutTotalRecommendedRetailPrice.visibility =
                        if (reportLog.totalRecommendedPriceText == "N/A") View.GONE else View.VISIBLE

                mBinding.layoutTotalCost.visibility = View.GONE
                mBinding.layoutTotalCost1.visibility = View.GONE
                mBinding.layoutTotalExpectedPrice.visibility = View.GONE

                mBinding.imgChecked.setImageResource(R.drawable.checkbox_checked)

                checked = true

            } else {
                mBinding.imgChecked.setImageResource(R.drawable.checkbox_unchecked)

                mBinding.layoutShowRecommended.tag = 0

                mBinding.layoutTotalRecommendedRetailPrice.visibility = View.GONE
                mBinding.layoutTotalCost.visibility =
                    if (Utils.getUserData()?.accountType == "SUB_ACCOUNT") View.GONE
                    else if (reportLog.transactionsTotalAmount != null) View.VISIBLE
                    else View.GONE
                mBinding.layoutTotalCost1.visibility = View.GONE
                mBinding.layoutTotalExpectedPrice.visibility = View.GONE

                visibleShowRecommended = false

                checked = false
            }

            // Only one price flag can be true at a time: the one matching the label follows the
            // toggle and the other is forced false. Both requests are updated so an export uses
            // the same mode.
            if (mBinding.txtShowRecommended.text == getString(R.string.show_sales_in_sub_account_price)) {
                reportRequest.showSubResellerPrices = visibleShowRecommended
                exportReportRequest.showSubResellerPrices = visibleShowRecommended
                exportReportRequest.showRecommendedPrices = false
                reportRequest.showRecommendedPrices = false
            } else {
                reportRequest.showSubResellerPrices = false
                exportReportRequest.showSubResellerPrices = false
                exportReportRequest.showRecommendedPrices = visibleShowRecommended
                reportRequest.showRecommendedPrices = visibleShowRecommended
            }
            // Reloads from page 1 with the new flag, then builds a new adapter so it receives the
            // new toggle state. The page observer later calls setList on this new adapter.
            reportRequest.pageNumber = 1
            loadData()
            setupRecyclerView()
        }
    }


    /**
     * Builds only the spinners whose data is known now or can be cleared later. The user and
     * category adapters are created when their lists arrive.
     */
    private fun setupSpinners() {
        setupMerchantSpinner()
        setupProductSpinner()
        setupDateSpinner()
        setupChannelSpinner()
    }

    /**
     * Each call creates a new ReportAdapter with a snapshot of the display flags and the current
     * reports list, so changes to the flags need another call here to take effect.
     */
    fun setupRecyclerView() {
        mAdapter = ReportAdapter(
            requireContext(),
            reports,
            showPrice,
            showRecommended,
            visibleShowRecommended, checked
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * On page 1 a failure clears the list, hides the totals and disables export before handling
     * the code. On a later page the rows already loaded are kept.
     */
    private fun handleGenerateError(errorCode: String?) {
        if (reportRequest.pageNumber == 1) {

            mBinding.layoutTransactionLog.visibility = View.GONE
            mBinding.layoutTotalCost.visibility = View.GONE
            mBinding.layoutTotalCost1.visibility = View.GONE
            mBinding.layoutTotalRecommendedRetailPrice.visibility = View.GONE
            mBinding.layoutTotalExpectedPrice.visibility = View.GONE

            reports.clear()
            mAdapter.setList(reports)
            mBinding.btnExport.isEnabled = false

            when (errorCode) {
                Globals.ErrorType.Auth.value.toString() -> {
                    Utils.deleteUserData()
                    Utils.loadHome(requireActivity(), true)
                }

                // An Empty code on page 1 shows the base class's no-data view; on a later page it
                // only means there is nothing more to load.
                Globals.ErrorType.Empty.value.toString() -> {
                    mBinding.btnExport.isEnabled = false
                    showNoData(getString(R.string.btrr_no_data))
                }

                else -> {
                    showException()
                }
            }
        } else {
            when (errorCode) {
                Globals.ErrorType.Auth.value.toString() -> {
                    Utils.deleteUserData()
                    Utils.loadHome(requireActivity(), true)
                }

                Globals.ErrorType.Empty.value.toString() -> {
                    mBinding.btnShowMore.visibility = View.GONE
                }

                else -> {
                    Utils.showErrorDialog(requireContext(), R.string.err_server)
                }
            }
        }
    }

    /**
     * Opens a date picker and then a time picker. The date starts from the field's current value
     * and cannot be later than today. The chosen value is stored with DateUtils.getStrDate and
     * shown with DateUtils.getLocalizeStrCustomDate.
     */
    private fun openPicker(type: Int) {
        val date = Calendar.getInstance()
        if (type == 0)
            date.time = DateUtils.getCustomDate(reportRequest.customDateFrom)
        else if (type == 1)
            date.time = DateUtils.getCustomDate(reportRequest.customDateTo)
        // A fresh Calendar is used for the result, so seconds and milliseconds come from the
        // moment the picker opened; only the date, hour and minute are set from the user's choice.
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                calendar.set(year, month, day)

                val dialog = TimePickerDialog(
                    requireContext(),
                    { _, hourOfDay, minute ->
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        calendar.set(Calendar.MINUTE, minute)

                        // Picking a From date clears the custom-date error that was shown for a To
                        // tap made too early.
                        if (type == 0) {
                            mBinding.txtCustomDateError.visibility = View.GONE
                            mBinding.btnClearFrom.visibility = View.VISIBLE
                            reportRequest.customDateFrom = DateUtils.getStrDate(calendar.time)
                            mBinding.btnFrom.text = DateUtils.getLocalizeStrCustomDate(calendar.time)
                        } else {
                            mBinding.btnClearTo.visibility = View.VISIBLE
                            reportRequest.customDateTo = DateUtils.getStrDate(calendar.time)
                            mBinding.btnTo.text = DateUtils.getLocalizeStrCustomDate(calendar.time)
                        }

                    },
                    date.get(Calendar.HOUR_OF_DAY),
                    date.get(Calendar.MINUTE),
                    false
                )
                dialog.show()
            },
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        ).also {
            it.datePicker.maxDate = Date().time
            it.show()
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked here, before Android 10. If it is missing, the whole
     * BankTransferLogFragment.PERMISSIONS set is requested.
     */
    private fun setupExportPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The result comes back in permReqLauncher's callback, which exports only if every
            // permission was granted.
            permReqLauncher.launch(BankTransferLogFragment.PERMISSIONS)
        } else export()
    }

    /**
     * Sends the live reportRequest and the receipt width to generateDailyReport. The callback
     * opens the returned file, or shows an error when the path is null, the call fails, or any
     * error code comes back.
     */
    private fun printSummary() {

        val receiptToPrintLayout = ReportPrintComponent(requireContext())
        receiptToPrintLayout.layoutParams = ViewGroup.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.receipt_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        receiptToPrintLayout.layoutDirection = View.LAYOUT_DIRECTION_LOCALE

        // When offline, no request is sent and the export error dialog is shown instead.
        if (Connection.isInternetAvailable(requireContext()))
            viewModel?.generateDailyReport(
                requireContext(),
                reportRequest,
                resources.getDimensionPixelSize(R.dimen.receipt_width),
                object : OnServiceReturn() {
                    override fun onSuccess(path: String?) {
                        if (path == null) {
                            hideLoader()
                            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))

                        } else {
                            hideLoader()
                            val file = File(path)
                            Utils.showToast(requireContext(), R.string.export_success)
                            FileOpen.openFile(requireContext(), file)
                        }
                    }

                    override fun onFailed() {
                        hideLoader()
                        Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
                    }

                    // Every error code is shown as the same no-data message.
                    override fun onFailedWithCode(code: String) {
                        hideLoader()
                        Utils.showErrorDialog(requireContext(), R.string.btrr_no_data)
                    }

                })
        else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
        }

    }

    /**
     * Requests an export file for the exportReportRequest snapshot, not for unapplied filters. A
     * non-null path is opened with FileOpen; a null path or a failure shows the export error.
     */
    private fun export() {
        showLoader()

        if (Connection.isInternetAvailable(requireContext()))
            viewModel?.callExportService(
                requireContext(),
                exportReportRequest,
                object : OnServiceReturn() {
                    override fun onSuccess(path: String?) {
                        if (path == null) {
                            hideLoader()
                            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
                        } else {
                            hideLoader()
                            val file = File(path)
                            Utils.showToast(requireContext(), R.string.export_success)
                            FileOpen.openFile(requireContext(), file)
                        }
                    }

                    override fun onFailed() {
                        hideLoader()
                        Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
                    }

                    // Every error code is shown as the same no-data message.
                    override fun onFailedWithCode(code: String) {
                        hideLoader()
                        Utils.showErrorDialog(requireContext(), R.string.btrr_no_data)
                    }

                })
        else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
        }
    }

    /**
     * Outside own-account mode, "all" takes position 0, so position p maps to userList[p - 1]; for
     * example, position 2 selects userList[1], and position 0 clears subAccountId. In own-account
     * mode every position maps to userList[0].
     */
    private fun setupUserNameSpinner() {
        val arr = userList.map { it.userName }.toMutableList()
        if (!showOnlyAccount) arr.add(0, getString(R.string.report_all))
        userSpinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, arr)
        mBinding.spinnerUsername.adapter = userSpinnerAdapter
        mBinding.spinnerUsername.onItemSelectedListener =
            object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (showOnlyAccount) {
                        mBinding.txtUsername.text = userList[0].userName
                        reportRequest.subAccountId = userList[0].id
                    } else if (position > 0) {
                        mBinding.txtUsername.text = userList[position - 1].userName
                        reportRequest.subAccountId = userList[position - 1].id
                    } else {
                        mBinding.txtUsername.text = getString(R.string.report_all)
                        reportRequest.subAccountId = null
                    }
                }
            }
    }

    /**
     * Position 0 is "all" and clears categoryId. Any selection also resets the merchant and
     * product lists, labels and ids, so those filters can never refer to a different category.
     */
    private fun setupCategorySpinner() {
        val arr = categoryList.map { it.name }.toMutableList()
        arr.add(0, getString(R.string.report_all))
        categorySpinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, arr)
        mBinding.spinnerCategory.adapter = categorySpinnerAdapter
        mBinding.spinnerCategory.onItemSelectedListener =
            object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position > 0) {
                        mBinding.txtCategory.text = categoryList[position - 1].name
                        reportRequest.categoryId = categoryList[position - 1].id
                        mBinding.txtMerchantError.visibility = View.GONE
                    } else {
                        mBinding.txtCategory.text = getString(R.string.report_all)
                        reportRequest.categoryId = null
                    }

                    merchantList.clear()
                    updateMerchantList()
                    mBinding.txtMerchant.text = getString(R.string.report_all)
                    reportRequest.merchantId = null

                    productList.clear()
                    updateProductList()
                    mBinding.txtProduct.text = getString(R.string.report_all)
                    reportRequest.productId = null
                }
            }
    }

    /**
     * Choosing a merchant, or "all", resets the product list and product id. A real merchant also
     * hides the product error.
     */
    private fun setupMerchantSpinner() {
        val arr = merchantList.map { it.name }.toMutableList()
        arr.add(0, getString(R.string.report_all))
        merchantSpinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, arr)
        mBinding.spinnerMerchant.adapter = merchantSpinnerAdapter
        mBinding.spinnerMerchant.onItemSelectedListener =
            object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position > 0) {
                        mBinding.txtMerchant.text = merchantList[position - 1].name
                        reportRequest.merchantId = merchantList[position - 1].id
                        mBinding.txtProductError.visibility = View.GONE
                    } else {
                        mBinding.txtMerchant.text = getString(R.string.report_all)
                        reportRequest.merchantId = null
                    }

                    productList.clear()
                    updateProductList()
                    mBinding.txtProduct.text = getString(R.string.report_all)
                    reportRequest.productId = null
                }
            }
    }

    /**
     * Position 0 sends no product filter; position p selects productList[p - 1].
     */
    private fun setupProductSpinner() {
        val arr = productList.map { it.name }.toMutableList()
        arr.add(0, getString(R.string.report_all))
        productSpinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, arr)
        mBinding.spinnerProduct.adapter = productSpinnerAdapter
        mBinding.spinnerProduct.onItemSelectedListener =
            object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position > 0) {
                        mBinding.txtProduct.text = productList[position - 1].name
                        reportRequest.productId = productList[position - 1].id
                    } else {
                        mBinding.txtProduct.text = getString(R.string.report_all)
                        reportRequest.productId = null
                    }
                }
            }
    }

    /**
     * Maps the incoming period to its spinner index and label. A value that matches none of them,
     * including null or "", selects the last entry, custom date. The spinner listener then writes
     * the period back, and the custom-date position sets it to null.
     */
    private fun setupDateSpinner() {
        val dateArr = arrayListOf<String>()
        dateArr.add(getString(R.string.report_this_month))
        dateArr.add(getString(R.string.report_last_month))
        dateArr.add(getString(R.string.report_last_week))
        dateArr.add(getString(R.string.report_yesterday))
        dateArr.add(getString(R.string.report_today))
        dateArr.add(getString(R.string.report_custom_date))

        val selectedPos = when (reportRequest.searchPeriod) {
            Globals.DATE.CURRENT_MONTH.value -> {
                mBinding.txtDate.text = getString(R.string.home_this_month)
                0
            }
            Globals.DATE.LAST_MONTH.value -> {
                mBinding.txtDate.text = getString(R.string.home_last_month)
                1
            }
            Globals.DATE.LAST_SEVEN_DAYS.value -> {
                mBinding.txtDate.text = getString(R.string.home_last_week)
                2
            }
            Globals.DATE.YESTERDAY.value -> {
                mBinding.txtDate.text = getString(R.string.home_yesterday)
                3
            }
            Globals.DATE.TODAY.value -> {
                mBinding.txtDate.text = getString(R.string.home_Today)
                4
            }
            else -> {
                mBinding.txtDate.text = getString(R.string.report_custom_date)
                5
            }
        }

        dateSpinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, dateArr)
        mBinding.spinnerDate.adapter = dateSpinnerAdapter
        mBinding.spinnerDate.onItemSelectedListener =
            object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only the last position, 5 (dateArr.size - 1), shows the custom From/To
                    // controls; every other position hides them.
                    mBinding.layoutCustomDate.visibility =
                        if (position < dateArr.size - 1) View.GONE
                        else View.VISIBLE
                    mBinding.txtCustomDateError.visibility = View.GONE

                    mBinding.txtDate.text = dateArr[position]
                    reportRequest.searchPeriod = when (position) {
                        0 -> Globals.DATE.CURRENT_MONTH.value
                        1 -> Globals.DATE.LAST_MONTH.value
                        2 -> Globals.DATE.LAST_SEVEN_DAYS.value
                        3 -> Globals.DATE.YESTERDAY.value
                        4 -> Globals.DATE.TODAY.value
                        else -> null
                    }
                }
            }

        // The preselected position is set after the listener is attached, so the listener also
        // runs for it.
        mBinding.spinnerDate.setSelection(selectedPos)
        Log.e(TAG, "setupDateSpinner: $selectedPos")

    }

    /**
     * Position 0 is "all" and sends a null channel; positions 1–4 map to the Globals.CHANNEL
     * values in order.
     */
    private fun setupChannelSpinner() {
        val channelArr = arrayListOf<String>()
        channelArr.add(getString(R.string.report_all))
        channelArr.add(getString(R.string.report_portal))
        channelArr.add(getString(R.string.report_pos))
        channelArr.add(getString(R.string.report_integration))
        channelArr.add(getString(R.string.report_wallet))

        channelSpinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, channelArr)
        mBinding.spinnerChannel.adapter = channelSpinnerAdapter
        mBinding.spinnerChannel.onItemSelectedListener =
            object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mBinding.txtChannel.text = channelArr[position]
                    reportRequest.channel = when (position) {
                        1 -> Globals.CHANNEL.PORTAL.value
                        2 -> Globals.CHANNEL.POS.value
                        3 -> Globals.CHANNEL.INTEGRATION.value
                        4 -> Globals.CHANNEL.WALLET.value
                        else -> null
                    }
                }
            }
    }

    /**
     * Refills the existing adapter with "all" added again at index 0, so the position - 1 mapping
     * in the merchant listener still holds.
     */
    private fun updateMerchantList() {
        merchantSpinnerAdapter.clear()
        val arr = merchantList.map { it.name }.toMutableList()
        arr.add(0, getString(R.string.report_all))
        merchantSpinnerAdapter.addAll(arr)
        merchantSpinnerAdapter.notifyDataSetChanged()
    }

    /**
     * Same refill as updateMerchantList, with "all" kept at index 0 for the product listener's
     * offset.
     */
    private fun updateProductList() {
        productSpinnerAdapter.clear()
        val arr = productList.map { it.name }.toMutableList()
        arr.add(0, getString(R.string.report_all))
        productSpinnerAdapter.addAll(arr)
        productSpinnerAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a path under the app's external files directory, in the Vallanex/downloads subfolder,
     * and creates the folders. The returned path is that folder plus the file name exactly as
     * given.
     */
    private fun getStorageDir(ctx: Context, fileName: String?): String? {
        val path = ctx.getExternalFilesDir(null)?.absolutePath + "/Vallanex/downloads"
        val file = File(path)
        if (!file.mkdirs()) file.mkdirs()

        return file.absolutePath + File.separator + fileName
    }

    /**
     * Creates the dialog on first use and reuses it, so every hideLoader call can find it.
     */
    private fun showLoader() {
        if (loader == null) loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.show()
    }

    /**
     * Does nothing if no loader was ever created or if it is not showing, so observers can call it
     * freely.
     */
    private fun hideLoader() {
        loader?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * The observers were registered with the activity as lifecycle owner, so they are not removed
     * when the fragment is destroyed. Removing them here stops later results from reaching this
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.mutableUserNameList?.removeObservers(requireActivity())
        viewModel?.mutableCategoryList?.removeObservers(requireActivity())
        viewModel?.mutableMerchantList?.removeObservers(requireActivity())
        viewModel?.mutableProductList?.removeObservers(requireActivity())
        viewModel?.mutableLiveData?.removeObservers(requireActivity())
        viewModel?.mutableErrorList?.removeObservers(requireActivity())
        viewModel?.export?.removeObservers(requireActivity())
    }
}
