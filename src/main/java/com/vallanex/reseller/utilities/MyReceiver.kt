package com.vallanex.reseller.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import com.vallanex.reseller.MainApplication
import com.vallanex.reseller.data.models.MadaResponseModel
import org.greenrobot.eventbus.EventBus

/**
 * Receives the Mada terminal's result broadcast ("surepay.mada.RESULT") and posts its extras, as a
 * MadaResponseModel (extra name = field name, e.g. TX_RSLT), on the default EventBus.
 */
class MyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val json = JsonObject()
        intent.extras?.let { extras ->
            for (key in extras.keySet()) {
                @Suppress("DEPRECATION")
                extras.get(key)?.let { json.addProperty(key, it.toString()) }
            }
        }
        EventBus.getDefault().post(MainApplication.getGson().fromJson(json, MadaResponseModel::class.java))
    }
}
