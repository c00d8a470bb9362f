/*
 * Runs the splash screen: it resets shared selection state in Globals, asks the server for
 * white-label data for one fixed domain, and on a match loads the partner logo with Glide before
 * showing the splash views. Every outcome of the white-label step (match, mismatch, image failure,
 * request failure or no connection) ends in getSettings. getSettings fetches system settings and
 * then the profile, and hands control to Utils.loadHome. Without internet, getSettings waits
 * delayTime and then shows the exception panel.
 */
package com.vallanex.reseller.ui.activities

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.vallanex.reseller.R
import com.vallanex.reseller.data.services.AccountService
import com.vallanex.reseller.data.services.GeneralAPIs
import com.vallanex.reseller.databinding.ActivitySplashBinding
import com.vallanex.reseller.interfaces.OnServiceReturn
import com.vallanex.reseller.utilities.Connection
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import com.vallanex.reseller.utilities.replaceName
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 *  Display Splash and the activity manage which home should appear
 *
 * */
class SplashActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before getWhiteLabel runs, because the Glide callbacks and getSettings
     * read it; any earlier access would throw UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivitySplashBinding

    companion object {
        private const val TAG = "SplashActivity"
        /**
         * Milliseconds that getSettings waits without a connection before showing the exception
         * panel: 7000 ms is seven seconds.
         */
        private const val delayTime = 7000L
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.loadLocale(this)
        // Resets the shared home selections to their starting values on each creation of this
        // activity.
        Globals.CURRENT_INDEX = 0
        Globals.CURRENT_HOME_SUBE_SELECTED = Globals.DATE.CURRENT_MONTH.value
        Globals.CURRENT_HOME_REPORT_SELECTED = Globals.DATE.CURRENT_MONTH.value
        Globals.IS_CENTER_SELECTED = false
        // The binding must exist before getWhiteLabel, because its callbacks and its fallback path
        // touch mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        getWhiteLabel()
        Globals.DEV_ID =
            Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        mBinding.layoutException.visibility = View.GONE
        // Dismissing the panel only hides it; no request is retried from here.
        mBinding.exceptionButton.setOnClickListener {
            mBinding.layoutException.visibility = View.GONE
        }
        Utils.getUserData()
    }


    /**
     * Chains two requests, asking for the profile only after system settings succeed. Success
     * calls loadHome with no flag. A failure at either step first deletes stored user data and
     * then calls loadHome with true.
     */
    private fun getSettings() {
        if (Connection.isInternetAvailable(this)) {
            GeneralAPIs.getSystemSettings(object : OnServiceReturn() {
                override fun onSuccess() {
                    AccountService.getProfile(object : OnServiceReturn() {
                        override fun onSuccess() {
                            CoroutineScope(Dispatchers.IO).launch {
                                Utils.loadHome(this@SplashActivity)
                            }
                        }

                        override fun onFailedWithCode(code: String) {
                            CoroutineScope(Dispatchers.IO).launch {
                                Utils.deleteUserData()
                                Utils.loadHome(this@SplashActivity, true)
                            }
                        }
                    })
                }

                override fun onFailed() {
                    CoroutineScope(Dispatchers.IO).launch {
                        Utils.deleteUserData()
                        Utils.loadHome(this@SplashActivity, true)
                    }
                }
            })
        } else {
            // On the offline path it sleeps on the IO dispatcher, then switches to Main, because
            // view visibility may only be changed on the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                delay(delayTime)
                withContext(Dispatchers.Main) {
                    mBinding.layoutException.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getWhiteLabel() {
        // The same domain string is sent as the request body and compared against the returned
        // domain in onSuccess.
        val body =
            RequestBody.create("text/plain".toMediaTypeOrNull(), "whitelabel-partner.example")
        // Without a connection no white label request is made; getSettings shows the no-internet
        // panel.
        if (Connection.isInternetAvailable(this)) {
            GeneralAPIs.getWhiteLabel(object : OnServiceReturn() {
                override fun onSuccess() {
                    // Only a matching domain stores the code and loads its logo. Otherwise the
                    // default splash views are shown at once and whitelabelCode is left unchanged.
                    if (Globals.whiteLabel?.domain == "whitelabel-partner.example") {
                        Globals.whitelabelCode = Globals.whiteLabel?.code ?: ""
                        Glide.with(mBinding.logo.context)
                            .load(Globals.whiteLabel?.logoPath)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    getSettings()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    mBinding.lottie.visibility = View.VISIBLE
                                    mBinding.logo.visibility = View.VISIBLE
                                    mBinding.etCopyright.visibility = View.VISIBLE
                                    mBinding.etCopyright.text =
                                        mBinding.etCopyright.text.toString().replaceName()
                                    getSettings()
                                    // Returning false lets Glide go on to place the drawable into
                                    // the logo view itself.
                                    return false
                                }
                            })
                            .into(mBinding.logo)
                    } else {
                        mBinding.lottie.visibility = View.VISIBLE
                        mBinding.logo.visibility = View.VISIBLE
                        mBinding.etCopyright.visibility = View.VISIBLE
                        getSettings()
                    }
                }

                override fun onFailed() {
                    getSettings()
                }

            }, body)
        } else getSettings()
    }


}
