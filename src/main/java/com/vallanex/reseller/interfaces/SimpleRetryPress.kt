/*
 * RetryPressedEvent with no-op actions; subclasses override only the ones they handle.
 */
package com.vallanex.reseller.interfaces

   open class SimpleRetryPress() : RetryPressedEvent {
    override fun onRetryPressed() {
    }

    override fun onNoDataPressed() {
    }

    override fun onReLoginPressed() {
    }
}
