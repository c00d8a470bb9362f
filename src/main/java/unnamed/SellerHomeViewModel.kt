/*
 * Loads the figures shown on a seller's home screen and publishes each outcome through LiveData:
 * daily sales, daily recharge, sub accounts for a period, a top-selling sales report and bank
 * transfer requests. Every public method follows one path: confirm that CurrentUser.getInstance()
 * returns a user, run one API call in viewModelScope on the IO dispatcher, switch to Main, and map
 * the NetworkResponse onto either a data LiveData or its paired error LiveData. Each request feeds
 * its own pair, so the methods are independent and can be called in any order. Errors are
 * ErrorMessage values whose first field is a stringified Globals.ErrorType code or a server error
 * code, and whose second field is always empty. Nothing is cached, so each call issues a fresh
 * request.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.ReportLog
import com.vallanex.reseller.data.models.RequestLog
import com.vallanex.reseller.utilities.Globals
import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state beyond the LiveData pairs; coroutines started here belong to viewModelScope and
 * are cancelled when the ViewModel is cleared.
 */
class SellerHomeViewModel : ViewModel() {

    /* Live data variables */
    var salesLiveData : MutableLiveData<HomeSales> = MutableLiveData()
    /**
     * Error channel for getDailySales; the code in each ErrorMessage separates server, network,
     * auth and unknown failures. The fields are declared var, so observers attached to one
     * instance stop hearing updates if a field is reassigned.
     */
    var salesErrorList : MutableLiveData<ErrorMessage> = MutableLiveData()
    /**
     * Shares the HomeSales type with salesLiveData but is fed only by getDailyRecharge.
     */
    var rechargeLiveData : MutableLiveData<HomeSales> = MutableLiveData()
    var rechargeErrorList : MutableLiveData<ErrorMessage> = MutableLiveData()
    /**
     * Receives only non-empty lists; an empty result arrives on listSubAccountErrorList as the
     * Empty type instead.
     */
    var listSubAccountLiveData : MutableLiveData<ArrayList<HomeSubAccount>> = MutableLiveData()
    var listSubAccountErrorList : MutableLiveData<ErrorMessage> = MutableLiveData()
    /**
     * Receives only a non-empty requestsLogs list from the first page of two that
     * getBankTransferRequests asks for.
     */
    var listBankLiveData : MutableLiveData<ArrayList<RequestLog>> = MutableLiveData()
    var bankErrorList : MutableLiveData<ErrorMessage> = MutableLiveData()
    /**
     * Receives the whole ReportLog response, not just its elements, and only when errors is null
     * and elements is non-empty.
     */
    var reportsLiveData : MutableLiveData<ReportLog> = MutableLiveData()
    var reportsErrorList : MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     * Get daily sales
     *
     */
    fun getDailySales(){

        // Only the presence of a user is checked; nothing from it goes into the request, so a
        // missing user skips the network call and goes straight to the Auth error below.
        val currentUser = CurrentUser.getInstance()
        currentUser?.let {
            // The request runs in the ViewModel's scope on the IO dispatcher.
            // Calling this twice starts two independent requests, and their results can
            // arrive in either order.
            viewModelScope.launch(Dispatchers.IO) {
                // The NetworkResponse subtype returned here decides which LiveData is updated
                // below.
                val result = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getDailySales()
                // If the ViewModel is cleared while the IO call runs, the scope is cancelled when
                // the coroutine enters this context, and nothing is posted.
                withContext(Dispatchers.Main){
                    // Mapping shared by all five methods: Success publishes data, ApiError and any
                    // unmatched subtype become Server, NetworkError becomes Network, and
                    // UnknownError becomes Auth for code 401 and Unknown otherwise. Example: an
                    // UnknownError with code 403 posts Unknown, not Auth.
                    when (result) {
                        is NetworkResponse.Success -> {
                            // postValue hands the value to the main thread asynchronously even
                            // though this block already runs on Main, so observers see it on a
                            // later main-loop turn; if two values are posted before then, only the
                            // last is delivered.
                            salesLiveData.postValue(result.body)
                        }
                        is NetworkResponse.ApiError -> {
                            // An ApiError is reported as Server whatever it carries; none of its
                            // details are forwarded.
                            salesErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        }

                        is NetworkResponse.NetworkError -> {
                            salesErrorList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                        }
                        is NetworkResponse.UnknownError -> {
                            when (result.code) {
                                // 401 is the only status singled out, and only inside
                                // UnknownError.
                                401 -> {
                                    salesErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                }
                                else -> {
                                    salesErrorList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                }
                            }
                        } else -> {
                        // Catch-all for any other NetworkResponse subtype.
                        salesErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                    }
                    }
                }
            }
        } ?: run {
            // Runs on the caller's thread without a coroutine, so the Auth error is posted at
            // once.
            salesErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }

    /**
     * Get daily recharge
     *
     */
    fun getDailyRecharge(){

        // Same flow as getDailySales, differing only in the endpoint and in posting to the
        // recharge pair.
        val currentUser = CurrentUser.getInstance()
        currentUser?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val result = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getDailyRecharge()
                withContext(Dispatchers.Main){
                    when (result) {
                        is NetworkResponse.Success -> {
                            rechargeLiveData.postValue(result.body)
                        }
                        is NetworkResponse.ApiError -> {
                            rechargeErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        }

                        is NetworkResponse.NetworkError -> {
                            rechargeErrorList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                        }
                        is NetworkResponse.UnknownError -> {
                            when (result.code) {
                                401 -> {
                                    rechargeErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                }
                                else -> {
                                    rechargeErrorList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                }
                            }
                        } else -> {
                        rechargeErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                    }
                    }
                }
            }
        } ?: run {
            rechargeErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }

    /**
     * Get home sub accounts
     *
     * @param searchString  Sub account searching period
     */
    fun getHomeSubAccountList(searchString : String) {

        val currentUser = CurrentUser.getInstance()
        currentUser?.let {
            // The body is built before the coroutine starts and carries only searchPeriod, passed
            // through unchanged; an empty searchString is sent as is.
            val body = JsonObject()
            body.addProperty("searchPeriod", searchString)
            viewModelScope.launch(Dispatchers.IO) {
                val result =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getHomeSalesSubAccounts(body)
                withContext(Dispatchers.Main) {
                    when (result) {
                        is NetworkResponse.Success -> {
                            // A successful HTTP response can still hold server errors. When the
                            // errors list has any entries, only the first entry's errorCode is
                            // forwarded, so this error LiveData may carry a server code rather
                            // than an ErrorType value. Example: a response with two errors posts
                            // only errors[0].errorCode and ignores subAccounts.
                            if (result.body.errors.size != 0){
                                listSubAccountErrorList.postValue(ErrorMessage(result.body.errors.get(0).errorCode, ""))
                            }
                            else {
                                /* Check if there are sub accounts in the searched period */
                                if (result.body.subAccounts.size > 0)
                                    // Reached only when errors is empty and subAccounts has at
                                    // least one element; zero elements post Empty instead.
                                    listSubAccountLiveData.postValue(result.body.subAccounts)
                                else
                                    listSubAccountErrorList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                            }
                        }
                        is NetworkResponse.ApiError -> {
                            listSubAccountErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))

                        }

                        is NetworkResponse.NetworkError -> {
                            listSubAccountErrorList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                        }
                        is NetworkResponse.UnknownError -> {
                            // As in the other methods, only an UnknownError with code 401 counts
                            // as Auth; every other code becomes Unknown.
                            when (result.code) {
                                401 -> {
                                    listSubAccountErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                }
                                else -> {
                                    listSubAccountErrorList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                }
                            }

                        }
                        else -> {
                            listSubAccountErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        }
                    }
                }
            }
        } ?: run {
            listSubAccountErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }

    /**
     * Generate sales report
     *
     * @param searchString    Searching period of the top selling product
     */
    fun generateSalesReport(searchString : String){
        val currentUser = CurrentUser.getInstance()
        currentUser?.let {
            // Paging is fixed at the first page of 10 with forTopSelling set to true. Only
            // searchPeriod varies with the argument, so the report holds at most the first ten
            // entries the server returns.
            val body = JsonObject()
            body.addProperty("pageSize",10)
            body.addProperty("pageNumber",1)
            body.addProperty("forTopSelling", true)
            body.addProperty("searchPeriod", searchString)
            viewModelScope.launch(Dispatchers.IO) {
                val result =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.generateHomeSalesReport(body)
                withContext(Dispatchers.Main) {
                    when (result) {
                        is NetworkResponse.Success -> {
                            // Unlike the sub account check, this tests only whether errors is
                            // non-null and maps it to Server without reading its contents. Any
                            // errors value that is present suppresses the report, even one with no
                            // entries.
                            if (result.body.errors != null)
                                reportsErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                            else //If no errors
                            {
                                //If there are no sales reports for filtering type
                                if (result.body.elements == null || result.body.elements?.size == 0)
                                    // A null elements and a zero-size elements are treated alike;
                                    // in both cases the ReportLog itself is not posted.
                                    reportsErrorList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                                else
                                    reportsLiveData.postValue(result.body)
                            }
                        }
                        is NetworkResponse.ApiError -> {
                            // As elsewhere, ApiError yields Server regardless of the response
                            // contents.
                            reportsErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        }

                        is NetworkResponse.NetworkError -> {
                            reportsErrorList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                        }
                        is NetworkResponse.UnknownError -> {
                            when (result.code) {
                                401 -> {
                                    reportsErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                }
                                else -> {
                                    reportsErrorList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                }
                            }

                        }
                        else -> {
                            reportsErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        }
                    }
                }
            }
        } ?: run {
            // A missing user posts Auth here without building a request, matching the other
            // methods.
            reportsErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }


    /**
     * Fetches the first page of bank transfer requests with a page size of two. A non-empty
     * requestsLogs list goes to listBankLiveData; an empty or missing list, and every failure, go
     * to bankErrorList using the same mapping as the other methods.
     */
    fun getBankTransferRequests(){

        val currentUser = CurrentUser.getInstance()
        currentUser?.let {
            val body = JsonObject()
            // Page size 2 and page 1 are fixed, so callers cannot ask for more entries or later
            // pages.
            body.addProperty("pageSize",2)
            body.addProperty("pageNumber",1)

            viewModelScope.launch(Dispatchers.IO) {
                val result =
                    RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getResellerHomeBankRequests(
                        body
                    )
                withContext(Dispatchers.Main) {
                    when (result) {
                        is NetworkResponse.Success -> {
                            // A null requestsLogs and an empty one are both reported as Empty. The
                            // non-null assertions depend on the null check on the left of the same
                            // condition, which is evaluated first.
                            if (result.body.requestsLogs != null && result.body.requestsLogs!!.size > 0)
                                listBankLiveData.postValue(result.body.requestsLogs!!)
                            else
                                bankErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(),
                                        ""
                                    )
                                )
                        }
                        is NetworkResponse.ApiError -> {
                            bankErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))

                        }
                        is NetworkResponse.NetworkError -> {
                            bankErrorList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))

                        }
                        is NetworkResponse.UnknownError -> {
                            when (result.code) {
                                401 -> {
                                    bankErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                }
                                else -> {
                                    bankErrorList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                }
                            }
                        }
                        else -> {
                            // Catch-all for any NetworkResponse subtype not matched above.
                            bankErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        }
                    }
                }
            }
        } ?: run {
            // A missing user posts Auth immediately on the caller's thread, with no request made.
            bankErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }
}
