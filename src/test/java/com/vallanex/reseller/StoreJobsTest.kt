/*
 * Runs a sub-account through its tabbed home, the store, search, purchase and receipt printing
 * under Robolectric. Each test starts a server and then calls signIn, which resets two Globals,
 * grants storage and Bluetooth permissions and stores the activity that top, open, tab and the
 * other helpers read. Rows are reached through item and row, which scroll a RecyclerView position
 * into view before returning it. Alerts are reached through answer, which matches a showing dialog
 * by its message and presses its first button. Printing is observed either through a Robolectric
 * Bluetooth socket piped into a stream, or through a printer binder registered for the app's bind
 * intent.
 */
package com.vallanex.reseller

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sunmi.peripheral.printer.SunmiPrinterService
import com.vallanex.reseller.ui.dialogs.DevicesDialog
import com.vallanex.reseller.ui.fragments.subReseller.MerchantFragment
import com.vallanex.reseller.ui.fragments.subReseller.SearchFragment
import com.vallanex.reseller.ui.fragments.subReseller.StoreFragment
import com.vallanex.reseller.ui.fragments.subReseller.SubHomeFragment
import com.vallanex.reseller.ui.fragments.subReseller.SubSellerMainFragment
import com.vallanex.reseller.ui.fragments.subReseller.purchase.ProductDetailsFragment
import com.vallanex.reseller.ui.fragments.subReseller.purchase.ProductFragment
import com.vallanex.reseller.ui.fragments.subReseller.purchase.PurchaseSuccessFragment
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.bluetooth.BluetoothUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/** Jobs 27-32: a sub-account's home, store, search, purchase and printing. */
@RunWith(RobolectricTestRunner::class)
class StoreJobsTest {
    /**
     * Reassigned after navigation replaces the activity (AppRun.follow or AppRun.launch), so the
     * helpers always read the current one.
     */
    private lateinit var activity: Activity

    private fun signIn() {
        // A new process opens the home on its first tab.
        Globals.CURRENT_INDEX = 0
        // Both values live on Globals and not on the activity, so a value left by an earlier test
        // would otherwise carry into this sign-in.
        Globals.IS_CENTER_SELECTED = false
        // Storage and both Bluetooth permissions are granted up front, so the print and export
        // paths do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        activity = AppRun.home("sub.all", "Sub@12345")
        // The settle result is not asserted; callers fail later, in open(), if the home never
        // appears.
        AppRun.settle { AppRun.shown(activity).any { it is SubHomeFragment } }
    }

    /** The destination shown in the nav host. */
    private fun top(): Fragment =
        (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    private inline fun <reified T : Fragment> open(): T {
        // A fragment counts as reached if it is the nav host's top or if it is any shown, resumed
        // instance, which covers tab pages hosted inside SubSellerMainFragment. The nav host's top
        // is preferred when both apply.
        assertTrue("no ${T::class.simpleName}", AppRun.settle { top() is T || AppRun.shown(activity).any { it is T && it.isResumed } })
        return (top() as? T) ?: AppRun.shown(activity).last { it is T && it.isResumed } as T
    }

    private fun list(f: Fragment, id: Int = R.id.recyclerView): RecyclerView = f.requireView().findViewById(id)

    /**
     * Only the children currently laid out are returned, not every adapter position, so names()
     * sees only the rows on screen.
     */
    private fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** The row of adapter position [pos], scrolled into view. */
    private fun item(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        // The scroll is asserted to produce a bound holder before the !! below reads it.
        assertTrue(AppRun.settle { rv.findViewHolderForAdapterPosition(pos) != null })
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Each laid-out row must contain a txtName view; a row without one throws a
     * NullPointerException.
     */
    private fun names(rv: RecyclerView) = rows(rv).map { it.findViewById<TextView>(R.id.txtName).text.toString() }

    /** The first row showing [text], scrolled into view. */
    private fun row(rv: RecyclerView, text: String): View {
        var found: View? = null
        assertTrue("'$text' not listed", AppRun.settle {
            // The sequence scrolls position by position and stops at the first row where any text
            // contains the given one. The whole scan runs again on each settle attempt, until a
            // row matches.
            found = (0 until (rv.adapter?.itemCount ?: 0)).asSequence().map { item(rv, it) }.firstOrNull { r -> AppRun.texts(r).any { it.contains(text) } }
            found != null
        })
        return found!!
    }

    private fun tap(rv: RecyclerView, text: String) {
        // The row's inner card view is clicked if it has one, otherwise the row itself.
        row(rv, text).let { it.findViewById<View>(R.id.card) ?: it }.performClick()
        AppRun.settle(300)
    }

    private fun waitFor(text: String) {
        val screen = { AppRun.texts(top().requireView()) }
        // The failure message lists the screen's texts at that point, to show what was there
        // instead.
        assertTrue("'$text' not in ${screen()}", AppRun.settle { screen().any { it.contains(text) } })
    }

    /**
     * Any shown dialog with a msg view counts, whatever its class, which covers the app's alert
     * dialog.
     */
    private fun alerts(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.msg) != null }

    private fun message(d: Dialog) = d.findViewById<TextView>(R.id.msg).text.toString()

    /** Waits for the alert holding [text] and presses its first button. */
    private fun answer(text: String) {
        // The newest dialog that is still showing and whose message contains the text is chosen,
        // so an older dialog with the same text that was already closed is ignored.
        val shown = { alerts().lastOrNull { it.isShowing && message(it).contains(text) } }
        assertTrue("no alert '$text' in ${alerts().filter { it.isShowing }.map { message(it) }}", AppRun.settle { shown() != null })
        shown()!!.findViewById<View>(R.id.btn1).performClick()
        AppRun.settle(300)
    }

    private fun tabs(): List<String> {
        val tabs = AppRun.shown(activity).last { it is SubSellerMainFragment }.requireView().findViewById<TabLayout>(R.id.tabs)
        // Each tab title is read from the txtTitle of the tab's custom view; a tab without a
        // custom view throws a NullPointerException.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTitle).text.toString() }
    }

    private inline fun <reified T : Fragment> tab(index: Int): T {
        assertTrue(AppRun.settle { AppRun.shown(activity).any { it is SubSellerMainFragment && it.isResumed } })
        // The tab is selected only once the tab host is resumed; open() then waits for the page of
        // type T.
        AppRun.shown(activity).last { it is SubSellerMainFragment }.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        return open()
    }

    /**
     * Index 1 is the store tab, second in the order job27 checks.
     */
    private fun store(): StoreFragment = tab(1)

    private fun search(query: String): SearchFragment {
        activity.findViewById<View>(R.id.imgSearch).performClick()
        val search = open<SearchFragment>()
        // The query field is open from the start, with its hint and no second search icon; the user types into it.
        val field = search.requireView().findViewById<EditText>(R.id.search_src_text)
        // search_src_text and search_mag_icon are ids from the SearchView inside the search
        // screen: its text field and its search icon.
        assertTrue(field.isShown && field.hint.isNotEmpty() && !search.requireView().findViewById<View>(R.id.search_mag_icon).isShown)
        field.setText(query)
        return search
    }

    /** A paired Bluetooth printer; what the app writes to it lands in the returned stream. */
    private fun pairPrinter(): PipedInputStream {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val printer = adapter.getRemoteDevice("00:11:22:33:AA:BB")
        shadowOf(printer).setName("Receipt Printer")
        shadowOf(adapter).setBondedDevices(setOf(printer))
        // The pipe buffer holds 1 shl 23 = 8,388,608 bytes. A PipedOutputStream blocks when the
        // buffer is full, so the large buffer lets the app write a whole receipt before the test
        // reads any of it.
        val paper = PipedInputStream(1 shl 23)
        // The output stream of the socket made for this UUID is set to the pipe, so bytes the app
        // sends through it can be read from paper.
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
            .setOutputStream(PipedOutputStream(paper))
        return paper
    }

    /** Picks the printer in the devices dialog. */
    private fun choosePrinter() {
        // The printer chooser must be the most recently shown dialog. The paired device is then
        // tapped in that dialog's list by its name.
        assertTrue(AppRun.settle { ShadowDialog.getLatestDialog() is DevicesDialog })
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Receipt Printer")
    }

    private fun assertEscPos(paper: PipedInputStream) {
        assertTrue(AppRun.settle { paper.available() > 0 })
        // Only the bytes available at this moment are read, so the whole job must have arrived
        // before the check below. All the expected bytes are below 0x80, so the signed Byte.toInt
        // gives exactly these values.
        val bytes = ByteArray(paper.available()).also { paper.read(it) }
        assertEquals(listOf(0x1D, 0x76, 0x30, 0x00), bytes.take(4).map { it.toInt() })
        assertEquals(listOf(0x0A, 0x0A, 0x0A), bytes.takeLast(3).map { it.toInt() })
    }

    private fun homeLog(): RecyclerView {
        val home = open<SubHomeFragment>()
        // The home's log list must show at least one row before it is handed back.
        assertTrue(AppRun.settle { list(home, R.id.recyclerViewLog).childCount > 0 })
        return list(home, R.id.recyclerViewLog)
    }

    @Test
    fun job27_subHomeShowsTilesAndLastSalesAndRemovesATile() {
        AppRun.startServer()
        signIn()
        val s = { id: Int -> activity.getString(id) }
        // A sub-account with purchase rights gets these five tabs, in this order.
        assertEquals(listOf(R.string.home, R.string.store, R.string.recharge, R.string.transactionLog, R.string.more).map(s), tabs())
        val home = open<SubHomeFragment>()
        val tiles = list(home, R.id.recyclerViewMerchants)
        assertTrue(AppRun.settle { names(tiles).size == 3 })
        assertEquals(listOf("PlayZone", "iGift", "Telecom"), names(tiles))
        // The home log holds five sales, and the first one is TeleOne 30 SAR.
        assertEquals(5, homeLog().adapter!!.itemCount)
        assertEquals("TeleOne 30 SAR", item(homeLog(), 0).findViewById<TextView>(R.id.txtName).text.toString())

        // The first press enters tile editing, where each tile shows a delete button. The second
        // press below saves the change and brings the updateSuccessful alert.
        home.requireView().findViewById<View>(R.id.btn_update_merchant).performClick()
        AppRun.settle(300)
        row(tiles, "PlayZone").findViewById<View>(R.id.btnDeleteMerchant).performClick()
        // The confirmation alert names the merchant, so it is matched on "PlayZone".
        answer("PlayZone")
        // The shown tiles drop PlayZone at once, before the change is saved.
        assertTrue(AppRun.settle { names(tiles) == listOf("iGift", "Telecom") })
        home.requireView().findViewById<View>(R.id.btn_update_merchant).performClick()
        answer(s(R.string.updateSuccessful))

        // After the removal the Telecom tile still opens Telecom's merchants.
        tap(tiles, "Telecom")
        val merchants = open<MerchantFragment>()
        assertTrue(AppRun.settle { names(list(merchants)) == listOf("TeleOne", "NetMobile") })

        // Back home, the server's tiles no longer hold PlayZone.
        merchants.requireView().findViewById<View>(R.id.btnBack).performClick()
        val again = open<SubHomeFragment>()
        // The new home screen must show the tiles without PlayZone, which shows that the removal
        // was saved.
        assertTrue(AppRun.settle { names(list(again, R.id.recyclerViewMerchants)) == listOf("iGift", "Telecom") })
    }

    @Test
    fun job28_storeBrowsesCategoriesMerchantsAndProducts() {
        AppRun.startServer()
        signIn()
        val store = store()
        tap(list(store), "Gaming Cards")
        val merchants = open<MerchantFragment>()
        // The Gaming Cards category lists two merchants, in this order.
        assertTrue(AppRun.settle { names(list(merchants)) == listOf("PlayZone", "GameHub") })
        tap(list(merchants), "GameHub")
        val products = open<ProductFragment>()
        // Both GameHub products must be in the list before the 20 USD one is opened.
        row(list(products), "GameHub 20 USD")
        row(list(products), "GameHub 100 USD")
        tap(list(products), "GameHub 20 USD")
        open<ProductDetailsFragment>()
        waitFor("GameHub 20 USD")
    }

    @Test
    fun job29_productToolbarPinsAndUnpinsHomeTiles() {
        AppRun.startServer()
        signIn()
        tap(list(store()), "Gaming Cards")
        val merchants = open<MerchantFragment>()
        // Opens the merchant's product screen from [rv] and taps its title (with the pin icon).
        fun tapTitle(rv: RecyclerView, merchant: String) {
            tap(rv, merchant)
            open<ProductFragment>()
            val title = { top().requireView().findViewById<TextView>(R.id.txtTitle) }
            // relative index 2 is the end drawable. The title is clicked only once that icon is
            // set, so the click goes to a loaded pin state.
            assertTrue(AppRun.settle { title().compoundDrawablesRelative[2] != null })
            title().performClick()
        }
        // Pin GameHub.
        tapTitle(list(merchants), "GameHub")
        // Pinning brings two alerts in turn, and each is closed with its first button.
        answer(activity.getString(R.string.added_to_homepage))
        answer(activity.getString(R.string.add_to_home))
        // Unpin PlayZone.
        tapTitle(list(open<MerchantFragment>()), "PlayZone")
        answer("PlayZone")
        answer(activity.getString(R.string.is_removed_from_homepage))
        AppRun.settle(1000)
        // Across the whole test exactly one dialog with the add_to_home message was shown, so
        // unpinning PlayZone did not show it.
        assertEquals(1, alerts().count { message(it) == activity.getString(R.string.add_to_home) })

        open<MerchantFragment>().requireView().findViewById<View>(R.id.btnBack).performClick()
        val home = tab<SubHomeFragment>(0)
        // PlayZone is gone and GameHub, pinned above, is appended after the two remaining tiles.
        assertTrue(AppRun.settle { names(list(home, R.id.recyclerViewMerchants)) == listOf("iGift", "Telecom", "GameHub") })
        // A home tile's merchant opens pinned: with 3 tiles over the minimum of 1, its title unpins it.
        tapTitle(list(home, R.id.recyclerViewMerchants), "iGift")
        // The confirmation text is the resource string followed by a space and the merchant name.
        answer(activity.getString(R.string.are_you_sure_you_want_to_remove) + " iGift")
        answer(activity.getString(R.string.is_removed_from_homepage))
        assertTrue(AppRun.settle { names(list(open<SubHomeFragment>(), R.id.recyclerViewMerchants)) == listOf("Telecom", "GameHub") })
    }

    @Test
    fun job30_searchFindsProductsAndOpensOne() {
        AppRun.startServer()
        signIn()
        val search = search("iGift")
        // Both iGift products must be in the results before the 100 USD one is opened.
        row(list(search), "iGift 25 USD")
        tap(list(search), "iGift 100 USD")
        open<ProductDetailsFragment>()
        waitFor("iGift 100 USD")
    }

    @Test
    fun job31_buyingShowsTheCardsSharesAndPrintsThem() {
        AppRun.startServer()
        signIn()
        // Commas are removed before parsing, so a balance shown as "1,234.50" reads as 1234.5.
        val balance = { activity.findViewById<TextView>(R.id.txtBalance).text.toString().replace(",", "").toDouble() }
        val before = balance()
        val paper = pairPrinter()
        // The stand-in's TeleOne 100 SAR is recommended at 19.90 (22.89 after VAT).
        StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null).let { store ->
            val p = (store.javaClass.getDeclaredField("products").apply { isAccessible = true }.get(store) as Map<*, *>)[6]!!
            p.javaClass.getDeclaredField("rrp").apply { isAccessible = true }.setDouble(p, 19.9)
        }
        val success = buy("TeleOne 100 SAR", 3)
        // Three cards plus a header give four rows.
        assertEquals(4, list(success).adapter!!.itemCount) // a header and a row per card
        // The recommended totals are the unit prices times the cards, after VAT the server's.
        assertEquals(listOf("59.70 SAR", "68.67 SAR"), listOf(R.id.txtTotalRecommendedRetailPrice, R.id.txtTotalRecommendedRetailAfterVat)
            .map { success.requireView().findViewById<TextView>(it).text.toString() })

        success.requireView().findViewById<View>(R.id.btnShare).performClick()
        // The share button starts a chooser. The text to share is in the EXTRA_TEXT of the intent
        // wrapped in it, and it must name the product and number at least two cards.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("TeleOne 100 SAR") && text.contains("1. ") && text.contains("2. "))

        success.requireView().findViewById<View>(R.id.btnPrint).performClick()
        choosePrinter()
        assertEscPos(paper)
        // Printing leads home, where the balance is lower and the two cards show as printed twice:
        // once automatically after the purchase and once from the Print button.
        activity = AppRun.follow(activity)
        // Three cards were bought, so the balance in the header must now be more than 80 below its
        // value from before.
        assertTrue(AppRun.settle { balance() < before - 80 })
        val log = homeLog()
        // The first two log rows must both read "printed : 2".
        assertEquals(List(2) { "${activity.getString(R.string.printed)} : 2" },
            (0..1).map { item(log, it).findViewById<TextView>(R.id.txtPrinted).text.toString() })
    }

    /** Orders [qty] of [product], found by search: sets the quantity and presses Buy. */
    private fun order(product: String, qty: Int) {
        tap(list(search(product)), product)
        val details = open<ProductDetailsFragment>()
        // The quantity is typed as text before Buy is pressed. Callers then wait for either the
        // success screen or an error alert.
        details.requireView().findViewById<EditText>(R.id.etQuantity).setText(qty.toString())
        details.requireView().findViewById<View>(R.id.btnBuy).performClick()
    }

    /** Buys [qty] of [product] and returns the success screen. */
    private fun buy(product: String, qty: Int): PurchaseSuccessFragment {
        order(product, qty)
        val success = open<PurchaseSuccessFragment>()
        // The success screen counts only once its purchase_success text is shown.
        waitFor(activity.getString(R.string.purchase_success))
        return success
    }

    @Test
    fun purchasePrintsOnTheInnerPrinterWhenTheDeviceHasOne() {
        AppRun.startServer()
        // A new process has no Bluetooth printer connected; this device's inner printer service answers.
        BluetoothUtil.isBlueToothPrinter = false
        val receipts = AtomicInteger()
        // Only four methods of the binder are overridden. printBitmap counts receipts, and the
        // other three keep a print job from failing.
        val printer = object : SunmiPrinterService.Stub() {
            override fun updatePrinterState() = 1
            override fun printBitmap(bitmap: Bitmap) { receipts.incrementAndGet() }
            override fun lineWrap(lines: Int) {}
            override fun exitPrinterBuffer(commit: Boolean) {}
        }
        // Robolectric hands this binder to the app when it binds a service with this action and
        // package, so the purchase finds a printer without any Bluetooth device.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            Intent(SunmiPrinterService.DESCRIPTOR).setPackage("woyou.aidlservice.jni"),
            ComponentName("woyou.aidlservice.jni", "woyou.aidlservice.jni.PrinterService"), printer)
        signIn()
        // The purchase prints its two receipts at once, and Print prints them again with no device to choose.
        val success = buy("PlayZone 10 USD", 2)
        // Two cards give two receipts right after the purchase.
        assertTrue(AppRun.settle { receipts.get() == 2 })
        success.requireView().findViewById<View>(R.id.btnPrint).performClick()
        // Print sends both receipts again, 2 + 2 = 4, and no device dialog is shown.
        assertTrue(AppRun.settle { receipts.get() == 4 })
        assertTrue(ShadowDialog.getShownDialogs().none { it is DevicesDialog })
        activity = AppRun.follow(activity)
        // The newest log row reads "printed : 2": once after the purchase and once from Print.
        assertEquals("${activity.getString(R.string.printed)} : 2", item(homeLog(), 0).findViewById<TextView>(R.id.txtPrinted).text.toString())
    }

    @Test
    fun job32_printerChosenInTheDialogPrintsASaleFromTheHome() {
        AppRun.startServer()
        signIn()
        val paper = pairPrinter()
        // The newest sale's row is kept, so its Print button can be checked after the job.
        val first = item(homeLog(), 0)
        first.findViewById<View>(R.id.btnPrint).performClick()
        choosePrinter()
        assertEscPos(paper)
        // After printing, that row's Print button is disabled.
        assertTrue(AppRun.settle { !first.findViewById<View>(R.id.btnPrint).isEnabled })
        // Reopened, the home shows the sale printed once, from the server's count.
        activity = AppRun.launch()
        assertEquals("${activity.getString(R.string.printed)} : 1",
            item(homeLog(), 0).findViewById<TextView>(R.id.txtPrinted).text.toString())
    }

    @Test
    fun subAccountWithoutPurchaseGetsNoStoreSearchOrHomeTiles() {
        AppRun.startServer()
        // The permission is withdrawn before the sub-account signs in, so the session reflects it
        // from the start.
        resellerWithdraws(Globals.PERMISSIONS_IDS.PURCHASE.value)
        signIn()
        // Without purchase, the store tab is gone, transactionLog moves to second place and a
        // discounts tab takes the fourth place.
        assertEquals(listOf(R.string.home, R.string.transactionLog, R.string.recharge, R.string.productDiscountsList,
            R.string.more).map { activity.getString(it) }, tabs())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgSearch).visibility)
        val home = open<SubHomeFragment>().requireView()
        // The home shows its no-permission layout instead of its main content.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.layoutNoPermission).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.layoutMain).visibility)
    }

    @Test
    fun buyingMoreThanTheStockShowsTheErrorAndStays() {
        AppRun.startServer()
        signIn()
        order("GameHub 20 USD", 3)
        // Three GameHub 20 USD exceed the stock, so the alert reports insufficient stock.
        answer(activity.getString(R.string.err_insufficient_stock))
        assertTrue(top() is ProductDetailsFragment)
        // After the error the details screen stays and its Buy button is enabled again for another
        // try.
        assertTrue(top().requireView().findViewById<View>(R.id.btnBuy).isEnabled)
    }

    /** The reseller switches a permission of sub.all off, as its sub-account screen would. */
    private fun resellerWithdraws(permission: Int) {
        // Sends a JSON POST, with a bearer token if one is given, and parses the reply. A blank
        // body gives an empty JsonObject, and an HTTP error status makes inputStream throw, so a
        // refused call fails the test.
        fun post(path: String, body: String, token: String? = null): JsonObject {
            val c = URL(StubServer.baseUrl() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            c.outputStream.use { it.write(body.toByteArray()) }
            val text = c.inputStream.bufferedReader().readText()
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
        // Sign-in takes two steps: the password gives a loginProcessToken, and exchanging that
        // token gives the session token.
        val process = post("auth/login", """{"username":"reseller","password":"Reseller@123"}""")["loginProcessToken"].asString
        val token = post("auth/authenticated-login", """{"loginProcessToken":"$process"}""")["token"].asString
        // One permission entry with enabled set to false is sent for account id 2, using the
        // reseller's token.
        post("manage-sub-accounts/update-sub-account", """{"id":2,"permissions":[{"id":$permission,"enabled":false}]}""", token)
    }
}
