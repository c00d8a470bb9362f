/*
 * Loads ticket types and submits new tickets through the shared Retrofit client, turning each
 * NetworkResponse variant into LiveData updates or callback calls. Each call starts its own
 * coroutine scope on the IO dispatcher, then switches to Main to deliver the result. getTicketList
 * reports only through the two LiveData fields. addTicket reports mostly through the
 * OnServiceReturn passed in, but a 401 goes to the shared error LiveData instead. Both requests
 * use header type None.
 */
package com.vallanex.reseller.data.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.Ticket
import com.vallanex.reseller.data.models.TicketRequestBody
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.utilities.Globals

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupportCenterViewModel : ViewModel() {


    /**
     * Holds the last non-empty ticket type list from getTicketList; only successes arrive here.
     */
    var mutableTicketList: MutableLiveData<ArrayList<Ticket>> = MutableLiveData()
    /**
     * Receives errors from getTicketList and the 401 case of addTicket; the code is a
     * Globals.ErrorType value as a string and the message is always left empty.
     */
    var mutableErrorTicketList: MutableLiveData<ErrorMessage> = MutableLiveData()


    fun getTicketList() {
        CoroutineScope(Dispatchers.IO).launch {
            val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.getTicketTypes()
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkResponse.Success -> {
                        // An empty body is reported as an Empty error, so mutableTicketList never
                        // receives an empty list.
                        if (response.body.size > 0) {
                            mutableTicketList.postValue(response.body)
                        } else {
                            mutableErrorTicketList.postValue(ErrorMessage(Globals.ErrorType.Empty.value.toString(), ""))
                        }

                    }
                    is NetworkResponse.ApiError -> {
                        mutableErrorTicketList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                    }
                    is NetworkResponse.NetworkError -> {
                        mutableErrorTicketList.postValue(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                    }
                    is NetworkResponse.UnknownError -> {
                        // Only 401 maps to Auth; any other unknown code, for example 500, maps to
                        // Unknown.
                        if (response.code == 401) {//Auth
                            mutableErrorTicketList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                        } else {
                            mutableErrorTicketList.postValue(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                        }
                    }
                    else -> mutableErrorTicketList.postValue(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                }

            }
        }
    }


    fun addTicket(request: TicketRequestBody, onServiceReturn: OnServiceReturn) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.addTicket(request)
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkResponse.Success -> {
                        if (response.body.size > 0) {
                            // Only the first element is checked, and its errorCode is compared in
                            // lower case, so "SUCCESS" passes; any other code hands that element
                            // to onFailed.
                            if (response.body[0].errorCode.toLowerCase() == "success") {
                                onServiceReturn.onSuccess()
                            } else {
                                onServiceReturn.onFailed(response.body[0])
                            }
                        } else {
                            // An empty list counts as success.
                            onServiceReturn.onSuccess()
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        onServiceReturn.onFailed(ErrorMessage(Globals.ErrorType.Server.value.toString(), ""))
                    }
                    is NetworkResponse.NetworkError -> {
                        onServiceReturn.onFailed(ErrorMessage(Globals.ErrorType.Network.value.toString(), ""))
                    }
                    is NetworkResponse.UnknownError -> {
                        if (response.code == 401) {//Auth
                            // On 401 the callback is never called; callers learn of it only by
                            // observing mutableErrorTicketList.
                            mutableErrorTicketList.postValue(ErrorMessage(Globals.ErrorType.Auth.value.toString(), ""))
                        } else {
                            onServiceReturn.onFailed(ErrorMessage(Globals.ErrorType.Unknown.value.toString(), ""))
                        }
                    }
                    is NetworkResponse.EmptyResponse -> onServiceReturn.onSuccess()
                }

            }
        }
    }


}
