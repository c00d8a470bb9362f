/*
 * Fetches top merchants and a recent transaction log, and submits edits to the top merchants list,
 * through the API service. Each method launches its own IO coroutine, makes one request, then
 * switches to Main to publish the outcome to LiveData. All three methods report failures through
 * the shared errorLiveData. An UnknownError with HTTP 401 becomes code "401", and most other
 * failures become "-1". Observers should watch errorLiveData alongside the LiveData of the call
 * they made, because a call posts to one or the other, not both.
 */
package com.vallanex.reseller.data.viewModels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.TopMerchant
import com.vallanex.reseller.data.models.TopMerchants
import com.vallanex.reseller.utilities.Globals
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EditTopMerchants
import unnamed.TransactionLog

class SubHomeViewModel : ViewModel() {

    var liveData = MutableLiveData<TopMerchants>()
    /**
     * Shared by all three methods; its code is "401", "-1", or one of the Globals.ErrorType values
     * posted by editTopMerchants.
     */
    var errorLiveData = MutableLiveData<ErrorMessage>()
    var logLiveData = MutableLiveData<ArrayList<TransactionLog>>()
    /**
     * Only ever set to true, and only when editTopMerchants receives an EmptyResponse with code
     * 200.
     */
    var editMerchantsLiveData = MutableLiveData<Boolean>()


    fun getTopMerchant() {
        CoroutineScope(Dispatchers.IO).launch {
            val service = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
            val result =
                service.getSubAccountTopMerchant()

            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkResponse.Success -> {
                        liveData.postValue(result.body)
                    }
                    is NetworkResponse.ApiError -> errorLiveData.postValue(ErrorMessage("-1", ""))
                    is NetworkResponse.NetworkError -> errorLiveData.postValue(ErrorMessage("-1", ""))
                    is NetworkResponse.UnknownError -> {
                        // Only an UnknownError with code 401 is reported as "401"; an UnknownError
                        // with any other code is reported as "-1", the same as ApiError and
                        // NetworkError.
                        if(result.code == 401) {
                            errorLiveData.postValue(ErrorMessage("401", ""))
                        } else {
                            errorLiveData.postValue(ErrorMessage("-1", ""))
                        }
                    }
                    else -> {
                        errorLiveData.postValue(ErrorMessage("-1", ""))
                    }
                }
            }

        }
    }

    fun getTopTransactionLog() {

        // Asks for the first page of 20 entries, although at most 5 are published below.
        val param = JsonObject()
        param.addProperty("pageSize", 20)
        param.addProperty("pageNumber", 1)
        CoroutineScope(Dispatchers.IO).launch {
            val service = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
            val result =
                service.getTransactionLogList(param)
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkResponse.Success -> {
                        // Errors in the body take precedence, so a response carrying both errors
                        // and log entries publishes only the error.
                        if (result.body.errors.isNotEmpty()) {
                            errorLiveData.postValue(ErrorMessage("-1", ""))
                        } else if (result.body.transactionLogList.isNotEmpty())
                            // For example, 20 returned entries publish the first 5, 3 entries
                            // publish all 3, and an empty list still posts an empty ArrayList so
                            // observers get an update.
                            logLiveData.postValue(result.body.transactionLogList.take(5)
                                .toCollection(ArrayList()))
                        else logLiveData.postValue(arrayListOf())

                    }
                    is NetworkResponse.ApiError -> errorLiveData.postValue(ErrorMessage("-1", ""))
                    is NetworkResponse.NetworkError -> errorLiveData.postValue(ErrorMessage("-1", ""))
                    is NetworkResponse.UnknownError -> {
                        if(result.code == 401) {
                            errorLiveData.postValue(ErrorMessage("401", ""))
                        } else
                            errorLiveData.postValue(ErrorMessage("-1", ""))
                    }
                    else ->
                        errorLiveData.postValue(ErrorMessage("-1", ""))
                }
            }

        }
    }

    fun editTopMerchants(merchant: ArrayList<TopMerchant>) {
        CoroutineScope(Dispatchers.IO).launch {
            val service = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
            val result = service.editTopMerchants(EditTopMerchants(merchant))
            withContext(Dispatchers.Main) {
                // Unlike the other two methods, this when has no else branch, so a response type
                // not listed here posts nothing.
                when (result) {
                    is NetworkResponse.Success -> {

                        // A Success with a body is reported as an error. A first element with
                        // NO_RECHARGE_PERMISSION maps to NOPermission. Any other first element, or
                        // an empty list through firstOrNull, maps to Server.
                        if (result.body.firstOrNull()?.errorCode == Globals.ERROR_CODES.NO_RECHARGE_PERMISSION.value)
                            errorLiveData.postValue(ErrorMessage(Globals.ErrorType.NOPermission.value.toString(),""))
                        else errorLiveData.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(),""))

                    }
                    is NetworkResponse.ApiError -> errorLiveData.postValue(ErrorMessage("-1", ""))
                    is NetworkResponse.NetworkError -> errorLiveData.postValue(ErrorMessage("-1", ""))
                    is NetworkResponse.UnknownError -> {
                        if(result.code == 401) {
                            errorLiveData.postValue(ErrorMessage("401", ""))
                        } else
                            errorLiveData.postValue(ErrorMessage("-1", ""))
                    }

                    is NetworkResponse.EmptyResponse -> {
                        Log.e("ManageAccountsViewModel", "updateSubAccount:empty $result")
                        Log.e("ManageAccountsViewModel", "updateSubAccount: error11111 ${result.code}")
                        // An EmptyResponse with any code other than 200 is only logged and posts
                        // to neither LiveData, so observers receive nothing.
                        if(result.code == 200 ) {
                            editMerchantsLiveData.postValue(true)
                        }
                    }

                }

            }

        }
    }
}
