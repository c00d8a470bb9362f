/*
 * Shows a paged recharge log that can be filtered by recharge method and by a date-time range, and
 * exports the whole filtered log to a spreadsheet file. Creating the view builds the UI, the list
 * and the view model; the view model loads the recharge methods, and their arrival fills the
 * filter spinner and requests the first page. Each page request goes through loadData, which
 * raises pageIndex, and the list observer appends each page to logArr, clearing it only when page
 * 1 arrives. Export checks storage permission where needed, fetches every filtered row in one
 * request, and writes them with Apache POI to one fixed file in app-specific storage. Paging and
 * export read the same filter fields, discrmenationVal, dateFrom and dateTo, so both use the same
 * criteria.
 */
package com.vallanex.reseller.ui.fragments.recharge

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.RechargeMethod
import com.vallanex.reseller.data.models.RechargingLog
import com.vallanex.reseller.data.viewModels.RechargingLogViewModel
import com.vallanex.reseller.databinding.FragmentRechargeLogBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.RechargeLogAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.FileOpen
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date
import org.apache.poi.hssf.usermodel.HSSFWorkbook

/**
 * Uses setListener, showException, showInternetOff and hideAll without defining them here, so they
 * come from BaseNetworkFragment.
 */
class RechargeLogFragment : BaseNetworkFragment() {

    companion object {
        const val TAG = "RechargeLogFragment"
        /**
         * The launcher asks for both entries at once, and its callback goes on to the export only
         * when every one of them is granted.
         */
        val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private lateinit var mBinding: FragmentRechargeLogBinding
    /**
     * Stays null until setupViewModel runs. The null check there stops observers from being
     * registered again when the view is rebuilt for the same fragment instance.
     */
    private var viewModel: RechargingLogViewModel? = null
    private lateinit var mAdapter: RechargeLogAdapter
    /**
     * Created on first use and then reused, so every show and hide acts on the same dialog.
     */
    private var loader: LoaderDialog? = null

    /**
     * Spinner position p greater than 0 maps to index p - 1 here, because position 0 is the All
     * entry.
     */
    private var rechargingMethods = ArrayList<RechargeMethod>()
    /**
     * The adapter is built on this same list, so pages accumulate here and are passed back to the
     * adapter.
     */
    private var logArr = ArrayList<RechargingLog>()
    /**
     * Replaced by each export response and read only by exportToExcel.
     */
    private var exportedArr = ArrayList<RechargingLog>()

    /**
     * Empty means no method filter. Otherwise it holds the selected method's discriminatorValue,
     * which is sent with both list and export requests.
     */
    private var discrmenationVal: String = ""
    /**
     * Empty when the bound is unset. Otherwise it holds a DateUtils.getStrDate string, which
     * openPicker parses back with DateUtils.getDate.
     */
    private var dateFrom: String = ""
    private var dateTo: String = ""
    /**
     * Holds the last page requested, not the next one. loadData raises it before requesting, so
     * setting it to 0 makes the next request page 1.
     */
    private var pageIndex: Int = 0
    /**
     * True only when the last page held exactly 10 items. Show more reloads only in that case.
     */
    private var showMore: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recharge_log,
            container,
            false)

        // Set before the super call, so the error layout is already assigned when the base class's
        // onCreateView runs.
        viewToReplace = mBinding.layoutError
        super.onCreateView(inflater, container, savedInstanceState)

        // setupRecyclerView must create mAdapter before setupViewModel registers observers and
        // starts the requests whose results call mAdapter.setItems.
        setupUI()
        setupRecyclerView()
        setupViewModel()

        return mBinding.root
    }

    private fun setupUI() {
        // Hidden at first and shown only by the list error observer, for the recharge-log
        // permission error code.
        mBinding.layoutNoPermission.visibility = GONE

        mBinding.toolbar.txtTitle.text = getString(R.string.rechargeLog)
        mBinding.toolbar.btnClose.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        setupListeners()
    }

    private fun setupListeners() {
        // Retry restarts paging. If the methods never arrived, it reloads them first, because
        // their observer is what normally starts the list load.
        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                pageIndex = 0
                if (rechargingMethods.size == 0) loadRechargingMethods()
                else loadData()
            }
        })


        // Export is offered only when the print helper reports that no printer is present. On
        // devices with that printer the button is hidden.
        if (SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.noSunmiPrinter) {
            mBinding.btnExport.setOnClickListener {
                setupExportPermissions()
            }
        } else {
            mBinding.btnExport.visibility = GONE
        }

        // Tapping anywhere on the row opens the spinner's dropdown.
        mBinding.rechargeMethondsLayout.setOnClickListener {
            mBinding.spinnerRechargeMethods.performClick()
        }

        mBinding.toolbar.btnClose.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }

        // Filtering restarts at page 1. The list observer clears logArr when that page arrives, so
        // the old rows are replaced rather than appended to.
        mBinding.btnFilter.setOnClickListener {
            pageIndex = 0
            loadData()
        }

        // Does nothing after a short page. Otherwise loadData's increment requests the page after
        // the last one loaded.
        mBinding.btnShowMore.setOnClickListener {
            if (showMore) loadData()
        }

        mBinding.btnFrom.setOnClickListener {
            openPicker(0)
        }

        mBinding.btnTo.setOnClickListener {
            openPicker(1)
        }

        // Clearing this bound sends an empty dateFrom with the next request.
        mBinding.imgFromClose.setOnClickListener {
            dateFrom = ""
            mBinding.btnFrom.text = getString(R.string.from)
            mBinding.imgFromClose.visibility = GONE
        }

        mBinding.imgToClose.setOnClickListener {
            dateTo = ""
            mBinding.btnTo.text = getString(R.string.to)
            mBinding.imgToClose.visibility = GONE
        }
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = RechargeLogAdapter(
            requireContext(),
            logArr)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun setupViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(RechargingLogViewModel::class.java)

            // Runs after getRechargeMethods succeeds. It replaces the method list, rebuilds the
            // spinner and requests the first page. The loader shown by loadRechargingMethods stays
            // up here, and the list callbacks dismiss it.
            viewModel?.methodsMutableLiveData?.observe(this, { arr ->
                mBinding.layoutNoData.visibility = GONE
                hideAll()
                mBinding.layoutContainer.visibility = VISIBLE

                rechargingMethods = arr

                fillSpinner()

                loadData()
            })

            // Server, unknown and empty codes show the exception view. Auth shows a dialog whose
            // close deletes user data and returns home. Network shows the offline view. Any other
            // code only hides the loader and the content.
            viewModel?.methodsMutableErrorLiveData?.observe(this, { error ->
                hideLoader()
                mBinding.layoutNoData.visibility = GONE
                mBinding.layoutContainer.visibility = GONE

                if (error.errorCode == Globals.ErrorType.Server.value.toString() ||
                    error.errorCode == Globals.ErrorType.Unknown.value.toString()
                ) {
                    showException()
                } else if (error.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(requireContext(),
                        getString(R.string.err_unauthorized),
                        object : OnFinishListener {
                            override fun onFinish() {
                                Utils.deleteUserData()
                                Utils.loadHome(activity)
                            }
                        })
                } else if (error.errorCode == Globals.ErrorType.Network.value.toString()) {
                    showInternetOff()
                } else if (error.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    showException()
                }
            })

            // A null list disables export and paging. Otherwise page 1 replaces logArr and later
            // pages append to it. A page of exactly 10 items shows Show more: for example, 10
            // items shows the button and 7 hides it.
            viewModel?.listMutableLiveData?.observe(this, { arr ->
                mBinding.layoutNoData.visibility = GONE
                hideLoader()
                hideAll()

                mBinding.layoutContainer.visibility = VISIBLE
                mBinding.btnExport.isEnabled = true

                if (arr == null) {
                    mBinding.btnExport.isEnabled = false
                    showMore = false
                    mBinding.btnShowMore.visibility = GONE
                } else {
                    if (pageIndex == 1) {
                        logArr.clear()
                    }

                    showMore = arr.size == 10
                    mBinding.btnShowMore.visibility = if (showMore) VISIBLE else GONE

                    logArr.addAll(arr)
                    mAdapter.setItems(logArr)
                }

            })

            // The permission code shows the no-permission layout. For network, empty and other
            // errors, page 1 hides the content, while later pages keep the rows already loaded and
            // only show a dialog or stop paging.
            viewModel?.listMutableErrorLiveData?.observe(this, { error ->
                hideLoader()
                mBinding.layoutNoData.visibility = GONE

                if (error.errorCode == Globals.ERROR_CODES.ERROR_RECHARGE_LOG_PERMISSION.value) {
                    mBinding.layoutNoPermission.visibility = VISIBLE
                } else if (error.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(requireContext(),
                        getString(R.string.err_unauthorized),
                        object : OnFinishListener {
                            override fun onFinish() {
                                Utils.deleteUserData()
                                Utils.loadHome(activity)
                            }
                        })
                } else if (error.errorCode == Globals.ErrorType.Network.value.toString()) {
                    if (pageIndex == 1) {
                        mBinding.layoutContainer.visibility = GONE
                        showInternetOff()
                    } else {
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
                    }
                } else if (error.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    if (pageIndex == 1) {
                        mBinding.layoutContainer.visibility = GONE
                        mBinding.btnExport.isEnabled = false
                        mBinding.layoutNoData.visibility = VISIBLE
                    } else {
                        // An empty later page means the previous full page was the last one, so
                        // paging stops and the button is hidden.
                        if (showMore) mBinding.btnExport.isEnabled = true
                        showMore = false
                        mBinding.btnShowMore.visibility = GONE
                    }
                } else {
                    if (pageIndex == 1) {
                        mBinding.layoutContainer.visibility = GONE
                        showException()
                    } else {
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                    }
                }
            })

            // The full filtered list is stored, and the file is written right away.
            viewModel?.exportedMutableLiveData?.observe(this, { arr ->
                hideLoader()

                exportedArr = arr
                exportToExcel()
            })

            // First rewrites the export file with a header-only sheet, so a failed export leaves
            // no earlier rows in that file. An empty result also disables the export button.
            viewModel?.exportedMutableErrorLiveData?.observe(this, { error ->
                hideLoader()
                clearExcelSheet()

                if (error.errorCode == Globals.ErrorType.Server.value.toString() ||
                    error.errorCode == Globals.ErrorType.Unknown.value.toString()) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                } else if (error.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_unauthorized), object : OnFinishListener {
                        override fun onFinish() {
                            Utils.deleteUserData()
                            Utils.loadHome(activity)
                        }
                    })
                } else if (error.errorCode == Globals.ErrorType.Network.value.toString()) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
                } else if (error.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.no_data))
                    mBinding.btnExport.isEnabled = false
                }
            })

            // Starts the chain: methods first, then the first page from the methods observer.
            loadRechargingMethods()
        }
    }

    private fun loadRechargingMethods() {
        // Blocks Show more until a page response sets it again.
        showMore = false

        showLoaderDialog()
        // When offline, no request is sent and the offline view is shown instead.
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getRechargeMethods()
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    /**
     * pageIndex is raised first, so it always names the page being requested. The loader appears
     * only for page 1, because later pages extend a list that is already visible.
     */
    private fun loadData() {
        pageIndex += 1

        if (pageIndex == 1) showLoaderDialog()
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.also {
                it.getRechargingList(pageIndex, discrmenationVal, dateFrom, dateTo)
            }
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    /**
     * Always asks for page 1 with the current filters. The rows come back through
     * exportedMutableLiveData, not through the list observers.
     */
    private fun loadExportedData() {
        showLoaderDialog()

        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getExportedRechargingList(1, discrmenationVal, dateFrom, dateTo)
        } else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
        }
    }

    /**
     * Does nothing when no methods arrived, which leaves any earlier spinner content in place.
     * Position 0 is All with an empty discriminator, and position 2, for example, picks
     * rechargingMethods[1]. A selection only changes the filter; no request runs until Filter or
     * Show more is pressed.
     */
    private fun fillSpinner() {
        Log.e(TAG, "fillSpinner: " + rechargingMethods.size)
        if (rechargingMethods.size > 0) {
            val items = ArrayList<String>()

            items.add(getString(R.string.btrr_status_all))
            for (method in rechargingMethods) items.add(method.name)

            val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, items)
            mBinding.spinnerRechargeMethods.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mBinding.txtMethods.text = items[position]

                    if (position == 0) {
                        pageIndex = 1
                        discrmenationVal = ""
                    } else {
                        val method = rechargingMethods[position - 1]
                        discrmenationVal = method.discriminatorValue
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            mBinding.spinnerRechargeMethods.adapter = spinnerAdapter
            mBinding.spinnerRechargeMethods.setSelection(0)
        }
    }

    /**
     * type 0 edits the From bound and 1 edits the To bound. The dialog starts on the stored bound,
     * or on now when it is unset, and the bound is stored and shown only once both a date and a
     * time are picked.
     */
    private fun openPicker(type: Int) {
        val currentDate = Calendar.getInstance()

        if (type == 0 && dateFrom.isNotEmpty()) {
            currentDate.time = DateUtils.getDate(dateFrom)
        } else if (type == 1 && dateTo.isNotEmpty()) {
            currentDate.time = DateUtils.getDate(dateTo)
        }

        // Starts as now, so the seconds and milliseconds stay those of the moment the picker
        // opened. Only the date, hour and minute are overwritten.
        val date = Calendar.getInstance()
        val datePickerDialog =
            DatePickerDialog(
                requireContext(),
                { view, year, monthOfYear, dayOfMonth ->
                    date[year, monthOfYear] = dayOfMonth
                    // Opened from inside the date callback. false selects the 12-hour clock, and
                    // the start time comes from currentDate.
                    TimePickerDialog(
                        requireContext(),
                        { view, hourOfDay, minute ->
                            date[Calendar.HOUR_OF_DAY] = hourOfDay
                            date[Calendar.MINUTE] = minute

                            if (type == 0) {
                                dateFrom = DateUtils.getStrDate(date.time)
                                mBinding.btnFrom.text = DateUtils.getLocalizeStrDate(date.time)
                                mBinding.imgFromClose.visibility = VISIBLE
                            } else {
                                dateTo = DateUtils.getStrDate(date.time)
                                mBinding.btnTo.text = DateUtils.getLocalizeStrDate(date.time)
                                mBinding.imgToClose.visibility = VISIBLE
                            }
                        },
                        currentDate[Calendar.HOUR_OF_DAY],
                        currentDate[Calendar.MINUTE],
                        false
                    ).show()
                },
                currentDate[Calendar.YEAR],
                currentDate[Calendar.MONTH],
                currentDate[Calendar.DAY_OF_MONTH]
            )
        // Blocks picking any day after today in the date dialog.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    private fun showLoaderDialog() {
        if (loader == null) {
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        }
        loader?.show()
    }

    /**
     * Does nothing when no loader was created or it is already hidden, so every callback can call
     * it freely.
     */
    private fun hideLoader() {
        loader?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. If any permission is denied, nothing follows and no
     * message is shown.
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted: Map<String, @JvmSuppressWildcards Boolean> ->
            var permGranted = true
            isGranted.entries.forEach {
                if (!it.value) {
                    permGranted = false
                    return@forEach
                }
            }

            if (permGranted) loadExportedData()
        }

    private fun setupExportPermissions() {
        // Only write access is checked, and only before Android 10; when it is granted or not
        // needed the export runs without prompting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permReqLauncher.launch(PERMISSIONS)
        } else {
            loadExportedData()
        }
    }

    /**
     * Builds an HSSF workbook with the header in row 0 and one row per record from row 1 on. With
     * an empty list it shows an error and still writes a header-only file, but the toast, open and
     * copy steps run only when there are rows.
     */
    private fun exportToExcel() {
        if (exportedArr.size == 0) {
            Utils.showErrorDialog(requireContext(), getString(R.string.error_export_data))
            exportedArr.clear()
        }

        val myExcelBook = HSSFWorkbook()
        val myExcelSheet = myExcelBook.createSheet(getString(R.string.rechargeLogSheetName))

        val row = myExcelSheet.createRow(0)
        row.createCell(0).setCellValue(getString(R.string.recharginDateTime))
        row.createCell(1).setCellValue(getString(R.string.rechargingExportMethod))
        row.createCell(2).setCellValue(getString(R.string.recharging_amount))
        row.createCell(3).setCellValue(getString(R.string.balanceAfter))
        row.createCell(4).setCellValue(getString(R.string.rechargeReason))

        var rowNum = 0
        for (exported in exportedArr) {
            rowNum += 1

            val oneRow = myExcelSheet.createRow(rowNum)
            oneRow.createCell(0).setCellValue(exported.date)
            oneRow.createCell(1).setCellValue(exported.chargingMethod)
            // Amount and balance are written as text cells with the currency appended after a
            // space, not as numbers.
            oneRow.createCell(2).setCellValue(exported.amount.toString() + ' ' + exported.currency)
            oneRow.createCell(3)
                .setCellValue(exported.balanceAfter.toString() + ' ' + exported.currency)
            oneRow.createCell(4).setCellValue(exported.manualRefillReason)
        }

        // Each export overwrites the file written by the previous one.
        val filePath = getStorageDir()
        try {
            FileOutputStream(filePath).use { fileOut ->
                myExcelBook.write(fileOut)
            }

            val file = File(filePath)
            if (exportedArr.size > 0) {
                Utils.showToast(requireContext(), getString(R.string.export_success))
                // Opens the app-specific file and also copies it to Downloads under the localized
                // file name.
                FileOpen.openFile(requireContext(), file)
                Utils.copyFileToDownloads(
                    requireContext(),
                    file,
                    getString(R.string.rechargeLogFileName)
                )
            }
        } catch (e: FileNotFoundException) {
            // Both handlers report the same export error dialog. This first one covers a file that
            // cannot be opened for writing.
            e.printStackTrace()
            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
        }
    }

    // Overwrites the export file with a sheet holding only the header row
    private fun clearExcelSheet() {
        // Writes the same header row as exportToExcel to the same path, so the two methods must be
        // changed together.
        val myExcelBook = HSSFWorkbook()
        val myExcelSheet = myExcelBook.createSheet(getString(R.string.rechargeLogSheetName))

        val row = myExcelSheet.createRow(0)
        row.createCell(0).setCellValue(getString(R.string.recharginDateTime))
        row.createCell(1).setCellValue(getString(R.string.rechargingExportMethod))
        row.createCell(2).setCellValue(getString(R.string.recharging_amount))
        row.createCell(3).setCellValue(getString(R.string.balanceAfter))
        row.createCell(4).setCellValue(getString(R.string.rechargeReason))

        val filePath = getStorageDir()
        try {
            FileOutputStream(filePath).use { fileOut ->
                myExcelBook.write(fileOut)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
        }
    }

    /**
     * mkdirs returns false both on failure and when the directory already exists. A failure
     * surfaces later, when writing the file throws.
     */
    private fun getStorageDir(): String {
        val file = File(requireContext().getExternalFilesDir(null)?.absolutePath + "/Vallanex/downloads")
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        // The path is app-specific external storage plus "/Vallanex/downloads/" and the localized
        // file name; each export overwrites the same file.
        return file.absolutePath + File.separator + getString(R.string.rechargeLogFileName)
    }
}
