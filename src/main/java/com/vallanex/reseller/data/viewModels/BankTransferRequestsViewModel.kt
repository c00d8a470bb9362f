/*
 * Fetches bank transfer request logs from the API and either publishes them through LiveData or
 * writes them into a binary Excel workbook saved as a file. Both public methods make the network
 * call on Dispatchers.IO in a new CoroutineScope, then switch to Main to handle the
 * NetworkResponse. getBankTransferRequests reports through liveData, and callExportService reports
 * through the OnServiceReturn callbacks. On an export that succeeds, the logs pass through
 * exportData, which fills the sheet, maps statuses through getStatus, and writes to the path built
 * by getStorageDir.
 */
package com.vallanex.reseller.data.viewModels

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.R
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.RequestLog
import com.vallanex.reseller.data.models.RequestLogBody
import com.vallanex.reseller.data.models.RequestsLogs
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.hssf.usermodel.HSSFRow
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.hssf.usermodel.HSSFWorkbook

class BankTransferRequestsViewModel : ViewModel() {
    /**
     * Gets one RequestsLogs per getBankTransferRequests call; a failure posts a RequestsLogs
     * wrapping an ErrorMessage instead of logs, so observers must check for that error first.
     */
    var liveData: MutableLiveData<RequestsLogs> = MutableLiveData<RequestsLogs>()

    fun getBankTransferRequests(body: RequestLogBody) {
        // Below API 24 the body keeps whatever timeZone the caller set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) body.timeZone = TimeZone.getDefault().id
        CoroutineScope(Dispatchers.IO).launch {
            val service =
                RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
            val result = service.searchBankTransferRequests(body)
            // postValue queues the value for the main thread rather than setting it synchronously,
            // even though this block already runs on Main.
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkResponse.Success -> {
                        liveData.postValue(result.body)
                    }
                    is NetworkResponse.ApiError -> {
                        // Handle API Error
                        liveData.postValue(RequestsLogs(ErrorMessage("-1","")))
                    }
                    is NetworkResponse.NetworkError -> {
                        // Handle Network Error
                        liveData.postValue(RequestsLogs(ErrorMessage("-1","")))
                    }
                    is NetworkResponse.UnknownError -> {
                        // Handle other Error
                        if (result.code == 401) {
                            // Only an UnknownError carrying HTTP 401 yields code "401"; ApiError,
                            // NetworkError and every other failure yield "-1".
                            liveData.postValue(RequestsLogs(ErrorMessage("401","")))
                        } else {
                            liveData.postValue(RequestsLogs(ErrorMessage("-1","")))
                        }
                    }
                    else -> {
                        // Handle other Error
                        liveData.postValue(RequestsLogs(ErrorMessage("-1","")))
                    }
                }
            }
        }
    }

    fun callExportService(ctx: Context, body: RequestLogBody, onServiceReturn: OnServiceReturn) {
        CoroutineScope(Dispatchers.IO).launch {
            val service =
                RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
            val result = service.exportBankTransferRequests(body)
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkResponse.Success -> {
                        // The Empty code needs both a non-empty errors list and requestTotalCount
                        // exactly 0; errors with a count of 5 or null skip this branch and go on
                        // to the requestsLogs check.
                        if (result.body.errors != null &&
                            result.body.errors!!.isNotEmpty() &&
                            (result.body.requestTotalCount != null && result.body.requestTotalCount == 0)
                        ) {
                            onServiceReturn.onFailedWithCode(Globals.ErrorType.Empty.value.toString())
                        } else {
                            // A null list is a plain failure, but an empty list is not null and
                            // exports a sheet holding only the header row.
                            if (result.body.requestsLogs == null) {
                                onServiceReturn.onFailed()
                            } else {
                                // This call runs inside the Main context, so building the workbook
                                // and writing the file happen on the main thread.
                                exportData(ctx, result.body.requestsLogs!!, onServiceReturn)
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // Handle API Error
                        onServiceReturn.onFailed()
                    }
                    is NetworkResponse.NetworkError -> {
                        // Handle Network Error
                        onServiceReturn.onFailed()
                    }
                    is NetworkResponse.UnknownError -> {
                        // Handle other Error
                        onServiceReturn.onFailed()
                    }
                    else -> {
                        // Handle other Error
                        onServiceReturn.onFailed()
                    }
                }
            }
        }
    }

    /**
     * Writes a header in row 0 and the n-th log in row n, so 3 logs fill rows 0 to 3, then calls
     * onSuccess with the file path or onFailed.
     */
    private fun exportData(ctx: Context, arr: ArrayList<RequestLog>, onServiceReturn: OnServiceReturn) {

        // The same string names both the sheet and the file; no extension is appended to the file
        // name.
        val name = ctx.getString(R.string.btrr_file_name)
        val HSSFWb = HSSFWorkbook()
        val sheet: HSSFSheet = HSSFWb.createSheet(name)

        // The header column order must match the cell order used for each log below.
        val firstRow: HSSFRow = sheet.createRow(0)
        firstRow.createCell(0).setCellValue(ctx.getString(R.string.btrr_export_date))
        firstRow.createCell(1).setCellValue(ctx.getString(R.string.btrr_export_name))
        firstRow.createCell(2).setCellValue(ctx.getString(R.string.btrr_export_bank))
        firstRow.createCell(3).setCellValue(ctx.getString(R.string.btrr_export_amount))
        firstRow.createCell(4).setCellValue(ctx.getString(R.string.btrr_export_transfer_date))
        firstRow.createCell(5).setCellValue(ctx.getString(R.string.btrr_export_status))
        firstRow.createCell(6).setCellValue(ctx.getString(R.string.btrr_export_reason))

        // i is incremented before createRow, so the first log lands in row 1, under the header.
        var i = 0
        for (transaction in arr) {
            i++

            val secondRow: HSSFRow = sheet.createRow(i)
            secondRow.createCell(0).setCellValue(transaction.creationDate)
            secondRow.createCell(1).setCellValue(transaction.transferPersonName)
            secondRow.createCell(2).setCellValue(transaction.currentBankName)
            secondRow.createCell(3).setCellValue(transaction.amount)
            secondRow.createCell(4).setCellValue(transaction.transferDate)
            // A log with a null status throws NullPointerException here, which stops the export
            // before any file is written and before any callback runs.
            secondRow.createCell(5).setCellValue(getStatus(ctx, transaction.status!!))
            secondRow.createCell(6).setCellValue(transaction.rejectionReason)
        }


        // dir is the full path of the output file, not a directory.
        val dir = getStorageDir(ctx, name) ?: return onServiceReturn.onFailed()
        try {
            // use closes the stream even when write throws; the exception then reaches the catch
            // blocks below.
            FileOutputStream(dir).use { fileOut ->
                //write this workbook to an Outputstream.
                HSSFWb.write(fileOut)
            }

            // Runs only after the stream is closed, so the copy sees the complete workbook;
            // onSuccess still gets the original path under the external files directory.
            Utils.copyFileToDownloads(ctx, File(dir), name)
            onServiceReturn.onSuccess(dir)
        } catch (e1: FileNotFoundException) {
            onServiceReturn.onFailed()
        } catch (e: IOException) {
            e.printStackTrace()
            onServiceReturn.onFailed()
        }

    }

    private fun getStatus(ctx: Context, status: String): String {
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device locale; any
        // status matching neither value, including an empty one, is shown as pending.
        return if (status.lowercase(Locale.ROOT) == Globals.BankTransferStatus.ACCEPTED.value) {
            ctx.getString(R.string.btrr_status_accepted)
        } else if (status.lowercase(Locale.ROOT) == Globals.BankTransferStatus.REJECTED.value) {
            ctx.getString(R.string.btrr_status_rejected)
        } else {
            ctx.getString(R.string.btrr_status_pending)
        }
    }

    /**
     * Returns <external files dir>/Vallanex/downloads/<fileName>; no extension is added. mkdirs
     * also returns false when the directory already exists.
     */
    private fun getStorageDir(ctx: Context, fileName: String): String {
        val directory = File(ctx.getExternalFilesDir(null)?.absolutePath + "/Vallanex/downloads")
        if (!directory.mkdirs()) {
            directory.mkdirs()
        }

        // The path is returned whether or not the directory exists; a missing directory surfaces
        // later as FileNotFoundException in exportData.
        return directory.absolutePath + File.separator + fileName
    }

}
