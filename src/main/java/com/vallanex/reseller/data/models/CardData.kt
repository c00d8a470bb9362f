package com.vallanex.reseller.data.models

/**
 * A card saved on the device for one recharge type.
 */
class CardData {
    var name: String = ""
    var number: String = ""
    var expiryDate: String = ""
    var type: Int = 0
}
