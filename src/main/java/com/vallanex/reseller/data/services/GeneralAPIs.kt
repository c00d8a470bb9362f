/*
 * Sends one-off backend requests (system settings, white label data, two print calls and a
 * sub-account limit reset) and reports each outcome through an OnServiceReturn callback. Each
 * method starts a new IO coroutine, gets the API service from RetrofitClient with
 * HeaderTypes.None, and branches on the NetworkResponse subtype it gets back. Data that later code
 * reads is stored in Globals fields rather than handed to the callback, so callers should read
 * those fields only after onSuccess. Callbacks run on the main thread through withContext, except
 * the early failure in resetLimit, which runs on the calling thread.
 */
package com.vallanex.reseller.data.services

import android.util.Log
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.ProductDetails
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Globals.HeaderTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import unnamed.ProductDetailsData

/**
 * Keeps no state of its own; the only shared state it writes is Globals.SETTINGS and
 * Globals.whiteLabel.
 */
object GeneralAPIs {

    /**
     * On success the response body replaces Globals.SETTINGS; on any other response onFailed is
     * called with no arguments and the earlier settings are left as they were.
     */
    fun getSystemSettings(onServiceReturn: OnServiceReturn) {

        Log.e("RSFFF", "getSystemSettings: heeeeeeerrrrr" )

        // A new scope is built for each call and not kept, so the caller has no handle to cancel
        // the request, and the callback can arrive after the caller has gone away.
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = RetrofitClient.getInstance(HeaderTypes.None.value).apiService.getSystemSettings()) {
                is NetworkResponse.Success -> {
                    // The global is assigned on the main thread just before onSuccess, so code
                    // running inside that callback already sees the new value.
                    withContext(Dispatchers.Main) {
                        Globals.SETTINGS = response.body
                        onServiceReturn.onSuccess()
                    }
                }

                is NetworkResponse.ApiError -> {
                    withContext(Dispatchers.Main) { onServiceReturn.onFailed() }
                }

                is NetworkResponse.NetworkError -> {
                    withContext(Dispatchers.Main) { onServiceReturn.onFailed() }
                }

                is NetworkResponse.UnknownError -> {
                    withContext(Dispatchers.Main) { onServiceReturn.onFailed() }
                }

                else -> {
                    withContext(Dispatchers.Main) { onServiceReturn.onFailed() }
                }
            }
        }
    }

    /**
     * Passes the json body to the service unchanged; a successful body overwrites
     * Globals.whiteLabel, and any other outcome only calls onFailed.
     */
    fun getWhiteLabel(onServiceReturn: OnServiceReturn, json: RequestBody) {

        CoroutineScope(Dispatchers.IO).launch {
            when (val response = RetrofitClient.getInstance(HeaderTypes.None.value).apiService.getWhiteLabel(json)) {
                is NetworkResponse.Success -> {
                    withContext(Dispatchers.Main) {
                        Globals.whiteLabel=response.body
                        onServiceReturn.onSuccess()
                    }
                }

                is NetworkResponse.ApiError -> {
                    withContext(Dispatchers.Main) { onServiceReturn.onFailed() }
                }

                is NetworkResponse.NetworkError -> {
                    withContext(Dispatchers.Main) { onServiceReturn.onFailed() }
                }

                is NetworkResponse.UnknownError -> {
                    withContext(Dispatchers.Main) { onServiceReturn.onFailed() }
                }

                else -> {
                    withContext(Dispatchers.Main) { onServiceReturn.onFailed() }
                }
            }
        }
    }

    /**
     * Sends productDetails to the print endpoint. The response is not kept in a variable and its
     * body is never read, so the callback only signals that the request has finished.
     */
    fun print(productDetails: ProductDetails,onServiceReturn: OnServiceReturn) {
        CoroutineScope(Dispatchers.IO).launch {
            when (RetrofitClient.getInstance(HeaderTypes.None.value).apiService.print(productDetails)) {
                is NetworkResponse.Success -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }
                }
                is NetworkResponse.ApiError -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }
                }

                is NetworkResponse.NetworkError -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }
                }

                is NetworkResponse.UnknownError -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }
                }

                is NetworkResponse.EmptyResponse -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }

                }
            }
        }
    }
    /**
     * Follows the same flow as print but sends a ProductDetailsData to the printTransaction
     * endpoint.
     */
    fun printFromTransactionLog(productDetails: ProductDetailsData,onServiceReturn: OnServiceReturn) {
        CoroutineScope(Dispatchers.IO).launch {
            when (RetrofitClient.getInstance(HeaderTypes.None.value).apiService.printTransaction(productDetails)) {
                is NetworkResponse.Success -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }
                }
                is NetworkResponse.ApiError -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }
                }

                is NetworkResponse.NetworkError -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }
                }

                is NetworkResponse.UnknownError -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }
                }

                is NetworkResponse.EmptyResponse -> {
                    withContext(Dispatchers.Main) {
                        onServiceReturn.onSuccess()
                    }

                }
            }
        }
    }

    /**
     * Asks the server to reset the limit of the sub-account with this id. Each failure is mapped
     * to an ErrorMessage whose first field is a Globals.ErrorType value turned into a string and
     * whose message is empty.
     */
    fun resetLimit(id: Int, onServiceReturn: OnServiceReturn) {

        // Without a current user no request is made. The Auth failure is reported at once on the
        // caller's thread, not on the main thread.
        if (CurrentUser.instance != null) {
            CoroutineScope(Dispatchers.IO).launch {

                when (val response =
                    RetrofitClient.getInstance(HeaderTypes.None.value).apiService.resetSubAccountLimit(id)) {
                    is NetworkResponse.Success -> {
                        withContext(Dispatchers.Main) { onServiceReturn.onSuccess() }
                    }

                    is NetworkResponse.ApiError -> {
                        // Server-side errors are reported with the Server type, so the caller can
                        // tell them apart from the Network type used in the next branch.
                        withContext(Dispatchers.Main) {
                            onServiceReturn.onFailed(
                                ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                            )
                        }

                    }

                    is NetworkResponse.NetworkError -> {
                        withContext(Dispatchers.Main) {
                            onServiceReturn.onFailed(
                                ErrorMessage(Globals.ErrorType.Network.value.toString(), "")
                            )
                        }
                    }

                    is NetworkResponse.UnknownError -> {
                        // A 401 that reaches this branch is reported as Auth; every other code
                        // here is reported as Unknown.
                        if (response.code == 401) {
                            withContext(Dispatchers.Main) {
                                onServiceReturn.onFailed(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(), "",
                                    )
                                )
                            }


                        } else {
                            withContext(Dispatchers.Main) {
                                onServiceReturn.onFailed(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(), "",
                                    )
                                )
                            }
                        }
                    }

                    is NetworkResponse.EmptyResponse -> {
                        // An empty body still counts as a successful reset when the status is 200.
                        // Example: a 200 with no content calls onSuccess, while a 204 with no
                        // content falls to the else branch and is reported as Unknown.
                        if (response.code == 200) {
                            withContext(Dispatchers.Main) { onServiceReturn.onSuccess() }
                        } else {
                            withContext(Dispatchers.Main) {
                                onServiceReturn.onFailed(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(), ""
                                    )
                                )
                            }
                        }
                    }
                }
            }

        } else {
            // Uses the same Auth type as the 401 branch, so the caller handles a missing user and
            // a rejected session the same way.
            onServiceReturn.onFailed(
                ErrorMessage(
                    Globals.ErrorType.Auth.value.toString(), "",
                )
            )
        }
    }

    fun printDailyReport() {

    }

}
