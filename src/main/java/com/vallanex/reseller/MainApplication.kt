/*
 * Holds process-wide singletons on the Application subclass. The instance is captured at
 * construction, and onCreate fills the shared preferences wrapper and a Gson before the base
 * onCreate runs. Companion accessors hand these out and build a LiveChat window configuration.
 */
package com.vallanex.reseller

import android.app.Application
import android.content.Context

import com.vallanex.reseller.utilities.MySharedPreferences
import com.google.gson.Gson
import com.livechatinc.inappchat.ChatWindowConfiguration

class MainApplication : Application() {

    override fun onCreate() {
        mPrefs = MySharedPreferences.getInstance(this@MainApplication, packageName + ".pref_file")
        // Replaces any Gson handed to setGson before onCreate ran.
        gson = Gson()
        super.onCreate()
    }

    init {
        // Set in the constructor rather than onCreate, so applicationContext() works as soon as
        // the object exists; calling it before then throws at the !! on a null instance.
        instance = this
    }

    companion object {

        private val TAG = "Application"

        private var mPrefs: MySharedPreferences? = null

        private var gson = Gson()
        private var instance: MainApplication? = null

        fun applicationContext(): Context {
            return instance!!.applicationContext
        }

        fun getGson(): Gson {
            return gson
        }

        fun setGson(gson: Gson) {
            MainApplication.gson = gson
        }

        fun getMPrefs(): MySharedPreferences? {
            return mPrefs
        }

        fun setMPrefs(mPrefs: MySharedPreferences?) {
            MainApplication.mPrefs = mPrefs
        }

        private const val LIVECHAT_SUPPORT_LICENCE_NR = "YOUR_LIVECHAT_LICENCE_NUMBER"
        fun getChatWindowConfiguration(
            email: String,
            name: String,
            phone: String,
        ): ChatWindowConfiguration {
            return ChatWindowConfiguration(
                LIVECHAT_SUPPORT_LICENCE_NR,
                null, name, email, null,
            )
        }
    }
}
