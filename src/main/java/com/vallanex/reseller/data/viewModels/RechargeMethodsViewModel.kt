/*
 * Fetches the recharge methods for a signed-in user and exposes either a sorted list or a typed
 * error through two LiveData holders. getRechargeMethods first checks for a current user, runs the
 * API call on an IO-bound scope, then switches to the main dispatcher to turn each NetworkResponse
 * variant into data or an ErrorMessage. Observers read mutableLiveData for results and
 * mutableErrorLiveData for failures; clear swaps in new holders, and onCleared cancels requests
 * still running.
 */
package com.vallanex.reseller.data.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.RechargeMethod
import com.vallanex.reseller.utilities.Globals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeMethodsViewModel : ViewModel() {

    /**
     * Only ever receives a non-empty list here; empty results go to the error holder instead.
     */
    var mutableLiveData: MutableLiveData<ArrayList<RechargeMethod>?> =
        MutableLiveData<ArrayList<RechargeMethod>?>()
    /**
     * Each ErrorMessage carries a Globals.ErrorType value converted to a string, with an empty
     * second field.
     */
    var mutableErrorLiveData: MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     * A SupervisorJob keeps one failed request from cancelling the scope; this scope is not tied
     * to the ViewModel lifecycle, so onCleared must cancel it.
     */
    private val requestScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getRechargeMethods() {
        // With no current user no request is sent and an Auth error is posted instead.
        if (CurrentUser.getInstance() != null) {
            requestScope.launch {
                RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getRechargeMethods()
                    .let {
                        // Mapping runs on Main, though postValue would also hand the value to the
                        // main thread.
                        withContext(Dispatchers.Main) {
                            when (it) {
                                is NetworkResponse.Success -> {
                                    val dataList =
                                        it.body

                                    // An empty body is reported as an Empty error rather than
                                    // posted as an empty list.
                                    if (dataList.size > 0) {

                                        if (dataList.size > 1) {
                                            // Sorts in place, ascending by displayOrder, so orders
                                            // 3, 1, 2 become 1, 2, 3; a single item needs no sort.
                                            dataList.sortBy { it.displayOrder }
                                        }

                                        mutableLiveData.postValue(dataList)
                                    } else {
                                        mutableErrorLiveData.postValue(
                                            ErrorMessage(
                                                Globals.ErrorType.Empty.value.toString(),
                                                ""
                                            )
                                        )
                                    }
                                }
                                is NetworkResponse.ApiError -> {
                                    mutableErrorLiveData.postValue(
                                        ErrorMessage(
                                            Globals.ErrorType.Server.value.toString(),
                                            ""
                                        )
                                    )
                                }
                                is NetworkResponse.NetworkError -> {
                                    mutableErrorLiveData.postValue(
                                        ErrorMessage(
                                            Globals.ErrorType.Network.value.toString(),
                                            ""
                                        )
                                    )
                                }
                                is NetworkResponse.UnknownError -> {
                                    // An UnknownError with code 401 means Auth; any other code
                                    // maps to Unknown.
                                    if (it.code == 401) {
                                        mutableErrorLiveData.postValue(
                                            ErrorMessage(
                                                Globals.ErrorType.Auth.value.toString(),
                                                ""
                                            )
                                        )
                                    } else {
                                        mutableErrorLiveData.postValue(
                                            ErrorMessage(
                                                Globals.ErrorType.Unknown.value.toString(),
                                                ""
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // Any other response type falls back to a Server error.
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
            }
        } else {
            mutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }

    fun clear() {
        // New instances replace the old ones, so observers attached before clear get no further
        // updates and must observe the new holders.
        mutableLiveData = MutableLiveData<ArrayList<RechargeMethod>?>()
        mutableErrorLiveData = MutableLiveData()
    }

    override fun onCleared() {
        // Stops in-flight requests so they cannot post results after the ViewModel is gone.
        requestScope.cancel()
        super.onCleared()
    }

    companion object {
        const val TAG = "RechargeMethodsViewModel"
    }
}
