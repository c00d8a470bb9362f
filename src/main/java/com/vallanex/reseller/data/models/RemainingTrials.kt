package com.vallanex.reseller.data.models

/**
 * Error-only result: errors holds just the given message and every count stays 0.
 */
class RemainingTrials(error: ErrorMessage) {
    var errors: ArrayList<ErrorMessage>? = arrayListOf(error)
    var resendSmsTrials: Int = 0
    var remainingResendSmsTrial: Int = 0
    var waitingSecondsToResendSms: Int = 0

    /**
     * Minutes to wait before another SMS can be asked for.
     */
    var waitTime: Double = 0.0
}
