/*
 * Callback for three user actions: retry, the no-data choice and re-login.
 */
package com.vallanex.reseller.interfaces

   interface RetryPressedEvent {
    fun onRetryPressed()
    fun onNoDataPressed()
    fun onReLoginPressed()
}
