package com.vallanex.reseller.data.models

import com.vallanex.reseller.utilities.Globals

/**
 * A country or a bank of a lookup list.
 */
class Country {
    var id: Int = 0
    var nameEn: String = ""
    var nameAr: String = ""

    /**
     * Any language other than exactly "en" falls back to the Arabic name.
     */
    val currentName: String
        get() = if (Globals.lang == "en") nameEn else nameAr
}
