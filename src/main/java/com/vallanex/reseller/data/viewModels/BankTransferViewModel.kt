/*
 * Drives a bank transfer screen: it loads country, account and saved-account lists from the API
 * into LiveData, recalculates the recharge from a debounced amount stream, and submits the
 * transfer. Each loader launches on Dispatchers.IO, switches to Main, and maps the NetworkResponse
 * variant either to the data LiveData or to an ErrorMessage whose code is "-1" for general
 * failures or "401" for an unauthorised UnknownError. The shared `request` object ties the parts
 * together: searchResult writes the amount into it and placeBankRequest sends it. Submission
 * results go to an OnServiceReturn callback, not to LiveData. `position` tracks the current step,
 * and showLoader/hideLoader manage one progress dialog.
 */
package com.vallanex.reseller.data.viewModels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.vallanex.reseller.R
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.Account
import com.vallanex.reseller.data.models.Countries
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.OneCardAccount
import com.vallanex.reseller.data.models.PlaceBTR
import com.vallanex.reseller.data.models.RequestOneCardAccountsBody
import com.vallanex.reseller.data.models.SavedAccount
import com.vallanex.reseller.data.models.SavedAccountsList
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.ui.dialogs.LoaderDialog
import com.vallanex.reseller.utilities.Globals.HeaderTypes
import com.vallanex.reseller.utilities.Utils
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen state lives here so it survives configuration changes; every request method is
 * fire-and-forget and reports only through LiveData or the callback it is given.
 */
class BankTransferViewModel : ViewModel() {

    /**
     * Step index, kept between 0 and 2 by next and previous; a null value counts as 0.
     */
    var position = MutableLiveData<Int>()
    private var loader: LoaderDialog? = null
    /**
     * Only used by showLoader to check whether the caller's context is the one the current dialog
     * was built with; the weak reference does not keep that context alive.
     */
    private var loaderContext: WeakReference<Context>? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Only placeBankRequest
     * launches in this scope, so onCleared cancels only that work.
     */
    private val requestScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var countriesData = MutableLiveData<Countries>()
    var accountsData = MutableLiveData<OneCardAccount>()
    var selectedOneCardAccount: Account? = null
    var senderCountriesData = MutableLiveData<Countries>()
    var senderBanksData = MutableLiveData<Countries>()
    var savedAccountsData = MutableLiveData<SavedAccountsList>()
    /**
     * Body for saveSenderAccounts when saveAccount is true; if it is null at that point, no
     * request is made and the callback is never invoked.
     */
    var selectedAccount: SavedAccount? = null
    /**
     * Picks the submission path in placeRequest: true saves the sender account first, false places
     * the transfer directly.
     */
    var saveAccount = false
    var errorData = MutableLiveData<ErrorMessage>()
    var senderInfo = ""
    var oneCardInfo = ""
    /**
     * Shared, mutable transfer request: searchResult writes transferAmount into it, and
     * placeBankRequest sends the whole object as-is.
     */
    var request = PlaceBTR()
    /**
     * Conflated, so if several amounts are sent before the collector reads, only the newest one is
     * kept; the screen feeds typed amounts here as strings.
     */
    val queryChannel = BroadcastChannel<String>(Channel.CONFLATED)

    // Recalculates the recharge for the latest amount once input has settled for 500 ms
    val searchResult = queryChannel
        .asFlow()
        .debounce(500)
        .mapLatest {
            // Example: sending "1", "10" and "100" within 500 ms yields one calculation for "100",
            // which also stays in request for a later placeRequest. The flow runs only while
            // searchResult has active observers, since asLiveData collects on that basis.
            request.transferAmount = it
            try {
                RetrofitClient.getInstance(HeaderTypes.None.value).apiService.calculateRecharge(
                    request
                )
            } catch (e: Throwable) {
                // Cancellation is rethrown so mapLatest can abort an in-flight calculation when a
                // newer amount arrives. Any other failure is caught, and observers then receive
                // null instead of a response; the flow keeps running.
                if (e is CancellationException) throw e
                null
            }
        }.asLiveData()

    /**
     * Failures are posted to countriesData itself, as a Countries wrapping ErrorMessage("-1"), so
     * the observer sees the error on the same stream; only a 401 UnknownError goes to errorData
     * instead.
     */
    fun loadCountries() {
        CoroutineScope(Dispatchers.IO).launch {
            val response = RetrofitClient.getInstance(HeaderTypes.None.value)
                .apiService.getOneCardCountries()
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkResponse.Success -> {
                        countriesData.postValue(response.body)
                    }

                    is NetworkResponse.ApiError -> {
                        countriesData.postValue(Countries(ErrorMessage("-1", "")))
                    }

                    is NetworkResponse.NetworkError -> {
                        countriesData.postValue(
                            Countries(
                                ErrorMessage("-1", "")
                            )
                        )
                    }

                    is NetworkResponse.UnknownError -> {
                        if (response.code == 401) errorData.postValue(
                            ErrorMessage(
                                "401",
                                ""
                            )
                        )
                        else countriesData.postValue(
                            Countries(ErrorMessage("-1", ""))
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Loads the accounts for the given id under the logged-in reseller's username. If the user
     * data or its reseller is missing, `let` yields null, so no request starts and job is null.
     */
    fun loadOneAccounts(id: Int) {
        val job = Utils.getUserData()?.reseller?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val response = RetrofitClient.getInstance(HeaderTypes.None.value)
                    .apiService.getOneCardAccounts(RequestOneCardAccountsBody(it.username, id))
                withContext(Dispatchers.Main) {
                    when (response) {
                        is NetworkResponse.Success -> {
                            accountsData.postValue(response.body)
                        }

                        is NetworkResponse.ApiError -> {
                            accountsData.postValue(OneCardAccount(ErrorMessage("-1", "")))
                        }

                        is NetworkResponse.NetworkError -> {
                            accountsData.postValue(
                                OneCardAccount(
                                    ErrorMessage("-1", "")
                                )
                            )
                        }

                        is NetworkResponse.UnknownError -> {
                            if (response.code == 401) errorData.postValue(
                                ErrorMessage(
                                    "401",
                                    ""
                                )
                            )
                            else accountsData.postValue(
                                OneCardAccount(ErrorMessage("-1", ""))
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
        // With no reseller, the missing login is reported on accountsData as an OneCardAccount
        // carrying code "401", not on errorData as loadSavedAccounts does.
        if (job == null) {
            accountsData.postValue(
                OneCardAccount(ErrorMessage("401", ""))
            )
        }
    }

    /**
     * Same flow as loadOneAccounts, but the body carries only the username, and results and
     * failures land in savedAccountsData.
     */
    fun loadSavedAccounts() {
        val job = Utils.getUserData()?.reseller?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val response = RetrofitClient.getInstance(HeaderTypes.None.value)
                    .apiService.getSavedAccounts(RequestOneCardAccountsBody(it.username))
                withContext(Dispatchers.Main) {
                    when (response) {
                        is NetworkResponse.Success -> {
                            savedAccountsData.postValue(response.body)
                        }

                        is NetworkResponse.ApiError -> {
                            savedAccountsData.postValue(SavedAccountsList(ErrorMessage("-1", "")))
                        }

                        is NetworkResponse.NetworkError -> {
                            savedAccountsData.postValue(SavedAccountsList(ErrorMessage("-1", "")))
                        }

                        is NetworkResponse.UnknownError -> {
                            if (response.code == 401) errorData.postValue(
                                ErrorMessage(
                                    "401",
                                    ""
                                )
                            )
                            else savedAccountsData.postValue(SavedAccountsList(ErrorMessage("-1", "")))
                        }
                        else -> {}
                    }
                }
            }
        }
        // Without a reseller, the missing login goes straight to errorData as "401" and
        // savedAccountsData is left unchanged.
        if (job == null) {
            errorData.postValue(ErrorMessage("401", ""))
        }
    }

    /**
     * Unlike loadCountries, every failure goes to errorData ("401" for an unauthorised
     * UnknownError, "-1" otherwise) and senderCountriesData keeps its previous value.
     */
    fun loadSenderCountries() {
        CoroutineScope(Dispatchers.IO).launch {
            val response =
                RetrofitClient.getInstance(HeaderTypes.None.value).apiService.getSenderCountries()
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkResponse.Success -> {
                        senderCountriesData.postValue(response.body)
                    }

                    is NetworkResponse.ApiError -> {
                        errorData.postValue(ErrorMessage("-1", ""))
                    }

                    is NetworkResponse.NetworkError -> {
                        errorData.postValue(ErrorMessage("-1", ""))
                    }

                    is NetworkResponse.UnknownError -> {
                        if (response.code == 401) errorData.postValue(ErrorMessage("401", ""))
                        else errorData.postValue(ErrorMessage("-1", ""))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Fetches the banks for the given sender country id; the response is the Countries type and is
     * posted to senderBanksData, with failures going to errorData as in loadSenderCountries.
     */
    fun loadSenderAccounts(id: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val response =
                RetrofitClient.getInstance(HeaderTypes.None.value).apiService.getSenderAccountsByCountry(
                    id
                )
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkResponse.Success -> {
                        senderBanksData.postValue(response.body)
                    }

                    is NetworkResponse.ApiError -> {
                        errorData.postValue(ErrorMessage("-1", ""))
                    }

                    is NetworkResponse.NetworkError -> {
                        errorData.postValue(ErrorMessage("-1", ""))
                    }

                    is NetworkResponse.UnknownError -> {
                        if (response.code == 401) errorData.postValue(ErrorMessage("401", ""))
                        else errorData.postValue(ErrorMessage("-1", ""))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A null account returns at once without calling either callback method. The JSON body pairs
     * the account's bank id and number with the current reseller username.
     */
    fun deleteSenderAccounts(savedAccount: SavedAccount?, onServiceReturn: OnServiceReturn) {
        if (savedAccount == null) return
        val json = JsonObject()
        json.addProperty("fromBankId", savedAccount.fromBankId)
        json.addProperty("bankAccountNumber", savedAccount.bankAccount)
        json.addProperty("resellerUsername", Utils.getUserData()?.reseller?.username)
        CoroutineScope(Dispatchers.IO).launch {
            val response =
                RetrofitClient.getInstance(HeaderTypes.None.value).apiService
                    .deleteSenderAccounts(json)
            withContext(Dispatchers.Main) {
                // Success here means an empty body: EmptyResponse calls onSuccess, while a Success
                // carrying a body is treated as the server's error and passed to onFailed.
                when (response) {
                    is NetworkResponse.EmptyResponse -> {
                        onServiceReturn.onSuccess()
                    }

                    is NetworkResponse.Success -> {
                        onServiceReturn.onFailed(response.body)
                    }

                    is NetworkResponse.ApiError -> {
                        onServiceReturn.onFailed(
                            ErrorMessage(
                                "-1",
                                ""
                            )
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        onServiceReturn.onFailed(
                            ErrorMessage(
                                "-1",
                                ""
                            )
                        )
                    }

                    is NetworkResponse.UnknownError -> {
                        if (response.code == 401) onServiceReturn.onFailed(
                            ErrorMessage(
                                "401",
                                ""
                            )
                        )
                        else onServiceReturn.onFailed(
                            ErrorMessage(
                                "-1",
                                ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * With saveAccount set, the transfer is placed only after the save returns an empty response;
     * any save failure stops there and reports through onFailed.
     */
    fun placeRequest(onServiceReturn: OnServiceReturn) {
        if (saveAccount) saveSenderAccounts(onServiceReturn)
        else placeBankRequest(onServiceReturn)
    }

    /**
     * Runs on a fresh scope that onCleared does not cancel, unlike placeBankRequest.
     */
    private fun saveSenderAccounts(onServiceReturn: OnServiceReturn) {
        selectedAccount?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val response =
                    RetrofitClient.getInstance(HeaderTypes.None.value)
                        .apiService.saveSenderAccounts(it)
                withContext(Dispatchers.Main) {
                    when (response) {
                        is NetworkResponse.EmptyResponse -> {
                            // Chains into the transfer on the same callback, so the caller gets
                            // one final onSuccess or onFailed for the save-and-transfer pair.
                            placeBankRequest(onServiceReturn)
                        }

                        is NetworkResponse.Success -> {
                            onServiceReturn.onFailed(response.body)
                        }

                        is NetworkResponse.ApiError -> {
                            onServiceReturn.onFailed(
                                ErrorMessage(
                                    "-1",
                                    ""
                                )
                            )
                        }

                        is NetworkResponse.NetworkError -> {
                            onServiceReturn.onFailed(
                                ErrorMessage(
                                    "-1",
                                    ""
                                )
                            )
                        }

                        is NetworkResponse.UnknownError -> {
                            if (response.code == 401) onServiceReturn.onFailed(
                                ErrorMessage(
                                    "401",
                                    ""
                                )
                            )
                            else onServiceReturn.onFailed(
                                ErrorMessage(
                                    "-1",
                                    ""
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the shared request, including whatever amount searchResult last wrote into it. It runs
     * in requestScope, so clearing the view model cancels a pending call.
     */
    private fun placeBankRequest(onServiceReturn: OnServiceReturn) {
        requestScope.launch {
            val response =
                RetrofitClient.getInstance(HeaderTypes.None.value).apiService.placeRequest(request)
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkResponse.EmptyResponse -> {
                        onServiceReturn.onSuccess()
                    }

                    is NetworkResponse.Success -> {
                        // The error body is a list and only its first entry is reported; an empty
                        // list gives onFailed(null), so the callback must accept null.
                        onServiceReturn.onFailed(
                            response.body.firstOrNull()
                        )
                    }

                    is NetworkResponse.ApiError -> {
                        onServiceReturn.onFailed(
                            ErrorMessage(
                                "-1",
                                ""
                            )
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        onServiceReturn.onFailed(
                            ErrorMessage(
                                "-1",
                                ""
                            )
                        )
                    }

                    is NetworkResponse.UnknownError -> {
                        if (response.code == 401) onServiceReturn.onFailed(
                            ErrorMessage(
                                "401",
                                ""
                            )
                        )
                        else onServiceReturn.onFailed(
                            ErrorMessage(
                                "-1",
                                ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Example: null or 0 posts 1, 1 posts 2, and 2 posts nothing. Because postValue is
     * asynchronous, position.value may not yet reflect a call made just before.
     */
    fun next() {
        val value = position.value ?: 0
        if (value < 2) {
            position.postValue(value + 1)
        }
    }

    /**
     * Mirror of next: 2 posts 1, 1 posts 0, and 0 or null posts nothing.
     */
    fun previous() {
        val value = position.value ?: 0
        if (value > 0) {
            position.postValue(value - 1)
        }
    }

    fun showLoader(ctx: Context) {
        // The dialog is built with the context passed in and reused for later calls made with
        // that same context.
        if (loader == null || loaderContext?.get() !== ctx) {
            // If the earlier context has been collected, get() returns null, which differs from
            // ctx, so a new dialog is built here as well.
            loader = LoaderDialog(ctx, ctx.getString(R.string.loading))
            loaderContext = WeakReference(ctx)
        }
        loader?.show()
    }

    /**
     * Cancelling requestScope stops any placeBankRequest in flight before its callback runs; the
     * dialog and context references are then dropped.
     */
    override fun onCleared() {
        requestScope.cancel()
        loader = null
        loaderContext = null
        super.onCleared()
    }

    /**
     * Does nothing when no dialog has been built or it is already hidden, so it can be called
     * unconditionally after any request.
     */
    fun hideLoader() {
        if (loader != null && loader!!.isShowing) loader!!.dismiss()
    }
}
