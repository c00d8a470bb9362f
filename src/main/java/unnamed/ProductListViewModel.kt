/*
 * Fetches categories, merchants and product lists from the API service and hands each result to
 * observers through LiveData pairs: one for data, one for an ErrorMessage whose first field is an
 * error-type code. Each fetch first checks for a CurrentUser, then launches on an IO-bound scope,
 * switches to Main and maps the NetworkResponse subtype to either a data post or an error post.
 * Products come through two paths, the paged list and the exported list, and each has its own
 * result, list and error LiveData. onCleared cancels the scope so pending requests stop, while
 * clear() swaps several LiveData for fresh instances, so observers must subscribe again after it
 * runs.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.utilities.Globals
import com.google.gson.JsonObject
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductListViewModel : ViewModel() {

    companion object {
        /**
         * Tag for every Log call in this class.
         */
        const val TAG = "ProductListViewModel"
    }

    /**
     * SupervisorJob keeps one failed request from cancelling the others on this scope, and
     * Dispatchers.IO keeps the network calls off the main thread; because this is a private scope
     * and not viewModelScope, it has to be cancelled by hand in onCleared.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCleared() {
        // Cancelling before super.onCleared stops pending launches, so nothing is posted into a
        // cleared ViewModel's LiveData.
        scope.cancel()
        super.onCleared()
    }

    /**
     * Receives the whole parsed response from getProductList before its errors or emptiness are
     * checked, so it updates even when listMutableErrorLiveData fires for the same call.
     */
    internal var resultProductListMutableData: MutableLiveData<ProductListResult> = MutableLiveData()
    /**
     * Only non-empty product pages are posted here; an empty page goes to listMutableErrorLiveData
     * as the Empty type instead.
     */
    var listMutableLiveData: MutableLiveData<ArrayList<Product>> = MutableLiveData()
    var listMutableErrorLiveData: MutableLiveData<ErrorMessage> = MutableLiveData()
    /**
     * No method in this class posts to it; clear() only replaces it.
     */
    var alertErrorLiveData: MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     * Only non-empty category lists reach this; its errors go to mutableErrorCategoryList.
     */
    var mutableCategoryList: MutableLiveData<ArrayList<Category>> = MutableLiveData()
    var mutableErrorCategoryList: MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     * Filled by getMerchantList; clear() leaves this pair and its last value in place.
     */
    var mutableMerchantList: MutableLiveData<ArrayList<Merchant>> = MutableLiveData()
    var mutableErrorMerchantList: MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     * Unlike resultProductListMutableData, this is posted only when the exported response has no
     * errors.
     */
    var exportedResultMutableLiveData: MutableLiveData<ProductListResult> = MutableLiveData()
    var exportedMutableLiveData: MutableLiveData<ArrayList<Product>> = MutableLiveData()
    var exportedMutableErrorLiveData: MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     * On each path shown, the call posts to exactly one of mutableCategoryList or
     * mutableErrorCategoryList; for example, a Success with zero categories posts the Empty type,
     * not an empty list.
     */
    fun getCategoriesList() {
        if (CurrentUser.getInstance() != null) {
            scope.launch {
                // The client is looked up with the None header type on every call.
                val service = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                val response = service.getCategoryList()
                // Although this block already runs on Main, postValue is used, so the value
                // reaches observers on a later main-loop pass rather than immediately.
                withContext(Dispatchers.Main) {
                    // The mapping is Success to data or Empty, ApiError to Server, NetworkError to
                    // Network, UnknownError with code 401 to Auth and any other code to Unknown,
                    // and any other subtype to Server.
                    if (response is NetworkResponse.Success) {
                        // Response Success
                        val data = response.body
                        if (data.size > 0)
                            mutableCategoryList.postValue(data)
                        else
                            mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                    } else if (response is NetworkResponse.ApiError) {
                        // Success with Response Error
                        mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                    } else if (response is NetworkResponse.NetworkError) {
                        // Network Error
                        mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                    } else if (response is NetworkResponse.UnknownError) {
                        // Unknown Error
                        if (response.code == 401)
                            mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                        else
                            mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                    } else
                        mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                }
            }
        } else
            mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
    }

    /**
     * Runs the same flow and error mapping as getCategoriesList, passing categoryId unchanged to
     * getMerchants and reporting through the merchant LiveData pair.
     */
    fun getMerchantList(categoryId: Int) {
        if (CurrentUser.getInstance() != null)
            scope.launch {
                val service = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                val response = service.getMerchants(categoryId)
                withContext(Dispatchers.Main) {
                    if (response is NetworkResponse.Success) {
                        // Response Success
                        val data = response.body
                        if (data.size > 0)
                            mutableMerchantList.postValue(data)
                        else
                            mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                    } else if (response is NetworkResponse.ApiError) {
                        // Success with Response Error
                        mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                    } else if (response is NetworkResponse.NetworkError) {
                        // Network Error
                        mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                    } else if (response is NetworkResponse.UnknownError) {
                        // Unknown Error
                        if (response.code == 401)
                            mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                        else
                            mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                    } else
                        mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                }
            }
        else
            mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
    }

    /**
     * Builds the request body on the caller's thread and then posts one result; for example,
     * pageNumber 3, merchantId 7 and the defaults give applyPagination true, resellerId, pageSize
     * 10, pageNumber 3, calculateVat true, orderByProducts true, byUrl false and merchantId 7,
     * with no categoryId or searchCriteria.
     */
    fun getProductList(pageNumber: Int, categoryId: Int = -1, merchantId: Int, searchText: String = "",
                       allowPaging: Boolean = true, orderByProducts: Boolean = true) {
        // allowPaging must be true to allow show products with pages
        if (CurrentUser.getInstance() != null) {
            Log.i(TAG, "getProductList: ")
            val jsonObject = JsonObject().apply {
                addProperty("applyPagination", allowPaging)
                // If the user has no reseller, the safe calls give null for this property.
                addProperty("resellerId", CurrentUser.getInstance()?.reseller?.id)
                // With allowPaging false, pageNumber is not sent, so the value passed for it has
                // no effect.
                if (allowPaging) {
                    addProperty("pageSize", 10)
                    addProperty("pageNumber", pageNumber)
                }
                addProperty("calculateVat", true)
                addProperty("orderByProducts", orderByProducts)
                addProperty("byUrl",false)
                // -1 means no filter; merchantId has no default, so callers must pass -1
                // themselves to leave it out.
                if (categoryId != -1)
                    addProperty("categoryId", categoryId)
                if (merchantId != -1)
                    addProperty("merchantId", merchantId)
                // An empty search text sends no searchCriteria key at all.
                if (searchText.isNotEmpty())
                    addProperty("searchCriteria", searchText)
            }
            Log.i(TAG, "getProductList:  $jsonObject")
            // jsonObject is finished before the launch, so the coroutine only reads it.
            scope.launch {
                val service = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                val response = service.getProductList(jsonObject)
                withContext(Dispatchers.Main) {
                    if (response is NetworkResponse.Success) {
                        // Response Success

                        resultProductListMutableData.postValue(response.body)
                        // The result LiveData above is posted before this branch runs, so
                        // observers can get both the full result and an error for one response.
                        val data = response.body
                        Log.e(TAG, "getProductList: ${data.products.size}")
                        // Any entry in errors wins over the products, even when products are
                        // present, and is reported with the NO_PERMISSION_FOR_PRODUCT_LIST code
                        // instead of an ErrorType value.
                        if (data.errors.isNotEmpty())
                            listMutableErrorLiveData.postValue(ErrorMessage(Globals.ERROR_CODES.NO_PERMISSION_FOR_PRODUCT_LIST.value, ""))
                        else {
                            // Only a non-empty list is posted, so an observer of
                            // listMutableLiveData never sees an empty page.
                            if (data.products.size > 0) {
                                Log.e(TAG, "getProductList: HERERRER ${data.products.get(0).name}")

                                listMutableLiveData.postValue(data.products)
                            } else {
                                Log.e(TAG, "getProductList: EMPTYYY")
                                listMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                            }
                        }
                    } else if (response is NetworkResponse.ApiError) {
                        // Success with Response Error
                        listMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                    } else if (response is NetworkResponse.NetworkError) {
                        // Network Error
                        listMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                    } else if (response is NetworkResponse.UnknownError) {
                        // Unknown Error
                        Log.e(TAG, "getProductList: ${response.code}")
                        // A 401 inside UnknownError is the only case treated as an auth failure
                        // once the request is sent.
                        if (response.code == 401)
                            listMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                        else
                            listMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                    } else
                        listMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                }
            }
        } else
            listMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
    }
    /**
     * Uses the same body as getProductList, except applyPagination is always false; allowPaging,
     * false by default, decides only whether pageSize and pageNumber are added.
     */
    fun getExportedProductList(pageNumber: Int, categoryId: Int = -1, merchantId: Int, searchText: String = "",
                       allowPaging: Boolean = false, orderByProducts: Boolean = true) {
        if (CurrentUser.getInstance() != null) {
            Log.i(TAG, "getProductList: ")
            val jsonObject = JsonObject().apply {
                addProperty("applyPagination", false)
                addProperty("resellerId", CurrentUser.getInstance()?.reseller?.id)
                if (allowPaging) {
                    addProperty("pageSize", 10)
                    addProperty("pageNumber", pageNumber)
                }
                addProperty("calculateVat", true)
                addProperty("orderByProducts", orderByProducts)
                addProperty("byUrl",false)
                if (categoryId != -1)
                    addProperty("categoryId", categoryId)
                if (merchantId != -1)
                    addProperty("merchantId", merchantId)
                if (searchText.isNotEmpty())
                    addProperty("searchCriteria", searchText)
            }
            Log.i(TAG, "getProductList:  $jsonObject")
            scope.launch {
                val service = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                val response = service.getExportedProductList(jsonObject)
                withContext(Dispatchers.Main) {
                    if (response is NetworkResponse.Success) {
                        // Response Success
                        val data = response.body
                        // When errors is not empty, only the error is posted, and
                        // exportedResultMutableLiveData keeps its previous value.
                        if (data.errors.isNotEmpty())
                            exportedMutableErrorLiveData.postValue(ErrorMessage(Globals.ERROR_CODES.NO_PERMISSION_FOR_PRODUCT_LIST.value, ""))
                        else {
                            exportedResultMutableLiveData.postValue(response.body)
                            Log.e(TAG, "getProductList: ${data.products.size}")
                            // An empty exported list posts the Empty type instead of an empty
                            // list.
                            if (data.products.size > 0) {
                                Log.e(TAG, "getProductList: HERERRER")

                                exportedMutableLiveData.postValue(data.products)
                            } else {
                                Log.e(TAG, "getProductList: EMPTYYY")
                                exportedMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                            }
                        }
                    } else if (response is NetworkResponse.ApiError) {
                        // Success with Response Error
                        exportedMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                    } else if (response is NetworkResponse.NetworkError) {
                        // Network Error
                        exportedMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                    } else if (response is NetworkResponse.UnknownError) {
                        // Unknown Error
                        Log.e(TAG, "getProductList: ${response.code}")
                        // The status code is logged above before being mapped, with 401 giving
                        // Auth and any other code giving Unknown.
                        if (response.code == 401)
                            exportedMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                        else
                            exportedMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                    } else
                        exportedMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                }
            }
        } else
            exportedMutableErrorLiveData.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
    }


    /**
     * Replaces six LiveData with new empty instances, so observers of the old ones get nothing
     * more. Because the coroutines read each field when they post, a request still in flight posts
     * into the new instances. The merchant and exported LiveData keep their instances and values.
     */
    fun clear() {
        resultProductListMutableData = MutableLiveData()
        listMutableLiveData = MutableLiveData()
        listMutableErrorLiveData = MutableLiveData()
        alertErrorLiveData = MutableLiveData()
        mutableCategoryList = MutableLiveData()
        mutableErrorCategoryList = MutableLiveData()
    }
}
