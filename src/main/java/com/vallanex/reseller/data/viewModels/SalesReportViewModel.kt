/*
 * Backs a sales report screen. It loads the filter lists (report user names, categories, merchants
 * for a category, and products for a category and merchant pair), fetches a sales report, prints a
 * daily report and requests an export. Every server call runs in a new IO coroutine on
 * RetrofitClient's apiService and turns each NetworkResponse variant into a Globals.ErrorType code
 * string. List fetches and generateSalesReport publish through LiveData fields;
 * generateDailyReport and callExportService report failures through an OnServiceReturn callback.
 * The daily path runs from generateDailyReport to printReport, which renders a
 * ReportPrintComponent to a bitmap for the built-in or Bluetooth printer; exportData writes a
 * ReportLog into an HSSF (.xls) workbook on external storage.
 */
package com.vallanex.reseller.data.viewModels

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.R
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.data.models.ReportLog
import com.vallanex.reseller.data.models.ReportRequestBody
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.components.ReportPrintComponent
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import com.vallanex.reseller.utilities.bluetooth.BluetoothUtil
import com.vallanex.reseller.utilities.bluetooth.ESCUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import unnamed.LogUserName
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Each call starts its own coroutine and posts into one of the fields below, so every LiveData
 * ends up holding whichever answer was posted last.
 */
class SalesReportViewModel : ViewModel() {

    /**
     * Set by getUserNameList only when the server returns at least one name; an empty answer goes
     * to mutableErrorList instead, so this field never receives an empty list.
     */
    var mutableUserNameList = MutableLiveData<ArrayList<LogUserName>>()
    /**
     * Failure channel for getUserNameList, getCategoriesList, getMerchantList and getProducts.
     * Each ErrorMessage carries an ErrorType code string first and an empty second argument, so
     * the value alone does not tell which of the four calls failed.
     */
    var mutableErrorList = MutableLiveData<ErrorMessage>()
    /**
     * Set by getCategoriesList with a non-empty category list.
     */
    var mutableCategoryList = MutableLiveData<ArrayList<Category>>()
    /**
     * Set by getMerchantList with the non-empty merchant list of the requested category.
     */
    var mutableMerchantList = MutableLiveData<ArrayList<Merchant>>()
    /**
     * Set by getProducts with the non-empty product list for the requested category and merchant
     * pair.
     */
    var mutableProductList = MutableLiveData<ArrayList<Product>>()
    /**
     * Single channel for generateSalesReport. It carries either the server's ReportLog or a
     * ReportLog built around an ErrorMessage, so observers must check which kind arrived.
     */
    var mutableLiveData = MutableLiveData<ReportLog>()
    /**
     * Receives the ReportLog from callExportService when the export answer has elements; failures
     * on that path go to the callback instead.
     */
    var export = MutableLiveData<ReportLog>()

    /**
     * Fetches the report user names. Without a CurrentUser no request is made and Auth is posted
     * straight away; otherwise the NetworkResponse decides which field is updated.
     */
    fun getUserNameList() {
        if (CurrentUser.getInstance() != null) {
            // The IO dispatcher keeps the network call off the main thread; the when below turns
            // its result into exactly one LiveData update.
            CoroutineScope(Dispatchers.IO).launch {

                when (val response =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getReportUsername()) {
                    is NetworkResponse.Success -> {
                        // postValue hands the value to the main thread, so observers receive it
                        // there.
                        withContext(Dispatchers.Main) {
                            // A successful but empty body counts as an error. For example, a body
                            // of size 0 posts ErrorType.Empty and leaves mutableUserNameList
                            // unchanged.
                            if (response.body.size > 0) {
                                mutableUserNameList.postValue(response.body)
                            } else {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(), ""
                                    )
                                )
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // ApiError maps to the Server code.
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(), ""
                                )
                            )
                        }

                    }
                    is NetworkResponse.NetworkError -> {
                        // NetworkError maps to the Network code.
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Network.value.toString(), ""
                                )
                            )
                        }

                    }
                    is NetworkResponse.UnknownError -> {
                        withContext(Dispatchers.Main) {
                            // Only status 401 inside UnknownError counts as an authorisation
                            // failure; any other code, such as 500, becomes Unknown.
                            if (response.code == 401) {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(), ""
                                    )
                                )
                            } else {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(),
                                        ""
                                    )
                                )
                            }

                        }
                    }
                    else -> {
                        // Any other NetworkResponse subtype falls back to the Server code.
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(), ""
                                )
                            )
                        }
                    }
                }

            }
        } else {
            // Posted from the caller's thread before any coroutine starts; postValue still
            // delivers it on the main thread.
            mutableErrorList.postValue(
                ErrorMessage(
                    Globals.ErrorType.Auth.value.toString(), ""
                )
            )
        }

    }


    /**
     * Loads the category list with no parameters. The outcome-to-code mapping is the same as in
     * getUserNameList, with results going to mutableCategoryList.
     */
    fun getCategoriesList() {
        if (CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                when (val response =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getSimpleCategoryList()) {
                    is NetworkResponse.Success -> {
                        withContext(Dispatchers.Main) {

                            // Zero categories posts the Empty code and leaves mutableCategoryList
                            // holding its previous value.
                            if (response.body.size > 0) {
                                mutableCategoryList.postValue(response.body)
                            } else {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(), ""
                                    )
                                )
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {

                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(), ""
                                )
                            )
                        }

                    }
                    is NetworkResponse.NetworkError -> {

                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Network.value.toString(), ""
                                )
                            )
                        }

                    }
                    is NetworkResponse.UnknownError -> {

                        withContext(Dispatchers.Main) {
                            // 401 becomes Auth, and every other unknown code becomes Unknown.
                            if (response.code == 401) {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(), ""
                                    )
                                )
                            } else {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(), ""
                                )
                            )
                        }
                    }
                }

            }
        } else {
            mutableErrorList.postValue(
                ErrorMessage(
                    Globals.ErrorType.Auth.value.toString(), ""
                )
            )
        }

    }


    /**
     * Loads the merchants for categoryId, which is passed unchanged to the API. The mapping is the
     * same as in getUserNameList, with the list going to mutableMerchantList.
     */
    fun getMerchantList(categoryId: Int) {
        if (CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {

                when (val response =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getSimpleMerchantList(
                        categoryId
                    )) {
                    is NetworkResponse.Success -> {
                        withContext(Dispatchers.Main) {
                            // A category with no merchants yields the Empty code, not an empty
                            // list. An observer of mutableMerchantList therefore keeps the
                            // previous category's merchants until it handles the error.
                            if (response.body.size > 0) {
                                mutableMerchantList.postValue(response.body)
                            } else {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(), ""
                                    )
                                )
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(), ""
                                )
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Network.value.toString(), ""
                                )
                            )
                        }

                    }
                    is NetworkResponse.UnknownError -> {
                        withContext(Dispatchers.Main) {
                            if (response.code == 401) {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(), ""
                                    )
                                )
                            } else {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(), ""
                                )
                            )
                        }
                    }
                }

            }
        } else {
            mutableErrorList.postValue(
                ErrorMessage(
                    Globals.ErrorType.Auth.value.toString(), ""
                )
            )
        }

    }


    /**
     * Loads the products for a category and merchant pair. Unlike the other list fetches, it sends
     * a JSON body.
     */
    fun getProducts(categoryId: Int, merchantId: Int) {
        if (CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                // Built inside the coroutine, so Utils.getUserData() is read on the IO thread when
                // the request starts.
                val hashMap = JsonObject()
                // If the user data or its reseller is missing, the safe call yields null and
                // Gson's addProperty stores JsonNull for resellerId; the request is still sent.
                hashMap.addProperty("resellerId", Utils.getUserData()?.reseller?.id)
                hashMap.addProperty("categoryId", categoryId)
                hashMap.addProperty("merchantId", merchantId)
                // The body ends up with exactly these four properties, and applyPagination is sent
                // as false.
                hashMap.addProperty("applyPagination", false)


                when (val response =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getProductLookList(
                        hashMap
                    )) {
                    is NetworkResponse.Success -> {
                        withContext(Dispatchers.Main) {
                            // The same empty rule applies: zero products posts ErrorType.Empty
                            // instead of an empty list.
                            if (response.body.size > 0) {
                                mutableProductList.postValue(response.body)
                            } else {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(), ""
                                    )
                                )
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(), ""
                                )
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Network.value.toString(), ""
                                )
                            )
                        }

                    }
                    is NetworkResponse.UnknownError -> {

                        withContext(Dispatchers.Main) {
                            if (response.code == 401) {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(), ""
                                    )
                                )
                            } else {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(), ""
                                )
                            )
                        }
                    }

                }

            }
        } else {
            mutableErrorList.postValue(
                ErrorMessage(
                    Globals.ErrorType.Auth.value.toString(), ""
                )
            )
        }

    }


    /**
     * Fetches a sales report for the request exactly as given, including its page number and size.
     * Every outcome is posted to mutableLiveData.
     */
    fun generateSalesReport(request: ReportRequestBody) {
        if (CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {

                when (val response =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.generateSalesReport(
                        request
                    )) {
                    is NetworkResponse.Success -> {
                        withContext(Dispatchers.Main) {

                            // isNullOrEmpty covers both a missing elements list and an empty one.
                            // For example, a report with elements = [] is replaced by a ReportLog
                            // holding the Empty code.
                            if (response.body.elements.isNullOrEmpty()) {
                                mutableLiveData.postValue(
                                    ReportLog(
                                        ErrorMessage(
                                            Globals.ErrorType.Empty.value.toString(),
                                            ""
                                        )
                                    )
                                )
                            } else {
                                mutableLiveData.postValue(response.body)
                            }

                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // Failures are wrapped in a ReportLog rather than sent to
                        // mutableErrorList, so one observer of mutableLiveData handles both
                        // reports and errors.
                        withContext(Dispatchers.Main) {
                            mutableLiveData.postValue(
                                ReportLog(
                                    ErrorMessage(
                                        Globals.ErrorType.Server.value.toString(),
                                        ""
                                    )
                                )
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        withContext(Dispatchers.Main) {
                            mutableLiveData.postValue(
                                ReportLog(
                                    ErrorMessage(
                                        Globals.ErrorType.Network.value.toString(),
                                        ""
                                    )
                                )
                            )
                        }

                    }
                    is NetworkResponse.UnknownError -> {

                        withContext(Dispatchers.Main) {
                            // As in the list fetches, 401 becomes Auth and any other unknown code
                            // becomes Unknown.
                            if (response.code == 401) {
                                mutableLiveData.postValue(
                                    ReportLog(
                                        ErrorMessage(
                                            Globals.ErrorType.Auth.value.toString(),
                                            ""
                                        )
                                    )
                                )
                            } else {
                                mutableLiveData.postValue(
                                    ReportLog(
                                        ErrorMessage(
                                            Globals.ErrorType.Unknown.value.toString(),
                                            ""
                                        )
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            mutableLiveData.postValue(
                                ReportLog(
                                    ErrorMessage(
                                        Globals.ErrorType.Server.value.toString(), ""
                                    )
                                )
                            )
                        }
                    }
                }

            }
        } else {
            // With no CurrentUser, the Auth error is posted and no request is sent.
            mutableLiveData.postValue(
                ReportLog(
                    ErrorMessage(
                        Globals.ErrorType.Auth.value.toString(), ""
                    )
                )
            )
        }

    }


    /**
     * Fetches a report and prints it. Unlike the methods above, there is no CurrentUser check and
     * answers go through onServiceReturn instead of LiveData. dim becomes the pixel width of the
     * printed view.
     */
    fun generateDailyReport(
        ctx: Context, request: ReportRequestBody, dim: Int, onServiceReturn: OnServiceReturn
    ) {
        // The Gson round trip on the next lines yields a separate object with the fields Gson
        // serialises; a field Gson skips would come back with its default value.
        CoroutineScope(Dispatchers.IO).launch {
            // A copy from page 1 with the larger page, so the caller's paged request keeps its page
            // and page size. The copy is passed on to printReport and setDailyReportData.
            val request = Gson().fromJson(Gson().toJson(request), ReportRequestBody::class.java).apply { pageNumber = 1; pageSize = 1000 }

            // The shadowing copy, not the parameter, is sent, so the server is asked for page 1
            // with a page size of 1000.
            when (val response =
                RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.generateSalesReport(
                    request
                )) {
                is NetworkResponse.Success -> {
                    withContext(Dispatchers.Main) {
                        // The Empty code needs all three conditions: a non-empty errors list, and
                        // a totalElementsCount that is present and equal to 0. For example, errors
                        // with one entry and count 0 give Empty; the same errors with count 4 and
                        // a non-null elements list still print; no errors with count 0 falls
                        // through to the elements check.
                        if (!response.body.errors.isNullOrEmpty() && response.body.totalElementsCount != null && response.body.totalElementsCount == 0) {
                            onServiceReturn.onFailedWithCode(Globals.ErrorType.Empty.value.toString())
                        } else {

                            // A null elements list is a plain failure, while an empty non-null
                            // list is still handed to printReport.
                            if (response.body.elements == null) {
                                onServiceReturn.onFailed()
                            } else {
                                // Called inside withContext(Dispatchers.Main), so the
                                // ReportPrintComponent is created and drawn on the main thread.
                                printReport(ctx, response.body, dim, request, onServiceReturn)
                            }
                        }

                    }
                }
                is NetworkResponse.ApiError -> {
                    // Every non-success response, including a 401, ends in the same onFailed with
                    // no code.
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onFailed()
                    }
                }
                is NetworkResponse.NetworkError -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onFailed()
                    }

                }
                is NetworkResponse.UnknownError -> {

                    withContext(Dispatchers.Main) {
                        onServiceReturn.onFailed()

                    }
                }
                else -> {

                    withContext(Dispatchers.Main) {
                        onServiceReturn.onFailed()
                    }
                }
            }

        }
    }

    /**
     * Builds an off-screen report view, renders it to a bitmap and sends it to the printer chosen
     * by BluetoothUtil.isBlueToothPrinter, then feeds paper. It runs synchronously on the caller's
     * thread.
     */
    internal fun printReport(
        ctx: Context, body: ReportLog, dim: Int, request: ReportRequestBody,
        onServiceReturn: OnServiceReturn
    ) {

        val report = ReportPrintComponent(ctx)
        // Width is fixed to dim and height wraps the content, so dim sets the printed width while
        // the report's rows set its length.
        report.layoutParams =
            ViewGroup.LayoutParams(dim, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Layout direction follows the current locale, so a right-to-left locale mirrors the
        // printed layout.
        report.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // The data must be set before view2Bitmap runs, because the bitmap is taken from the view
        // as it stands; the paged request copy is passed along with the report.
        report.setDailyReportData(body, request)

        // SunmiPrintHelper's printer takes the bitmap directly, while a Bluetooth printer needs it
        // converted to ESC command bytes by ESCUtil first.
        if (!BluetoothUtil.isBlueToothPrinter) {
            SunmiPrintHelper.getInstance().printBitmap(
                Utils.view2Bitmap(report)
            )
        } else {

            BluetoothUtil.sendData(
                ESCUtil.printBitmap(
                    Utils.view2Bitmap(report )
                )
            )

        }

        //  Print Next paper
        if (!BluetoothUtil.isBlueToothPrinter) {
            // The flag is read again here, so the feed goes to the same printer the image went to,
            // after the image.
            SunmiPrintHelper.getInstance().feedPaper()
        } else {

            // On Bluetooth, the feed is the bytes from ESCUtil.nextLine(3), sent after the image
            // bytes.
            BluetoothUtil.sendData(
                ESCUtil.nextLine(3)
            )
        }

    }


    /**
     * Requests export data for request as given, with no CurrentUser check. The success tests are
     * the same three-part Empty test and null-elements test used in generateDailyReport.
     */
    fun callExportService(
        ctx: Context, request: ReportRequestBody, onServiceReturn: OnServiceReturn
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            when (val response =
                RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.exportSalesReport(
                    request
                )) {
                is NetworkResponse.Success -> {
                    withContext(Dispatchers.Main) {
                        // Errors present with a totalElementsCount of 0 send the Empty code;
                        // otherwise a null elements list fails.
                        if (!response.body.errors.isNullOrEmpty() && response.body.totalElementsCount != null && response.body.totalElementsCount == 0) {
                            onServiceReturn.onFailedWithCode(Globals.ErrorType.Empty.value.toString())
                        } else {

                            if (response.body.elements == null) {
                                onServiceReturn.onFailed()
                            } else {
                                // Success reaches the caller only through the export LiveData.
                                export.postValue(response.body)
                            }
                        }

                    }
                }
                is NetworkResponse.ApiError -> {
                    // Every failure variant ends in onFailed without a code.
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onFailed()
                    }

                }
                is NetworkResponse.NetworkError -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onFailed()
                    }

                }
                is NetworkResponse.UnknownError -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onFailed()
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onFailed()
                    }
                }
            }

        }

    }


    /**
     * Writes one sheet with a header row, one row per report element and a totals row, saves it to
     * app storage and copies it to Downloads. Column positions depend on Utils.showCost(),
     * Utils.showRecommended() and Utils.showDifferentPrice().
     */
    private fun exportData(
        ctx: Context, arr: ReportLog, onServiceReturn: OnServiceReturn
    ) {
        // The same string resource names both the sheet and the saved file.
        val fileName: String = ctx.getString(R.string.report_export_file_name)

        // Read once and used only in the totals row.
        val currency: String = Utils.getUserCurrency()

        // Read once so the header, every data row and the totals row agree on the transactions
        // column. The other two flags are read again for each row.
        val showCost = Utils.showCost()
        val workbook = HSSFWorkbook()
        val sheet: HSSFSheet = workbook.createSheet(fileName)
        // Row 0 is the header; data rows start at index 1.
        val firstRow: HSSFRow? = sheet.createRow(0)
        firstRow?.createCell(0)?.setCellValue(ctx.getString(R.string.report_username))
        firstRow?.createCell(1)?.setCellValue(ctx.getString(R.string.report_service))
        firstRow?.createCell(2)?.setCellValue(ctx.getString(R.string.report_product))
        // With showCost, the layout is 0 user, 1 service, 2 product, 3 cost price, 4 transactions,
        // 5 total cost. Without it, transactions move to column 3 and columns 4 and 5 stay empty.
        firstRow?.createCell(if (showCost) 4 else 3)
            ?.setCellValue(ctx.getString(R.string.report_no_of_transactions))

        if (showCost) {
            firstRow?.createCell(3)?.setCellValue(ctx.getString(R.string.report_cost_price))
            firstRow?.createCell(5)
                ?.setCellValue(ctx.getString(R.string.report_total_cost_price))
        }

        // Recommended-price headings take cells 6 to 8 whether or not cost columns are shown.
        if (Utils.showRecommended()) {
            firstRow?.createCell(6)
                ?.setCellValue(ctx.getString(R.string.recommended_retail_price))
            firstRow?.createCell(7)
                ?.setCellValue(ctx.getString(R.string.total_recommended_retail_price))
            firstRow?.createCell(8)
                ?.setCellValue(ctx.getString(R.string.total_expected_profit))

        }

        // These use the same cells 6 to 8 and are written second, so with both flags on, the
        // different-price headings replace the recommended ones.
        if (Utils.showDifferentPrice()) {
            firstRow?.createCell(6)
                ?.setCellValue(ctx.getString(R.string.sub_account_price))
            firstRow?.createCell(7)
                ?.setCellValue(ctx.getString(R.string.total_sub_account_price))
            firstRow?.createCell(8)
                ?.setCellValue(ctx.getString(R.string.total_profit))

        }

        // elements must be non-null; a null list throws here, before any file work.
        val reportData = arr.elements!!
        // Counts the data rows written and doubles as the next row index; for example, three
        // elements fill rows 1 to 3.
        var rows = 0
        for (report in reportData) {
            ++rows
            val row: HSSFRow? = sheet.createRow(rows)
            // A missing sub-account name becomes empty cell text.
            row?.createCell(0)?.setCellValue(report.subAccountName ?: "")
            row?.createCell(1)?.setCellValue(report.merchantName)
            row?.createCell(2)?.setCellValue(report.productName)
            // The transaction count is written as text, and a null count is written as "0".
            row?.createCell(if (showCost) 4 else 3)
                ?.setCellValue((report.numberOfTrans ?: 0).toString())

            if (showCost) {
                row?.createCell(3)?.setCellValue(report.price())
                row?.createCell(5)?.setCellValue(report.totalTransAmount())
            }

            if (Utils.showRecommended()) {
                row?.createCell(6)?.setCellValue(report.recommendedPrice)
                row?.createCell(7)?.setCellValue(report.totalRecommendedPrice)
                row?.createCell(8)?.setCellValue(report.totalExpectedProfit)

            }

            if (Utils.showDifferentPrice()) {
                // Written after the recommended cells, so with both flags on, these values are the
                // ones left in columns 6 to 8.
                row?.createCell(6)?.setCellValue(report.subTransactionBalanceAfter())
                row?.createCell(7)?.setCellValue(report.subTransactionAmount())
                row?.createCell(8)?.setCellValue(report.subTransactionActualProfit())

            }
        }

        // Totals go on the row after the last element: row 4 for three elements, or row 1 when
        // elements is empty.
        val lastRow: HSSFRow? = sheet.createRow(rows + 1)

        // Placed under the transactions column using the same showCost choice as the header.
        lastRow?.createCell(if (showCost) 4 else 3)
            ?.setCellValue(arr.getNumberOfTransactions().toString())

        // The total amount is formatted with Utils.fmt and followed by the user's currency; a null
        // total is shown as the formatted 0.0.
        if (showCost) lastRow?.createCell(5)
            ?.setCellValue("${Utils.fmt(arr.transactionsTotalAmount ?: 0.0)} $currency")

        // Path inside the app-specific downloads folder, built from the same fileName.
        val storage = getStorageDir(ctx, fileName)

        if (storage != null) {

            try {
                // use closes the stream even if write throws; the workbook itself is closed in
                // finally.
                FileOutputStream(storage).use { outputStream ->
                    workbook.write(outputStream)
                }

                // The copy to Downloads happens only after the write succeeds, and onSuccess
                // receives the app-specific path, not the Downloads copy.
                Utils.copyFileToDownloads(ctx, File(storage), fileName)
                onServiceReturn.onSuccess(storage)

            } catch (notFound: FileNotFoundException) {
                // A file that cannot be opened for writing fails without a stack trace; the other
                // two catches print theirs first.
                onServiceReturn.onFailed()
            } catch (io: IOException) {
                io.printStackTrace()
                onServiceReturn.onFailed()
            } catch (ex: Exception) {
                ex.printStackTrace()
                onServiceReturn.onFailed()
            } finally {
                // Runs on success and on every caught failure, so the workbook is closed once
                // whatever the outcome.
                workbook.close()
            }

        } else {
            onServiceReturn.onFailed()
        }

    }

    /**
     * Returns <external files dir>/Vallanex/downloads/<fileName> and creates the folders on the
     * way if they are missing.
     */
    private fun getStorageDir(context: Context, fileName: String): String {
        // Downloads folder inside the app-specific directory on external storage.
        val file = File(context.getExternalFilesDir(null)?.absolutePath + "/Vallanex/downloads")

        return if (file.mkdirs() || file.mkdirs()) {
            file.absolutePath + File.separator + fileName
        } else {
            file.absolutePath + File.separator + fileName
        }
    }


    companion object {
        private const val TAG = "SalesReportViewModel"
    }
}
