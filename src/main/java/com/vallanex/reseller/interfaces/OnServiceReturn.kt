/*
 * Gives every OnServiceFinish callback an empty body, so callers can subclass it and override only
 * the outcomes they handle while the others are ignored.
 */
package com.vallanex.reseller.interfaces

import com.vallanex.reseller.data.models.ErrorMessage
import com.vallanex.reseller.data.models.NotificationResponse
import com.vallanex.reseller.data.models.RemainingTrials

   /**
    * Open so anonymous objects can extend it; any callback left unoverridden does nothing.
    */
   open class OnServiceReturn : OnServiceFinish {
    override fun onSuccess() {
    }

    override fun onSuccess(text: String?) {
    }

    override fun onSuccess(cartCount: Int) {
    }

    override fun onSuccess(notification: NotificationResponse) {

    }

    override fun onSuccess(remainingTrials: RemainingTrials) {

    }

    override fun onFailed() {
    }

    override fun onFailed(err: String?) {
    }

    override fun onFailed(err: ErrorMessage?) {
    }

    override fun onFailedWithCode(code: String) {
    }

    override fun onBadRequest(err: String, tag: Int) {
    }

    override fun onValidationSuccess(tag: Int) {
    }
}
