package com.vallanex.reseller

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.vallanex.reseller.data.models.ReportRequestBody
import com.vallanex.reseller.databinding.FragmentProductListDiscountBinding
import com.vallanex.reseller.databinding.FragmentSalesReportBinding
import com.vallanex.reseller.databinding.FragmentTransactionsLogBinding
import com.vallanex.reseller.ui.fragments.SupportCenterFragment
import com.vallanex.reseller.ui.fragments.VerificationFragment
import com.vallanex.reseller.ui.fragments.common.ProductListDiscountFragment
import com.vallanex.reseller.ui.fragments.common.SalesReportFragment
import com.vallanex.reseller.ui.fragments.common.TransactionsLogFragment
import com.vallanex.reseller.utilities.MySharedPreferences
import com.vallanex.reseller.utilities.bluetooth.BluetoothUtil
import java.io.File
import java.io.IOException
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/** Jobs 20 (transaction log), 22 (product list) and 23 (sales report), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private inline fun <reified T : Fragment> on(activity: Activity): T? =
        AppRun.shown(activity).filterIsInstance<T>().firstOrNull { it.view != null }

    private inline fun <reified B : ViewDataBinding> binding(f: Fragment?): B = DataBindingUtil.getBinding(f!!.requireView())!!

    /** Starts the app and signs in ([user] null: stays on the login screen). */
    private fun start(user: String?, pass: String): Activity {
        AppRun.startServer()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // A new process (test) has its own preferences; this static outlives a test.
        MySharedPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        MainApplication.setMPrefs(MySharedPreferences.getInstance(app, app.packageName + ".pref_file"))
        return if (user == null) AppRun.launch() else AppRun.home(user, pass)
    }

    /** AppRun.settle that also lets the clock run, so layout passes and spinner callbacks happen. */
    private fun until(ms: Long = 15000, done: () -> Boolean = { false }) =
        AppRun.settle(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    private fun tab(activity: Activity, title: String) {
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        val i = (0 until tabs.tabCount).first { AppRun.texts(tabs.getTabAt(it)!!.customView!!).contains(title) }
        tabs.getTabAt(i)!!.view.performClick()
        until(1500)
    }

    /** Taps an entry of the More tab. */
    private fun more(activity: Activity, id: Int) {
        tab(activity, activity.getString(R.string.more))
        activity.findViewById<View>(id).findViewById<View>(R.id.layoutMain).performClick()
    }

    private fun rows(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    private fun row(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        until { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The list that [spinner] opens. */
    private fun list(spinner: Spinner) = AppCompatSpinner::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(spinner) as ListPopupWindow

    /** A finger's tap on the middle of [view], once it is scrolled into sight: a press and a release sent through its window. */
    private fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[0] + view.width / 2f, xy[1] + view.height / 2f, 0))
        until(500)
    }

    /** Picks [label] in the spinner (in its list, when that is open) and waits for the screen to show it in [shown]. */
    private fun pick(spinner: Spinner, label: String, shown: TextView) {
        // Robolectric's spinner otherwise reports the selection twice (at once and after layout); a device reports it once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val i = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == label }
        list(spinner).run { if (isShowing) performItemClick(i) else spinner.setSelection(i) }
        System.clearProperty("robolectric.useRealSpinnerSelection")
        assertTrue(until { shown.text.toString() == label })
    }

    /** The rows of the exported workbook, once it is written. */
    private fun sheetRows(name: String): Int? {
        val file = File(app.getExternalFilesDir(null), "Vallanex/downloads/$name")
        var n: Int? = null
        until { n = runCatching { file.inputStream().use { HSSFWorkbook(it).getSheetAt(0).physicalNumberOfRows } }.getOrNull(); n != null }
        return n
    }

    /** Chooses the paired printer in the devices dialog; returns the bytes it received. */
    private fun printOnPrinter(): Int {
        val before = printed.get()
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        row(rv, 0).performClick()
        until { printed.get() > before }
        return printed.get() - before
    }

    @Test
    fun job20_transactionLog() {
        val activity = start("sub.all", "Sub@12345")
        pairPrinter()
        tab(activity, activity.getString(R.string.transactionLog))
        val b = binding<FragmentTransactionsLogBinding>(on<TransactionsLogFragment>(activity))
        // Its own 18 sales, a page at a time; from a week ago, 9 of them.
        assertTrue(until { rows(b.recyclerView) == 10 && b.btnShowMore.visibility == View.VISIBLE })
        assertEquals("sub.all", b.txtUserName.text.toString())
        b.btnShowMore.performClick()
        assertTrue(until { rows(b.recyclerView) == 18 && b.btnShowMore.visibility != View.VISIBLE })
        AppRun.pickDate(b.btnFrom, 7)
        b.btnFilter.performClick()
        assertTrue(until { rows(b.recyclerView) == 9 && b.btnShowMore.visibility != View.VISIBLE })

        // All sub-accounts: 24 sales in pages of 10, page 2 after page 1; the date is cleared by its close image.
        assertTrue(until { b.imgFromClose.isShown && b.imgFromClose.width > 0 })
        b.imgFromClose.performClick()
        assertEquals(activity.getString(R.string.from), b.btnFrom.text.toString())
        pick(b.spinnerUserNames, activity.getString(R.string.btrr_status_all), b.txtUserName)
        b.btnFilter.performClick()
        assertTrue(until { rows(b.recyclerView) == 10 && b.btnShowMore.visibility == View.VISIBLE })
        b.btnShowMore.performClick()
        assertTrue(until { rows(b.recyclerView) == 20 })
        b.btnShowMore.performClick()
        assertTrue(until { rows(b.recyclerView) == 24 && b.btnShowMore.visibility != View.VISIBLE })
        assertTrue(AppRun.texts(b.recyclerView).contains("sub.sms"))

        // Export writes every matching sale.
        b.btnExport.performClick()
        assertEquals(25, sheetRows(activity.getString(R.string.exportedTransLogFile)))

        // Reprint the first sale on the Bluetooth printer; the server counts it as printed.
        val serial = row(b.recyclerView, 0).findViewById<TextView>(R.id.txtSerialNo).text.toString()
        val transId = row(b.recyclerView, 0).findViewById<TextView>(R.id.txtTransIdValue).text.toString()
        row(b.recyclerView, 0).findViewById<View>(R.id.layoutPrint).performClick()
        assertTrue(printOnPrinter() > 0)
        assertTrue(until { AppRun.texts(row(b.recyclerView, 0)).any { it.trim() == activity.getString(R.string.receiptPrinted) + " 1" } })
        pick(b.spinnerPrint, activity.getString(R.string.yes), b.txtPrint)
        b.btnFilter.performClick()
        assertTrue(until { rows(b.recyclerView) == 1 })
        // Serial filter.
        pick(b.spinnerPrint, activity.getString(R.string.btrr_status_all), b.txtPrint)
        // A secret filter is sent, but not written to the device log.
        b.etPinValue.setText("PIN-7731")
        b.btnFilter.performClick()
        assertTrue(until { !b.btnExport.isEnabled })
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("PIN-7731") })
        b.etPinValue.setText("")
        b.etSerialNo.setText(serial)
        b.btnFilter.performClick()
        assertTrue(until { rows(b.recyclerView) == 1 && AppRun.texts(row(b.recyclerView, 0)).contains(serial) })

        // A complaint from the row opens the support screen with the sale's details.
        row(b.recyclerView, 0).findViewById<View>(R.id.layoutSupport).performClick()
        assertTrue(until { on<SupportCenterFragment>(activity) != null })
        val details = on<SupportCenterFragment>(activity)!!.requireView().findViewById<EditText>(R.id.etTicketDetails).text
        assertTrue(details.contains(transId))
    }

    @Test
    fun job22_productList() {
        val activity = start("reseller", "Reseller@123")
        tab(activity, activity.getString(R.string.productList))
        val b = binding<FragmentProductListDiscountBinding>(on<ProductListDiscountFragment>(activity))
        assertTrue(until { rows(b.recyclerView) == 10 })
        pick(b.spinnerCategories, "Telecom", b.txtCategory)
        assertTrue(until { b.spinnerServices.adapter.count == 3 })
        pick(b.spinnerServices, "TeleOne", b.txtServiceValue)
        b.btnFilter.performClick()
        assertTrue(until { rows(b.recyclerView) == 2 })
        val item = row(b.recyclerView, 1)
        assertTrue(AppRun.texts(item).contains("TeleOne 100 SAR"))
        // Its arrow shows, and a tap on it opens the product's id below the VAT.
        val id = item.findViewById<TextView>(R.id.product_id).text.toString()
        assertTrue(item.findViewById<ImageView>(R.id.imgArr).drawable != null && !AppRun.texts(item).contains(id))
        item.findViewById<View>(R.id.imgArr).performClick()
        assertTrue(AppRun.texts(item).contains(id))
        b.btnExport.performClick()
        assertEquals(3, sheetRows(activity.getString(R.string.exportedProductListFileName)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dates' real text widths decide whether To and its "x" fit
    fun job23_salesReport() {
        val activity = start("reseller", "Reseller@123")
        pairPrinter()
        more(activity, R.id.btnGoToReport)
        assertTrue(until { on<SalesReportFragment>(activity) != null })
        val f = on<SalesReportFragment>(activity)
        val b = binding<FragmentSalesReportBinding>(f)
        assertTrue(until { rows(b.recyclerView) == 10 })
        assertEquals("24", b.txtTransNo.text.toString())

        b.layoutUserName.performClick()
        assertTrue(until { b.spinnerUsername.adapter?.count ?: 0 > 1 })
        pick(b.spinnerUsername, "sub.sms", b.txtUsername)
        b.btnFilter.performClick()
        assertTrue(until { rows(b.recyclerView) == 4 && b.txtTransNo.text.toString() == "6" })

        b.btnExport.performClick()
        assertEquals(6, sheetRows(activity.getString(R.string.report_export_file_name)))

        // The printed daily summary asks for all rows; the paged report keeps its pages of 10.
        b.constraintPrint.performClick()
        assertTrue(printOnPrinter() > 0)
        val request = SalesReportFragment::class.java.getDeclaredField("reportRequest").apply { isAccessible = true }.get(f) as ReportRequestBody
        assertEquals(10, request.pageSize)

        // Merchant and product tapped before their parents (merchant by a finger on its value): the error lines say what to choose first.
        tap(b.txtMerchant)
        b.layoutProduct.performClick()
        assertEquals(listOf("Choose a category first"), AppRun.texts(b.txtMerchantError))
        assertEquals("Choose a merchant first", b.txtProductError.text.toString())

        // A finger on the category's value loads the categories into a list that stays open. The product filter
        // lists the chosen merchant's products by name.
        tap(b.txtCategory)
        assertTrue(until { b.spinnerCategory.adapter?.count ?: 0 > 1 })
        until(1000)
        assertTrue(list(b.spinnerCategory).isShowing)
        pick(b.spinnerCategory, "Telecom", b.txtCategory)
        b.layoutMerchant.performClick()
        assertTrue(until { b.spinnerMerchant.adapter?.count ?: 0 > 1 })
        pick(b.spinnerMerchant, "TeleOne", b.txtMerchant)
        b.layoutProduct.performClick()
        assertTrue(until { b.spinnerProduct.adapter?.count ?: 0 > 1 })
        pick(b.spinnerProduct, "TeleOne 100 SAR", b.txtProduct)

        // Custom dates: From and To share the row, so To's clear control shows beside its date.
        pick(b.spinnerDate, "Custom date", b.txtDate)
        b.btnTo.performClick()
        assertEquals(listOf("Choose the From date first"), AppRun.texts(b.txtCustomDateError))
        AppRun.pickDate(b.btnFrom, 1)
        assertEquals(View.GONE, b.txtCustomDateError.visibility)
        AppRun.pickDate(b.btnTo, 0)
        assertTrue(until { b.btnClearFrom.width > 0 && b.btnClearTo.width > 0 })
        b.btnClearTo.performClick()
        assertEquals("To", b.btnTo.text.toString())
    }

    @Test
    fun logOfSubAccountWithoutAllSubAccounts_ownSalesOnly_emptyFilterShowsNoData() {
        val login = start(null, "")
        login.findViewById<View>(R.id.etEmail).findViewById<EditText>(R.id.etField).setText("sub.sms")
        login.findViewById<View>(R.id.etPassword).findViewById<EditText>(R.id.etField).setText("Sms@12345")
        login.findViewById<View>(R.id.btnSignIn).performClick()
        assertTrue(until { on<VerificationFragment>(login) != null })
        val v = on<VerificationFragment>(login)!!.requireView()
        v.findViewById<View>(R.id.etVerification).findViewById<EditText>(R.id.etField).setText(StubServer.lastSmsCode("sub.sms"))
        v.findViewById<View>(R.id.btnSignIn).performClick()
        val activity = AppRun.follow(login)
        tab(activity, activity.getString(R.string.transactionLog))
        val b = binding<FragmentTransactionsLogBinding>(on<TransactionsLogFragment>(activity))
        assertTrue(until { rows(b.recyclerView) == 6 })
        assertTrue(b.spinnerUserNames.adapter == null)
        assertTrue(AppRun.texts(b.recyclerView).none { it == "sub.all" })

        // A channel without sales: "no data" in place of the list, and nothing to export.
        pick(b.spinnerChannels, "Portal", b.txtChannel)
        b.btnFilter.performClick()
        assertTrue(until { !b.btnExport.isEnabled && AppRun.texts(activity.window.decorView).contains(activity.getString(R.string.no_data)) })
    }

    companion object {
        private val printed = AtomicInteger()

        /** Pairs a Bluetooth printer; a reader counts the bytes the app sends to it. */
        private fun pairPrinter() {
            val adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter
            val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
            shadowOf(device).setName("Printer")
            shadowOf(adapter).setBondedDevices(mutableSetOf(device))
            // The app writes to the socket's pipe; a reader that follows the current socket drains it.
            if (reader == null) reader = thread(isDaemon = true) {
                val field = BluetoothUtil::class.java.getDeclaredField("socket").apply { isAccessible = true }
                val buf = ByteArray(8192)
                while (true) {
                    val n = try {
                        (field.get(null) as BluetoothSocket?)?.let { s -> shadowOf(s).outputStreamSink.let { if (it.available() > 0) it.read(buf) else 0 } } ?: 0
                    } catch (e: IOException) {
                        0
                    }
                    if (n > 0) printed.addAndGet(n) else Thread.sleep(5)
                }
            }
        }

        private var reader: Thread? = null
    }
}
