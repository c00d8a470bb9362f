/*
 * Loads categories, merchants, products and top merchants from the Retrofit API service, places
 * purchases, and adds or removes home merchants, publishing each outcome into LiveData fields that
 * screens observe. Most calls first check CurrentUser, then run the request in an IO coroutine,
 * switch to the main dispatcher, and turn the NetworkResponse variant into either data or an
 * ErrorMessage carrying a Globals.ErrorType code. Some fields are shared by more than one call:
 * merchant lists and their errors come from two methods, and add and delete of home merchants
 * share one error field. A purchase result is published only after a profile refresh returns.
 */
package com.vallanex.reseller.data.viewModels

import android.icu.util.TimeZone
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.busEvents.ReloadTransactionsLog
import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.data.models.ProductDetails
import com.vallanex.reseller.data.models.TopMerchants
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class PurchaseViewModel : ViewModel() {
    /**
     * Filled only by getProducts with a non-empty product list; every failure or empty result goes
     * to mutableErrorProductList instead.
     */
    var mutableProductList: MutableLiveData<ArrayList<Product>> = MutableLiveData<ArrayList<Product>>()
    var mutableErrorProductList: MutableLiveData<ErrorMessage> = MutableLiveData<ErrorMessage>()

    /**
     * Filled by getCategoriesList. Its failures, including the no-user case, go to
     * mutableErrorCategoryList as ErrorType codes.
     */
    var mutableCategoryList: MutableLiveData<ArrayList<Category>> = MutableLiveData<ArrayList<Category>>()
    var mutableErrorCategoryList: MutableLiveData<ErrorMessage> = MutableLiveData<ErrorMessage>()

    /**
     * Shared by getMerchantList and getTopChildMerchant. An observer cannot tell which call
     * produced a value, and the error field below uses ErrorType codes from the first and the
     * literal "-1"/"401" codes from the second.
     */
    var mutableMerchantList: MutableLiveData<ArrayList<Merchant>> = MutableLiveData<ArrayList<Merchant>>()
    var mutableErrorMerchantList: MutableLiveData<ErrorMessage> = MutableLiveData<ErrorMessage>()

    /**
     * This is set to true after a successful add of a home merchant. Failures of add and delete
     * go to mutableErrorList.
     */
    var subAccountHomeAddMerchant: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var mutableErrorList: MutableLiveData<ErrorMessage> = MutableLiveData<ErrorMessage>()
    /**
     * Holds the TopMerchants body from getTopMerchant, which is published even when it is empty.
     * Its failures go to errorLiveData as "-1" or "401".
     */
    var liveData: MutableLiveData<TopMerchants> = MutableLiveData()
    var errorLiveData: MutableLiveData<ErrorMessage> = MutableLiveData()
    /**
     * Carries both outcomes of purchase: the server's ProductDetails on success, or a
     * ProductDetails wrapping an ErrorMessage on failure. Observers must tell the two apart.
     */
    var mutableLiveData: MutableLiveData<ProductDetails> = MutableLiveData()



    /**
     * With no CurrentUser, this posts Auth at once and sends no request. Otherwise the mapping is:
     * Success with items gives the list; Success with zero items gives Empty; ApiError gives
     * Server; NetworkError gives Network; UnknownError with code 401 gives Auth and any other code
     * gives Unknown; any other variant gives Server.
     */
    fun getCategoriesList() {
        if(CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value)!!.apiService.getCategoryList()
                // postValue hands the value to the main thread later, so if two posts to one field
                // land before delivery, observers see only the second.
                withContext(Dispatchers.Main) {
                    if (response is NetworkResponse.Success) {
                        // An empty category list is reported as an error rather than published as
                        // an empty list.
                        if (response.body.size > 0) {
                            mutableCategoryList.postValue(response.body)
                        } else {
                            mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                        }
                    } else {
                        if (response is NetworkResponse.ApiError<*>) {
                            mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        } else {
                            if (response is NetworkResponse.NetworkError) {
                                mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                            } else {
                                if (response is NetworkResponse.UnknownError) {
                                    // A 401 arrives as UnknownError with its code, not as
                                    // ApiError, which is why the Auth mapping lives in this
                                    // branch.
                                    if (response.code == 401) {
                                        mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                    } else {
                                        mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                    }
                                } else {
                                    // Fallback for any NetworkResponse subtype not matched above.
                                    mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Posted synchronously, before any coroutine starts, so observers can receive it right
            // after the call returns.
            mutableErrorCategoryList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }

    /**
     * Uses the same guard and error mapping as getCategoriesList, but asks getMerchants for a
     * single category. Results go to the merchant fields shared with getTopChildMerchant.
     */
    fun getMerchantList(categoryId : Int) {
        if(CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value)!!.apiService.getMerchants(categoryId)
                withContext(Dispatchers.Main) {
                    if (response is NetworkResponse.Success) {
                        if (response.body.size > 0) {
                            mutableMerchantList.postValue(response.body)
                        } else {
                            mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                        }
                    } else {
                        if (response is NetworkResponse.ApiError<*>) {
                            mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        } else {
                            if (response is NetworkResponse.NetworkError) {
                                mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                            } else {
                                if (response is NetworkResponse.UnknownError) {
                                    if (response.code == 401) {
                                        mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                    } else {
                                        mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                    }
                                } else {
                                    mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                                }
                            }
                        }
                    }
                }
            }
        } else {
            mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }

    /**
     * Builds a JSON body and requests the products of one merchant in one category. Only the
     * products list decides success: a body with zero products posts Empty even when its other
     * fields are set.
     */
    fun getProducts(categoryId : Int, merchantId : Int) {
        if(CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val jsonParam = JsonObject()
                // If user data or its reseller is null, Gson's addProperty stores JSON null, so
                // the request is still sent, just without a reseller id value.
                jsonParam.addProperty("resellerId", Utils.getUserData()?.reseller?.id)
                jsonParam.addProperty("categoryId", categoryId)
                jsonParam.addProperty("merchantId", merchantId)
                jsonParam.addProperty("orderByProducts", true)
                jsonParam.addProperty("calculateVat", true)
                // With pagination off, the whole product list is expected in a single response.
                jsonParam.addProperty("applyPagination", false)
                val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value)!!.apiService.getProductList(jsonParam)
                withContext(Dispatchers.Main) {
                    if (response is NetworkResponse.Success) {
                        // Diagnostic logging only; these two fields affect nothing that is
                        // published.
                        Log.e("gg", response.body.disabledMerchant.toString())
                        Log.e("totalElementsCount", response.body.totalElementsCount.toString())
                        val products =
                            response.body.products
                        if (products.size > 0) {
                            mutableProductList.postValue(products)
                        } else {
                            mutableErrorProductList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                        }
                    } else {
                        if (response is NetworkResponse.ApiError<*>) {
                            mutableErrorProductList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        } else {
                            if (response is NetworkResponse.NetworkError) {
                                mutableErrorProductList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                            } else {
                                if (response is NetworkResponse.UnknownError) {
                                    if (response.code == 401) {
                                        mutableErrorProductList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                    } else {
                                        mutableErrorProductList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                    }
                                } else {
                                    mutableErrorProductList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                                }
                            }
                        }
                    }
                }
            }
        } else {
            mutableErrorProductList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }

    /**
     * Sends a purchase of qty items of one product. On success, it posts ReloadTransactionsLog and
     * refreshes the profile, then publishes the body. On failure it wraps the mapped ErrorMessage
     * in ProductDetails, and no profile refresh happens.
     */
    fun purchase(product: Product, qty: Int) {
        if(CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val jsonParam = JsonObject()
                // android.icu.util.TimeZone exists only from API 24 (N), so older devices send no
                // timeZone key at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    jsonParam.addProperty("timeZone", TimeZone.getDefault().id)
                }
                jsonParam.addProperty("resellerId", Utils.getUserData()?.reseller?.id)
                jsonParam.addProperty("productId", product.id)
                // The price is compared as text: "12.5" is sent as currentPrice, while "", "0" and
                // "0.0" are left out. "0.00" does not match these checks and is sent.
                if (product.price.isNotEmpty() && product.price != "0.0" && product.price != "0") {
                    jsonParam.addProperty("currentPrice", product.price)
                }
                // qty is passed through without any range check.
                jsonParam.addProperty("itemsCount", qty)
                val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value)!!.apiService.purchase(jsonParam)
                withContext(Dispatchers.Main) {
                    if (response is NetworkResponse.Success) {
                        // Subscribers to ReloadTransactionsLog are told before the profile refresh
                        // starts, so they may reload before mutableLiveData gets the purchase
                        // result.
                        EventBus.getDefault().post(ReloadTransactionsLog())
                        // Refresh the profile before publishing the purchase result, whatever its outcome
                        AccountService.getProfile(object : OnServiceReturn() {
                            override fun onSuccess() {
                                mutableLiveData.postValue(response.body)
                            }

                            // Profile refresh failure is ignored here: the purchase already
                            // succeeded, so its body is still published.
                            override fun onFailedWithCode(code: String) {
                                mutableLiveData.postValue(response.body)
                            }
                        })
                    } else {
                        // Same variant-to-ErrorType mapping as the list calls, wrapped in
                        // ProductDetails so it travels on the same field as a success.
                        if (response is NetworkResponse.ApiError<*>) {
                            mutableLiveData.postValue(ProductDetails(ErrorMessage(Globals.ErrorType.Server.value.toString(), "")))
                        } else {
                            if (response is NetworkResponse.NetworkError) {
                                mutableLiveData.postValue(ProductDetails(ErrorMessage(Globals.ErrorType.Network.value.toString(), "")))
                            } else {
                                if (response is NetworkResponse.UnknownError) {
                                    if (response.code == 401) {
                                        mutableLiveData.postValue(ProductDetails(ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")))
                                    } else {
                                        mutableLiveData.postValue(ProductDetails(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), "")))
                                    }
                                } else {
                                    mutableLiveData.postValue(ProductDetails(ErrorMessage(Globals.ErrorType.Server.value.toString(), "")))
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Without a CurrentUser, no purchase request is made and Auth is posted synchronously.
            mutableLiveData.postValue(ProductDetails(ErrorMessage(Globals.ErrorType.Auth.value.toString(), "")))
        }
    }

    /**
     * No CurrentUser check is made here, and the codes are literal strings rather than
     * Globals.ErrorType values: "401" for an UnknownError with code 401, and "-1" for every other
     * failure.
     */
    fun getTopMerchant() {
        CoroutineScope(Dispatchers.IO).launch {
            val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value)!!.apiService.getSubAccountTopMerchant()

            withContext(Dispatchers.Main) {
                if (response is NetworkResponse.Success) {

                    val merchants = response.body
                   // The body is posted as received; an empty TopMerchants is not turned into an
                   // Empty error.
                   liveData.postValue(merchants)
                } else {
                    if (response is NetworkResponse.ApiError<*>) {
                        errorLiveData.postValue(ErrorMessage("-1",""))
                    } else if (response is NetworkResponse.NetworkError) {
                        errorLiveData.postValue(ErrorMessage("-1",""))
                    } else if (response is NetworkResponse.UnknownError) {
                        val error = response.code
                        if (error == 401) {
                            errorLiveData.postValue(ErrorMessage("401",""))
                        } else {
                            errorLiveData.postValue(ErrorMessage("-1",""))
                        }
                    } else {
                        errorLiveData.postValue(ErrorMessage("-1",""))
                    }
                }

            }
        }
    }

    /**
     * The body is built before the coroutine starts. Page 1 with pageSize 10000 asks for up to
     * 10000 merchants in one response, and the category id goes under the key "catrgoryId" as
     * spelled.
     */
    fun getTopChildMerchant(categoryId: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageSize", 10000)
        jsonObject.addProperty("pageNumber", 1)
        jsonObject.addProperty("catrgoryId", categoryId)

        CoroutineScope(Dispatchers.IO).launch {
            val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value)!!
                .apiService.getSubAccountChildMerchant(jsonObject)

            withContext(Dispatchers.Main) {
                if (response is NetworkResponse.Success) {
                    // There are four Success outcomes. A null list with errors present gives "-1";
                    // a null list without errors gives Empty; an empty list gives Empty; otherwise
                    // the list is published to mutableMerchantList.
                    val merchants: ArrayList<Merchant>? = response.body.merchants
                    if (merchants == null) {
                        if (response.body.errors != null) {
                            mutableErrorMerchantList.postValue(ErrorMessage("-1",""))
                        } else {
                            mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(),""))
                        }
                    } else if(merchants.isNotEmpty()){
                        mutableMerchantList.postValue(merchants)

                    } else {
                        mutableErrorMerchantList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(),""))
                    }
                } else {
                    // Failure codes match getTopMerchant: "401" only for an UnknownError with code
                    // 401, "-1" otherwise, all sent to the shared merchant error field.
                    if (response is NetworkResponse.ApiError<*>) {
                        mutableErrorMerchantList.postValue(ErrorMessage("-1",""))
                    } else if (response is NetworkResponse.NetworkError) {
                        mutableErrorMerchantList.postValue(ErrorMessage("-1",""))
                    } else if (response is NetworkResponse.UnknownError) {
                        val error = response.code
                        if (error == 401) {
                            mutableErrorMerchantList.postValue(ErrorMessage("401",""))
                        } else {
                            mutableErrorMerchantList.postValue(ErrorMessage("-1",""))
                        }
                    } else {
                        mutableErrorMerchantList.postValue(ErrorMessage("-1",""))
                    }
                }

            }
        }
    }

    /**
     * The function shares its name with the LiveData property. A call with arguments resolves to
     * this function, and a bare reference reads the property. The response body of a success is
     * not examined.
     */
    fun subAccountHomeAddMerchant(categoryId : Int, merchantId : Int) {
        if(CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                // categoryId and merchantId are passed straight to the API with no local
                // validation.
                val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value)!!.apiService.subAccountHomeAddMerchant(categoryId,merchantId)
                withContext(Dispatchers.Main) {
                    if (response is NetworkResponse.Success) {
                        subAccountHomeAddMerchant.postValue(true)
                    } else {
                        if (response is NetworkResponse.ApiError<*>) {
                            mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        } else {
                            if (response is NetworkResponse.NetworkError) {
                                mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                            } else {
                                if (response is NetworkResponse.UnknownError) {
                                    if (response.code == 401) {
                                        mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                    } else {
                                        mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                    }
                                } else {
                                    mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                                }
                            }
                        }
                    }
                }
            }
        } else {
            mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }

    /**
     * Uses the same guard and failure mapping as the add call, and failures go to the same
     * mutableErrorList. A success with a non-empty body posts nothing to any field.
     */
    fun subAccountHomeDeleteMerchant(merchantId : Int) {
        if(CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value)!!.apiService.subAccountHomeDeleteMerchant(merchantId)
                withContext(Dispatchers.Main) {
                    if (response is NetworkResponse.Success) {
                        if (response.body.size > 0) {
                            // ProductFragment shows the removal when it sends the request. A
                            // success with an empty body is reported as Empty instead.
                        } else {
                            // Empty posted here lands on the same field as add failures, so the
                            // observer treats it like any other error code.
                            mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                        }
                    } else {
                        if (response is NetworkResponse.ApiError<*>) {
                            mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                        } else {
                            if (response is NetworkResponse.NetworkError) {
                                mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                            } else {
                                if (response is NetworkResponse.UnknownError) {
                                    if (response.code == 401) {
                                        mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                                    } else {
                                        mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                                    }
                                } else {
                                    mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                                }
                            }
                        }
                    }
                }
            }
        } else {
            mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }
    }
}
