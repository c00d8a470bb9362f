package com.vallanex.reseller.utilities

/**
 * Puts the white-label name in place of the brand name (Latin and Arabic spelling). Without a
 * white label the text stays as it is.
 */
@JvmName("replaceNameIn")
fun replaceName(text: String): String {
    val name = Globals.whiteLabel?.name ?: return text
    return text.replace("Vallanex", name).replace("\u0628\u0637\u0627\u0642\u062a\u064a", name)
}

fun String.replaceName(): String = replaceName(this)
