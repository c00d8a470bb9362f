/*
 * Loads the reseller's recharge methods and paged recharging logs, both a normal list and an
 * exported list, and hands results to observers through LiveData fields. Each fetch first needs a
 * non-null CurrentUser.instance and otherwise posts an Auth error at once. With a user present, it
 * runs the Retrofit call on an IO coroutine, then switches to Main and turns the NetworkResponse
 * variant into either a data post or an ErrorMessage post. Each fetch writes only to its own group
 * of fields, and clear() swaps some of those fields for new instances, so observers must attach
 * again after calling it.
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
import com.vallanex.reseller.data.models.RechargingLog
import com.vallanex.reseller.data.models.RechargingLogResult
import com.vallanex.reseller.utilities.Globals.ErrorType
import com.vallanex.reseller.utilities.Globals.HeaderTypes
import com.google.gson.JsonObject
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The LiveData fields are var rather than val because clear() replaces them with new instances
 * instead of resetting their values.
 */
class RechargingLogViewModel : ViewModel() {

    /**
     * Gets a value only when the server returns a non-empty list; an empty list arrives on
     * methodsMutableErrorLiveData as an Empty error instead.
     */
    var methodsMutableLiveData = MutableLiveData<ArrayList<RechargeMethod>>()
    var methodsMutableErrorLiveData = MutableLiveData<ErrorMessage>()

    /**
     * Gets the whole response body on every Success, even when that body carries errors or no
     * rows; it is posted before the matching list or error post.
     */
    var resultMutableLiveData = MutableLiveData<RechargingLogResult>()
    var listMutableLiveData = MutableLiveData<ArrayList<RechargingLog>>()
    var listMutableErrorLiveData = MutableLiveData<ErrorMessage>()

    /**
     * These three fields mirror the list fields above for the exported request; clear() does not
     * replace them.
     */
    var exportedResultMutableLiveData = MutableLiveData<RechargingLogResult>()
    var exportedMutableLiveData = MutableLiveData<ArrayList<RechargingLog>>()
    var exportedMutableErrorLiveData = MutableLiveData<ErrorMessage>()


    /**
     * Takes no filters and sends no request body; the outcome goes to exactly one of
     * methodsMutableLiveData or methodsMutableErrorLiveData.
     */
    fun getRechargeMethods() {
        // The user check runs on the caller's thread before any coroutine starts, so a missing
        // user never reaches the network.
        if (CurrentUser.instance != null) {
            CoroutineScope(Dispatchers.IO).launch {
                // A service instance is fetched for each call, with HeaderTypes.None.value passed
                // to RetrofitClient.getInstance.
                val service = RetrofitClient.getInstance(HeaderTypes.None.value).apiService
                val response = service.getRechargeLogMethods()
                // postValue is used even after the switch to Main; LiveData queues it onto the
                // main thread, and if several posts to the same field queue up before they run,
                // only the last one reaches observers.
                withContext(Dispatchers.Main) {
                    when (response) {
                        is NetworkResponse.Success -> {
                            // Only a non-empty list counts as success, so observers of the data
                            // field never see an empty list.
                            if (response.body.size > 0) {
                                methodsMutableLiveData.postValue(response.body)
                            } else {
                                methodsMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        ErrorType.Empty.value.toString(), ""
                                    )
                                )
                            }
                        }

                        is NetworkResponse.ApiError -> {
                            // An ApiError carries no detail here; it is reduced to the Server
                            // error type with an empty message.
                            methodsMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }

                        is NetworkResponse.NetworkError -> {
                            methodsMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    ErrorType.Network.value.toString(), ""
                                )
                            )
                        }

                        is NetworkResponse.UnknownError -> {
                            // Inside UnknownError, HTTP 401 alone becomes an Auth error; every
                            // other code becomes Unknown.
                            if (response.code == 401) {
                                methodsMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        ErrorType.Auth.value.toString(), ""
                                    )
                                )
                            } else {
                                methodsMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        ErrorType.Unknown.value.toString(), ""
                                    )
                                )
                            }
                        }

                        else -> {
                            // Any NetworkResponse subtype not matched above is reported as a
                            // Server error.
                            methodsMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // This error is posted without a coroutine or network call, so observers get it
            // straight after the current main-thread work finishes.
            methodsMutableErrorLiveData.postValue(
                ErrorMessage(
                    ErrorType.Auth.value.toString(),
                    ""
                )
            )
        }
    }

    /**
     * Sends one page of at most ten log rows; an empty discriminatorValue, dateFrom or dateTo
     * leaves that filter out of the body. pageNumber is sent unchanged, with no range check.
     */
    fun getRechargingList(
        pageNumber: Int, discriminatorValue: String, dateFrom: String, dateTo: String
    ) {
        if (CurrentUser.instance != null) {
            // Called as (2, "", "", ""), the body holds only timeZone, customerId, pageSize 10 and
            // pageNumber 2.
            val json = JsonObject()
            // Every request carries the device's default time zone ID, for example
            // "Europe/Berlin", next to any date filters.
            json.addProperty("timeZone", TimeZone.getDefault().id)
            // The safe call yields null when reseller is missing, and Gson writes that as a JSON
            // null under customerId rather than omitting the key.
            json.addProperty("customerId", CurrentUser.instance?.reseller?.id)
            json.addProperty("pageSize", 10)
            json.addProperty("pageNumber", pageNumber)
            // Optional filters are only sent when set
            if (discriminatorValue.isNotEmpty()) {
                json.addProperty("discriminatorValue", discriminatorValue)
            }
            if (dateFrom.isNotEmpty()) {
                json.addProperty("dateFrom", dateFrom)
            }
            if (dateTo.isNotEmpty()) {
                json.addProperty("dateTo", dateTo)
            }

            // Logs the full request body, filters included, at info level.
            Log.i("ManageAccountsViewModel", "getSubAccountList:  $json")

            CoroutineScope(Dispatchers.IO).launch {
                val service = RetrofitClient.getInstance(HeaderTypes.None.value).apiService
                val response = service.getRechargingLogList(json)
                withContext(Dispatchers.Main) {
                    when (response) {
                        is NetworkResponse.Success -> {
                            // The raw result is posted first, so observers can read paging fields
                            // such as totalElementsCount even when the list field gets no value.
                            resultMutableLiveData.postValue(response.body)

                            // Only the first entry's errorCode is passed on; any further errors in
                            // the body are dropped, and the message text is left empty.
                            if (response.body.errors.size != 0) {
                                listMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        response.body.errors[0].errorCode,
                                        ""
                                    )
                                )
                            } else {
                                // Both checks must pass: a totalElementsCount of 25 with an empty
                                // resultList, or a zero count, still posts an Empty error rather
                                // than a list.
                                if (response.body.totalElementsCount > 0 &&
                                    response.body.resultList.size != 0
                                ) {
                                    listMutableLiveData.postValue(response.body.resultList)
                                } else {
                                    listMutableErrorLiveData.postValue(
                                        ErrorMessage(
                                            ErrorType.Empty.value.toString(), ""
                                        )
                                    )
                                }
                            }
                        }

                        is NetworkResponse.ApiError -> {
                            // The failure branches below match those in getRechargeMethods but
                            // post to listMutableErrorLiveData.
                            listMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }

                        is NetworkResponse.NetworkError -> {
                            listMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    ErrorType.Network.value.toString(), ""
                                )
                            )
                        }

                        is NetworkResponse.UnknownError -> {
                            if (response.code == 401) {
                                listMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        ErrorType.Auth.value.toString(), ""
                                    )
                                )
                            } else {
                                listMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        ErrorType.Unknown.value.toString(), ""
                                    )
                                )
                            }
                        }

                        else -> {
                            listMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // A missing user is reported on the list error field, not on the methods error field.
            listMutableErrorLiveData.postValue(
                ErrorMessage(
                    ErrorType.Auth.value.toString(),
                    ""
                )
            )
        }
    }

    /**
     * Builds the same request body as getRechargingList, with the same ten-row page and optional
     * filters, but calls a different endpoint and writes only to the exported fields.
     */
    fun getExportedRechargingList(
        pageNumber: Int, discriminatorValue: String, dateFrom: String, dateTo: String
    ) {
        if (CurrentUser.instance != null) {
            val json = JsonObject()
            json.addProperty("timeZone", TimeZone.getDefault().id)
            json.addProperty("customerId", CurrentUser.instance?.reseller?.id)
            json.addProperty("pageSize", 10)
            json.addProperty("pageNumber", pageNumber)
            // Optional filters are only sent when set
            if (discriminatorValue.isNotEmpty()) {
                json.addProperty("discriminatorValue", discriminatorValue)
            }
            if (dateFrom.isNotEmpty()) {
                json.addProperty("dateFrom", dateFrom)
            }
            if (dateTo.isNotEmpty()) {
                json.addProperty("dateTo", dateTo)
            }

            Log.i("ManageAccountsViewModel", "getSubAccountList:  $json")
            CoroutineScope(Dispatchers.IO).launch {
                val service = RetrofitClient.getInstance(HeaderTypes.None.value).apiService
                // Only this call differs from getRechargingList; the response goes through the
                // same Success, error-list and empty checks.
                val response = service.getExportedRechargingLogList(json)
                withContext(Dispatchers.Main) {
                    when (response) {
                        is NetworkResponse.Success -> {
                            // The exported result is posted before the list or error post, just as
                            // in the normal list flow.
                            exportedResultMutableLiveData.postValue(response.body)

                            if (response.body.errors.size != 0) {
                                exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        response.body.errors[0].errorCode,
                                        ""
                                    )
                                )
                            } else {
                                // Same rule as the normal list: a positive total and a non-empty
                                // page are both needed before rows are posted.
                                if (response.body.totalElementsCount > 0 &&
                                    response.body.resultList.size != 0
                                ) {
                                    exportedMutableLiveData.postValue(response.body.resultList)
                                } else {
                                    exportedMutableErrorLiveData.postValue(
                                        ErrorMessage(
                                            ErrorType.Empty.value.toString(), ""
                                        )
                                    )
                                }
                            }
                        }

                        is NetworkResponse.ApiError -> {
                            exportedMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }

                        is NetworkResponse.NetworkError -> {
                            exportedMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    ErrorType.Network.value.toString(), ""
                                )
                            )
                        }

                        is NetworkResponse.UnknownError -> {
                            if (response.code == 401) {
                                exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        ErrorType.Auth.value.toString(), ""
                                    )
                                )
                            } else {
                                exportedMutableErrorLiveData.postValue(
                                    ErrorMessage(
                                        ErrorType.Unknown.value.toString(), ""
                                    )
                                )
                            }
                        }

                        else -> {
                            exportedMutableErrorLiveData.postValue(
                                ErrorMessage(
                                    ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Without a user, the export flow reports Auth on its own error field and makes no
            // request.
            exportedMutableErrorLiveData.postValue(
                ErrorMessage(
                    ErrorType.Auth.value.toString(),
                    ""
                )
            )
        }
    }

    /**
     * Replaces fields instead of setting null values, so observers still attached to the old
     * instances receive nothing more. A request still in flight reads the property when it posts,
     * so its result lands on the new instance. The exported fields keep their objects and any last
     * value.
     */
    fun clear() {
        methodsMutableLiveData = MutableLiveData()
        methodsMutableErrorLiveData = MutableLiveData()
        listMutableLiveData = MutableLiveData()
        resultMutableLiveData = MutableLiveData()
        listMutableErrorLiveData = MutableLiveData()
    }

    companion object {
        const val TAG = "RechargeMethodsViewModel"
    }
}
