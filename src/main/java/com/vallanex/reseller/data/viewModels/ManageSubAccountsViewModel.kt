/*
 * Loads a reseller's sub-accounts page by page, loads a separate export copy of that list, sends
 * sub-account updates and fetches recharge methods, publishing each outcome through LiveData
 * fields that screens observe. Every request first checks CurrentUser.getInstance(); without a
 * current user no call is made and an Auth ErrorMessage is posted at once. Each request runs in a
 * new IO coroutine and then switches to the main dispatcher, where the NetworkResponse subtype is
 * turned into either a data post or an ErrorMessage whose first field is a Globals.ErrorType value
 * as a string. Each operation has its own success and error channels, except that 401 and unknown
 * failures from the recharge-method request land on the sub-account error channel. clear() swaps
 * in new LiveData instances for three channels, so observers must attach again after calling it.
 */
package com.vallanex.reseller.data.viewModels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.RechargeMethod
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.utilities.Globals
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ManageSubAccountResult

/**
 * Keeps no request state besides the LiveData fields. Each call launches its own coroutine and
 * reports by posting, so when two calls to one method overlap, observers see whichever result is
 * posted last.
 */
class ManageSubAccountsViewModel : ViewModel() {
    /**
     * Raw page result, including errors and totalElementsCount. It is assigned with .value, which
     * LiveData allows only on the main thread, hence the withContext(Dispatchers.Main) around it
     * in getSubAccountList.
     */
    internal val mutableLiveDataList = MutableLiveData<ManageSubAccountResult>()
    /**
     * Receives resultList from getSubAccountList only when the page has no errors, a positive
     * total and a non-empty list. clear() replaces this instance.
     */
    var mutableLiveData = MutableLiveData<ArrayList<UserInfo>>()
    /**
     * Set to true only when updateSubAccount gets an EmptyResponse with code 200. Nothing here
     * ever posts false.
     */
    var updateSubAccountLiveData = MutableLiveData<Boolean>()
    var mutableErrorLiveData = MutableLiveData<ErrorMessage>()
    /**
     * Outcome channel for updateSubAccount. Every Success body ends up here as an error, either
     * NOPermission or Server.
     */
    var alertErrorLiveData = MutableLiveData<ErrorMessage>()
    var mutableRechargeMethodsLiveData = MutableLiveData<ArrayList<RechargeMethod>>()
    var mutableErrorRechargeMethodsLiveData = MutableLiveData<ErrorMessage>()
    /**
     * Kept apart from mutableLiveData so results of getExportedSubAccountList reach only their own
     * observers and leave the paged list untouched.
     */
    var exportedMutableLiveData = MutableLiveData<ArrayList<UserInfo>>()
    var exportedMutableErrorLiveData = MutableLiveData<ErrorMessage>()
    /**
     * Requests one page of ten sub-accounts under the current reseller. pageNumber is passed
     * through as given, and an empty searchText sends no subAccountName, so the page is
     * unfiltered.
     */
    fun getSubAccountList(pageNumber: Int, searchText: String) {
        CurrentUser.getInstance()?.let {
            val jsonObject = JsonObject()
            jsonObject.addProperty("masterAccountId", CurrentUser.getInstance()?.reseller?.id)
            jsonObject.addProperty("pageSize", 10)
            jsonObject.addProperty("pageNumber", pageNumber)
            if (searchText.isNotEmpty()) {
                jsonObject.addProperty("subAccountName", searchText)
            }
            Log.i(TAG, "getSubAccountList:  $jsonObject")
            // The network call runs on the IO dispatcher; only the handling of the result moves to
            // the main thread below.
            CoroutineScope(Dispatchers.IO).launch {
                when (val apiResponse =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getSubAccountList(jsonObject)) {
                    is NetworkResponse.Success -> {
                        withContext(Dispatchers.Main) {
                            mutableLiveDataList.value = apiResponse.body
                            // Server-side errors take priority over data: a body with one entry in
                            // errors is reported as Server even if it also carries results.
                            // Otherwise a totalElementsCount of 25 with 10 results posts the list,
                            // while a total of 0 or an empty resultList posts Empty.
                            if (mutableLiveDataList.value?.errors != null && mutableLiveDataList.value?.errors?.size != 0)
                                mutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Server.value.toString(),
                                        ""
                                    )
                                )
                            else
                                if (apiResponse.body.totalElementsCount > 0 && mutableLiveDataList.value?.resultList?.size != 0)
                                    mutableLiveData.postValue(apiResponse.body.resultList)
                                else mutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(),
                                        ""
                                    )
                                )

                        }
                    }
                    is NetworkResponse.ApiError -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Network.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                    is NetworkResponse.UnknownError -> {
                        withContext(Dispatchers.Main) {
                            // An UnknownError with HTTP code 401 is reported as Auth; any other
                            // code, for example 500, becomes Unknown.
                            if (apiResponse.code == 401)
                                mutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(),
                                        ""
                                    )
                                )
                            else
                                mutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(),
                                        ""
                                    )
                                )
                        }
                    }
                    else -> {
                        // Any other NetworkResponse subtype, such as EmptyResponse, falls back to
                        // Server.
                        withContext(Dispatchers.Main) {
                            mutableErrorLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                }
            }
        } ?: run {
            // No current user: nothing is sent, and Auth is posted from the calling thread;
            // postValue delivers it on the main thread later.
            mutableErrorLiveData.postValue(
                ErrorMessage(
                    Globals.ErrorType.Auth.value.toString(),
                    ""
                )
            )
        }
    }

    /**
     * Builds the same request as getSubAccountList, but pageNumber is always sent as 1 and the
     * pageNumber argument is not read, so the result holds at most the first ten matches. Results
     * go only to the exported channels.
     */
    fun getExportedSubAccountList(pageNumber: Int, searchText: String) {
        CurrentUser.getInstance()?.let {
            val jsonObject = JsonObject()
            jsonObject.addProperty("masterAccountId", CurrentUser.getInstance()?.reseller?.id)
            jsonObject.addProperty("pageSize", 10)
            jsonObject.addProperty("pageNumber", 1)
            if (searchText.isNotEmpty()) {
                jsonObject.addProperty("subAccountName", searchText)
            }
            Log.i(TAG, "getSubAccountList:  $jsonObject")
            CoroutineScope(Dispatchers.IO).launch {
                when (val apiResponse =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getSubAccountList(jsonObject)) {
                    is NetworkResponse.Success -> {
                        withContext(Dispatchers.Main) {
                            // Reads apiResponse.body directly instead of storing it, so
                            // mutableLiveDataList keeps whatever the paged request last set. The
                            // branch order matches getSubAccountList: errors first, then total and
                            // list size, else Empty.
                            if (apiResponse.body?.errors != null && apiResponse.body.errors.size != 0)
                                exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Server.value.toString(),
                                        ""
                                    )
                                )
                            else
                                if (apiResponse.body.totalElementsCount > 0 && apiResponse.body.resultList.size != 0)
                                    exportedMutableLiveData.postValue(apiResponse.body.resultList)
                                else exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(),
                                        ""
                                    )
                                )

                        }
                    }
                    is NetworkResponse.ApiError -> {
                        withContext(Dispatchers.Main) {
                            exportedMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        withContext(Dispatchers.Main) {
                            exportedMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Network.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                    is NetworkResponse.UnknownError -> {
                        withContext(Dispatchers.Main) {
                            // 401 maps to Auth and other unknown codes map to Unknown, as in the
                            // paged request.
                            if (apiResponse.code == 401)
                                exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(),
                                        ""
                                    )
                                )
                            else
                                exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(),
                                        ""
                                    )
                                )
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            exportedMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                }
            }
        } ?: run {
            // A missing current user reports Auth on the export error channel only.
            exportedMutableErrorLiveData.postValue(
                ErrorMessage(
                    Globals.ErrorType.Auth.value.toString(),
                    ""
                )
            )
        }
    }


    /**
     * Sends the whole UserInfo as the request body. It reports success through
     * updateSubAccountLiveData and everything else through alertErrorLiveData.
     */
    fun updateSubAccount(info: UserInfo) {
        // The Gson string only feeds the log lines below; the API service receives info itself.
        val jsonObject = Gson().toJson(info)
        Log.e(TAG, "updateSubAccount: $jsonObject")
        Log.e(TAG, "PERMISSIONS: ${info.permissions}")
        CurrentUser.getInstance()?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val apiResponse =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.updateSubAccount(info)
                // Unlike the list methods, the whole when runs inside the main-thread block, so
                // every branch below posts from there.
                withContext(Dispatchers.Main) {
                    Log.e(TAG, "updateSubAccount: $apiResponse.")
                    when (apiResponse) {
                        is NetworkResponse.Success -> {
                            Log.e(TAG, "updateSubAccount: success ${apiResponse.body}")
                            // A Success body is read as a list of error entries, and only the
                            // first is checked. If its errorCode equals NO_RECHARGE_PERMISSION the
                            // alert is NOPermission. A different code, or an empty list where
                            // firstOrNull gives null, yields Server.
                            if (apiResponse.body.firstOrNull()?.errorCode == Globals.ERROR_CODES.NO_RECHARGE_PERMISSION.value)
                                alertErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.NOPermission.value.toString(),
                                        ""
                                    )
                                )
                            else
                                alertErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Server.value.toString(),
                                        ""
                                    )
                                )
                        }
                        is NetworkResponse.ApiError -> {
                            alertErrorLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                        is NetworkResponse.NetworkError -> {
                            alertErrorLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Network.value.toString(),
                                    ""
                                )
                            )
                        }
                        is NetworkResponse.UnknownError -> {
                            if (apiResponse.code == 401)
                                alertErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(),
                                        ""
                                    )
                                )
                            else
                                alertErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(),
                                        ""
                                    )
                                )
                        }
                        is NetworkResponse.EmptyResponse -> {
                            Log.e(TAG, "updateSubAccount:empty $apiResponse")
                            Log.e(TAG, "updateSubAccount: error11111 " + apiResponse.code)
                            // A successful update shows up as an empty body with code 200. An
                            // empty body with any other code, for example 204, posts nothing to
                            // any channel.
                            if (apiResponse.code == 200)
                                updateSubAccountLiveData.postValue(true)
                        }
                        else -> {}
                    }
                }
            }
        } ?: run {
            // No current user: no request is made, and Auth goes to alertErrorLiveData.
            Log.e(TAG, "updateSubAccount: error333333")
            alertErrorLiveData.postValue(
                ErrorMessage(
                    Globals.ErrorType.Auth.value.toString(),
                    ""
                )
            )
        }
    }

    /**
     * Replaces three channels with fresh instances instead of resetting their values, so observers
     * of the old instances stop receiving anything and must observe the new ones. The other
     * channels, including updateSubAccountLiveData and the exported and recharge ones, keep their
     * last values.
     */
    fun clear() {
        mutableLiveData = MutableLiveData()
        mutableErrorLiveData = MutableLiveData()
        alertErrorLiveData = MutableLiveData()
    }

    /**
     * Fetches recharge methods for any signed-in user. The request takes no arguments, and
     * CurrentUser serves only as a presence check.
     */
    fun getRechargeMethods() {
        CurrentUser.getInstance()?.run {
            CoroutineScope(Dispatchers.IO).launch {
                when (val apiResponse =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getRechargeMethods()) {
                    is NetworkResponse.Success -> {
                        withContext(Dispatchers.Main) {
                            if (apiResponse.body.size > 0) {
                                // sortBy reorders the returned list in place, ascending by
                                // displayOrder, before it is posted. For example, orders 3, 1, 2
                                // become 1, 2, 3, and equal orders keep their response order
                                // because the sort is stable.
                                apiResponse.body.sortBy { it.displayOrder }
                                mutableRechargeMethodsLiveData.postValue(apiResponse.body)
                            } else
                                mutableErrorRechargeMethodsLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(),
                                        ""
                                    )
                                )

                        }
                    }
                    is NetworkResponse.ApiError -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorRechargeMethodsLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorRechargeMethodsLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Network.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                    is NetworkResponse.UnknownError -> {
                        // 401 and other unknown codes are posted to mutableErrorLiveData, the
                        // sub-account list channel, not to mutableErrorRechargeMethodsLiveData, so
                        // only observers of the list channel see them.
                        withContext(Dispatchers.Main) {
                            if (apiResponse.code == 401)
                                mutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(),
                                        ""
                                    )
                                )
                            else
                                mutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(),
                                        ""
                                    )
                                )
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            mutableErrorRechargeMethodsLiveData.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                }
            }
        } ?: run {
            // Without a current user, Auth goes to the recharge error channel and no request is
            // made.
            mutableErrorRechargeMethodsLiveData.postValue(
                ErrorMessage(
                    Globals.ErrorType.Auth.value.toString(),
                    ""
                )
            )
        }
    }


    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        const val TAG = "ManageAccountsViewModel"
    }
}
