/*
 * Shows a paged list of products with their discount prices, filtered by category and by merchant,
 * and exports the filtered list to an Excel (.xls) workbook. Loading runs as a chain: categories
 * load first, and their observer fills the category spinner and requests page one of products;
 * picking a category then loads its merchants. Each request goes through ProductListViewModel and
 * comes back through LiveData observers. Those observers update the shared fields pageIndex,
 * showMore, categoryId, merchantId and the product lists. Export asks for storage permission on
 * older Android versions, fetches the export list, builds the workbook on a background coroutine,
 * and writes, copies and opens the file on the main thread.
 */
package com.vallanex.reseller.ui.fragments.common

import android.Manifest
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.databinding.FragmentProductListDiscountBinding
import com.vallanex.reseller.interfaces.SimpleRetryPress
import com.vallanex.reseller.ui.adapters.ProductDiscountListAdapter
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.ui.fragments.BaseNetworkFragment
import com.vallanex.reseller.ui.fragments.recharge.RechargeLogFragment
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.FileOpen
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import unnamed.ProductListViewModel

class ProductListDiscountFragment : BaseNetworkFragment() {
    companion object {
        const val TAG = "ProductListDiscount"
        val PERMISSIONS =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
    }

    private lateinit var mBinding: FragmentProductListDiscountBinding
    /**
     * Number of the last product page requested, where 0 means none yet. loadData increments it
     * before each request, so the first request asks for page 1. The observers compare it with 1
     * to tell a fresh list from an appended page.
     */
    private var pageIndex = 0
    private var viewModel: ProductListViewModel? = null
    private lateinit var mAdapter: ProductDiscountListAdapter
    private var loader: LoaderDialog? = null
    private var exportJob: Job? = null
    /**
     * Backing list given to the adapter. A page-1 result replaces its contents, and later pages
     * are appended to it.
     */
    private var arrProducts = ArrayList<Product>()
    /**
     * Full list received for export. Each export response replaces it, and exportToExcel reads it
     * from the background coroutine.
     */
    var exportedArr = ArrayList<Product>()
    private var arrCategories = ArrayList<Category>()
    private var arrMerchants = ArrayList<Merchant>()
    /**
     * -1 stands for all categories. The same value is passed to the view model, and it makes
     * loadMerchants return without a request.
     */
    private var categoryId: Int = -1
    private var isMore: Boolean = false
    /**
     * -1 stands for all merchants and is passed to the view model unchanged.
     */
    private var merchantId: Int = -1
    /**
     * True only when the last page came back full, meaning another page may exist. The Show More
     * button does nothing while it is false.
     */
    private var showMore: Boolean = false
    /**
     * Starts true and is only lowered for sub accounts. It decides whether the export carries the
     * three price columns.
     */
    private var hasDiscountPermission = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When the argument is absent the fragment runs embedded, without its own toolbar.
            isMore = it.getBoolean("IS_MORE", false)
        }
    }

    override fun onDestroy() {
        // The export coroutine runs in a standalone CoroutineScope rather than a lifecycle scope,
        // so this cancel is what ties it to the fragment.
        exportJob?.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_product_list_discount,
                container,
                false
            )
        // Assigned before the base onCreateView runs, so the base class has the error layout when
        // it is called.
        viewToReplace = mBinding.layoutError
        super.onCreateView(inflater, container, savedInstanceState)
        setupUI()
        // Besides registering observers, this ends by calling loadCategories, which starts the
        // whole loading chain.
        setupViewModel()
        return mBinding.root
    }

    private fun setupUI() {
        mBinding.layoutNoPermission.visibility = View.GONE
        if (Utils.getUserData() != null) {
            Utils.getUserData()?.let {
                if (it.accountType == Globals.Role.SubAccount.value) {
                    // A sub account keeps discount access only if its reseller has the
                    // view-discount permission and it is enabled. A missing permission entry
                    // counts as disabled.
                    hasDiscountPermission =
                        it.reseller!!.permissions.firstOrNull { p -> p.id == Globals.PERMISSIONS_IDS.VIEW_PRODUCT_DISCOUNT.value }?.enabled == true
                }
            }
        }
        // The toolbar and its close button are shown only when the fragment is opened with
        // IS_MORE. Closing pops the navigation back stack.
        if (isMore) {
            mBinding.toolbar.root.visibility = View.VISIBLE
            mBinding.toolbar.txtTitle.text = getString(R.string.productDiscountsList)
            mBinding.toolbar.btnClose.setOnClickListener {
                Navigation.findNavController(it).popBackStack()
            }
        }
        setupRecyclerView()
        setupListeners()
    }

    private fun setupListeners() {
        setListener(object : SimpleRetryPress() {
            override fun onRetryPressed() {
                // Retry restarts paging and resumes the chain at the first stage that has no data:
                // categories, then merchants, then products. For example, with categories loaded
                // but no merchants, only loadMerchants runs.
                pageIndex = 0
                if (arrCategories.size == 0) {
                    loadCategories()
                } else if (arrMerchants.size == 0) {
                    loadMerchants()
                } else {
                    loadData()
                }
            }
        })
        mBinding.btnExport.setOnClickListener {
            setupExportPermissions()
        }
        mBinding.layoutCategory.setOnClickListener {
            mBinding.spinnerCategories.performClick()
        }
        mBinding.layoutService.setOnClickListener {
            mBinding.spinnerServices.performClick()
        }
        // Applying the filter restarts at page 1, so the product observer clears the old rows
        // before adding new ones.
        mBinding.btnFilter.setOnClickListener {
            pageIndex = 0
            loadData()
        }
        // The next page is requested only when the last page was full. loadData moves pageIndex on
        // by one.
        mBinding.btnShowMore.setOnClickListener {
            if (showMore) {
                loadData()
            }
        }
    }

    private fun showLoaderDialog() {
        // The dialog is created once on first use and reused for every later load.
        if (loader == null) {
            loader =
                LoaderDialog(
                    requireContext(),
                    getString(R.string.loading)
                )
        }
        loader?.show()
    }

    private fun hideLoader() {
        // Dismissing only a showing dialog lets every response path call this, even when no loader
        // was shown, as happens for pages after the first.
        if (loader != null && loader!!.isShowing) {
            loader!!.dismiss()
        }
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given the same arrProducts list that the observers later fill.
        mAdapter = ProductDiscountListAdapter(requireContext(), arrProducts)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun fillCategorySpinner() {
        // With no categories the spinner keeps its previous adapter and listener.
        if (arrCategories.size > 0) {
            val items = ArrayList<String?>()
            items.add(getString(R.string.btrr_status_all))
            for (s in arrCategories) {
                items.add(s.name)
            }
            val adapter =
                ArrayAdapter<String?>(
                    requireContext(),
                    R.layout.item_spinner,
                    items
                )
            mBinding.spinnerCategories.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        p0: AdapterView<*>?,
                        p1: View?,
                        position: Int,
                        p3: Long
                    ) {
                        mBinding.txtCategory.text = items[position]
                        // Position 0 is the added "all" entry, so position k maps to
                        // arrCategories[k - 1]. For example, position 3 selects arrCategories[2].
                        if (position == 0) {
                            categoryId = -1
                            // Choosing all categories drops the merchant choices, leaving the
                            // merchant spinner with only its "all" entry.
                            arrMerchants.clear()
                            fillMerchantsSpinner()
                        } else {
                            categoryId = arrCategories[position - 1].id!!
                            // The merchant spinner is refilled by the merchant observer when the
                            // list arrives.
                            loadMerchants()
                        }
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }
                }
            mBinding.spinnerCategories.adapter = adapter
            mBinding.spinnerCategories.setSelection(0)
        }
    }

    private fun fillMerchantsSpinner() {
        val items = ArrayList<String?>()
        items.add(getString(R.string.btrr_status_all))
        for (s in arrMerchants) {
            items.add(s.name)
        }
        val adapter =
            ArrayAdapter<String?>(
                requireContext(),
                R.layout.item_spinner,
                items
            )
        mBinding.spinnerServices.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    mBinding.txtServiceValue.text = items[position]
                    // Same offset as the category spinner: position 0 is "all" (-1), and position
                    // k selects arrMerchants[k - 1].
                    if (position == 0) {
                        merchantId = -1
                    } else {
                        merchantId = arrMerchants[position - 1].id!!
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        mBinding.spinnerServices.adapter = adapter
        mBinding.spinnerServices.setSelection(0)
    }

    private fun setupViewModel() {
        // Observers are registered once per fragment instance. They are bound to the fragment's
        // lifecycle, not the fragment's view.
        if (viewModel == null) {
            viewModel =
                ViewModelProvider(this).get(ProductListViewModel::class.java)
            // A new category list resets both filters to "all" and loads the first product page,
            // since pageIndex goes from 0 to 1 in loadData.
            viewModel?.mutableCategoryList?.observe(this) { categories ->
                mBinding.layoutContainer.visibility = View.VISIBLE
                hideAll()
                arrCategories = categories
                categoryId = -1
                merchantId = -1
                fillCategorySpinner()
                loadData()
            }
            viewModel?.mutableErrorCategoryList?.observe(this) { error: ErrorMessage ->
                mBinding.layoutContainer.visibility = View.GONE
                hideLoader()
                // Error codes arrive as strings, so each enum value is converted to a string
                // before comparing.
                if (error.errorCode == Globals.ErrorType.Server.value.toString() || error.errorCode == Globals.ErrorType.Unknown.value.toString()) {
                    showException()
                } else if (error.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(
                        requireContext(),
                        getString(R.string.err_unauthorized)
                    ) {
                        // On an unauthorized response, the stored user is deleted and the app
                        // returns to its home screen once the dialog is dismissed.
                        Utils.deleteUserData()
                        Utils.loadHome(activity)
                    }
                } else if (error.errorCode == Globals.ErrorType.Network.value.toString()) {
                    showInternetOff()
                } else if (error.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    showNoData(getString(R.string.no_data))
                }
            }
            viewModel?.mutableMerchantList?.observe(this) {
                hideLoader()
                mBinding.layoutContainer.visibility = View.VISIBLE
                hideAll()
                arrMerchants = it
                fillMerchantsSpinner()
            }
            viewModel?.mutableErrorMerchantList?.observe(this) { error: ErrorMessage ->
                hideLoader()
                mBinding.layoutContainer.visibility = View.GONE
                if (error.errorCode == Globals.ErrorType.Server.value.toString() || error.errorCode == Globals.ErrorType.Unknown.value.toString()) {
                    showException()
                } else if (error.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(
                        requireContext(),
                        getString(R.string.err_unauthorized)
                    ) {
                        Utils.deleteUserData()
                        Utils.loadHome(activity)
                    }
                } else if (error.errorCode == Globals.ErrorType.Network.value.toString()) {
                    showInternetOff()
                } else if (error.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    // An empty merchant list is not treated as a failure. The container stays
                    // visible and the merchant filter falls back to "all".
                    mBinding.layoutContainer.visibility = View.VISIBLE
                    arrMerchants.clear()
                    fillMerchantsSpinner()
                    mBinding.txtServiceValue.text = getString(R.string.btrr_status_all)
                    merchantId = -1
                }
            }
            viewModel?.listMutableLiveData?.observe(this) { products ->

                hideLoader()
                hideAll()
                if (products != null && products.size > 0) {
                    mBinding.layoutContainer.visibility = View.VISIBLE
                    mBinding.btnExport.isEnabled = true
                    // Page 1 means a fresh query, so the earlier rows are removed before the new
                    // ones are added.
                    if (pageIndex == 1) {
                        arrProducts.clear()
                    }
                    Log.e(TAG, "setupViewModel listMutableLiveData =: ${products.size}")
                    // A full page of 10 items means more may follow. For example, 10 items show
                    // the Show More button, while 7 hide it.
                    showMore = products.size == 10
                    mBinding.btnShowMore.visibility = if (showMore) View.VISIBLE else View.GONE
                    arrProducts.addAll(products)
                    mAdapter.setItems(arrProducts)
                } else {
                    // An empty first page shows the no-data view. An empty later page only hides
                    // Show More and keeps the rows already loaded.
                    if (pageIndex == 1) {
                        mBinding.layoutContainer.visibility = View.GONE
                        showNoData(getString(R.string.no_data))
                    } else {
                        showMore = false
                        mBinding.btnShowMore.visibility = View.GONE
                    }
                }
            }
            viewModel?.listMutableErrorLiveData?.observe(this) { error: ErrorMessage? ->
                hideLoader()
                Log.e(TAG, "setupViewModel: listMutableErrorLiveData= ${error!!.errorCode}")
                if (error.errorCode == Globals.ErrorType.Server.value.toString() || error.errorCode == Globals.ErrorType.Unknown.value.toString()) {
                    if (pageIndex == 1) {
                        mBinding.layoutContainer.visibility = View.GONE
                        showException()
                    } else {
                        // Stepping pageIndex back makes the next Show More request the same page
                        // again. For example, if page 3 fails, pageIndex returns to 2 and the next
                        // tap asks for 3.
                        pageIndex--
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                    }
                } else if (error.errorCode == Globals.ERROR_CODES.NO_PERMISSION_FOR_PRODUCT_LIST.value) {
                    // The permission notice is shown over the current content, and pageIndex is
                    // left unchanged.
                    mBinding.layoutNoPermission.visibility = View.VISIBLE
                } else if (error.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(
                        requireContext(),
                        getString(R.string.err_unauthorized)
                    ) {
                        Utils.deleteUserData()
                        Utils.loadHome(activity)
                    }
                } else if (error.errorCode == Globals.ErrorType.Network.value.toString()) {
                    if (pageIndex == 1) {
                        mBinding.layoutContainer.visibility = View.GONE
                        showInternetOff()
                    } else {
                        pageIndex--
                        Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
                    }
                } else if (error.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    if (pageIndex == 1) {
                        mBinding.layoutContainer.visibility = View.GONE
                        showNoData(getString(R.string.no_data))
                    } else {
                        showMore = false
                        mBinding.btnShowMore.visibility = View.GONE
                    }
                }
            }
            // The loader stays visible here; exportToExcel hides it once the file step starts or
            // when the list is empty.
            viewModel?.exportedMutableLiveData?.observe(this) { response ->
                exportedArr = response
                exportToExcel()
            }
            viewModel?.exportedMutableErrorLiveData?.observe(this) { error: ErrorMessage ->
                hideLoader()
                // On any export error, a workbook with only the header row is written over the
                // export file path.
                clearExcelSheet()
                if (error.errorCode == Globals.ErrorType.Server.value.toString() || error.errorCode == Globals.ErrorType.Unknown.value.toString()) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_server))
                } else if (error.errorCode == Globals.ERROR_CODES.NO_PERMISSION_FOR_PRODUCT_LIST.value) {
                    mBinding.layoutNoPermission.visibility = View.VISIBLE
                } else if (error.errorCode == Globals.ErrorType.Auth.value.toString()) {
                    Utils.showErrorDialog(requireContext(),
                        getString(R.string.err_unauthorized)) {
                        Utils.deleteUserData()
                        Utils.loadHome(activity)
                    }
                } else if (error.errorCode == Globals.ErrorType.Network.value.toString()) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
                } else if (error.errorCode == Globals.ErrorType.Empty.value.toString()) {
                    Utils.showErrorDialog(requireContext(), getString(R.string.no_data))
                }
            }
        }

        // The export button is shown only when no Sunmi printer is detected.
        if (SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.noSunmiPrinter) {
            mBinding.btnExport.visibility = View.VISIBLE
        } else {
            mBinding.btnExport.visibility = View.GONE
        }
        // This runs on every onCreateView, so a recreated view fetches categories again while the
        // observers stay registered once.
        loadCategories()
    }

    private fun loadCategories() {
        showLoaderDialog()
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getCategoriesList()
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    private fun loadMerchants() {
        // With all categories chosen, no merchant request is made and the merchant spinner keeps
        // its current items.
        if (categoryId == -1) return
        showLoaderDialog()
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getMerchantList(categoryId)
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    private fun loadData() {
        // The increment happens before the request, so a reset value of 0 asks for page 1. Only
        // that first page shows the blocking loader.
        pageIndex++
        if (pageIndex == 1) showLoaderDialog()
        if (Connection.isInternetAvailable(requireContext())) {
            viewModel?.getProductList(pageIndex, categoryId, merchantId, "", true, false)
        } else {
            hideLoader()
            hideAll()
            showInternetOff()
        }
    }

    private fun loadExportedData() {
        showLoaderDialog()
        if (Connection.isInternetAvailable(requireContext())) {
            // The export always asks for page 1 with the current category and merchant filters.
            viewModel?.getExportedProductList(1, categoryId, merchantId, "", true, false)
        } else {
            hideLoader()
            Utils.showErrorDialog(requireContext(), getString(R.string.err_internet))
        }
    }

    private fun setupExportPermissions() {
        // Only the write permission is checked here, before Android 10. When it is missing, both
        // read and write are requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request result is handled by permReqLauncher, which continues to
            // loadExportedData.
            permReqLauncher.launch(RechargeLogFragment.PERMISSIONS)
        } else {
            loadExportedData()
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started. The export continues only if every requested permission was
     * granted; otherwise nothing happens.
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted.entries.all { it.value }) loadExportedData()
        }

    private fun exportToExcel() {
        // An empty export list ends the flow with an error dialog and writes no file.
        if (exportedArr.size == 0) {
            hideLoader()
            Utils.showErrorDialog(requireContext(), getString(R.string.error_export_data))
            return
        }
        // The workbook is built off the main thread, and the file writing is then done on the main
        // thread.
        exportJob = CoroutineScope(Dispatchers.IO).launch {
            // Create instance of Workbook
            val wb = HSSFWorkbook()
            // Create new Sheet
            val sheet: HSSFSheet = wb.createSheet(getString(R.string.ProductListSheetName))
            // Create new Row at row = 0
            val header: HSSFRow = sheet.createRow(0)
            header.createCell(0).setCellValue(getString(R.string.service))
            header.createCell(1).setCellValue(getString(R.string.productName))
            // Without discount permission, the sheet has only the service and product name
            // columns.
            if (hasDiscountPermission) {
                header.createCell(2).setCellValue(getString(R.string.costPrice))
                header.createCell(3).setCellValue(getString(R.string.VAT_Amount))
                header.createCell(4).setCellValue(getString(R.string.costAfterVat))
            }
            var items: Int = 0

            while (items < exportedArr.size) {
                // Row 0 holds the header, so product n goes to row n + 1. For example, three
                // products fill rows 1 to 3.
                val i = items + 1
                // Create new Row every time
                val row: HSSFRow = sheet.createRow(i)
                row.createCell(0).setCellValue(exportedArr[items].merchantName)
                row.createCell(1).setCellValue(exportedArr[items].name)
                if (hasDiscountPermission) {
                    // Each price is written as text with the reseller's current currency appended,
                    // for example "12.5 " followed by the currency value.
                    row.createCell(2)
                        .setCellValue(
                            exportedArr[items].price.toString() + " " + Utils.getUserData()?.reseller?.currentCurrency
                        )
                    row.createCell(3)
                        .setCellValue(
                            exportedArr[items].vat.toString() + " " + Utils.getUserData()?.reseller?.currentCurrency
                        )
                    row.createCell(4)
                        .setCellValue(
                            exportedArr[items].priceAfterVat.toString() + " " + Utils.getUserData()?.reseller?.currentCurrency
                        )
                }
                items = i
            }

            // The loader is hidden before the file is written, so the write itself runs without a
            // progress dialog.
            withContext(Dispatchers.Main) {
                hideLoader()
                val dataPath = getStorageDir()
                Log.e("RechargeLogFragment", "exportToExcel: $dataPath")
                if (dataPath != null) {
                    try {
                        // use closes the stream even if writing throws, before the catch blocks
                        // show the export error.
                        FileOutputStream(dataPath).use { fileOutputStream ->
                            wb.write(fileOutputStream)
                        }
                        Log.e("RechargeLogFragment", "exportToExcel: ${"0000"}")
                        val fileDownloads = File(dataPath)
                        Utils.showToast(requireContext(), getString(R.string.export_success))
                        Log.e("RechargeLogFragment", "exportToExcel: ${"11111"}")
                        if (exportedArr.size > 0) {
                            // The file in app storage is copied to Downloads under the export file
                            // name and then opened with FileOpen.
                            Utils.copyFileToDownloads(
                                requireContext(),
                                fileDownloads,
                                getString(R.string.exportedProductListFileName)
                            )
                            FileOpen.openFile(requireContext(), fileDownloads)
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
                    }
                }
            }
        }
    }

    /**
     * Writes a workbook holding only the header row (with price columns when hasDiscountPermission
     * is set) to the same path as the export. After a failed export, this leaves that file without
     * product rows.
     */
    fun clearExcelSheet() {
        // Create instance of Workbook
        val wb = HSSFWorkbook()
        // Create new Sheet
        val sheet: HSSFSheet = wb.createSheet(getString(R.string.ProductListSheetName))
        // Create new Row at row = 0
        val header: HSSFRow = sheet.createRow(0)
        header.createCell(0).setCellValue(getString(R.string.service))
        header.createCell(1).setCellValue(getString(R.string.productName))
        if (hasDiscountPermission) {
            header.createCell(2).setCellValue(getString(R.string.costPrice))
            header.createCell(3).setCellValue(getString(R.string.VAT_Amount))
            header.createCell(4).setCellValue(getString(R.string.costAfterVat))
        }

        val dataPath = getStorageDir()
        Log.e("RechargeLogFragment", "exportToExcel: $dataPath")
        if (dataPath != null) {
            try {
                FileOutputStream(dataPath).use { fileOutputStream ->
                    wb.write(fileOutputStream)
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
            } catch (e: IOException) {
                e.printStackTrace()
                Utils.showErrorDialog(requireContext(), getString(R.string.export_error))
            }
        }
    }

    /**
     * Builds the export path as a fixed file name inside a Vallanex/downloads folder under the
     * app's external files directory. The folder is created if needed.
     */
    fun getStorageDir(): String? {
        val dir =
            File(requireContext().getExternalFilesDir(null)?.absolutePath + "/Vallanex/downloads")
        if (!dir.mkdirs()) dir.mkdirs()

        return dir.absolutePath + File.separator + getString(R.string.exportedProductListFileName)
    }


}
