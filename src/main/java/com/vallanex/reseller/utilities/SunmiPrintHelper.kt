package com.vallanex.reseller.utilities

import android.content.Context
import android.graphics.Bitmap
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.SunmiPrinterService

/**
 * The built-in Sunmi printer, reached through the device's inner printer service. Until that
 * service is found, and once it is lost, sunmiPrinter is noSunmiPrinter and callers print over
 * Bluetooth.
 */
class SunmiPrintHelper private constructor() {

    var sunmiPrinter: Int = noSunmiPrinter

    private var service: SunmiPrinterService? = null

    fun initSunmiPrinterService(ctx: Context) {
        InnerPrinterManager.getInstance().bindService(ctx, object : InnerPrinterCallback() {
            override fun onConnected(service: SunmiPrinterService) {
                this@SunmiPrintHelper.service = service
                sunmiPrinter = foundSunmiPrinter
            }

            override fun onDisconnected() {
                service = null
                sunmiPrinter = noSunmiPrinter
            }
        })
    }

    /** The printer's paper state (4 = out of paper); PRINTER_NOT_FOUND without a printer. */
    fun checkPrinterPaper(): Int = service?.updatePrinterState() ?: PRINTER_NOT_FOUND

    fun printBitmap(bitmap: Bitmap) {
        service?.printBitmap(bitmap)
    }

    fun feedPaper() {
        service?.lineWrap(3)
    }

    fun exitPrinterBuffer() {
        service?.exitPrinterBuffer(true)
    }

    companion object {
        const val noSunmiPrinter = 0
        const val NoSunmiPrinter = noSunmiPrinter
        private const val foundSunmiPrinter = 2
        private const val PRINTER_NOT_FOUND = 505

        private val instance = SunmiPrintHelper()

        @JvmStatic
        fun getInstance(): SunmiPrintHelper = instance
    }
}
