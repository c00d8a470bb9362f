/*
 * Robolectric tests of the recharge flows, run through AppRun against StubServer for a reseller
 * and for sub-accounts: the recharge menu tiles, card and PayPal payments that end on the result
 * screen, the three-step bank transfer, the transfer and recharge logs with their filters and
 * spreadsheet export, the terms page, amount checks and a retry after starting offline. Before
 * each test the server is reset, two Globals flags are cleared and real spinner selection is
 * switched on, then switched off after the test. openMenu opens the recharge overlay, tiles reads
 * its method titles and await waits until the nav host's top fragment has a given type. advance
 * moves the main looper's clock so delayed work runs.
 */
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
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Jobs 14–19 and 36: the recharge menu, card and PayPal recharges, bank transfers, their logs and the terms. */
@RunWith(RobolectricTestRunner::class)
class RechargeJobsTest {

    @Before
    fun start() {
        AppRun.startServer()
        // These Globals live for the whole process and would otherwise carry the previous test's
        // centre selection and tab index.
        Globals.IS_CENTER_SELECTED = false
        Globals.CURRENT_INDEX = 0
        // Spinners report a selection after layout, as on a device (Robolectric reports it at once otherwise).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun end() {
        // Clearing the property keeps it from reaching test classes that run later in the same
        // JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun job14_rechargeMenuShowsTheServersMethods() {
        val a = AppRun.home("reseller", "Reseller@123")
        // A width above zero shows the centre image was laid out, not only inflated.
        assertTrue(a.findViewById<View>(R.id.imgCenter).width > 0)
        openMenu(a)
        // The tiles appear in the order of the methods the server returns for "reseller".
        assertEquals(listOf("Bank transfer", "mada", "Credit card", "American Express", "PayPal"), tiles(a))
        assertTrue(AppRun.texts(a.findViewById(R.id.rechargeLayout)).containsAll(listOf("Recharge log", "Bank transfer requests")))
    }

    @Test
    fun job15_cardRechargeEndsOnTheFailureScreen() {
        val a = AppRun.home("sub.all", "Sub@12345")
        openMenu(a)
        tile(a, "Credit card")
        // requireView throws if the fragment has no view; await has already waited a further 500
        // ms after the fragment appeared.
        val v = await<RechargeFragment>(a).requireView()
        assertTrue(v.findViewById<View>(R.id.imgChecked).width > 0)
        // A lone "." as the first key reads "0.", and ".5" is taken as an amount.
        v.findViewById<EditText>(R.id.etAmount).run { setText("."); assertEquals("0.", text.toString()); setText(".5") }
        v.findViewById<EditText>(R.id.etAmount).setText("100")
        // With the fee, 100 entered gives 97.50 after deduction, 2.50 less.
        assertTrue(AppRun.settle { v.findViewById<EditText>(R.id.etAfterAmount).text.toString() == "97.50" })
        v.findViewById<View>(R.id.btnRecharge).performClick()
        // Without accepted terms the button only shows the inline error and stays on the screen.
        assertEquals("Please accept the terms and conditions", v.findViewById<TextView>(R.id.txtTermsError).text.toString())
        // layoutChecked toggles acceptance of the terms.
        v.findViewById<View>(R.id.layoutChecked).performClick()
        v.findViewById<View>(R.id.btnRecharge).performClick()
        val p = await<CustomHyperPayFragment>(a).requireView()
        p.findViewById<EditText>(R.id.etHolder).setText("Branch One")
        // The number shows in groups of four; a card that expires this month is still valid.
        p.findViewById<EditText>(R.id.etCardNumber).setText("4111111111111111")
        assertEquals("4111 1111 1111 1111", p.findViewById<EditText>(R.id.etCardNumber).text.toString())
        // The expiry is today's month in MM/yy form.
        p.findViewById<EditText>(R.id.etExpiryDate).setText(java.text.SimpleDateFormat("MM/yy").format(java.util.Date()))
        p.findViewById<EditText>(R.id.etCVV).setText("123")
        p.findViewById<View>(R.id.btnPayNow).performClick()
        // The server declines the payment, so the flow ends on the result screen with the failure
        // text.
        val r = await<SuccessErrorRechargeFragment>(a).requireView()
        assertTrue(AppRun.texts(r).containsAll(listOf("Credit card", "Recharge failed")))
    }

    @Test
    fun job16_payPalRechargeEndsOnTheFailureScreen() {
        val a = AppRun.home("sub.all", "Sub@12345")
        openMenu(a)
        tile(a, "PayPal")
        val v = await<RechargePayPalFragment>(a).requireView()
        assertTrue(v.findViewById<View>(R.id.imgChecked).width > 0)
        val list = v.findViewById<RecyclerView>(R.id.recyclerView)
        // childCount above zero makes sure rows are attached before getChildAt(0) is called.
        assertTrue(AppRun.settle { list.adapter?.itemCount == 3 && list.childCount > 0 })
        list.getChildAt(0).findViewById<View>(R.id.btnRecharge).performClick()
        assertTrue(AppRun.settle { v.findViewById<View>(R.id.layoutConfirm).visibility == View.VISIBLE })
        // The text list is the failure message; the first package's confirmation begins "You will
        // receive 47.25".
        assertTrue(AppRun.texts(v).toString(), AppRun.texts(v).any { it.startsWith("You will receive 47.25") })
        v.findViewById<View>(R.id.layoutChecked).performClick()
        v.findViewById<View>(R.id.btnConfirm).performClick()
        // Choosing PayPal on the checkout screen starts an activity for its result.
        await<CustomHyperPayFragment>(a).requireView().findViewById<View>(R.id.layoutPayPal).performClick()
        // The checkout screen (the payment stand-in) answers as Android would deliver its result.
        val started = shadowOf(a).nextStartedActivityForResult
        val checkout = org.robolectric.Robolectric.buildActivity(
            Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        // receiveResult hands that code and intent to the home activity as its activity result.
        shadowOf(a).receiveResult(started.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        val r = await<SuccessErrorRechargeFragment>(a).requireView()
        assertTrue(AppRun.texts(r).containsAll(listOf("PayPal", "Recharge failed")))
    }

    @Test
    fun job17_bankTransferInThreeSteps() {
        val a = AppRun.home("reseller", "Reseller@123")
        openMenu(a)
        tile(a, "Bank transfer")
        val b = await<BankTransferFragment>(a)
        // Step 1: the receiving accounts of the default country.
        val s1 = b.childFragmentManager.fragments[0].requireView()
        assertEquals("Saudi Arabia", s1.findViewById<TextView>(R.id.txtCountry).text.toString())
        val accounts = s1.findViewById<RecyclerView>(R.id.recyclerViewAccounts)
        assertTrue(AppRun.settle { accounts.adapter?.itemCount == 2 && accounts.childCount > 0 })
        accounts.getChildAt(0).performClick()
        // Step 2: the saved sender account is filled in; a new one is entered and saved instead.
        AppRun.settle { b.childFragmentManager.fragments.size > 1 }
        val s2 = b.childFragmentManager.fragments[1].requireView()
        val number = s2.findViewById<EditText>(R.id.etSenderBankAccountNo)
        assertTrue(AppRun.settle { number.text.toString() == "SA4420000001234567891234" })
        assertTrue(s2.findViewById<View>(R.id.btnNext).height > 0)
        val banks = s2.findViewById<Spinner>(R.id.spinnerBanks)
        // The old adapter is kept so that a reload can be detected by identity.
        val listed = banks.adapter
        s2.findViewById<View>(R.id.btnAddNew).performClick()
        assertTrue(AppRun.settle { banks.adapter !== listed })
        // "Add new" empties the number field.
        assertEquals("", number.text.toString())
        s2.findViewById<View>(R.id.btnNext).performClick()
        // Next with empty fields shows the required-field error on step 2.
        assertTrue(AppRun.texts(s2).contains("This field is required"))
        // "Add new" reloads the banks more than once (the country spinner's own callback reloads them too),
        // so the pick is made again until it holds.
        AppRun.settle(1000)
        assertTrue(AppRun.settle {
            // The pick is repeated inside the condition because a later reload can undo it.
            if (banks.selectedItemPosition != 2) banks.setSelection(2)
            s2.findViewById<TextView>(R.id.btnBankName).text == "Desert Commercial Bank"
        })
        number.setText("SA0000000000000000000077")
        // layoutSaveAccount toggles saving the new sender account.
        s2.findViewById<View>(R.id.layoutSaveAccount).performClick()
        s2.findViewById<View>(R.id.btnNext).performClick()
        // Step 3: the amount credited, the date and the reference; under the minimum first.
        AppRun.settle { b.childFragmentManager.fragments.size > 2 }
        val s3 = b.childFragmentManager.fragments[2].requireView()
        // Sender and receiver each show the bank and then the country on a second line.
        assertTrue(AppRun.settle { s3.findViewById<TextView>(R.id.txtSenderInfo).text.toString() == "Desert Commercial Bank\nSaudi Arabia" })
        assertEquals("Al Nakheel Bank\nSaudi Arabia", s3.findViewById<TextView>(R.id.txtOneCardInfo).text.toString())
        s3.findViewById<View>(R.id.btnNext).performClick()
        val dateError = s3.findViewById<TextView>(R.id.txtTransferDateError)
        // isShown needs the view and every ancestor visible, not the error text alone.
        assertTrue(dateError.isShown && dateError.text == "This field is required")
        s3.findViewById<View>(R.id.layoutTransferDate).performClick()
        assertTrue(AppRun.settle { ShadowDialog.getLatestDialog() is DatePickerDialog })
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s3.findViewById<EditText>(R.id.etReference).setText("REF-1")
        val amount = s3.findViewById<EditText>(R.id.etTransferAmount)
        val credited = s3.findViewById<TextView>(R.id.txtRechargeAmount)
        amount.setText("50")
        // advance(100) runs the amount watcher's delayed work; 50 entered is credited as "50 SAR",
        // with no deduction.
        assertTrue(AppRun.settle { advance(100); credited.text.toString() == "50 SAR" })
        s3.findViewById<View>(R.id.btnNext).performClick()
        // 50 is below the 100 minimum, so Next shows a dialog instead of sending.
        assertTrue(AppRun.settle { dialogTexts().contains("The minimum per request is 100 Saudi riyals") })
        // The dialog is dismissed so the retry below reads the later dialog, not this one.
        ShadowDialog.getLatestDialog().dismiss()
        amount.setText("1500")
        assertTrue(AppRun.settle { advance(100); credited.text.toString() == "1500 SAR" })
        s3.findViewById<View>(R.id.btnNext).performClick()
        val r = await<SuccessErrorRechargeFragment>(a).requireView()
        assertTrue(AppRun.texts(r).containsAll(listOf("Bank transfer", "Request sent")))
    }

    @Test
    fun job18_bankTransferRequestsLogAndExport() {
        val a = AppRun.home("reseller", "Reseller@123")
        openMenu(a)
        // layoutBankTransfer opens the log of transfer requests, not a new transfer.
        a.findViewById<View>(R.id.layoutBankTransfer).performClick()
        val v = await<BankTransferLogFragment>(a).requireView()
        val list = v.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppRun.settle { list.adapter?.itemCount == 4 })
        pickAndClearDate(v, R.id.btnFrom, R.id.btnClearFrom)
        // Position 3 of the status spinner is "Rejected", as the next assertion checks.
        v.findViewById<Spinner>(R.id.spinnerStatus).setSelection(3)
        assertTrue(AppRun.settle { v.findViewById<TextView>(R.id.txtStatus).text == "Rejected" })
        v.findViewById<View>(R.id.btnFilter).performClick()
        assertTrue(AppRun.settle { list.adapter?.itemCount == 1 })
        // Amounts are listed as decimals, so 3000 shows as "3000.0".
        assertTrue(AppRun.texts(list).containsAll(listOf("3000.0", "Rejected")))
        // The sheet holds two physical rows while the filtered list shows one entry.
        assertEquals(2, export(a, v, "bank_transfer_requests.xls"))
    }

    @Test
    fun job19_rechargeLogFiltersAndExport() {
        val a = AppRun.home("reseller", "Reseller@123")
        openMenu(a)
        a.findViewById<View>(R.id.layoutRechargeLog).performClick()
        val v = await<RechargeLogFragment>(a).requireView()
        val list = v.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppRun.settle { list.adapter?.itemCount == 7 })
        pickAndClearDate(v, R.id.btnFrom, R.id.imgFromClose)
        val methods = v.findViewById<Spinner>(R.id.spinnerRechargeMethods)
        // The position is looked up by label; first throws if no "Manual refill" entry exists.
        methods.setSelection((0 until methods.count).first { methods.getItemAtPosition(it) == "Manual refill" })
        assertTrue(AppRun.settle { v.findViewById<TextView>(R.id.txtMethods).text == "Manual refill" })
        v.findViewById<View>(R.id.btnFilter).performClick()
        assertTrue(AppRun.settle { list.adapter?.itemCount == 1 })
        assertTrue(AppRun.texts(list).containsAll(listOf("Manual refill", "500.0 SAR")))
        assertEquals(2, export(a, v, "recharge_log.xls"))

        // A range with no recharges shows the header and "No data" below the filters; cleared, the rows are back.
        AppRun.pickDate(v.findViewById(R.id.btnFrom), 60)
        AppRun.pickDate(v.findViewById(R.id.btnTo), 50)
        v.findViewById<View>(R.id.btnFilter).performClick()
        assertTrue(AppRun.settle { v.findViewById<View>(R.id.layoutNoData).isShown })
        assertTrue(AppRun.texts(v.findViewById(R.id.layoutNoData)).contains("No data"))
        // Clearing both dates still leaves the "Manual refill" method filter set, so one row comes
        // back, not seven.
        listOf(R.id.imgFromClose, R.id.imgToClose, R.id.btnFilter).forEach { v.findViewById<View>(it).performClick() }
        assertTrue(AppRun.settle { list.isShown && list.adapter?.itemCount == 1 })
    }

    @Test
    fun job36_rechargeTermsScreen() {
        val a = AppRun.home("sub.all", "Sub@12345")
        openMenu(a)
        tile(a, "Credit card")
        await<RechargeFragment>(a).requireView().findViewById<View>(R.id.txtTerms).performClick()
        val t = await<FragmentTermsAndConditions>(a).requireView()
        val texts = AppRun.texts(t)
        assertTrue(texts.toString(), texts.any { it.startsWith("Recharging with a credit card") })
        assertTrue(texts.contains("I have read and accept the terms and conditions"))
        t.findViewById<View>(R.id.btnBack).performClick()
        await<RechargeFragment>(a)
    }

    @Test
    fun cardAmountIsCheckedAndLimitedToTheMethodsMinimum() {
        val a = AppRun.home("sub.all", "Sub@12345")
        openMenu(a)
        tile(a, "mada")
        val v = await<RechargeFragment>(a).requireView()
        // mada's limits are 20 and 5000.
        assertTrue(AppRun.texts(v).containsAll(listOf("Minimum: 20", "Maximum: 5000")))
        val amount = v.findViewById<EditText>(R.id.etAmount)
        // A value with two points is rejected at once and shows txtError.
        amount.setText("1.2.3")
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.txtError).visibility)
        amount.setText("10")
        // 10 entered gives 9.90 after the fee, 0.10 less.
        assertTrue(AppRun.settle { v.findViewById<EditText>(R.id.etAfterAmount).text.toString() == "9.90" })
        v.findViewById<View>(R.id.btnRecharge).performClick()
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.txtTermsError).visibility)
        assertTrue(AppRun.texts(v).contains("Please accept the terms and conditions"))
        v.findViewById<View>(R.id.layoutChecked).performClick()
        v.findViewById<View>(R.id.btnRecharge).performClick()
        // With terms accepted, 10 is below the 20 minimum, so a dialog names the minimum and the
        // screen stays on RechargeFragment.
        assertTrue(AppRun.settle { dialogTexts().any { it.startsWith("The amount is below the minimum:") && it.endsWith("20") } })
        assertTrue(navFragments(a).last() is RechargeFragment)
    }

    @Test
    fun subAccountWithoutRechargeLogSeesNeitherRequestsNorLog() {
        val a = AppRun.home("sub.card", "Card@12345")
        openMenu(a)
        // sub.card is offered only two methods.
        assertEquals(listOf("Bank transfer", "Credit card"), tiles(a))
        assertEquals(View.GONE, a.findViewById<View>(R.id.layoutRechargeLog).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.layoutBankTransfer).visibility)
    }

    @Test
    fun rechargeMenuLoadsOnRetryAfterStartingOffline() {
        val login = AppRun.launch()
        login.findViewById<View>(R.id.etEmail).findViewById<EditText>(R.id.etField).setText("sub.all")
        login.findViewById<View>(R.id.etPassword).findViewById<EditText>(R.id.etField).setText("Sub@12345")
        login.findViewById<View>(R.id.btnSignIn).performClick()
        // Signing in queues the home activity while the network is still up, so only the home
        // screen is created offline.
        AppRun.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        try {
            val a = AppRun.follow(login)
            openMenu(a)
            val menu = a.findViewById<View>(R.id.recharge)
            val error = menu.findViewById<View>(R.id.layoutError)
            // The overlay shows its error panel with the no-connection text instead of tiles.
            assertTrue(AppRun.texts(error).contains("No internet connection"))
            network.setDefaultNetworkActive(true)
            menu.findViewById<View>(R.id.btnRetry).performClick()
            assertTrue(AppRun.settle { tiles(a).isNotEmpty() })
            assertEquals(listOf("Bank transfer", "mada", "Credit card", "American Express", "PayPal"), tiles(a))
            // A successful retry hides the error panel again.
            assertEquals(View.GONE, error.visibility)
        } finally {
            // The network is restored even when an assertion fails.
            network.setDefaultNetworkActive(true)
        }
    }

    /** Picks today in the pickers [button] opens; its [clear] control, hidden until then, puts "From" back. */
    private fun pickAndClearDate(v: View, button: Int, clear: Int) {
        val x = v.findViewById<View>(clear)
        // The clear control stays GONE until a date has been picked.
        assertEquals(View.GONE, x.visibility)
        AppRun.pickDate(v.findViewById(button), 0)
        // advance lets delayed work run until the control is both shown and laid out.
        assertTrue(AppRun.settle { advance(20); x.isShown && x.width > 0 })
        x.performClick()
        // Clearing the date puts the button's label back to "From".
        assertEquals("From", v.findViewById<TextView>(button).text.toString())
    }

    /** Taps export with storage granted and returns the rows of the sheet written. */
    private fun export(a: Activity, v: View, name: String): Int {
        // The storage permissions are granted so the export writes without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val file = File(a.getExternalFilesDir(null), "Vallanex/downloads/$name")
        // The file is deleted first, so the length check only passes if this export wrote it.
        file.delete()
        v.findViewById<View>(R.id.btnExport).performClick()
        assertTrue(AppRun.settle { ShadowToast.getTextOfLatestToast() == "Exported successfully" })
        assertTrue(file.length() > 0)
        // HSSFWorkbook reads the .xls file; physicalNumberOfRows counts the rows that exist in the
        // first sheet.
        return org.apache.poi.hssf.usermodel.HSSFWorkbook(file.inputStream()).getSheetAt(0).physicalNumberOfRows
    }

    private fun navFragments(a: Activity): List<Fragment> =
        (a as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments ?: emptyList()

    private inline fun <reified T : Fragment> await(a: Activity): T {
        // The failure message lists the nav host's fragments and the latest dialog's texts.
        assertTrue("${T::class.simpleName} not shown: ${navFragments(a).map { it.javaClass.simpleName }} ${dialogTexts()}",
            AppRun.settle { navFragments(a).lastOrNull() is T })
        AppRun.settle(500)
        return navFragments(a).last() as T
    }

    /** Opens the recharge overlay: the reseller's centre button or the sub-account's Recharge tab. */
    private fun openMenu(a: Activity) {
        AppRun.settle { a.findViewById<View>(R.id.tabs) != null }
        val center = a.findViewById<View>(R.id.layoutCenter)
        // The reseller's home has a centre button; without one, the sub-account's tab titled
        // "Recharge" is tapped, and first throws if there is none.
        if (center != null) center.performClick()
        else {
            val tabs = a.findViewById<TabLayout>(R.id.tabs)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
                .first { it.customView!!.findViewById<TextView>(R.id.txtTitle).text == "Recharge" }.view.performClick()
        }
        // Either the tiles load or, offline, the overlay shows "Retry"; both end the wait.
        AppRun.settle { tiles(a).isNotEmpty() || AppRun.texts(a.findViewById(R.id.recharge)).contains("Retry") }
    }

    private fun tileViews(a: Activity): List<View> {
        val rv = a.findViewById<RecyclerView>(R.id.recyclerViewRecharge)
        // Only rows attached to the RecyclerView are read, so tiles that are not laid out are not
        // counted.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun tiles(a: Activity) = tileViews(a).map { it.findViewById<TextView>(R.id.txtTitle).text.toString() }

    private fun tile(a: Activity, title: String) =
        tileViews(a).first { it.findViewById<TextView>(R.id.txtTitle).text == title }.performClick()

    /**
     * Empty when no dialog has been shown.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppRun.texts(it) } ?: emptyList()

    /**
     * idleFor moves the main looper's clock forward and runs every task due within that time.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
