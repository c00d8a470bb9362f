/*
 * Shows the reseller's bank transfer requests, filtered by status and date range and loaded page
 * by page, and can export the filtered list to a file. Each load goes through loadData, which
 * stamps the current page onto the shared request body and asks the view model for it. A single
 * LiveData observer then either replaces the list (page 1) or appends to it (later pages), and
 * handles errors. After each successful load the filters are copied into exportRequest, so an
 * export uses the filters of the last loaded result rather than any unapplied edits.
 */
package com.vallanex.reseller.ui.fragments.bankTransfer

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.RequestLog
import com.vallanex.reseller.data.models.RequestLogBody
import com.vallanex.reseller.data.models.RequestsLogs
import com.vallanex.reseller.data.viewModels.BankTransferRequestsViewModel
import com.vallanex.reseller.databinding.FragmentBankTransferLogBinding
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.BankTransferLogAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.DateUtils
import com.vallanex.reseller.utilities.Errors
import com.vallanex.reseller.utilities.FileOpen
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import java.io.File
import java.util.Calendar
import java.util.Date

class BankTransferLogFragment : BaseNetworkFragment() {

    private lateinit var mBinding: FragmentBankTransferLogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The PENDING argument is read once per fragment instance; onCreateView uses it to
        // preselect the pending status.
        arguments?.apply {
            isPending = getBoolean("PENDING", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_transfer_log, container, false)
        this.viewToReplace = mBinding.layoutContainer
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding.toolbar.txtTitle.text = getString(R.string.btrr)

        setupRecyclerView()

        setupListeners()

        val statusArray = arrayOf(
            getString(R.string.btrr_status_all),
            getString(R.string.btrr_status_pending),
            getString(R.string.btrr_status_accepted),
            getString(R.string.btrr_status_rejected)
        )
        val statusAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, statusArray)
        mBinding.spinnerStatus.adapter = statusAdapter
        // Changing the spinner only edits the request body; nothing reloads until the filter
        // button is pressed. For example, position 2 sets ACCEPTED, and position 0 falls to the
        // else branch, which sets ALL.
        mBinding.spinnerStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mBinding.txtStatus.text = statusArray[position]
                when (position) {
                    1 -> request.requestStatus = Globals.BankTransferStatus.PENDING.value
                    2 -> request.requestStatus = Globals.BankTransferStatus.ACCEPTED.value
                    3 -> request.requestStatus = Globals.BankTransferStatus.REJECTED.value
                    else -> request.requestStatus = Globals.BankTransferStatus.ALL.value
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // The flag is cleared so that recreating the view of the same instance, for example on
        // returning from the back stack, keeps the user's current spinner choice instead of
        // forcing pending again.
        if (isPending) {
            isPending = false
            // The text and status are also set directly because setSelection does not run the
            // listener synchronously, and loadData below must already send PENDING.
            mBinding.spinnerStatus.setSelection(1)
            mBinding.txtStatus.text = statusArray[1]
            request.requestStatus = Globals.BankTransferStatus.PENDING.value
        }

        // Each view creation loads page currentIndex with the current filters.
        loadData()

        return mBinding.root
    }

    private var isPending = false

    private var loader: LoaderDialog? = null

    private lateinit var mAdapter: BankTransferLogAdapter

    private var viewModel: BankTransferRequestsViewModel? = null

    /**
     * Live filter body, edited by the spinner and the date pickers and sent on every load;
     * exportRequest holds a copy taken only after a successful load.
     */
    private var request = RequestLogBody()

    private var exportRequest = RequestLogBody()

    private var requests = ArrayList<RequestLog>()

    /**
     * Page number, starting at 1; the observer uses 1 to decide between replacing and appending
     * the list.
     */
    private var currentIndex = 1

    private fun setupListeners() {
        mBinding.btnClearFrom.setOnClickListener {
            mBinding.btnClearFrom.visibility = View.GONE
            request.dateFrom = null
            mBinding.btnFrom.text = getString(R.string.from)
        }
        mBinding.btnClearTo.setOnClickListener {
            mBinding.btnClearTo.visibility = View.GONE
            request.dateTo = null
            mBinding.btnTo.text = getString(R.string.to)
        }
        // The export button is hidden when getInstance().sunmiPrinter differs from noSunmiPrinter;
        // otherwise it starts the permission check.
        if (SunmiPrintHelper.getInstance().sunmiPrinter != SunmiPrintHelper.noSunmiPrinter)
            mBinding.btnExport.visibility = View.GONE
        else {
            mBinding.btnExport.setOnClickListener {
                setupExportPermissions()
            }
        }
        mBinding.layoutStatus.setOnClickListener {
            mBinding.spinnerStatus.performClick()
        }
        // Retry reloads the same page and filters.
        this.setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                loadData()
            }
        })
        mBinding.toolbar.btnClose.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }
        mBinding.btnFilter.setOnClickListener {
            // Resetting to page 1 makes the observer replace the list instead of appending to it.
            currentIndex = 1
            loadData()
        }
        mBinding.btnShowMore.setOnClickListener {
            // The next page is requested and its items are appended to the list.
            currentIndex++
            loadData()
        }
        // openPicker takes 0 for the from date and 1 for the to date.
        mBinding.btnFrom.setOnClickListener { openPicker(0) }
        mBinding.btnTo.setOnClickListener { openPicker(1) }
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is built on the same requests list that the observer later clears and fills
        // before each setList call.
        mAdapter = BankTransferLogAdapter(requireContext(), requests)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun loadData() {
        mBinding.layoutNoPermission.visibility = View.GONE
        showLoader()
        // The view model and its observer are created only once
        if (viewModel == null) {
            val liveData = BankTransferRequestsViewModel().also {
                this.viewModel = it
            }.liveData
            // The observer is tied to the fragment's lifecycle, not to the view's, and is
            // registered once because viewModel is only null on the first call. It reads mBinding
            // at delivery time, so it uses the latest inflated view.
            liveData?.observe(this, Observer<RequestsLogs> { data ->
                hideLoader()
                val errors = data.errors
                if (errors != null) {
                    requests.clear()
                    mAdapter.setList(requests)
                    mBinding.btnExport.isEnabled = false
                    // Only the first error decides the outcome: no permission, an ended session,
                    // or a generic failure.
                    if (errors[0].errorCode == Errors.BankTransferError.USER_DID_NOT_HAS_PERMISSION.value)
                        mBinding.layoutNoPermission.visibility = View.VISIBLE
                    else if (errors[0].errorCode == "401") {
                        // On session end the stored user data is deleted and the app returns home
                        // once the dialog finishes.
                        Utils.showErrorDialog(
                            requireContext(),
                            R.string.err_session_ended,
                            object : OnFinishListener {
                                override fun onFinish() {
                                    Utils.deleteUserData()
                                    Utils.loadHome(requireActivity())
                                }
                            })
                    } else if (currentIndex == 1)
                        showException()
                    else
                        Utils.showErrorDialog(requireContext(), R.string.err_server)
                } else {
                    // Filters are copied for export before the result is examined, so a successful
                    // but empty result also updates exportRequest.
                    setupExportRequest()
                    data.requestsLogs?.let {
                        if (currentIndex == 1) {
                            // The show-more button is shown only when the first page holds exactly
                            // 10 items. For example, 10 items show it and 7 hide it. Later pages
                            // do not revisit it unless they return no list.
                            mBinding.btnShowMore.visibility = if (it.size == 10) View.VISIBLE else
                                View.GONE
                            requests.clear()
                        }
                        mBinding.btnExport.isEnabled = true
                        requests.addAll(it)
                        mAdapter.setList(requests)
                    } ?: if (currentIndex == 1) {
                        requests.clear()
                        mAdapter.setList(requests)
                        mBinding.btnExport.isEnabled = false
                        showNoData(getString(R.string.btrr_no_data))
                    } else
                        mBinding.btnShowMore.visibility = View.GONE
                }
            })
        }

        // The page number is written just before the call, so retry, filter and show-more each
        // send the page they set.
        request.pageNumber = currentIndex
        viewModel?.getBankTransferRequests(request)
    }

    private fun setupExportRequest() {
        exportRequest.dateFrom = request.dateFrom
        exportRequest.dateTo = request.dateTo
        exportRequest.requestStatus = request.requestStatus
    }

    private fun openPicker(index : Int) {
        // The picker opens on the already chosen date for that end of the range, or on today when
        // none is set.
        val mCal = Calendar.getInstance()
        val from = request.dateFrom
        val to = request.dateTo
        if (index == 0 && from != null)
            mCal.time = DateUtils.getDate(from)
        else if (index == 1 && to != null)
            mCal.time = DateUtils.getDate(to)
        // date starts at the current moment; the pickers overwrite the year, month, day, hour and
        // minute, and the seconds of the moment of opening remain.
        val date = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _: DatePicker, year: Int, month: Int, day: Int ->
                date.set(year, month, day)
                TimePickerDialog(requireContext(), { _: TimePicker, hour: Int, min: Int ->
                    date.set(Calendar.HOUR_OF_DAY, hour)
                    date.set(Calendar.MINUTE, min)
                    if (index == 0) {
                        mBinding.btnClearFrom.visibility = View.VISIBLE
                        request.dateFrom = DateUtils.getStrDate(date.time)
                        mBinding.btnFrom.text = DateUtils.getLocalizeStrDate(date.time)
                    } else {
                        mBinding.btnClearTo.visibility = View.VISIBLE
                        request.dateTo = DateUtils.getStrDate(date.time)
                        mBinding.btnTo.text = DateUtils.getLocalizeStrDate(date.time)
                    }
                }, mCal.get(Calendar.HOUR_OF_DAY), mCal.get(Calendar.MINUTE), false).show()
            },
            mCal.get(Calendar.YEAR),
            mCal.get(Calendar.MONTH),
            mCal.get(Calendar.DAY_OF_MONTH)
        )
        // Only the date is capped at now; a later time on today's date can still be picked.
        dialog.datePicker.maxDate = Date().time
        dialog.show()
    }

    /**
     * Export sends exportRequest, the filters of the last successful load, not unsaved spinner or
     * date edits.
     */
    private fun export() {
        showLoader()
        if (Connection.isInternetAvailable(requireContext()))
            viewModel?.callExportService(requireContext(), exportRequest, object : OnServiceReturn() {
                override fun onSuccess(response: String?) {
                    hideLoader()
                    // A non-null response is treated as a path to the exported file and opened;
                    // null shows the export error.
                    response?.let { url ->
                        val file = File(url)
                        Utils.showToast(requireContext(), R.string.export_success)
                        FileOpen.openFile(requireContext(), file)
                    } ?: Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
                }

                override fun onFailed() {
                    hideLoader()
                    Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
                }

                override fun onFailedWithCode(errorCode: String) {
                    hideLoader()
                    // Any error code from the export service is shown as the no-data message.
                    Utils.showErrorDialog(requireContext(), R.string.btrr_no_data)
                }
            })
        else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), R.string.err_internet)
        }
    }

    private fun setupExportPermissions() {
        // Below Android Q, missing write permission triggers a request for both storage
        // permissions and export runs from the launcher callback. On Q and above, export runs
        // without a check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permReqLauncher.launch(PERMISSIONS)
        } else
            export()
    }

    private fun showLoader() {
        // Views are hidden before the loader appears; one LoaderDialog is created lazily and
        // reused for every load and export.
        hideAll()
        if (loader == null)
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        loader?.show()
    }

    private fun hideLoader(){
        hideAll()
        // The dialog is dismissed only if it is showing.
        loader?.let{
            if(it.isShowing)
                it.dismiss()
        }
    }

    // Exports only when none of the requested permissions was denied
    private val permReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (!isGranted.containsValue(false))
                export()
        }

    companion object {
        private const val TAG = "BankTransferLogFragment"
        /**
         * Both storage permissions are requested together, and the launcher callback exports only
         * if neither is denied.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
