/*
 * Turns a string into a Code 128 barcode bitmap using ZXing. genBarcode128 has Code128Writer build
 * a BitMatrix at the requested size, and toBitmap paints that matrix one pixel at a time.
 */
package com.vallanex.reseller.utilities

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer

object BarcodeEncoder {
    fun genBarcode128(code: String?, width: Int, height: Int): Bitmap? {
        var bm: Bitmap? = null
        try {
            val writer = Code128Writer()
            val bitMatrix = writer.encode(code, BarcodeFormat.CODE_128, width, height, null)
            bm = toBitmap(bitMatrix)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return bm
    }

    private fun toBitmap(bitMatrix: BitMatrix): Bitmap {
        val height = bitMatrix.height
        val width = bitMatrix.width
        // The size is taken from the matrix, which can be wider than the requested width.
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Set modules become black pixels and clear modules become white.
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)
                    )
                    Color.BLACK
                else
                    Color.WHITE
                )
            }
        }
        return bitmap
    }
}
