package com.vallanex.reseller.data.models

import java.io.Serializable

/**
 * chargingMCode is a Globals.RECHARGE_METHODS constant name; the whole object is sent back as
 * chargingMethodDTO.
 */
class RechargeMethod : Serializable {
    val chargingMCode: String? = null
    var discriminatorValue: String = ""
    var name: String = ""
    var displayOrder: Int = 0
}
