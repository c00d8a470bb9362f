/*
 * Declares the reseller backend's endpoints as Retrofit suspend functions. Each one wraps its
 * decoded success body in NetworkResponse, with Void as the second type argument. Almost every
 * call is a POST, even pure reads and lists, and each path is relative, resolved against the
 * Retrofit base URL. Request data arrives as ad hoc Gson JsonObject bodies, typed model bodies,
 * path placeholders filled from annotated parameters, one raw OkHttp RequestBody and one full URL.
 * Two paths are each shared by two methods that differ only in body type.
 */
package com.vallanex.reseller.api

import com.vallanex.reseller.data.models.Category
import com.vallanex.reseller.data.models.CheckOutResult
import com.vallanex.reseller.data.models.Countries
import com.vallanex.reseller.data.models.DataResult
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.Merchant
import com.vallanex.reseller.data.models.NotificationResponse
import com.vallanex.reseller.data.models.OneCardAccount
import com.vallanex.reseller.data.models.PayPalDenomination
import com.vallanex.reseller.data.models.PaymentStatus
import com.vallanex.reseller.data.models.PlaceBTR
import com.vallanex.reseller.data.models.Product
import com.vallanex.reseller.data.models.ProductDetails
import com.vallanex.reseller.data.models.RechargeMethod
import com.vallanex.reseller.data.models.RechargingLogResult
import com.vallanex.reseller.data.models.RemainingTrials
import com.vallanex.reseller.data.models.ReportLog
import com.vallanex.reseller.data.models.ReportRequestBody
import com.vallanex.reseller.data.models.RequestLogBody
import com.vallanex.reseller.data.models.RequestOneCardAccountsBody
import com.vallanex.reseller.data.models.RequestsLogs
import com.vallanex.reseller.data.models.SavedAccount
import com.vallanex.reseller.data.models.SavedAccountsList
import com.vallanex.reseller.data.models.SystemSettings
import com.vallanex.reseller.data.models.Ticket
import com.vallanex.reseller.data.models.TicketRequestBody
import com.vallanex.reseller.data.models.TopChildMerchant
import com.vallanex.reseller.data.models.TopMerchants
import com.vallanex.reseller.data.models.TransferAmount
import com.vallanex.reseller.data.models.User
import com.vallanex.reseller.data.models.UserInfo
import com.vallanex.reseller.data.models.WhiteLabel
import com.google.gson.JsonObject

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

import unnamed.EditTopMerchants
import unnamed.HomeSales
import unnamed.HomeSubAccounts
import unnamed.LogUserName
import unnamed.ManageSubAccountResult
import unnamed.ProductDetailsData
import unnamed.ProductListResult
import unnamed.TransactionLogResult

interface ApiServices {

    /**
     * This interface gives JsonObject bodies, here and below, no schema, so the keys each endpoint
     * receives are whatever the calling code puts in; renaming a key at a call site changes the
     * request.
     */
    @POST("profile/change-password")
    suspend fun changePassword(@Body jsonObject: JsonObject): NetworkResponse<DataResult, Void>

    @POST("auth/login-change-password")
    suspend fun loginChangePassword(@Body jsonObject: JsonObject): NetworkResponse<DataResult, Void>

    @POST("auth/forget-password")
    suspend fun forgetPassword(@Body jsonObject: JsonObject): NetworkResponse<DataResult, Void>

    @POST("auth/forget-password-change")
    suspend fun resetChangePassword(@Body jsonObject: JsonObject): NetworkResponse<DataResult, Void>

    /**
     * signIn decodes a DataResult, whereas authenticatedLogin, getProfile and
     * validateVerificationCode decode a full User.
     */
    @POST("auth/login")
    suspend fun signIn(@Body jsonObject: JsonObject): NetworkResponse<DataResult, Void>

    @POST("auth/authenticated-login")
    suspend fun authenticatedLogin(@Body jsonObject: JsonObject): NetworkResponse<User, Void>

    /**
     * A Void success type means no response body content is mapped to a model; acceptAgreement and
     * resetSubAccountLimit are declared the same way.
     */
    @POST("auth/logout")
    suspend fun logout(): NetworkResponse<Void, Void>

    @POST("auth/get-reseller")
    suspend fun getProfile(): NetworkResponse<User, Void>

    /**
     * The lookups/ prefix gives a second listing of the same model type; its callers here are the
     * getSimple* methods for categories and merchants and getProductLookList for products.
     */
    @POST("lookups/list-categories")
    suspend fun getSimpleCategoryList(): NetworkResponse<ArrayList<Category>, Void>

    @POST("categories/list-categories")
    suspend fun getCategoryList(): NetworkResponse<ArrayList<Category>, Void>

    @POST("purchase/purchase-product")
    suspend fun purchase(@Body jsonObject: JsonObject): NetworkResponse<ProductDetails, Void>

    /**
     * Retrofit fills {category_id} from categoryId, so 5 gives merchants/list-merchants/5.
     */
    @POST("merchants/list-merchants/{category_id}")
    suspend fun getMerchants(@Path("category_id") categoryId: Int): NetworkResponse<ArrayList<Merchant>, Void>

    @POST("lookups/list-merchants/{id}")
    suspend fun getSimpleMerchantList(@Path("id") categoryId: Int): NetworkResponse<ArrayList<Merchant>, Void>

    /**
     * Both bodiless reseller-home list calls decode the same HomeSales model.
     */
    @POST("reseller-home/list-daily-sales")
    suspend fun getDailySales(): NetworkResponse<HomeSales, Void>

    @POST("reseller-home/list-daily-recharge")
    suspend fun getDailyRecharge(): NetworkResponse<HomeSales, Void>

    @POST("reseller-home/list-sub-accounts-by-sales")
    suspend fun getHomeSalesSubAccounts(@Body jsonObject: JsonObject): NetworkResponse<HomeSubAccounts, Void>

    @POST("reseller-home/bank-transfer-requests")
    suspend fun getResellerHomeBankRequests(@Body jsonObject: JsonObject): NetworkResponse<RequestsLogs, Void>

    @POST("manage-sub-accounts/list-sub-accounts")
    suspend fun getSubAccountList(@Body jsonObject: JsonObject): NetworkResponse<ManageSubAccountResult, Void>

    @POST("manage-sub-accounts/reset-sub-account_limit/{subAccountId}")
    suspend fun resetSubAccountLimit(@Path("subAccountId") subAccountId: Int): NetworkResponse<Void, Void>

    /**
     * updateSubAccount and updateSubAccountBalance post the same UserInfo model to different paths
     * and decode a list of ErrorMessage rather than the updated record.
     */
    @POST("manage-sub-accounts/update-sub-account")
    suspend fun updateSubAccount(@Body userInfo: UserInfo): NetworkResponse<ArrayList<ErrorMessage>, Void>

    @POST("manage-sub-accounts/update-sub-account_balance")
    suspend fun updateSubAccountBalance(@Body userInfo: UserInfo): NetworkResponse<ArrayList<ErrorMessage>, Void>

    @POST("transaction-log/list-transaction-log")
    suspend fun getTransactionLogList(@Body jsonObject: JsonObject): NetworkResponse<TransactionLogResult, Void>

    /**
     * getUserNamesList and getReportUsername decode the same LogUserName list from the
     * transaction-log and sales-report prefixes.
     */
    @POST("transaction-log/list-sub-accounts")
    suspend fun getUserNamesList(): NetworkResponse<ArrayList<LogUserName>, Void>

    @POST("charging-log/get-charging-log-methods")
    suspend fun getRechargeLogMethods(): NetworkResponse<ArrayList<RechargeMethod>, Void>

    @POST("charging-log/get-charging-log")
    suspend fun getRechargingLogList(@Body jsonObject: JsonObject): NetworkResponse<RechargingLogResult, Void>

    /**
     * Each export endpoint decodes the same result type as its matching list call: transaction
     * log, charging log, products, sales report and bank transfers. The same parsing code can
     * therefore serve both.
     */
    @POST("transaction-log/export-transaction-log")
    suspend fun getExportedTransLog(@Body jsonObject: JsonObject): NetworkResponse<TransactionLogResult, Void>

    @POST("charging-log/export-charging-log")
    suspend fun getExportedRechargingLogList(@Body jsonObject: JsonObject): NetworkResponse<RechargingLogResult, Void>

    @POST("products/export-products-list")
    suspend fun getExportedProductList(@Body jsonObject: JsonObject): NetworkResponse<ProductListResult, Void>

    @POST("products/list-products")
    suspend fun getProductList(@Body jsonObject: JsonObject): NetworkResponse<ProductListResult, Void>

    @POST("lookups/list-products")
    suspend fun getProductLookList(@Body jsonObject: JsonObject): NetworkResponse<ArrayList<Product>, Void>

    @POST("sales-report/list-sub-accounts")
    suspend fun getReportUsername(): NetworkResponse<ArrayList<LogUserName>, Void>

    @POST("charging-methods/get-charging-methods")
    suspend fun getRechargeMethods(): NetworkResponse<ArrayList<RechargeMethod>, Void>

    @POST("charging-methods/get-paypal-denomenations")
    suspend fun getPayPalDenominations(): NetworkResponse<ArrayList<PayPalDenomination>, Void>

    /**
     * The plain variant decodes TransferAmount, while the PayPal variant reuses the
     * PayPalDenomination model of the denomination list.
     */
    @POST("charging-methods/get-amount")
    suspend fun getAmountAfter(@Body jsonObject: JsonObject): NetworkResponse<TransferAmount, Void>

    @POST("charging-methods/get-paypal-amount")
    suspend fun getPayPalAmountAfter(@Body jsonObject: JsonObject): NetworkResponse<PayPalDenomination, Void>

    /**
     * Shares its path with generateHomeSalesReport. This one sends a typed ReportRequestBody, the
     * other a JsonObject, and both decode ReportLog.
     */
    @POST("sales-report/generate-sales-report")
    suspend fun generateSalesReport(@Body request: ReportRequestBody): NetworkResponse<ReportLog, Void>

    @POST("sales-report/generate-sales-report")
    suspend fun generateHomeSalesReport(@Body jsonObject: JsonObject): NetworkResponse<ReportLog, Void>

    @POST("sales-report/export-sales-report")
    suspend fun exportSalesReport(@Body request: ReportRequestBody): NetworkResponse<ReportLog, Void>

    /**
     * placeRequest and calculateRecharge send the same PlaceBTR model. calculateRecharge decodes a
     * bare Double, so its response body has to be a plain number for decoding to succeed.
     */
    @POST("bank-transfer/place-bank-transfer-request")
    suspend fun placeRequest(@Body request: PlaceBTR): NetworkResponse<ArrayList<ErrorMessage>, Void>

    @POST("bank-transfer/calculate-recharge-amount")
    suspend fun calculateRecharge(@Body request: PlaceBTR): NetworkResponse<Double, Void>

    @POST("bank-transfer/search-bank-transfer-requests")
    suspend fun searchBankTransferRequests(@Body body: RequestLogBody): NetworkResponse<RequestsLogs, Void>

    @POST("bank-transfer/export-bank-transfer-requests")
    suspend fun exportBankTransferRequests(@Body body: RequestLogBody): NetworkResponse<RequestsLogs, Void>

    @POST("charging-methods/get-checkout-id")
    suspend fun getCheckOut(@Body jsonObject: JsonObject): NetworkResponse<CheckOutResult, Void>

    @POST("charging-methods/get-payment-status")
    suspend fun getPaymentStatus(@Body jsonObject: JsonObject): NetworkResponse<PaymentStatus, Void>

    /**
     * print and printTransaction hit the same path and differ only in whether the body is a
     * ProductDetails or a ProductDetailsData.
     */
    @POST("purchase/mark-printed-transactions")
    suspend fun print(@Body details: ProductDetails): NetworkResponse<ArrayList<ErrorMessage>, Void>

    @POST("purchase/mark-printed-transactions")
    suspend fun printTransaction(@Body details: ProductDetailsData): NetworkResponse<ArrayList<ErrorMessage>, Void>

    @GET
    suspend fun getNotification(@Url url: String): NetworkResponse<NotificationResponse, Void>

    @POST("sub-acc-home/list-child-merchants")
    suspend fun getSubAccountChildMerchant(@Body jsonObject: JsonObject): NetworkResponse<TopChildMerchant, Void>

    @POST("sub-acc-home/top-merchants")
    suspend fun getSubAccountTopMerchant(): NetworkResponse<TopMerchants, Void>

    @POST("sub-acc-home/edit-top-merchants")
    suspend fun editTopMerchants(@Body editTopMerchants: EditTopMerchants): NetworkResponse<ArrayList<ErrorMessage>, Void>

    /**
     * The body is a raw OkHttp RequestBody, so the caller sets content type and encoding and no
     * converter touches it.
     */
    @POST("auth/white-label-system-setting")
    suspend fun getWhiteLabel(@Body jsonObject: RequestBody): NetworkResponse<WhiteLabel, Void>

    @POST("auth/validate-sms-verification-code")
    suspend fun validateVerificationCode(@Body jsonObject: JsonObject): NetworkResponse<User, Void>

    @POST("auth/sms-verification-remaining-trials")
    suspend fun getRemainingTrials(@Body jsonObject: JsonObject): NetworkResponse<RemainingTrials, Void>

    @POST("system-settings/system-settings")
    suspend fun getSystemSettings(): NetworkResponse<ArrayList<SystemSettings>, Void>

    @POST("support/get-ticket-types")
    suspend fun getTicketTypes(): NetworkResponse<ArrayList<Ticket>, Void>

    @POST("support/add-ticket")
    suspend fun addTicket(@Body request: TicketRequestBody): NetworkResponse<ArrayList<ErrorMessage>, Void>

    /**
     * Retrofit binds path values by name, not parameter order, so categoryId=3 and merchantId=7
     * yield merchants/add-merchant/7/3. Both are Int, so swapped positional arguments at a call
     * site would silently swap the segments.
     */
    @POST("merchants/add-merchant/{merchantId}/{categoryId}")
    suspend fun subAccountHomeAddMerchant(
        @Path("categoryId") categoryId: Int, @Path("merchantId") merchantId: Int,
    ): NetworkResponse<Merchant, Void>

    @POST("merchants/delete-merchant/{merchantId}")
    suspend fun subAccountHomeDeleteMerchant(@Path("merchantId") merchantId: Int): NetworkResponse<ArrayList<ErrorMessage>, Void>

    /**
     * saveSenderAccounts and deleteSenderAccounts decode a single ErrorMessage, not the list most
     * other write calls return.
     */
    @POST("bank-transfer/save-or-update-bank-account")
    suspend fun saveSenderAccounts(@Body savedAccount: SavedAccount): NetworkResponse<ErrorMessage, Void>

    @POST("bank-transfer/delete-saved-account")
    suspend fun deleteSenderAccounts(@Body jsonObject: JsonObject): NetworkResponse<ErrorMessage, Void>

    /**
     * getSavedAccounts and getOneCardAccounts post the same RequestOneCardAccountsBody model to
     * different paths.
     */
    @POST("bank-transfer/list-saved-accounts")
    suspend fun getSavedAccounts(@Body requestOneCardAccountsBody: RequestOneCardAccountsBody): NetworkResponse<SavedAccountsList, Void>

    /**
     * getSenderCountries, getOneCardCountries and getSenderAccountsByCountry all decode the
     * Countries model.
     */
    @POST("bank-transfer/list-sender-countries")
    suspend fun getSenderCountries(): NetworkResponse<Countries, Void>

    @POST("bank-transfer/list-onecard-accounts-countries")
    suspend fun getOneCardCountries(): NetworkResponse<Countries, Void>

    @POST("bank-transfer/list-onecard-accounts-by-country")
    suspend fun getOneCardAccounts(@Body requestOneCardAccountsBody: RequestOneCardAccountsBody): NetworkResponse<OneCardAccount, Void>

    /**
     * id fills the {id} segment, so 12 gives bank-transfer/list-sender-banks-by-country/12.
     */
    @POST("bank-transfer/list-sender-banks-by-country/{id}")
    suspend fun getSenderAccountsByCountry(@Path("id") id: Int): NetworkResponse<Countries, Void>

    @POST("auth/accept-agreement")
    suspend fun acceptAgreement(@Body jsonObject: JsonObject): NetworkResponse<Void, Void>
}
