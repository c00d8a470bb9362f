/*
 * Prices recharges, opens checkouts, queries payment status and loads PayPal denominations, each
 * by building a Gson JsonObject body and calling the apiService from RetrofitClient on an IO
 * coroutine. Every request method first checks CurrentUser.getInstance(). Without a user it posts
 * an Auth ErrorMessage and sends nothing. Each response is handled on the main dispatcher and
 * routed either to a result LiveData or to its paired error LiveData. Errors are ErrorMessage
 * values holding a Globals.ErrorType code as a string and an empty second field. Nothing enforces
 * a call order: getPaymentStatus takes its checkoutId from the caller, and clear() swaps every
 * LiveData for a new one, so observers must reattach after it.
 */
package com.vallanex.reseller.data.viewModels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CheckOutResult
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.PayPalDenomination
import com.vallanex.reseller.data.models.PaymentStatus
import com.vallanex.reseller.data.models.RechargeMethod
import com.vallanex.reseller.data.models.TransferAmount
import com.vallanex.reseller.utilities.Globals
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shares only amountScope and the LiveData fields between calls; each request is independent and
 * can run concurrently with others.
 */
class RechargeViewModel : ViewModel() {

    companion object {
        const val TAG = "RechargeViewModel"
    }

    /**
     * Results of getAmountAfter; its paired error channel is mutableErrorLiveData. All channels
     * are var so clear() can replace them, and an observer on a replaced instance receives nothing
     * further.
     */
    var mutableLiveData = MutableLiveData<TransferAmount>()
    /**
     * Success results of getPayPalAmountAfter; its failures go to mutableErrorLiveData, shared
     * with getAmountAfter, so an observer of that channel cannot tell which request failed.
     */
    var payPalAmountMutableLiveData = MutableLiveData<PayPalDenomination>()
    var mutableErrorLiveData = MutableLiveData<ErrorMessage>()
    /**
     * The checkout pair filled by getCheckoutId; the error side also carries errors taken from a
     * successful response body.
     */
    var checkoutMutableLiveData = MutableLiveData<CheckOutResult>()
    var checkoutMutableErrorLiveData = MutableLiveData<ErrorMessage>()
    /**
     * The status pair filled by getPaymentStatus.
     */
    var statusMutableLiveData = MutableLiveData<PaymentStatus>()
    var statusMutableErrorLiveData = MutableLiveData<ErrorMessage>()
    /**
     * Filled by getPayPalDenominations only with a non-empty list; an empty list is reported on
     * the error side instead.
     */
    var payPalMutableLiveData = MutableLiveData<ArrayList<PayPalDenomination>>()
    var payPalMutableErrorLiveData = MutableLiveData<ErrorMessage>()

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. Only getAmountAfter
     * launches into this scope.
     */
    private val amountScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Cancelling here stops in-flight getAmountAfter calls. The other request methods launch in
     * their own CoroutineScope, which this does not cancel.
     */
    override fun onCleared() {
        amountScope.cancel()
        super.onCleared()
    }

    /**
     * Asks the server what a charge of amount via rechargeMethod comes to and posts the
     * TransferAmount to mutableLiveData, or an ErrorMessage to mutableErrorLiveData.
     */
    fun getAmountAfter(
        rechargeMethod: RechargeMethod, amount: Double
    ) {
        // Body shape, e.g. amount 25.0 gives {"chargingMethodDTO": {...serialized
        // rechargeMethod...}, "chargeAmount": 25.0}.
        val jsonObject = JsonObject()
        jsonObject.add(
            "chargingMethodDTO",
            Gson().toJsonTree(rechargeMethod)
        )
        jsonObject.addProperty("chargeAmount", amount)

        Log.e(TAG, "getAmountAfter: $jsonObject")
        // Auth gate shared by all request methods: a null current user means no network call at
        // all.
        if (CurrentUser.getInstance() != null) {
            // This scope is tied to the ViewModel and is cancelled when the ViewModel is cleared.
            // A request still in flight after clear() has run posts its result to the new
            // instances.
            amountScope.launch {
                // The client is fetched with HeaderTypes.None on every call rather than held in a
                // field.
                val apiService = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                val response =
                  apiService.getAmountAfter(jsonObject)
                // LiveData is touched from the main dispatcher; postValue still queues delivery to
                // observers on the main thread rather than delivering immediately.
                withContext(Dispatchers.Main) {
                    // Mapping reused by every method: Success goes to the result channel, ApiError
                    // becomes Server, NetworkError becomes Network, UnknownError becomes Auth for
                    // code 401 and Unknown otherwise, and any other subtype becomes Server.
                    when (response) {
                        is NetworkResponse.Success -> {
                            mutableLiveData.postValue(response.body)
                        }
                        is NetworkResponse.ApiError -> {
                            mutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                            )
                        }
                        is NetworkResponse.NetworkError -> {
                            mutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Network.value.toString(), "")
                            )
                        }

                        is NetworkResponse.UnknownError -> {

                            // Only a 401 inside UnknownError is treated as an authentication
                            // failure; a 401 arriving as ApiError is reported as Server.
                            if (response.code == 401)
                                mutableErrorLiveData.postValue(
                                    ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
                                )
                            else
                                mutableErrorLiveData.postValue(
                                    ErrorMessage(Globals.ErrorType.Unknown.value.toString(), "")
                                )
                        }
                        else -> {
                            mutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                            )
                        }
                    }
                }
            }

        } else {
            // Posted from the calling thread right away, before any coroutine starts.
            mutableErrorLiveData.postValue(
                ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
            )
        }
    }

    /**
     * Requests a checkout for the given charge and posts the CheckOutResult, or the first or
     * second entry of its errors list, to the checkout pair.
     */
    fun getCheckoutId(
        rechargeMethod: RechargeMethod, amount: Double,
        isPayPal: Boolean = false, payPalDenomination: PayPalDenomination? = null
    ) {

        val jsonObject = JsonObject()
        // The PayPal member is added only when isPayPal is true. If isPayPal is true but
        // payPalDenomination is null, Gson's toJsonTree yields a JSON null for that member.
        if (isPayPal)
            jsonObject.add(
                "payPalDenominationDto",
                Gson().toJsonTree(payPalDenomination)
            )
        jsonObject.add(
            "chargingMethodDTO",
            Gson().toJsonTree(rechargeMethod)
        )
        // Added after the DTOs, so the body holds one to three members depending on isPayPal.
        jsonObject.addProperty("chargeAmount", amount)
        Log.e("TAG", "getCheckoutId: $jsonObject")

        if (CurrentUser.getInstance() != null) {
            // A fresh scope per call, independent of amountScope and of the ViewModel's lifetime.
            CoroutineScope(Dispatchers.IO).launch {
                val apiService = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                val response = apiService.getCheckOut(jsonObject)

                withContext(Dispatchers.Main) {
                    when (response) {
                        is NetworkResponse.Success -> {
                            // A Success response can still carry errors. For example, an empty
                            // errors list posts the result, while a list of one posts errors[0] to
                            // the error channel.
                            if (response.body.errors.size > 0) {
                                Log.e(TAG, "getCheckoutId: ")
                                // With several errors, the second one is reported
                                if (response.body.errors.size > 1)
                                    checkoutMutableErrorLiveData.postValue(response.body.errors[1])
                                else
                                    checkoutMutableErrorLiveData.postValue(response.body.errors[0])
                            } else
                                checkoutMutableLiveData.postValue(response.body)
                        }
                        is NetworkResponse.ApiError -> {
                            checkoutMutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                            )
                        }
                        is NetworkResponse.NetworkError -> {
                            checkoutMutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Network.value.toString(), "")
                            )
                        }

                        is NetworkResponse.UnknownError -> {

                            if (response.code == 401)
                                checkoutMutableErrorLiveData.postValue(
                                    ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
                                )
                            else
                                checkoutMutableErrorLiveData.postValue(
                                    ErrorMessage(Globals.ErrorType.Unknown.value.toString(), "")
                                )
                        }
                        else -> {
                            checkoutMutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                            )
                        }
                    }
                }
            }

        } else {
            checkoutMutableErrorLiveData.postValue(
                ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
            )
        }
    }

    /**
     * Reports the payment status for checkoutId, sending both the full charging method and
     * selected fields of it, and posts the PaymentStatus to the status pair.
     */
    fun getPaymentStatus(
        rechargeMethod: RechargeMethod, amount: Double, checkoutId: String,
        payPalDenominationDto: PayPalDenomination? = null
    ) {

        val jsonObject = JsonObject()
        jsonObject.add(
            "chargingMethodDTO",
            Gson().toJsonTree(rechargeMethod)
        )
        jsonObject.addProperty("checkoutId", checkoutId)
        // chargingCode and the discriminator value are sent as top-level members in addition to
        // the nested chargingMethodDTO copy.
        jsonObject.addProperty("chargingCode", rechargeMethod.chargingMCode)
        jsonObject.addProperty(
            "chargingMethodDisciminatorValue",
            rechargeMethod.discriminatorValue
        )
        // Unlike the other request bodies, the amount is sent as a string: 10.0 becomes "10.0".
        jsonObject.addProperty("chargeAmount", amount.toString())
        // Here a null denomination leaves the member out entirely, rather than sending a JSON
        // null.
        if (payPalDenominationDto != null)
            jsonObject.add(
                "payPalDenominationDto",
                Gson().toJsonTree(payPalDenominationDto)
            )

        Log.e("TAG", "getPaymentStatus: $jsonObject")
                if (CurrentUser.getInstance() != null) {
                // Also a standalone scope not cancelled by onCleared.
                CoroutineScope(Dispatchers.IO).launch {
                    val apiService = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                    val response =
                            apiService.getPaymentStatus(jsonObject)
                    withContext(Dispatchers.Main) {
                        when (response) {
                            is NetworkResponse.Success -> {

                                // The body is posted as is; no error list is inspected here,
                                // unlike getCheckoutId.
                                statusMutableLiveData.postValue(response.body)
                            }
                            is NetworkResponse.ApiError -> {
                                statusMutableErrorLiveData.postValue(
                                        ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                                )
                            }
                            is NetworkResponse.NetworkError -> {
                                statusMutableErrorLiveData.postValue(
                                        ErrorMessage(Globals.ErrorType.Network.value.toString(), "")
                                )
                            }

                            is NetworkResponse.UnknownError -> {

                                if (response.code == 401)
                                    statusMutableErrorLiveData.postValue(
                                            ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
                                    )
                                else
                                    statusMutableErrorLiveData.postValue(
                                            ErrorMessage(Globals.ErrorType.Unknown.value.toString(), "")
                                    )
                            }
                            else -> {
                                statusMutableErrorLiveData.postValue(
                                        ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                                )
                            }
                        }
                    }
                }

            } else {
                statusMutableErrorLiveData.postValue(
                        ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
                )
            }
        }

    /**
     * Loads the PayPal denomination list with no request body and posts it to
     * payPalMutableLiveData.
     */
    fun getPayPalDenominations() {
        if (CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val apiService = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                val response = apiService.getPayPalDenominations()

                withContext(Dispatchers.Main) {
                    when (response) {
                        is NetworkResponse.Success -> {
                            // An empty list counts as a failure: [] posts an Empty ErrorMessage,
                            // while a list of one element posts the list.
                            if (response.body.size > 0)
                                payPalMutableLiveData.postValue(response.body)
                            else {
                                payPalMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(),
                                        ""
                                    )
                                )
                            }
                        }
                        is NetworkResponse.ApiError -> {
                            payPalMutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                            )
                        }
                        is NetworkResponse.NetworkError -> {
                            payPalMutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Network.value.toString(), "")
                            )
                        }

                        is NetworkResponse.UnknownError -> {

                            if (response.code == 401)
                                payPalMutableErrorLiveData.postValue(
                                    ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
                                )
                            else
                                payPalMutableErrorLiveData.postValue(
                                    ErrorMessage(Globals.ErrorType.Unknown.value.toString(), "")
                                )
                        }
                        else -> {
                            payPalMutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                            )
                        }
                    }
                }
            }

        } else {
            payPalMutableErrorLiveData.postValue(
                ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
            )
        }
    }

    /**
     * PayPal counterpart of getAmountAfter, posting its PayPalDenomination result to
     * payPalAmountMutableLiveData and its failures to mutableErrorLiveData.
     */
    fun getPayPalAmountAfter(
        rechargeMethod: RechargeMethod, amount: Double,
        payPalDenomination: PayPalDenomination? = null
    ) {
        val jsonObject = JsonObject()

        jsonObject.add(
            "chargingMethodDTO",
            Gson().toJsonTree(rechargeMethod)
        )
        // Always added, so a null payPalDenomination is sent as a JSON null member.
        jsonObject.add(
            "payPalDenominationDto",
            Gson().toJsonTree(payPalDenomination)
        )

        jsonObject.addProperty("chargeAmount", amount)

        Log.e(TAG, "getAmountAfter: $jsonObject")
        if (CurrentUser.getInstance() != null) {
            // Runs in its own scope, so clearing the ViewModel does not stop it.
            CoroutineScope(Dispatchers.IO).launch {
                val apiService = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                val response =
                    apiService.getPayPalAmountAfter(jsonObject)
                withContext(Dispatchers.Main) {
                    when (response) {
                        is NetworkResponse.Success -> {
                            payPalAmountMutableLiveData.postValue(response.body)
                        }
                        is NetworkResponse.ApiError -> {
                            // Errors share mutableErrorLiveData with getAmountAfter rather than
                            // having a PayPal-specific channel.
                            mutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                            )
                        }
                        is NetworkResponse.NetworkError -> {
                            mutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Network.value.toString(), "")
                            )
                        }

                        is NetworkResponse.UnknownError -> {

                            if (response.code == 401)
                                mutableErrorLiveData.postValue(
                                    ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
                                )
                            else
                                mutableErrorLiveData.postValue(
                                    ErrorMessage(Globals.ErrorType.Unknown.value.toString(), "")
                                )
                        }
                        else -> {
                            mutableErrorLiveData.postValue(
                                ErrorMessage(Globals.ErrorType.Server.value.toString(), "")
                            )
                        }
                    }
                }
            }

        } else {
            mutableErrorLiveData.postValue(
                ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")
            )
        }
    }

    /**
     * Replaces every channel with an empty MutableLiveData, so values posted before the call are
     * not seen through the new fields. Callers must observe the fields again after this; observers
     * left on the old objects stop receiving updates.
     */
    fun clear() {
        mutableLiveData = MutableLiveData()
        payPalAmountMutableLiveData = MutableLiveData()
        mutableErrorLiveData = MutableLiveData()
        checkoutMutableLiveData = MutableLiveData()
        checkoutMutableErrorLiveData = MutableLiveData()
        statusMutableLiveData = MutableLiveData()
        statusMutableErrorLiveData = MutableLiveData()
        payPalMutableLiveData = MutableLiveData()
        payPalMutableErrorLiveData = MutableLiveData()
    }

}
