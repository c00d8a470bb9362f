/*
 * Fetches three kinds of data from the reseller API for a transaction-log screen: a list of user
 * names, a page of transaction logs, and a larger page of logs for export. Each fetch method first
 * requires `CurrentUser.instance` to be non-null. It then launches a coroutine on the IO
 * dispatcher and maps the `NetworkResponse` variant either to a data post or to an `ErrorMessage`
 * whose first field is an error-type value as text. Each method writes only to its own group of
 * LiveData fields. `clear()` swaps some of those fields for new instances, so observers must
 * attach again after it runs.
 */
package unnamed

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.utilities.Globals.ErrorType.Auth
import com.vallanex.reseller.utilities.Globals.ErrorType.Empty
import com.vallanex.reseller.utilities.Globals.ErrorType.Network
import com.vallanex.reseller.utilities.Globals.ErrorType.Server
import com.vallanex.reseller.utilities.Globals.ErrorType.Unknown
import com.vallanex.reseller.utilities.Globals.HeaderTypes.None
import com.google.gson.JsonObject
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionLogViewModel : ViewModel() {

    /**
     * Receives the name list only when it has at least one entry; an empty list is reported on the
     * error LiveData as Empty instead.
     */
    var userNamesMutableLiveData: MutableLiveData<ArrayList<LogUserName>> = MutableLiveData()
    var userNamesMutableErrorLiveData: MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     * Gets the whole response body on every Success, even when that body carries errors or an
     * empty list, so totals and paging data stay available alongside the error path.
     */
    var resultMutableLiveData: MutableLiveData<TransactionLogResult?> = MutableLiveData()
    /**
     * Declared nullable, but `getTransactionLogList` only ever posts a non-empty list here.
     */
    var listMutableLiveData: MutableLiveData<ArrayList<TransactionLog>?> = MutableLiveData()
    var listMutableErrorLiveData: MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     * Export counterpart of `resultMutableLiveData`; this field and the two below are not replaced
     * by `clear()`.
     */
    var exportedResultMutableLiveData: MutableLiveData<TransactionLogResult?> = MutableLiveData()
    var exportedMutableLiveData: MutableLiveData<ArrayList<TransactionLog>> = MutableLiveData()
    var exportedMutableErrorLiveData: MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     * Loads the user-name list and reports it on `userNamesMutableLiveData`, or reports an
     * `ErrorMessage` on `userNamesMutableErrorLiveData`; it returns before the request finishes.
     */
    fun getUserNames() {
        // The `let` block evaluates to the launched Job, so job is null exactly when there is no
        // current user, and that case is handled after the block.
        val job: Job? =
            CurrentUser.instance?.let {
                // The scope is created per call and is not the view model's own scope, so nothing
                // in this class cancels the request once started.
                CoroutineScope(Dispatchers.IO).launch {
                    // The `when` on the response both picks the branch and smart-casts it, which
                    // is how `body` and `code` become reachable in the branches below.
                    when (val response = RetrofitClient.getInstance(None.value).apiService.getUserNamesList()) {
                        is NetworkResponse.Success -> {
                            withContext(Dispatchers.Main) {
                                // Success with zero names is treated as an error of type Empty
                                // rather than as an empty result.
                                if (response.body.size > 0)
                                    userNamesMutableLiveData.postValue(response.body)
                                else
                                    userNamesMutableErrorLiveData.postValue(
                                        ErrorMessage(
                                            Empty.value.toString(),
                                            ""
                                        )
                                    )
                            }
                        }

                        is NetworkResponse.ApiError -> {
                            // An ApiError is reported as a Server error, with an empty second
                            // field.
                            withContext(Dispatchers.Main) {
                                userNamesMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Server.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }

                        is NetworkResponse.NetworkError -> {
                            // A NetworkError is reported as a Network error.
                            withContext(Dispatchers.Main) {
                                userNamesMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Network.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }

                        is NetworkResponse.UnknownError -> {
                            withContext(Dispatchers.Main) {
                                // UnknownError is split on its status code: 401 becomes Auth and
                                // every other code, for example 500, becomes Unknown.
                                when (response.code) {
                                    401 ->
                                        userNamesMutableErrorLiveData.postValue(
                                            ErrorMessage(
                                                Auth.value.toString(),
                                                ""
                                            )
                                        )

                                    else ->
                                        userNamesMutableErrorLiveData.postValue(
                                            ErrorMessage(
                                                Unknown.value.toString(),
                                                ""
                                            )
                                        )
                                }
                            }
                        }

                        else -> {
                            // Any other `NetworkResponse` subtype falls back to the Server error
                            // type.
                            withContext(Dispatchers.Main) {
                                userNamesMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Server.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }
                    }
                }
            }
        // With no current user no request is made and Auth is posted straight away, the same type
        // a 401 produces.
        if (job == null)
            userNamesMutableErrorLiveData.postValue(ErrorMessage(Auth.value.toString(), ""))
    }

    /**
     * Requests one page of transaction logs, ten entries per page, with optional filters. The
     * value -1 for `subAccountId` and an empty string for any text parameter mean the field is
     * left out of the request body.
     */
    fun getTransactionLogList(
        pageNumber: Int,
        subAccountId: Int = -1,
        dateFrom: String,
        dateTo: String,
        isPrinted: String = "",
        channel: String = "",
        productSerial: String = "",
        productSecret: String = ""
    ) {
        val job: Job? =
            CurrentUser.instance?.let {
                // Builds the JSON request body by hand; the field names here must match what the
                // `getTransactionLogList` endpoint reads.
                val jsonObject = JsonObject()
                // The device time zone is sent only on API level 24 (N) and above; on older
                // devices the body has no `timeZone` field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    jsonObject.addProperty("timeZone", TimeZone.getDefault().id)

                // The page size is fixed at 10 here, while the export method uses 20.
                jsonObject.addProperty("pageSize", 10)
                jsonObject.addProperty("pageNumber", pageNumber)
                // Only -1 means "no sub-account"; any other value, 0 included, is sent as given.
                if (subAccountId != -1)
                    jsonObject.addProperty("subAccountId", subAccountId)
                // Each text filter is added only when non-empty. With `isPrinted=""` and
                // `channel="X"`, only `channel` appears among these filters.
                if (isPrinted.isNotEmpty())
                    jsonObject.addProperty("isPrinted", isPrinted)
                if (productSecret.isNotEmpty())
                    jsonObject.addProperty("productSecret", productSecret)
                if (productSerial.isNotEmpty())
                    jsonObject.addProperty("productSerial", productSerial)
                if (channel.isNotEmpty())
                    jsonObject.addProperty("channel", channel)
                // Although `dateFrom` and `dateTo` have no defaults, passing an empty string still
                // omits them from the body.
                if (dateFrom.isNotEmpty())
                    jsonObject.addProperty("dateFrom", dateFrom)
                if (dateTo.isNotEmpty())
                    jsonObject.addProperty("dateTo", dateTo)
                // The body is logged after every optional field has been added, so the log shows
                // what is sent, less the product secret.
                Log.i(TAG, "getTransactionLogList:  ${jsonObject.deepCopy().apply { remove("productSecret") }}")
                CoroutineScope(Dispatchers.IO).launch {
                    when (val response = RetrofitClient.getInstance(None.value).apiService.getTransactionLogList(jsonObject)) {
                        is NetworkResponse.Success -> {
                            withContext(Dispatchers.Main) {
                                // The raw body is posted before it is classified, so
                                // `resultMutableLiveData` updates even when the list LiveData does
                                // not.
                                resultMutableLiveData.postValue(response.body)
                                // Server-reported errors take priority: only the first entry's
                                // `errorCode` is passed on, as the error type, even if a list came
                                // back too.
                                if (response.body.errors.size != 0)
                                    listMutableErrorLiveData.postValue(
                                        ErrorMessage(
                                            response.body.errors[0].errorCode,
                                            ""
                                        )
                                    )
                                else if (response.body.totalElementsCount > 0 && response.body.transactionLogList.size != 0)
                                    // Both checks must pass. With `totalElementsCount` 25, a page
                                    // past the last one returns an empty list, and that request
                                    // ends in the Empty error below instead of an empty page.
                                    listMutableLiveData.postValue(response.body.transactionLogList)
                                else
                                    listMutableErrorLiveData.postValue(
                                        ErrorMessage(
                                            Empty.value.toString(),
                                            ""
                                        )
                                    )
                            }
                        }

                        is NetworkResponse.ApiError -> {
                            // Same ApiError-to-Server mapping as `getUserNames`, but posted to the
                            // list error LiveData.
                            withContext(Dispatchers.Main) {
                                listMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Server.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }

                        is NetworkResponse.NetworkError -> {
                            // Network failures map to the Network error type.
                            withContext(Dispatchers.Main) {
                                listMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Network.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }

                        is NetworkResponse.UnknownError -> {
                            withContext(Dispatchers.Main) {
                                when (response.code) {
                                    // A 401 maps to Auth; any other unknown code maps to Unknown.
                                    401 ->
                                        listMutableErrorLiveData.postValue(
                                            ErrorMessage(
                                                Auth.value.toString(),
                                                ""
                                            )
                                        )

                                    else ->
                                        listMutableErrorLiveData.postValue(
                                            ErrorMessage(
                                                Unknown.value.toString(),
                                                ""
                                            )
                                        )
                                }
                            }
                        }

                        else -> {
                            // Any other response subtype maps to Server.
                            withContext(Dispatchers.Main) {
                                listMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Server.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }
                    }
                }
            }
        // Without a current user, Auth is posted and nothing is sent.
        if (job == null)
            listMutableErrorLiveData.postValue(ErrorMessage(Auth.value.toString(), ""))
    }

    /**
     * Same request building and response mapping as `getTransactionLogList`, but it asks for 20
     * entries per page, calls the `getExportedTransLog` endpoint and reports only to the three
     * exported LiveData fields. Its parameters follow the same -1 and empty-string omission rules.
     */
    fun getExportedTransactionLogList(
        pageNumber: Int,
        subAccountId: Int = -1,
        dateFrom: String,
        dateTo: String,
        isPrinted: String = "",
        channel: String = "",
        productSerial: String = "",
        productSecret: String = ""
    ) {
        val job: Job? =
            CurrentUser.instance?.let {
                val jsonObject = JsonObject()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    jsonObject.addProperty("timeZone", TimeZone.getDefault().id)

                // A page size of 20, double the on-screen list's 10.
                jsonObject.addProperty("pageSize", 20)
                jsonObject.addProperty("pageNumber", pageNumber)
                if (subAccountId != -1)
                    jsonObject.addProperty("subAccountId", subAccountId)
                if (isPrinted.isNotEmpty())
                    jsonObject.addProperty("isPrinted", isPrinted)
                // `productSecret` is sent when given, but the log line below drops it from its
                // copy.
                if (productSecret.isNotEmpty())
                    jsonObject.addProperty("productSecret", productSecret)
                if (productSerial.isNotEmpty())
                    jsonObject.addProperty("productSerial", productSerial)
                if (channel.isNotEmpty())
                    jsonObject.addProperty("channel", channel)
                if (dateFrom.isNotEmpty())
                    jsonObject.addProperty("dateFrom", dateFrom)
                if (dateTo.isNotEmpty())
                    jsonObject.addProperty("dateTo", dateTo)
                // The log text matches the list method's. Entries from the two methods can be told
                // apart by `pageSize` (10 or 20) in the logged body.
                Log.i(TAG, "getTransactionLogList:  ${jsonObject.deepCopy().apply { remove("productSecret") }}")
                CoroutineScope(Dispatchers.IO).launch {
                    when (val response =
                        RetrofitClient.getInstance(None.value).apiService.getExportedTransLog(jsonObject)) {
                        is NetworkResponse.Success -> {
                            withContext(Dispatchers.Main) {
                                // The body is posted for every Success, before the checks below
                                // decide between data and error.
                                exportedResultMutableLiveData.postValue(response.body)
                                // The first server error's code wins over any list returned with
                                // it.
                                if (response.body.errors.size != 0)
                                    exportedMutableErrorLiveData.postValue(
                                        ErrorMessage(
                                            response.body.errors[0].errorCode,
                                            ""
                                        )
                                    )
                                else if (response.body.totalElementsCount > 0 && response.body.transactionLogList.size != 0)
                                    // Needs a positive `totalElementsCount` and a non-empty list;
                                    // otherwise the Empty error is posted.
                                    exportedMutableLiveData.postValue(response.body.transactionLogList)
                                else
                                    exportedMutableErrorLiveData.postValue(
                                        ErrorMessage(
                                            Empty.value.toString(),
                                            ""
                                        )
                                    )
                            }
                        }

                        is NetworkResponse.ApiError -> {
                            // ApiError becomes Server.
                            withContext(Dispatchers.Main) {
                                exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Server.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }

                        is NetworkResponse.NetworkError -> {
                            // NetworkError becomes Network.
                            withContext(Dispatchers.Main) {
                                exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Network.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }

                        is NetworkResponse.UnknownError -> {
                            withContext(Dispatchers.Main) {
                                // A 401 becomes Auth; other unknown codes become Unknown.
                                when (response.code) {
                                    401 ->
                                        exportedMutableErrorLiveData.postValue(
                                            ErrorMessage(
                                                Auth.value.toString(),
                                                ""
                                            )
                                        )

                                    else ->
                                        exportedMutableErrorLiveData.postValue(
                                            ErrorMessage(
                                                Unknown.value.toString(),
                                                ""
                                            )
                                        )
                                }
                            }
                        }

                        else -> {
                            // Any other response subtype becomes Server.
                            withContext(Dispatchers.Main) {
                                exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Server.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }
                    }
                }
            }
        // Without a current user, Auth goes to the exported error LiveData and no request is made.
        if (job == null)
            exportedMutableErrorLiveData.postValue(ErrorMessage(Auth.value.toString(), ""))
    }


    /**
     * Replaces five LiveData fields with fresh instances instead of clearing their values, so
     * observers on the old instances get no further updates. A request still running reads the
     * field when it posts, so its result lands in the new instance. The three exported fields keep
     * their instances and values.
     */
    fun clear() {
        userNamesMutableLiveData = MutableLiveData()
        userNamesMutableErrorLiveData = MutableLiveData()
        listMutableLiveData = MutableLiveData()
        resultMutableLiveData = MutableLiveData()
        listMutableErrorLiveData = MutableLiveData()
    }

    companion object {

        /**
         * Tag used by both request-body log lines in this class.
         */
        const val TAG = "TransactionLogViewModel"
    }
}
