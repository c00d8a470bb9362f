/*
 * Drives the reseller account flows: sign-in, password change and reset, agreement acceptance,
 * logout, notification fetch and profile refresh. Public validate methods check form fields first,
 * reporting each field by index through OnServiceReturn, and only call the private network method
 * when every field passed. Each request runs in a new IO coroutine and switches to Main before
 * calling the callback. State is shared through Utils: signIn stores a login process token that
 * authenticatedLogin and the token-based password change later read, and successful login or
 * profile calls save user data that the CurrentUser checks depend on.
 */
package com.vallanex.reseller.data.services

import android.content.Context
import android.util.Log
import android.util.Patterns
import com.vallanex.reseller.R
import com.vallanex.reseller.api.NetworkResponse
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AccountService {
    private const val TAG: String = "LoginService"

    /**
     * Field index 0 is the user name and 1 is the password; both fields are always reported, so an
     * empty user name does not stop the password check, and the request starts only if neither is
     * empty.
     */
    fun validateAndSignIn(
        ctx: Context,
        userName: String,
        password: String,
        onServiceReturn: OnServiceReturn
    ) {
        // Cleared by any failed field, so the network call is made only when every check passed.
        var flag = true

        if (userName.isEmpty()) {
            flag = false
            onServiceReturn.onBadRequest(
                ctx.getString(R.string.err_field_required),
                0
            )
        } else {
            onServiceReturn.onValidationSuccess(0)
        }

        if (password.isEmpty()) {
            flag = false
            onServiceReturn.onBadRequest(
                ctx.getString(R.string.err_field_required),
                1
            )
        } else
            onServiceReturn.onValidationSuccess(1)

        if (flag)
            signIn(userName, password, onServiceReturn)
    }

    /**
     * Two-step login: on success this chains into authenticatedLogin rather than reporting success
     * itself, so the caller's onSuccess comes from that second request.
     */
    private fun signIn(userName: String, password: String, onServiceReturn: OnServiceReturn) {
        val params = JsonObject().apply {
            addProperty("username", userName)
            addProperty("password", password)
        }

        // A fresh scope per call is not tied to any caller's lifecycle, so the request is not
        // cancelled by the caller; results are handed back on the Main dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            val res = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                .signIn(params)
            withContext(Dispatchers.Main) {
                when (res) {
                    is NetworkResponse.Success -> {
                        // Stored before errors are checked, so authenticatedLogin or a later
                        // token-based password change can read it even when this response also
                        // carries errors.
                        res.body.loginProcessToken?.let { Utils.saveLoginProcessToken(it) }
                        val errors = res.body.errors
                        // Both a null and an empty error list count as success; only a non-empty
                        // list fails, and only its first code is passed on.
                        if (errors == null) {
                            Log.e(TAG, "signIn 2: success")
                            authenticatedLogin(onServiceReturn)
                        } else {
                            if (errors.isNotEmpty()) {
                                onServiceReturn.onFailedWithCode(errors[0].errorCode)
                            } else {
                                Log.e(TAG, "signIn 1: success")
                                authenticatedLogin(onServiceReturn)
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        // Every non-success outcome maps to the generic code "-1", so callers
                        // cannot tell HTTP, network and parse failures apart here.
                        onServiceReturn.onFailedWithCode("-1")
                    }
                    is NetworkResponse.NetworkError -> onServiceReturn.onFailedWithCode("-1")
                    is NetworkResponse.UnknownError, is NetworkResponse.EmptyResponse -> onServiceReturn.onFailedWithCode("-1")
                }
            }
        }
    }

    /**
     * Field indexes: 0 for the new password's required check, 3 for its strength rule, 1 for
     * confirmation and 2 for the old password. A null oldPass means no old-password field, as in
     * the reset-token and login-token flows.
     */
    fun validateAndChangePassword(
        ctx: Context, oldPass: String? = null, resetPasswordToken: String? = null, newPass: String, confPass: String,
        onServiceReturn: OnServiceReturn
    ) {
        var flag = true

        if (newPass.isEmpty()) {
            flag = false
            onServiceReturn.onBadRequest(
                ctx.getString(R.string.err_field_required),
                0
            )
        } else {
            if (isValidPassword(newPass))
                onServiceReturn.onValidationSuccess(0)
            else {
                flag = false
                onServiceReturn.onBadRequest(
                    ctx.getString(R.string.err_invalid_password),
                    3
                )
            }
        }

        // Confirmation is only checked when a new password was entered, so an empty new password
        // reports just index 0 and nothing for index 1.
        if (newPass.isNotEmpty()) {
            if (confPass.isEmpty()) {
                flag = false
                onServiceReturn.onBadRequest(
                    ctx.getString(R.string.err_field_required),
                    1
                )
            } else {
                if (newPass == confPass)
                    onServiceReturn.onValidationSuccess(1)
                else {
                    flag = false
                    onServiceReturn.onBadRequest(
                        ctx.getString(R.string.err_passwords_mismatch),
                        1
                    )
                }
            }
        }
        // A non-null oldPass must also be non-empty, which keeps changePassword's null check and
        // its isNullOrEmpty check in agreement.
        if (oldPass != null) {
            if (oldPass.isEmpty()) {
                flag = false
                onServiceReturn.onBadRequest(
                    ctx.getString(R.string.err_field_required),
                    2
                )
            } else
                onServiceReturn.onValidationSuccess(2)
        }

        if (flag)
            changePassword(oldPass, resetPasswordToken, newPass, confPass, onServiceReturn)
    }

    /**
     * Rules are checked in order and the first failure wins. For example, "abcdefg1" has eight
     * characters and a digit but no capital, so it fails at containCapLetters. The final pattern
     * limits the whole string to ASCII letters, digits, the listed punctuation and whitespace
     * characters.
     */
    private fun isValidPassword(password: String) = when {
        password.length < 8 -> false
        !Utils.containCapLetters(password) -> false
        !Utils.containLetters(password) -> false
        !Utils.containNumbers(password) -> false
        !password
            .matches("[A-Za-z0-9!#\$%&(){|}~:;<=>?@*+,./\\]\\[\\\\^_`\\'\\\" \\t\\r\\n\\f-]+".toRegex()) -> false
        else -> true
    }

    /**
     * Body and endpoint follow the same three cases. A non-empty oldPass sends the username and
     * old password to changePassword. Otherwise a reset token goes to resetChangePassword, and
     * with neither, the stored login process token goes to loginChangePassword.
     */
    private fun changePassword(
        oldPass: String?, resetPasswordToken: String?, newPass: String, confPass: String,
        onServiceReturn: OnServiceReturn
    ) {
        val params = JsonObject().apply {
            addProperty("newPassword", newPass)
            addProperty("confirmNewPassword", confPass)
            if (!oldPass.isNullOrEmpty()) {
                // If no reseller is loaded, the username is left out and only the old password is
                // sent.
                CurrentUser.instance?.reseller?.let { addProperty("username", it.username) }
                addProperty("password", oldPass)
            } else {
                if (!resetPasswordToken.isNullOrEmpty()) {
                    addProperty("resetPasswordToken", resetPasswordToken)
                } else {
                    addProperty("loginProcessToken", Utils.getLoginProcessToken())
                }
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            val res = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService.let {
                // Endpoint choice tests oldPass for null, while the body tests for empty.
                // Validation rejects an empty non-null oldPass, so both agree for calls that got
                // this far.
                if (oldPass == null) {
                    if (!resetPasswordToken.isNullOrEmpty())
                        it.resetChangePassword(params)
                    else it.loginChangePassword(params)
                } else {
                    it.changePassword(params)
                }
            }

            withContext(Dispatchers.Main) {
                when (res) {
                    is NetworkResponse.Success -> {
                        val errors = res.body.errors
                        if (errors == null) {
                            onServiceReturn.onSuccess()
                        } else {
                            if (errors.isNotEmpty()) {
                                onServiceReturn.onFailedWithCode(errors[0].errorCode)
                            } else
                                onServiceReturn.onSuccess()
                        }
                    }
                    is NetworkResponse.EmptyResponse -> onServiceReturn.onSuccess()
                    is NetworkResponse.ApiError -> onServiceReturn.onFailedWithCode("-1")
                    is NetworkResponse.NetworkError -> onServiceReturn.onFailedWithCode("-1")
                    is NetworkResponse.UnknownError -> {
                        // A 401 is passed through as its own code only when it arrives as
                        // UnknownError; other unknown errors become "-1".
                        if (res.code == 401)
                            onServiceReturn.onFailedWithCode("401")
                        else onServiceReturn.onFailedWithCode("-1")
                    }
                }
            }
        }
    }

    /**
     * Public so a caller can resume a login that already holds a saved token. Success is decided
     * by a reseller in the body, not by the error list, and the user data is saved before
     * onSuccess so the callback can read CurrentUser.
     */
    fun authenticatedLogin(onServiceReturn: OnServiceReturn) {
        val params = JsonObject().apply {
            addProperty("loginProcessToken", Utils.getLoginProcessToken())
        }

        CoroutineScope(Dispatchers.IO).launch {
            val res = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                .authenticatedLogin(params)
            withContext(Dispatchers.Main) {
                when (res) {
                    is NetworkResponse.Success -> {
                        if (res.body.reseller != null) {
                            Utils.saveUserData(res.body)
                            onServiceReturn.onSuccess()
                        } else {
                            val errors = res.body.errors
                            if (errors != null) {
                                if (errors.isNotEmpty()) {
                                    onServiceReturn.onFailedWithCode(errors[0].errorCode)
                                } else
                                    onServiceReturn.onFailedWithCode("-1")
                            } else {
                                onServiceReturn.onFailedWithCode("-1")
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        onServiceReturn.onFailedWithCode("-1")
                    }
                    is NetworkResponse.NetworkError -> onServiceReturn.onFailedWithCode("-1")
                    is NetworkResponse.UnknownError, is NetworkResponse.EmptyResponse -> onServiceReturn.onFailedWithCode("-1")
                }
            }
        }
    }

    /**
     * Needs a loaded reseller for the username. Without one, onFailed is called at once on the
     * caller's thread instead of after a request.
     */
    fun acceptAgreement(onServiceReturn: OnServiceReturn) {
        CurrentUser.instance?.reseller?.let {
            val params = JsonObject().apply {
                addProperty("username", it.username)
            }

            CoroutineScope(Dispatchers.IO).launch {
                val res = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                    .acceptAgreement(params)
                withContext(Dispatchers.Main) {
                    when (res) {
                        is NetworkResponse.Success -> {
                            onServiceReturn.onSuccess()
                        }
                        is NetworkResponse.ApiError -> onServiceReturn.onFailed()
                        is NetworkResponse.NetworkError -> onServiceReturn.onFailed()
                        is NetworkResponse.UnknownError -> onServiceReturn.onFailed()
                        is NetworkResponse.EmptyResponse -> {
                            // A bodiless reply counts as success only for HTTP 200.
                            if (res.code == 200)
                                onServiceReturn.onSuccess()
                            else onServiceReturn.onFailed()
                        }
                    }
                }
            }
            // Returns from acceptAgreement itself, so the fallback onFailed below runs only when
            // no reseller was present.
            return
        }
        onServiceReturn.onFailed()
    }

    /**
     * Every outcome, including network failure and having no reseller, ends in onSuccess, so local
     * logout goes ahead whatever the server says. The logout header type is used only for this
     * call.
     */
    fun logout(onServiceReturn: OnServiceReturn) {
        CurrentUser.instance?.reseller?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val res = RetrofitClient.getInstance(Globals.HeaderTypes.logout.value).apiService
                    .logout()
                withContext(Dispatchers.Main) {
                    when (res) {
                        is NetworkResponse.Success -> {
                            onServiceReturn.onSuccess()
                        }
                        is NetworkResponse.ApiError -> {
                            onServiceReturn.onSuccess()
                        }
                        is NetworkResponse.NetworkError -> onServiceReturn.onSuccess()
                        is NetworkResponse.UnknownError -> onServiceReturn.onSuccess()
                        is NetworkResponse.EmptyResponse -> onServiceReturn.onSuccess()
                    }
                }
            }
            return
        }
        onServiceReturn.onSuccess()
    }

    /**
     * Only a Success passes a body to the callback; every failure and the no-reseller case call
     * the no-argument onSuccess, so callers must treat a missing body as "no notifications".
     */
    fun notification(onServiceReturn: OnServiceReturn) {
        CurrentUser.instance?.reseller?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val res =
                    RetrofitClient.getInstance(Globals.HeaderTypes.Notification.value).apiService
                        .getNotification(System.getProperty("reseller.notificationsUrl", "https://app.onesignal.com/api/v1/notifications") + "?app_id=YOUR_ONESIGNAL_APP_ID&limit=10&offset=0")
                withContext(Dispatchers.Main) {
                    when (res) {
                        is NetworkResponse.Success -> {
                            onServiceReturn.onSuccess(res.body)
                        }
                        is NetworkResponse.ApiError -> {
                            onServiceReturn.onSuccess()
                        }
                        is NetworkResponse.NetworkError -> onServiceReturn.onSuccess()
                        is NetworkResponse.UnknownError -> onServiceReturn.onSuccess()
                        is NetworkResponse.EmptyResponse -> onServiceReturn.onSuccess()
                    }
                }
            }
            return
        }
        onServiceReturn.onSuccess()
    }

    /**
     * Only field index 0 is used. An empty string reports the required error before the format
     * check, and onValidationSuccess is sent before the request starts.
     */
    fun validateEmail(ctx: Context, email: String, onServiceReturn: OnServiceReturn) {
        when {
            email.isEmpty() -> onServiceReturn.onBadRequest(
                ctx.getString(R.string.err_field_required),
                0
            )
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> onServiceReturn.onBadRequest(
                ctx.getString(R.string.err_invalid_email),
                0
            )
            else -> {
                onServiceReturn.onValidationSuccess(0)
                resetPassword(email, onServiceReturn)
            }
        }
    }

    private fun resetPassword(email: String, onServiceReturn: OnServiceReturn) {
        val params = JsonObject().apply {
            addProperty("email", email)
        }

        CoroutineScope(Dispatchers.IO).launch {
            val res = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                .forgetPassword(params)
            withContext(Dispatchers.Main) {
                when (res) {
                    is NetworkResponse.Success -> {
                        // Unlike the other methods, any non-null error list counts as failure,
                        // even an empty one, and no server error code is passed on.
                        if (res.body.errors == null)
                            onServiceReturn.onSuccess()
                        else
                            onServiceReturn.onFailedWithCode("-1")
                    }
                    is NetworkResponse.EmptyResponse -> onServiceReturn.onSuccess()
                    is NetworkResponse.ApiError -> onServiceReturn.onFailedWithCode("-1")
                    is NetworkResponse.NetworkError -> onServiceReturn.onFailedWithCode("-1")
                    is NetworkResponse.UnknownError -> {
                        onServiceReturn.onFailedWithCode("-1")
                    }
                }
            }
        }
    }

    /**
     * No reseller check here: the request is always sent and, on success, replaces the saved user
     * data the same way authenticatedLogin does.
     */
    fun getProfile(onServiceReturn: OnServiceReturn) {
        CoroutineScope(Dispatchers.IO).launch {
            val res = RetrofitClient.getInstance(Globals.HeaderTypes.None.value).apiService
                .getProfile()
            withContext(Dispatchers.Main) {
                when (res) {
                    is NetworkResponse.Success -> {
                        if (res.body.reseller != null) {
                            Utils.saveUserData(res.body)
                            onServiceReturn.onSuccess()
                        } else {
                            val errors = res.body.errors
                            if (errors != null) {
                                if (errors.isNotEmpty()) {
                                    onServiceReturn.onFailedWithCode(errors[0].errorCode)
                                } else
                                    onServiceReturn.onFailedWithCode("-1")
                            } else {
                                onServiceReturn.onFailedWithCode("-1")
                            }
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        onServiceReturn.onFailedWithCode("-1")
                    }
                    is NetworkResponse.NetworkError -> onServiceReturn.onFailedWithCode("-1")
                    is NetworkResponse.UnknownError -> onServiceReturn.onFailedWithCode("-1")
                    else -> onServiceReturn.onFailedWithCode("-1")
                }
            }
        }
    }
}
