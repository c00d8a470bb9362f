/*
 * Builds raw ESC/POS bytes that BluetoothUtil.sendData can write: a raster image from a bitmap,
 * and line feeds.
 */
package com.vallanex.reseller.utilities.bluetooth

import android.graphics.Bitmap
import android.graphics.Color

/** ESC/POS commands for the Bluetooth printer. */
object ESCUtil {

    private const val GS: Byte = 0x1D
    private const val LF: Byte = 0x0A

    /** GS v 0: the bitmap as a 1-bit raster image, dark pixels printed. */
    fun printBitmap(bitmap: Bitmap): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        // Eight pixels per byte, rounded up: a 10-pixel row takes 2 bytes.
        val rowBytes = (width + 7) / 8
        val out = ByteArray(8 + rowBytes * height)
        out[0] = GS
        out[1] = 0x76
        out[2] = 0x30
        out[3] = 0
        out[4] = (rowBytes and 0xFF).toByte()
        out[5] = (rowBytes shr 8 and 0xFF).toByte()
        out[6] = (height and 0xFF).toByte()
        out[7] = (height shr 8 and 0xFF).toByte()
        for (y in 0 until height) {
            for (x in 0 until width) {
                val p = bitmap.getPixel(x, y)
                // Weighted grey level; (100,100,100) gives 100, below 128, so it prints unless the
                // pixel is mostly transparent.
                val luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000
                if (Color.alpha(p) > 127 && luminance < 128) {
                    val i = 8 + y * rowBytes + x / 8
                    // The leftmost pixel is the high bit: x = 9 sets 0x40 in the row's second
                    // byte.
                    out[i] = (out[i].toInt() or (0x80 shr (x % 8))).toByte()
                }
            }
        }
        return out
    }

    /** n line feeds. */
    fun nextLine(n: Int): ByteArray = ByteArray(n) { LF }
}
