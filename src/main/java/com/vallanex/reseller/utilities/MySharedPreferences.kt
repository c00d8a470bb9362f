/*
 * Wraps one private SharedPreferences file in a single process-wide instance; reads give null for
 * missing keys and writes go through apply(), so they reach memory at once and disk later.
 */
package com.vallanex.reseller.utilities

import android.content.Context
import android.content.SharedPreferences

/**
 * One preferences file for the app; Utils keeps the session in it.
 */
class MySharedPreferences private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    companion object {
        private var instance: MySharedPreferences? = null

        // The first call picks the file; every later call returns that same instance, whatever
        // fileName it passes.
        @JvmStatic
        fun getInstance(ctx: Context, fileName: String): MySharedPreferences =
            instance ?: MySharedPreferences(ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE))
                .also { instance = it }
    }
}
