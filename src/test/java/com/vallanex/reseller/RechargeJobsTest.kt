package com.vallanex.reseller

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.vallanex.reseller.ui.fragments.bankTransfer.BankTransferFragment
import com.vallanex.reseller.ui.fragments.bankTransfer.BankTransferLogFragment
import com.vallanex.reseller.ui.fragments.common.FragmentTermsAndConditions
import com.vallanex.reseller.ui.fragments.common.SuccessErrorRechargeFragment
import com.vallanex.reseller.ui.fragments.recharge.CustomHyperPayFragment
import com.vallanex.reseller.ui.fragments.recharge.RechargeFragment
import com.vallanex.reseller.ui.fragments.recharge.RechargeLogFragment
import com.vallanex.reseller.ui.fragments.recharge.RechargePayPalFragment
import com.vallanex.reseller.utilities.Globals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Jobs 14–19 and 36: the recharge menu, card and PayPal recharges, bank transfers, their logs and the terms. */
@RunWith(RobolectricTestRunner::class)
class RechargeJobsTest {

    @Before
    fun start() {
        AppRun.startServer()
        Globals.IS_CENTER_SELECTED = false
        Globals.CURRENT_INDEX = 0
    }

    @Test
    fun job14_rechargeMenuShowsTheServersMethods() {
        val a = AppRun.home("reseller", "Reseller@123")
        openMenu(a)
        val texts = AppRun.texts(a.findViewById(R.id.rechargeLayout))
        assertEquals(listOf("Bank transfer", "mada", "Credit card", "American Express", "PayPal"), tiles(a))
        assertTrue(texts.containsAll(listOf("Recharge log", "Bank transfer requests")))
    }

    @Test
    fun job15_cardRechargeEndsOnTheFailureScreen() {
        val a = AppRun.home("sub.all", "Sub@12345")
        openMenu(a)
        tile(a, "Credit card")
        val v = await<RechargeFragment>(a).requireView()
        v.findViewById<EditText>(R.id.etAmount).setText("100")
        assertTrue(AppRun.settle { v.findViewById<EditText>(R.id.etAfterAmount).text.toString() == "97.50" })
        v.findViewById<View>(R.id.layoutChecked).performClick()
        v.findViewById<View>(R.id.btnRecharge).performClick()
        val p = await<CustomHyperPayFragment>(a).requireView()
        p.findViewById<EditText>(R.id.etHolder).setText("Branch One")
        p.findViewById<EditText>(R.id.etCardNumber).setText("4111111111111111")
        p.findViewById<EditText>(R.id.etExpiryDate).setText("12/39")
        p.findViewById<EditText>(R.id.etCVV).setText("123")
        p.findViewById<View>(R.id.btnPayNow).performClick()
        val r = await<SuccessErrorRechargeFragment>(a).requireView()
        assertTrue(AppRun.texts(r).containsAll(listOf("Credit card", "Recharge failed")))
    }

    private fun navFragments(a: Activity): List<Fragment> =
        (a as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments ?: emptyList()

    private inline fun <reified T : Fragment> await(a: Activity): T {
        assertTrue("${T::class.simpleName} not shown: ${navFragments(a).map { it.javaClass.simpleName }} ${dialogTexts()}",
            AppRun.settle { navFragments(a).lastOrNull() is T })
        AppRun.settle(500)
        return navFragments(a).last() as T
    }

    /** Opens the recharge overlay: the reseller's centre button or the sub-account's Recharge tab. */
    private fun openMenu(a: Activity) {
        AppRun.settle { a.findViewById<View>(R.id.tabs) != null }
        val center = a.findViewById<View>(R.id.layoutCenter)
        if (center != null) center.performClick()
        else {
            val tabs = a.findViewById<TabLayout>(R.id.tabs)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
                .first { it.customView!!.findViewById<TextView>(R.id.txtTitle).text == "Recharge" }.view.performClick()
        }
        AppRun.settle { tiles(a).isNotEmpty() }
    }

    private fun tileViews(a: Activity): List<View> {
        val rv = a.findViewById<RecyclerView>(R.id.recyclerViewRecharge)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun tiles(a: Activity) = tileViews(a).map { it.findViewById<TextView>(R.id.txtTitle).text.toString() }

    private fun tile(a: Activity, title: String) =
        tileViews(a).first { it.findViewById<TextView>(R.id.txtTitle).text == title }.performClick()

    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppRun.texts(it) } ?: emptyList()

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
