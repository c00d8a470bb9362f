/*
 * Wraps a HashMap from string keys to Android Bitmap images.
 */
package com.vallanex.reseller.data.models

import android.graphics.Bitmap

data class ImageTest(
    val hashMap: HashMap<String,Bitmap>
) {
}
