package com.vallanex.reseller.utilities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/** Draws an already laid-out view at its current size. */
fun getBitmapFromView(view: View): Bitmap {
    val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    view.draw(canvas)
    return bitmap
}

/** Calls back with the age of an epoch-seconds time, e.g. "5 minutes". */
fun getDefDate(completedAt: Int, callback: (String) -> Unit) {
    val seconds = maxOf(0L, System.currentTimeMillis() / 1000 - completedAt)
    val (count, unit) = when {
        seconds < 60 -> seconds to "second"
        seconds < 3600 -> seconds / 60 to "minute"
        seconds < 86400 -> seconds / 3600 to "hour"
        else -> seconds / 86400 to "day"
    }
    callback("$count $unit${if (count == 1L) "" else "s"}")
}
