package com.vallanex.reseller.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.vallanex.reseller.R
import com.vallanex.reseller.busEvents.LoadPaymentStatus
import com.vallanex.reseller.databinding.ActivityMainBinding
import com.vallanex.reseller.ui.fragments.BaseFragment
import com.vallanex.reseller.utilities.SunmiPrintHelper
import com.vallanex.reseller.utilities.Utils
import org.greenrobot.eventbus.EventBus

class MainActivity : BaseActivity() {

    companion object {
        const val TAG = "MainActivity"
    }

    private var mBinding: ActivityMainBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SunmiPrintHelper.getInstance().initSunmiPrinterService(this)

        // The locale is applied before setContentView so the inflated views use the chosen
        // language.
        Utils.loadLocale(this)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // A signed-in user starts on home alone, so Back there leaves the app; anyone else on login.
        navController.graph = navController.navInflater.inflate(R.xml.nav_graph).apply {
            if (Utils.getUserData() != null) startDestination = R.id.mainFragment
        }
    }

    private val navController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A link such as the password reset's opens its screen while the app runs (singleTask).
        navController.handleDeepLink(intent)

        // get the scheme from the intent
        val data = intent.scheme

        val expectedUrl = getString(R.string.callback_scheme)

        // Only an exact, case-sensitive scheme match posts the payment-status event; a null scheme
        // never matches.
        if (data.equals(expectedUrl, ignoreCase = false)) {

            Log.e(TAG, "onNewIntent: STARTTTTT")
            EventBus.getDefault().post(LoadPaymentStatus())
        }

    }

    override fun onBackPressed() {
        val navHost = supportFragmentManager.primaryNavigationFragment

        var intercept = false
        if (navHost != null) {
            // Only the first child of the nav host is asked; a BaseFragment returning true
            // consumes the press.
            val currentFragment = navHost.childFragmentManager.fragments[0]
            // Let the current fragment handle the back press first
            if (currentFragment is BaseFragment)
                intercept = currentFragment.onBackPressed()
        }

        // Default back handling runs only when no fragment consumed the press.
        if (!intercept) {
            // Default back button behavior
            super.onBackPressed()
        }

    }
}
