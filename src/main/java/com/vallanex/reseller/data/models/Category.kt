package com.vallanex.reseller.data.models

import java.io.Serializable

class Category() : Serializable {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var imagePath: String? = null

    /**
     * A category tile of the sub-account home; it carries no description.
     */
    constructor(topMerchant: TopMerchant) : this() {
        id = topMerchant.currentId() ?: 0
        name = topMerchant.name ?: ""
        imagePath = topMerchant.logoPath
    }
}
