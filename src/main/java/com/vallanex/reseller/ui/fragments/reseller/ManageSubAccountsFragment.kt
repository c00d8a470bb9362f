/*
 * Shows a paged, searchable list of sub-accounts and can export them to a spreadsheet file. Every
 * reload goes through loadData, which launches the view model's fetch on an IO coroutine using the
 * shared pageNumber and searchText. The view model's LiveData observers then replace or append
 * rows, toggle the Show More and export buttons, or route errors. An error on the first page gets
 * a full status view; an error on a later page gets a dialog. Export runs a separate fetch whose
 * observer builds an HSSF workbook, writes it under the app's external files directory, then opens
 * and copies it. Search, the close button, retry and a ReloadSubAccountList bus event all reset
 * pageNumber to 1 before reloading.
 */
package com.vallanex.reseller.ui.fragments.reseller

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.busEvents.ReloadSubAccountList
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.data.viewModels.ManageSubAccountsViewModel
import com.vallanex.reseller.databinding.FragmentManageSubAccountsBinding
import com.vallanex.reseller.interfaces.OnClickDoubleListener
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.interfaces.RetryPressedEvent
import com.vallanex.reseller.ui.adapters.ManageSubAccountListAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.FileOpen
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import com.vallanex.reseller.data.models.UserInfo
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Relies on BaseNetworkFragment for viewToReplace, setListener and the hideAll, showException,
 * showInternetOff and showNoData status views that the observers below switch between.
 */
class ManageSubAccountsFragment : BaseNetworkFragment() {

    /**
     * This fragment registers with the default bus only when the export button is shown, so
     * onEvent receives ReloadSubAccountList only in that case.
     */
    private val mBus: EventBus = EventBus.getDefault()

    /**
     * Kept across view re-creation: onCreateView reuses a non-null binding, so views, listeners
     * and observers are set up once per fragment instance.
     */
    private var binding: FragmentManageSubAccountsBinding? = null
    private var viewModel: ManageSubAccountsViewModel? = null
    /**
     * Accumulates the loaded pages and is the same list the adapter displays; the observer clears
     * it when page 1 arrives and appends later pages to it.
     */
    private var subAccountsArr: ArrayList<UserInfo> = ArrayList()
    /**
     * Replaced as a whole by each export result and used as the only source of the spreadsheet
     * rows.
     */
    private var exportedSubAccountsArr: ArrayList<UserInfo> = ArrayList()

    /**
     * Pages start at 1, and the current page also decides error handling: page 1 errors show a
     * status view, while errors on later pages show a dialog.
     */
    private var pageNumber = 1
    /**
     * True only when the last page returned exactly 10 rows; it gates the Show More button and is
     * reset at the start of every load.
     */
    private var loadMore = false
    private var isSearchMode = false
    /**
     * An empty value means no filter; it also decides whether loadData shows the loader dialog.
     */
    private var searchText = ""
    /**
     * Minimum length a non-empty query needs before it triggers a search; the settings value
     * overrides it. With 3, typing "ab" loads nothing, while "abc" loads page 1 filtered by "abc".
     */
    private var searchCount = 3

    /**
     * Holds only the most recently launched fetch, since each load overwrites it; cleanUp cancels
     * that one.
     */
    private var job: Job? = null
    private var loader: LoaderDialog? = null

    /**
     * Set just before navigating to the details or transaction log screen; the next
     * onQueryTextChange call is then consumed once without reloading, and the flag resets.
     */
    private var isDetailsOpened = false

    /**
     * Assigned in setupRecyclerView, which must run before any observer calls setList on it.
     */
    private lateinit var mAdapter: ManageSubAccountListAdapter

    // Exports only when every requested permission was granted
    private val permReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var grantedAll = true
            // The result maps each requested permission to whether it was granted.
            result.forEach {
                if (!it.value) {
                    grantedAll = false
                }
            }

            // On a denial nothing happens: no message is shown and the export button is left
            // unchanged.
            if (grantedAll) {
                loadExportedData()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Updates shared global navigation state. When the arguments exist but lack "INDEX",
        // CURRENT_INDEX becomes 4; with no arguments at all it is left unchanged.
        Globals.IS_CENTER_SELECTED = false
        arguments?.let {
            Globals.CURRENT_INDEX = it.getInt("INDEX", 4)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is null only on first creation. When the view is created again, the existing
        // binding is reused and the list is simply reloaded with the current pageNumber and
        // searchText.
        if (null == binding) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_manage_sub_accounts, container, false
            )
            viewToReplace = binding!!.layoutMain
            super.onCreateView(inflater, container, savedInstanceState)
            setupData()

            // Retry restarts from page 1; the page-1 result then clears the accumulated list
            // before adding rows.
            setListener(object : RetryPressedEvent {
                override fun onRetryPressed() {
                    pageNumber = 1
                    loadData()
                }

                override fun onNoDataPressed() {
                    TODO("Not yet implemented")
                }

                override fun onReLoginPressed() {
                    TODO("Not yet implemented")
                }

            })

            // Show More advances the page only while loadMore is true. Because loadData resets
            // loadMore at once, repeated taps before the response arrive cannot skip pages.
            this.binding!!.btnShowMore.setOnClickListener {
                if (loadMore) {
                    pageNumber++
                    loadData()
                }
            }

            // Export and the bus subscription are wired only when the printer helper's printer
            // equals its no-printer value; otherwise the export button is hidden.
            if (SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.noSunmiPrinter) {
                this.binding!!.btnExport.setOnClickListener {
                    setupPermissions()
                }

                if (!mBus.isRegistered(this)) mBus.register(this)
            } else {
                this.binding!!.btnExport.visibility = View.GONE
            }
        } else {


            Utils.hideKeyboard(requireActivity())
            binding!!.searchLayout.searchView.clearFocus()
           loadData()
        }

        // Both requests run on every onCreateView and their callbacks are empty; searchCount below
        // is read from whatever Globals.SETTINGS holds when this line runs.
        getSettings()
        getProfile()

        if (Globals.SETTINGS.size > 0) {

            // Uses the first setting whose key matches the minimum search length key and parses
            // its value as an Int. For example, a value of "4" makes four characters the search
            // threshold.
            var tempArr =
                Globals.SETTINGS.filter { it.propertyKey == Globals.SETTING_KEYS.SEARCH_SUBACCOUNT_KEYWORD_MIN_LENGTH.value }
            if (tempArr.isNotEmpty()) {
                searchCount = tempArr[0].propertyValue.toInt()
                Log.e(TAG, "onCreateView: $searchCount")
            }
        }
        return binding?.root
    }

    companion object {
        private const val TAG = "ManageSubAccounts"
        /**
         * These permissions are requested together, and only below Android Q; from Q onward
         * setupPermissions exports without asking.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * The order matters: setupViewModel ends with loadData, and its observers write into mAdapter,
     * so setupRecyclerView has to run first.
     */
    private fun setupData() {
        setupSearchView()
        setupToolBar()
        setupRecyclerView()
        setupViewModel()
    }

    /**
     * Fetches system settings only when a connection is available; both callbacks are empty, so
     * the fragment does not react to the outcome.
     */
    private fun getSettings() {
        if (Connection.isInternetAvailable(requireContext())) {
            GeneralAPIs.getSystemSettings(object : OnServiceReturn() {
                override fun onSuccess() {

                }

                override fun onFailed() {

                }
            })
        }
    }

    /**
     * Requested regardless of connectivity, with success and failure both ignored here.
     */
    private fun getProfile() {
        AccountService.getProfile(object : OnServiceReturn() {
            override fun onSuccess() {

            }

            override fun onFailedWithCode(code: String) {

            }
        })
    }


    /**
     * Styles the search text and plate through the SearchView's internal view ids, then wires
     * submit, text change and close to reloads of page 1.
     */
    private fun setupSearchView() {
        val searchTextView =
            binding!!.searchLayout.searchView.findViewById(R.id.search_src_text) as TextView
        Utils.setAppearance(requireContext(), searchTextView, R.style.bold_small_font)
        val searchPlate =
            binding!!.searchLayout.searchView.findViewById<View>(R.id.search_plate) as View
        searchPlate.setBackgroundColor(
            ContextCompat.getColor(
                activity!!.applicationContext, R.color.colorWhite
            )
        )
        binding!!.searchLayout.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {

            // An empty query clears the filter, and queries shorter than searchCount are ignored.
            // Returning false lets the SearchView also perform its default submit handling.
            override fun onQueryTextSubmit(s: String): Boolean {
                Utils.hideKeyboard(requireActivity())
                binding!!.searchLayout.searchView.clearFocus()


                if (s.isEmpty()) {
                    searchText = ""
                    pageNumber = 1
                    loadData()
                } else if (s.length >= searchCount) {
                    pageNumber = 1
                    searchText = s
                    loadData()
                }
                return false
            }

            // Every change at or above the threshold starts a fresh page-1 load. With a threshold
            // of 3, typing "abcd" loads once at "abc" and again at "abcd".
            override fun onQueryTextChange(s: String): Boolean {

                if (isDetailsOpened) {
                    isDetailsOpened = false
                    return true
                }
                if (s.isEmpty()) {
                    searchText = ""
                    pageNumber = 1
                    Log.e("ManageSubAccounts", "onQueryTextChange: 1")
                    loadData()
                } else if (s.length >= searchCount) {

                    pageNumber = 1
                    searchText = s
                    Log.e("ManageSubAccounts", "onQueryTextChange: 2")
                    loadData()
                }

                return true
            }
        })

        val closeButton =
            this.binding!!.searchLayout.searchView.findViewById(R.id.search_close_btn) as View?
        if (closeButton != null) {
            // Clears the query without submitting, hides the keyboard and reloads the unfiltered
            // first page.
            closeButton.setOnClickListener {
                binding!!.searchLayout.searchView.setQuery("", false)
                Utils.hideKeyboard(requireActivity())
                binding!!.searchLayout.searchView.clearFocus()


                searchText = ""
                pageNumber = 1
                loadData()
            }
        }
    }

    private fun setupToolBar() {
        binding!!.toolbar.txtTitle.text = getString(R.string.more_manage_sub_account)
        binding!!.toolbar.btnClose.setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }
    }

    private fun setupRecyclerView() {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A row click opens the update screen, passing that row's UserInfo under "userInfo".
        mAdapter =
            ManageSubAccountListAdapter(requireContext(), subAccountsArr) {
                findNavController().navigate(
                    R.id.action_go_to_updateFragment, bundleOf("userInfo" to it)
                )


            }

        // Both buttons mark isDetailsOpened and pass the row's UserInfo as a Serializable "USER";
        // position indexes subAccountsArr, the same list the adapter shows.
        mAdapter.setOnClickListerManage(object : OnClickDoubleListener {
            override fun onManageBtnClick(position: Int) {
                isDetailsOpened = true

                val bundle = Bundle()
                Log.e(
                    TAG,
                    "onManageBtnClick: ${subAccountsArr[position].subAccountDetailsDTO?.currentRemaining}"
                )
                bundle.putSerializable("USER", subAccountsArr[position])
                Navigation.findNavController(binding!!.recyclerView)
                    .navigate(
                        R.id.action_manage_sub_account_details, bundle
                    )
            }

            override fun onTransLogClick(position: Int) {
                isDetailsOpened = true

                val bundle = Bundle()
                bundle.putSerializable("USER", subAccountsArr[position])
                // The transaction log destination gets the same USER argument plus IS_MANAGE set
                // to true.
                bundle.putBoolean("IS_MANAGE", true)
                Navigation.findNavController(binding!!.recyclerView)
                    .navigate(
                        R.id.action_manage_sub_account_transactionLog, bundle
                    )
            }
        })

        binding!!.recyclerView.adapter = mAdapter
    }

    private fun setupViewModel() {
        if (viewModel == null) {
            // ViewModelProvider(this) scopes the view model to this fragment, while its observers
            // below use the activity as their lifecycle owner.
            val modelProviderFactory = ViewModelProvider(this)
            viewModel = modelProviderFactory.get(ManageSubAccountsViewModel::class.java)

            // Observers are bound to the activity's lifecycle. The viewModel null check means they
            // are registered once per fragment instance, and cleanUp removes them all.
            viewModel?.mutableLiveData?.observe(requireActivity()) { subAccountUserArr ->
                hideAll()
                hideLoader()
                // Example: page 1 with 10 rows clears the list, adds the rows and shows Show More.
                // Page 2 with 4 rows then appends them, sets loadMore to false and hides the
                // button. A null or empty list disables export.
                if (subAccountUserArr != null && subAccountUserArr.size > 0) {
                    binding!!.btnExport.isEnabled = true
                    if (pageNumber == 1) {
                        subAccountsArr.clear()
                    }
                    // The check assumes a page size of 10, so a final page of exactly 10 still
                    // shows Show More; the next page then ends paging through the Empty error
                    // branch.
                    loadMore = subAccountUserArr.size == 10

                    binding!!.btnShowMore.visibility =
                        if (loadMore) View.VISIBLE else View.GONE

                    subAccountsArr.addAll(subAccountUserArr)
                    mAdapter.setList(subAccountsArr)
                } else {
                    binding!!.btnExport.isEnabled = false
                    loadMore = false
                    binding!!.btnShowMore.visibility = View.GONE
                }
            }

            viewModel?.mutableErrorLiveData?.observe(requireActivity()) { message ->
                hideAll()
                hideLoader()
                // Error codes are compared as the string form of each ErrorType value. A null
                // message or an unmatched code only hides the loader and status views.
                when (message?.errorCode) {
                    Globals.ErrorType.Server.value.toString(), Globals.ErrorType.Unknown.value.toString() -> {
                        if (pageNumber == 1) {
                            binding!!.btnExport.isEnabled = false
                            showException()
                        } else {
                            Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                        }
                    }
                    // After the unauthorized dialog finishes, the stored user data is deleted and
                    // the home screen is loaded.
                    Globals.ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            object : OnFinishListener {
                                override fun onFinish() {
                                    Utils.deleteUserData()
                                    Utils.loadHome(activity)
                                }
                            })
                    }
                    Globals.ErrorType.Network.value.toString() -> {
                        if (pageNumber == 1) {
                            binding!!.btnExport.isEnabled = false
                            showInternetOff()
                        } else {
                            Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
                        }
                    }
                    // Empty on page 1 shows the no-data view, with a no-search-result message when
                    // a filter is active. On later pages it just ends paging.
                    Globals.ErrorType.Empty.value.toString() -> {
                        if (pageNumber == 1) {
                            binding!!.btnExport.isEnabled = false
                            showNoData(if (searchText.isEmpty()) getString(R.string.no_data) else getString(
                                R.string.no_search_result
                            ))
                        } else {
                            if (loadMore) {
                                binding!!.btnExport.isEnabled = true
                            }
                            loadMore = false
                            binding!!.btnShowMore.visibility = View.GONE
                        }
                    }
                }
            }

            // A non-empty export result replaces exportedSubAccountsArr and writes the spreadsheet
            // straight away.
            viewModel?.exportedMutableLiveData?.observe(requireActivity()) { subAccountUserArr ->
                hideAll()
                hideLoader()
                if (subAccountUserArr != null && subAccountUserArr.size > 0) {
                    binding!!.btnExport.isEnabled = true
                    exportedSubAccountsArr = subAccountUserArr
                    exportToExcel()
                } else {
                    binding!!.btnExport.isEnabled = false
                    loadMore = false
                    binding!!.btnShowMore.visibility = View.GONE
                }
            }

            // Export failures show dialogs and leave the displayed list in place; only a network
            // error on page 1 switches to the offline view.
            viewModel?.exportedMutableErrorLiveData?.observe(requireActivity()) { message ->
                hideAll()
                hideLoader()
                when (message?.errorCode) {
                    Globals.ErrorType.Server.value.toString(), Globals.ErrorType.Unknown.value.toString() -> {
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                    }
                    Globals.ErrorType.Auth.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            getString(R.string.err_unauthorized),
                            object : OnFinishListener {
                                override fun onFinish() {
                                    Utils.deleteUserData()
                                    Utils.loadHome(activity)
                                }
                            })
                    }
                    Globals.ErrorType.Network.value.toString() -> {
                        if (pageNumber == 1) {
                            binding!!.btnExport.isEnabled = false
                            showInternetOff()
                        } else {
                            Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
                        }
                    }
                    Globals.ErrorType.Empty.value.toString() -> {
                        Utils.showErrorDialog(
                            requireContext(),
                            if (searchText.isEmpty()) getString(R.string.no_data) else getString(
                                R.string.no_search_result
                            )
                        )
                        binding!!.btnExport.isEnabled = false
                    }
                }
            }

            // The first load starts here, once the view model and all four observers exist.
            loadData()
        }
    }

    /**
     * Export is enabled up front and the observers then set its final state. The loader dialog
     * appears only when no search text is set, so typing a query does not raise a dialog on every
     * keystroke.
     */
    private fun loadData() {
        loadMore = false
        binding!!.btnExport.isEnabled = true
        if (searchText.isEmpty()) {
            Utils.hideKeyboard(requireActivity())
            binding!!.searchLayout.searchView.clearFocus()
            showLoaderDialog()
        }
        if (Connection.isInternetAvailable(requireContext())) {
            // The request runs on an IO coroutine in a fresh scope. Its result returns through the
            // LiveData observers registered in setupViewModel, not through this job.
            job = CoroutineScope(Dispatchers.IO).launch {
                viewModel?.getSubAccountList(pageNumber, searchText)
            }
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    /**
     * Mirrors loadData but calls the export endpoint with the current pageNumber and searchText;
     * the export observers handle the result.
     */
    private fun loadExportedData() {
        loadMore = false
        binding!!.btnExport.isEnabled = true
        if (searchText.isEmpty()) {
            Utils.hideKeyboard(requireActivity())
            binding!!.searchLayout.searchView.clearFocus()
            showLoaderDialog()
        }
        if (Connection.isInternetAvailable(requireContext())) {
            job = CoroutineScope(Dispatchers.IO).launch {
                viewModel?.getExportedSubAccountList(pageNumber, searchText)
            }
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    override fun onDestroy() {
        // Cleanup happens in onDestroy rather than onDestroyView, matching the binding and
        // observers being kept across view re-creation.
        cleanUp()
        super.onDestroy()
    }


    /**
     * Observers bound to the activity would outlive this fragment, so they are removed explicitly
     * here. The bus registration is also dropped and the view model is cleared.
     */
    private fun cleanUp() {
        job?.cancel()
        viewModel?.mutableLiveData?.removeObservers(requireActivity())
        viewModel?.mutableErrorLiveData?.removeObservers(requireActivity())
        viewModel?.exportedMutableLiveData?.removeObservers(requireActivity())
        viewModel?.exportedMutableErrorLiveData?.removeObservers(requireActivity())
        if (mBus.isRegistered(this)) mBus.unregister(this)
        viewModel?.clear()
    }

    private fun setupPermissions() {
        when {
            // From Android Q the export writes to the app's own external files directory with no
            // permission request. Below Q it asks for storage permissions only when write access
            // is not yet granted.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                loadExportedData()
            }

            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED -> {
                Log.i(TAG, "Permission to denied")
                permReqLauncher.launch(
                    PERMISSIONS
                )
            }

            else -> {
                loadExportedData()
            }
        }
    }

    /**
     * Row 0 holds five headers: user name, full name, account type, status and purchase limit.
     * Data rows follow, so the first account lands on row 1 and the second on row 3.
     */
    fun exportToExcel(){
        if (subAccountsArr.size == 0) {
            Utils.showErrorDialog(requireContext(), getString(R.string.error_export_data))
            subAccountsArr.clear()
            binding!!.btnExport.isEnabled = false
        }

        // HSSFWorkbook produces the binary .xls format; the sheet takes its name from
        // exportFileName.
        val recordsList = HSSFWorkbook()
        val sheet = recordsList.createSheet(getString(R.string.exportFileName))
        val table = sheet.createRow(0)
        table.createCell(0).setCellValue(getString(R.string.export_user_name))
        table.createCell(1).setCellValue(getString(R.string.export_full_name))
        table.createCell(2).setCellValue(getString(R.string.export_account_type))
        table.createCell(3).setCellValue(getString(R.string.export_status))
        table.createCell(4).setCellValue(getString(R.string.export_purchase_limit))

        // The row index advances twice per account, leaving a blank row between entries
        var count = 0
        exportedSubAccountsArr.forEach { subAccountDetails ->

            var subResellerType = requireContext().getString(R.string.limit)
            if (subAccountDetails.subAccountDetailsDTO?.subResellerType.equals(
                    Globals.SubAccountType.NO_LIMIT.value, false
                )
            ) {
                subResellerType = requireContext().getString(R.string.notLimited)
            } else if (subAccountDetails.subAccountDetailsDTO?.subResellerType.equals(
                    Globals.SubAccountType.PERIODICAL_LIMIT.value, false
                )
            ) {
                subResellerType = requireContext().getString(R.string.periodic_limit)

            }

            // A locked account is exported as disabled and any other account as enabled.
            var status = requireContext().getString(R.string.disabled)
            if (!subAccountDetails.accountLocked) {
                status = requireContext().getString(R.string.enabled)
            }


            count++
            val data = sheet.createRow(count)

            // The user name column falls back to the email when the username is empty.
            data.createCell(0)
                .setCellValue(if (subAccountDetails.username.isEmpty()) subAccountDetails.email else subAccountDetails.username)
            data.createCell(1).setCellValue(subAccountDetails.fullName)
            data.createCell(2).setCellValue(subResellerType)
            data.createCell(3).setCellValue(status)

            // The purchase limit cell is written only for LIMIT and PERIODICAL_LIMIT accounts, as
            // "<purchaseLimit> <currency>". The Arabic currency name is used whenever Globals.lang
            // is not "en"; for other types the cell is left absent.
            if (subAccountDetails.subAccountDetailsDTO?.subResellerType
                    .equals(Globals.SubAccountType.LIMIT.value, false) || (subAccountDetails.subAccountDetailsDTO?.subResellerType
                    .equals(Globals.SubAccountType.PERIODICAL_LIMIT.value, false))
            ) {
                data.createCell(4)
                    .setCellValue("${subAccountDetails.subAccountDetailsDTO?.purchaseLimit} ${if (Globals.lang != "en") subAccountDetails.currencyAr else subAccountDetails.currencyEn}")
            }

            count++
        }

        // The workbook is written to this app-specific path, then opened and copied to Downloads.
        val mFilePath = getStorageDir()
        Log.e(TAG, "exportToExcel: $mFilePath")


        val os: FileOutputStream?
        try {
            os = FileOutputStream(mFilePath)
            // use closes the stream after writing, even when the write throws.
            os.use { recordsList.write(it) }

            // Runs only after a successful write: it shows a toast, opens the file, then copies it
            // to Downloads under exportefFileName.
            Utils.showToast(requireContext(), getString(R.string.export_success))
            val file = File(mFilePath)
            FileOpen.openFile(requireContext(), file)
            Utils.copyFileToDownloads(
                requireContext(), file, getString(R.string.exportefFileName))

        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException, so it is caught first; both
            // branches show the same export error dialog.
            e.printStackTrace()
            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
        } catch (e: IOException) {
            e.printStackTrace()
            Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
        }

    }
    /**
     * Builds the export path in a downloads folder under the app's external files directory,
     * creating the folders when they are missing.
     */
    fun getStorageDir(): String {
        val ext = requireContext().getExternalFilesDir(null)
        val dir = File(ext?.absolutePath + "/Vallanex/downloads")

        if (!dir.mkdirs()) {
            dir.mkdirs()
        }

        // The path has the form <external files dir>/Vallanex/downloads/<exportefFileName>.
        return dir.absolutePath + File.separator + getString(R.string.exportefFileName)
    }




    /**
     * The loader dialog is created on first use and then reused for every later load.
     */
    fun showLoaderDialog() {
        if (loader == null) {
            loader = LoaderDialog(requireContext(), getString(R.string.loading))
        }
        loader?.show()
    }

    /**
     * Does nothing when the loader was never created or is not currently showing.
     */
    private fun hideLoader() {
        if (loader != null && loader!!.isShowing) {
            loader!!.dismiss()
        }
    }

    /**
     * Runs when a ReloadSubAccountList event is posted: it clears the filter and reloads page 1.
     * With EventBus's default POSTING thread mode it runs on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: ReloadSubAccountList) {
        pageNumber = 1
        searchText = ""
        loadData()
    }
}
