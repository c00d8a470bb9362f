/*
 * Callback contract for service calls, with onSuccess and onFailed overloaded by result type, plus
 * failure-with-code, bad-request and validation-success hooks where the integer tag identifies the
 * request.
 */
package com.vallanex.reseller.interfaces

import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.NotificationResponse
import com.vallanex.reseller.data.models.RemainingTrials

   interface OnServiceFinish {
    fun onSuccess()

    fun onSuccess(text: String?)

    fun onSuccess(cartCount: Int)

    fun onSuccess(notification: NotificationResponse)

    fun onSuccess(remainingTrials: RemainingTrials)

    fun onFailed()

    fun onFailed(err: String?)

    fun onFailed(err: ErrorMessage?)

    fun onFailedWithCode(code: String)

    fun onBadRequest(err: String, tag: Int)

    fun onValidationSuccess(tag: Int)
}
