/*
 * Fetches the notification list on a background coroutine and reports the outcome through two
 * LiveData fields. One field carries a NotificationResponse with at least one item, and the other
 * carries an ErrorMessage whose code is an ErrorType value turned into a string. getNotifications
 * checks for a current user first, then calls the API service for the Notification header type.
 * Each NetworkResponse variant is mapped to exactly one post on one of the two fields.
 */
package com.vallanex.reseller.ui.fragments.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.NotificationResponse
import com.vallanex.reseller.utilities.Globals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationViewModel : ViewModel() {
    /**
     * Observers of this field receive only successful responses whose notification list is
     * non-empty. Every other outcome is posted to mutableErrorList.
     */
    var mutableNotificationList: MutableLiveData<NotificationResponse> = MutableLiveData()
    var mutableErrorList: MutableLiveData<ErrorMessage> = MutableLiveData()

    /**
     *  Get notification list api.
     */
    fun getNotifications() {
        // With no current user, no request is made and an Auth error is posted straight away.
        if (CurrentUser.getInstance() != null) {
            CoroutineScope(Dispatchers.IO).launch {

                val apiService = RetrofitClient.getInstance(
                    Globals.HeaderTypes.Notification.value
                ).apiService

                // The URL comes from the system property reseller.notificationsUrl, or the
                // built-in default if that property is unset. app_id and offset=0 are always
                // appended as the query.
                val result = apiService.getNotification(System.getProperty("reseller.notificationsUrl", "https://app.onesignal.com/api/v1/notifications") + "?app_id=YOUR_ONESIGNAL_APP_ID&offset=0")


                // The when block runs on the main dispatcher. Each branch still uses postValue, so
                // observers get the value on a later main-thread pass.
                withContext(Dispatchers.Main) {
                    when (result) {
                        is NetworkResponse.Success -> {
                            // An empty list is reported as an Empty error rather than as a
                            // success.
                            if (result.body.notifications.size > 0) {
                                mutableNotificationList.postValue(result.body)
                            } else
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Empty.value.toString(),
                                        ""
                                    )
                                )
                        }
                        is NetworkResponse.ApiError -> mutableErrorList.postValue(
                            ErrorMessage(
                                Globals.ErrorType.Server.value.toString(),
                                ""
                            )
                        )
                        is NetworkResponse.NetworkError ->
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Network.value.toString(),
                                    ""
                                )
                            )
                        is NetworkResponse.UnknownError -> {
                            // 401 is the only UnknownError code mapped to Auth. The fragment
                            // reacts to Auth by deleting user data, while every other code becomes
                            // Unknown and shows the server error dialog.
                            if (result.code == 401) {
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Auth.value.toString(),
                                        ""
                                    )
                                )
                            } else
                                mutableErrorList.postValue(
                                    ErrorMessage(
                                        Globals.ErrorType.Unknown.value.toString(),
                                        ""
                                    )
                                )
                        }
                        else ->
                            mutableErrorList.postValue(
                                ErrorMessage(
                                    Globals.ErrorType.Server.value.toString(),
                                    ""
                                )
                            )
                    }
                }
            }
        } else {
            // Posted from the caller's thread. postValue delivers the value after this method
            // returns, not during the call.
            mutableErrorList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
        }

    }


}
