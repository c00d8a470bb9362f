/*
 * A recharge row with the amount and resulting balance as doubles, and empty texts by default.
 */
package com.vallanex.reseller.data.models

class RechargingLog {
    var date: String = ""
    var chargingMethod: String = ""
    var amount: Double = 0.0
    var balanceAfter: Double = 0.0
    var currency: String = ""
    var manualRefillReason: String = ""
}
