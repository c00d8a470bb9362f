/*
 * Sends a sub-account balance update to the server and reports the outcome through LiveData.
 * updateSubAccount first checks that a current user exists. It then calls updateSubAccountBalance
 * on an IO coroutine, using a RetrofitClient built with the None header type, and switches to Main
 * to map the NetworkResponse. Only an EmptyResponse with code 200 posts true to
 * updateSubAccountLiveData. Success, ApiError, NetworkError and UnknownError post an ErrorMessage
 * holding an ErrorType value as text and an empty second field. An EmptyResponse with any other
 * code posts nothing, so callers should observe both LiveData fields.
 */
package com.vallanex.reseller.data.viewModels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.utilities.Globals
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

   class UpdateBalanceViewModel: ViewModel() {
    var mutableLiveData: MutableLiveData<ArrayList<UserInfo>> = MutableLiveData()
    /**
     * Set to true only when the update returns an empty response with code 200; nothing here ever
     * posts false.
     */
    var updateSubAccountLiveData: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Each posted ErrorMessage carries a Globals.ErrorType value as a string and an empty second
     * field, so observers branch on the first field.
     */
    var alertErrorLiveData: MutableLiveData<ErrorMessage> = MutableLiveData()

    fun updateSubAccount(info: UserInfo) {
        Log.e("ManageAccountsViewModel", "updateSubAccount: "+ Gson().toJson(info))
        Log.e("ManageAccountsViewModel", "PERMISSIONS: "+ info.permissions)
        // The request is sent only when a current user instance exists; otherwise the else branch
        // posts an Auth error without touching the network.
        if (CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val privateApi =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                // Suspends on the IO dispatcher; the result is inspected only after switching to
                // Main below.
                val response = privateApi.updateSubAccountBalance(info)
                withContext(Dispatchers.Main) {
                    Log.e("ManageAccountsViewModel", "updateSubAccount: ${response.toString()}.",)

                    if (response is NetworkResponse.Success) {
                        Log.e("ManageAccountsViewModel", "updateSubAccount: success ${response.body}")

                        // A successful body carries the server's error list
                        val serverErrors = response.body
                        // firstOrNull returns null for an empty list, so the safe call makes the
                        // comparison false and an empty error list is reported as a Server error.
                        val errorMessage = serverErrors.firstOrNull()
                        if (errorMessage?.errorCode == Globals.ERROR_CODES.NO_RECHARGE_PERMISSION.value)
                            alertErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.NOPermission.value.toString(),""))
                        else
                            alertErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(),""))

                    } else if (response is NetworkResponse.ApiError) {

                        alertErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(),""))

                    } else if (response is NetworkResponse.NetworkError) {
                        alertErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(),""))
                    } else if (response is NetworkResponse.UnknownError) {
                        // Among unknown errors, 401 maps to Auth and any other code, for example
                        // 500, maps to Unknown.
                        if (response.code == 401) {
                            alertErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(),""))
                        } else {

                            alertErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(),""))
                        }
                    } else if (response is NetworkResponse.EmptyResponse) {
                        Log.e("ManageAccountsViewModel", "updateSubAccount:empty ${response}",)
                        Log.e("ManageAccountsViewModel", "updateSubAccount: error11111 ${response.code}",)

                        // An empty response with any other code, for example 204, leaves both
                        // LiveData fields unchanged.
                        if(response.code==200){

                            updateSubAccountLiveData.postValue(true)
                        }
                    }
                }
            }
        } else {
            Log.e("ManageAccountsViewModel", "updateSubAccount: error333333",)

            alertErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(),""))
        }
    }

}
