package com.vallanex.reseller.utilities

import android.content.Context
import android.graphics.Bitmap

/**
 * The built-in Sunmi printer. This build carries no Sunmi printer service binding, so the helper
 * always reports noSunmiPrinter and its print calls do nothing; callers then print over Bluetooth.
 */
class SunmiPrintHelper private constructor() {

    var sunmiPrinter: Int = noSunmiPrinter

    fun initSunmiPrinterService(ctx: Context) {
        sunmiPrinter = noSunmiPrinter
    }

    /** The printer's paper state (4 = out of paper); PRINTER_NOT_FOUND without a printer. */
    fun checkPrinterPaper(): Int = PRINTER_NOT_FOUND

    fun printBitmap(bitmap: Bitmap) {}

    fun feedPaper() {}

    fun exitPrinterPrinter() {}

    companion object {
        const val noSunmiPrinter = 0
        const val NoSunmiPrinter = noSunmiPrinter
        private const val PRINTER_NOT_FOUND = 505

        private val instance = SunmiPrintHelper()

        @JvmStatic
        fun getInstance(): SunmiPrintHelper = instance
    }
}
