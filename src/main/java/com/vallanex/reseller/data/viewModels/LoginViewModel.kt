/*
 * Runs the SMS-code login step: it asks the server how many attempts remain, submits the entered
 * code, and counts down until another SMS may be requested. Each request builds a JSON body with
 * the stored login process token and runs on an IO coroutine. It then branches on the
 * NetworkResponse type on the main thread and posts to one of three LiveData fields the screen
 * observes. Every non-success response is posted as an object carrying error code "-1" rather than
 * thrown. A rejected code chains into getRemainingTrials(true), so that outcome arrives on
 * liveData, not userLiveData.
 */
package com.vallanex.reseller.data.viewModels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallanex.reseller.R
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.RemainingTrials
import com.vallanex.reseller.data.models.User
import com.vallanex.reseller.utilities.Errors
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : ViewModel() {

    var liveData : MutableLiveData<RemainingTrials> = MutableLiveData()
    var userLiveData  : MutableLiveData<User> = MutableLiveData()
    var timer : MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the countdown started by updateWaitTime, which cancels any earlier one first so two
     * timers never post to timer at once; onCleared cancels it so it stops posting once the view
     * model is gone.
     */
    private var timerJob : Job? = null

    override fun onCleared() {
        timerJob?.cancel()
        super.onCleared()
    }


    /**
     * With invalidCode true, the fetched trials are posted carrying an InvalidSmsVerificationCode
     * error, so one observer can show both "wrong code" and the attempts left.
     */
    fun getRemainingTrials(invalidCode : Boolean = false){
        val json = JsonObject()
        json.addProperty("loginProcessToken", Utils.getLoginProcessToken())

        CoroutineScope(Dispatchers.IO).launch {
            val apiService = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
            val response = apiService.getRemainingTrials(json)
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkResponse.Success -> {
                        Log.e(TAG,"getRemainingTrials: 1")

                        if(invalidCode){
                            Log.e(TAG,"getRemainingTrials: 5")

                            val r = response.body
                            // A fresh list replaces whatever errors the server sent, so the
                            // invalid-code error is the only one observers see.
                            r.errors = ArrayList()
                            r.errors?.add(ErrorMessage(Errors.AuthError.InvalidSmsVerificationCode.value,""))
                            liveData.postValue(r)
                        }else{
                            Log.e(TAG,"getRemainingTrials: 6")

                            liveData.postValue(response.body)
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        Log.e(TAG,"getRemainingTrials: 2")
                        // The "-1" code is how observers tell a failed request apart from a
                        // server-reported error.
                        liveData.postValue(RemainingTrials(ErrorMessage("-1","")))
                    }
                    is NetworkResponse.NetworkError -> {
                        Log.e(TAG,"getRemainingTrials: 3")
                        liveData.postValue(RemainingTrials(ErrorMessage("-1","")))

                    }
                    is NetworkResponse.UnknownError, is NetworkResponse.EmptyResponse -> {
                        Log.e(TAG,"getRemainingTrials: 4")
                        liveData.postValue(RemainingTrials(ErrorMessage("-1","")))
                    }
                }
            }
        }
    }
    fun validateSmsVerificationCode(code : String){
        val json = JsonObject()
        json.addProperty("loginProcessToken", Utils.getLoginProcessToken())
        json.addProperty("smsVerificationCode", code)

        CoroutineScope(Dispatchers.IO).launch {
            val apiService = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
            val response = apiService.validateVerificationCode(json)
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkResponse.Success -> {
                        // Only the first error is checked; an invalid code returns early without
                        // posting to userLiveData, while any other error falls through and is
                        // posted as received.
                        if(!response.body.errors.isNullOrEmpty()){
                            if(response.body.errors!![0].errorCode == Errors.AuthError.InvalidSmsVerificationCode.value){
                                getRemainingTrials(true)
                                return@withContext
                            }
                        }

                        // User data is saved only when a reseller is present, but the body is
                        // posted either way.
                        if(response.body.reseller != null)
                            Utils.saveUserData(response.body)

                        userLiveData.postValue(response.body)
                    }
                    is NetworkResponse.ApiError -> {
                        userLiveData.postValue(User(ErrorMessage("-1","")))
                    }
                    is NetworkResponse.NetworkError -> {
                        userLiveData.postValue(User(ErrorMessage("-1","")))
                    }
                    is NetworkResponse.UnknownError, is NetworkResponse.EmptyResponse -> {
                        userLiveData.postValue(User(ErrorMessage("-1","")))
                    }
                }
            }
        }
    }
    // Counts down once per second, posting "-1" when the wait is over
    fun updateWaitTime(ctx : Context, resendSmsLink : Double){
        // resendSmsLink is in minutes: 1.5 gives s = 90, so the loop posts for s = 90 down to 0,
        // the last being "-1", then stops at s = -1.
        var s = resendSmsLink * 60
        timerJob?.cancel()
        timerJob = CoroutineScope(Dispatchers.IO).launch{
            while (s > -1) {
                // "-1" is posted once s reaches 0 or drops below it, whether or not resendSmsLink
                // * 60 is a whole number.
                if(s <= 0) timer.postValue("-1")
                else
                    timer.postValue(getRemainingTime(ctx,s))
                s--
                delay(1000)
            }
        }
    }
    /**
     * Above one minute, minutes are rounded up when Utils.isWhole rejects time: 90 seconds gives
     * 1.5 and shows 2 mins, while exactly 60 seconds is not above 1 and shows 60 secs; sec of 0 or
     * less returns an empty string.
     */
    private fun getRemainingTime(ctx: Context, sec : Double) : String{
        var time = sec / 60
        var msg = ""
        if(time > 1) {
            msg = " ${if (!Utils.isWhole(time)) (time + 1).toInt() else time.toInt() } ${ctx.getString(R.string.mins)} "
        }else{
            if(sec > 0) msg = " ${sec.toInt()} ${ctx.getString(R.string.secs)} "
        }
        return msg
    }
    companion object{
        private const val TAG = "LoginViewModel"
    }
}
