/*
 * Ticket with English and Arabic names, serializable.
 */
package com.vallanex.reseller.data.models

import com.vallanex.reseller.utilities.Globals
import java.io.Serializable

class Ticket(
    var id: Int,
    var nameEn: String,
    var nameAr: String
) : Serializable {
    /**
     * Returns nameEn only when Globals.lang equals "en"; any other value gives nameAr.
     */
    val name: String
        get() = if (Globals.lang == "en") nameEn else nameAr
}
