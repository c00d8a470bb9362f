/*
 * These Robolectric tests drive the app's notification, support-ticket and live-chat screens by
 * tapping views by id, then check the fragment, dialog or started intent that follows. Each test
 * signs in through AppRun.home with a seeded account, either "sub.all" or "reseller". The on and
 * rows helpers read what is shown, and tab and support chain sign-in, the More tab and the support
 * button. Conditions are passed to AppRun.settle, whose Boolean result most tests assert. Saved
 * user data and Globals.CURRENT_INDEX are shared across tests, so fresh resets them before and
 * after each one.
 */
package com.vallanex.reseller

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.ui.dialogs.NotificationDialog
import com.vallanex.reseller.ui.fragments.LiveChatFragment
import com.vallanex.reseller.ui.fragments.LoginFragment
import com.vallanex.reseller.ui.fragments.MainFragment
import com.vallanex.reseller.ui.fragments.SupportCenterFragment
import com.vallanex.reseller.ui.fragments.TicketSuccessFragment
import com.vallanex.reseller.ui.fragments.common.NotificationFragment
import com.vallanex.reseller.ui.fragments.subReseller.SubHomeFragment
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 33 (notifications), 34 (support tickets) and 35 (live chat / WhatsApp), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {

    // The preferences and the selected tab outlive a test in this JVM.
    @Before
    fun start() {
        // The server is started first, then fresh runs here as well as in @After, so the first
        // test in the JVM starts from cleared data too.
        AppRun.startServer()
        fresh()
    }

    @After
    fun fresh() {
        Utils.deleteUserData()
        Globals.CURRENT_INDEX = 0
    }

    /**
     * Fragments from AppRun.shown whose view is null are skipped, so this gives null until the
     * fragment's view exists; callers poll it inside settle rather than reading it once.
     */
    private inline fun <reified T : Fragment> on(activity: Activity): T? =
        AppRun.shown(activity).filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Only the rows the RecyclerView currently holds as children are listed, not the adapter's
     * item count, so this is empty until the list has been laid out. The view must contain the id,
     * or reading childCount fails.
     */
    private fun rows(v: View, id: Int) = v.findViewById<RecyclerView>(id).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    /** Taps the home tab titled [title]. */
    private fun tab(activity: Activity, title: String) {
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // The tab is matched on the texts of its custom view; first throws if no tab contains the
        // title, and a tab without a custom view fails on the !!.
        val i = (0 until tabs.tabCount).first { AppRun.texts(tabs.getTabAt(it)!!.customView!!).contains(title) }
        tabs.getTabAt(i)!!.view.performClick()
        AppRun.settle(1500)
    }

    /** Signs in and opens the support screen from the More tab; returns the screen once its ticket types show. */
    private fun support(user: String, pass: String, beforeOpen: (bell: View) -> Unit = {}): Pair<Activity, View> {
        val activity = AppRun.home(user, pass)
        tab(activity, activity.getString(R.string.more))
        // The bell is handed over while the More tab shows and before the support screen opens, so
        // a test can check it and change Globals before that screen reads them.
        beforeOpen(activity.findViewById(R.id.imgNotification))
        // The support button is a container; the click goes to its inner layoutMain.
        activity.findViewById<View>(R.id.btnGotoSupport).findViewById<View>(R.id.layoutMain).performClick()
        // The settle result is not asserted here; if the screen never appears, the !! on the next
        // line fails instead.
        AppRun.settle { rows(on<SupportCenterFragment>(activity)?.view ?: return@settle false, R.id.recyclerViewTicketType).isNotEmpty() }
        return activity to on<SupportCenterFragment>(activity)!!.requireView()
    }

    /**
     * Robolectric's shadow records which resource the row's image was created from, so a row
     * counts as chosen when that resource is ic_checked_radio.
     */
    private fun checked(row: View) =
        shadowOf(row.findViewById<ImageView>(R.id.img).drawable).createdFromResId == R.drawable.ic_checked_radio

    @Test
    fun job34_ticketSentFromSupportScreen() {
        val (activity, v) = support("sub.all", "Sub@12345")
        val types = rows(v, R.id.recyclerViewTicketType)
        assertEquals(listOf("Complaint", "Suggestion", "Inquiry"), types.map { it.findViewById<TextView>(R.id.txt).text.toString() })
        // On this path the second type, "Suggestion", starts chosen; the transaction path below
        // starts on "Complaint" instead.
        assertTrue(checked(types[1]))
        // "How to use" opens on the how-to text, in the white label's name, then its support link.
        v.findViewById<View>(R.id.layoutHowToUseHeader).performClick()
        assertEquals("How to use Partner Cards\nhttps://whitelabel-partner.example/support", v.findViewById<TextView>(R.id.supportHowTo).text.toString())
        // Only the error's text is compared, not whether the view is visible.
        assertEquals("This field is required", v.findViewById<TextView>(R.id.txtTicketTypeError).text.toString())
        types[2].performClick()
        // The rows are fetched again rather than reusing types, so the check reads the row as it
        // is after the tap.
        assertTrue(AppRun.settle { checked(rows(v, R.id.recyclerViewTicketType)[2]) })
        // The email field starts filled with the signed-in account's address.
        assertEquals("reseller@cardstore.example", v.findViewById<EditText>(R.id.etEmail).text.toString())
        v.findViewById<EditText>(R.id.etTicketDetails).setText("How do I reprint a receipt?")
        v.findViewById<View>(R.id.btnSend).performClick()
        assertTrue(AppRun.settle { on<TicketSuccessFragment>(activity) != null })
        assertTrue(AppRun.texts(on<TicketSuccessFragment>(activity)!!.requireView()).contains("Ticket sent"))
    }

    @Test
    fun job34_complaintFromTransaction() {
        val activity = AppRun.home("sub.all", "Sub@12345")
        // A lambda, so each call reads the list afresh; orEmpty turns a missing fragment view into
        // an empty list.
        val home = { on<SubHomeFragment>(activity)?.view?.let { rows(it, R.id.recyclerViewLog) }.orEmpty() }
        assertTrue(AppRun.settle { home().isNotEmpty() })
        // The first log row's total is read before leaving home, for comparison with the ticket
        // text below.
        val total = home()[0].findViewById<TextView>(R.id.txtTotalCost).text.toString()
        home()[0].findViewById<View>(R.id.layoutSupport).performClick()
        assertTrue(AppRun.settle { on<SupportCenterFragment>(activity)?.view?.let { rows(it, R.id.recyclerViewTicketType) }.orEmpty().isNotEmpty() })
        val v = on<SupportCenterFragment>(activity)!!.requireView()
        // "Complaint" is chosen and the details hold the log's date, transaction id and total.
        assertTrue(checked(rows(v, R.id.recyclerViewTicketType)[0]))
        // trim drops a trailing newline before splitting, so "date\nid\ntotal\n" gives exactly
        // three lines.
        val details = v.findViewById<EditText>(R.id.etTicketDetails).text.toString().trim().lines()
        assertEquals(3, details.size)
        // Only the transaction id line is checked for content, since its value is not known to the
        // test.
        assertTrue(details[1].isNotBlank())
        assertEquals(total, details[2])
        v.findViewById<View>(R.id.btnSend).performClick()
        assertTrue(AppRun.settle { on<TicketSuccessFragment>(activity) != null })
    }

    @Test
    fun job35_liveChatAndWhatsApp() {
        val (activity, v) = support("reseller", "Reseller@123")
        val chat = v.findViewById<View>(R.id.layoutChat)
        // The WhatsApp row stays hidden until chat is tapped once.
        assertEquals(View.GONE, v.findViewById<View>(R.id.layoutWhats).visibility)
        // The first tap offers WhatsApp, which opens the web link; the second opens the chat.
        chat.performClick()
        v.findViewById<View>(R.id.layoutWhats).performClick()
        // The shadow application records started intents rather than opening them; this takes the
        // latest one not yet read.
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertTrue(web.dataString!!.startsWith("https://web.whatsapp.com/send?phone="))
        chat.performClick()
        assertTrue(AppRun.settle { on<LiveChatFragment>(activity) != null })
        val texts = AppRun.texts(on<LiveChatFragment>(activity)!!.requireView())
        // The chat screen shows the account as "name <email>".
        assertTrue(texts.any { it.contains("Nakheel Trading Est. <reseller@cardstore.example>") })
    }

    @Test
    fun job33_notifications() {
        val activity = AppRun.home("reseller", "Reseller@123")
        val text = "iGift 100 USD cards are back in stock."
        // The bell is tapped only after a MainFragment holds notifications.
        assertTrue(AppRun.settle { AppRun.shown(activity).filterIsInstance<MainFragment>().any { it.notificationList.isNotEmpty() } })
        activity.findViewById<View>(R.id.imgNotification).performClick()
        assertTrue(AppRun.settle { ShadowDialog.getLatestDialog() is NotificationDialog })
        // Dialog views live in the dialog's own window, not the activity's hierarchy, so they are
        // searched from its decor view.
        val dv = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppRun.settle { AppRun.texts(dv).contains(text) })
        dv.findViewById<View>(R.id.tvSeeAll).performClick()
        assertTrue(AppRun.settle { on<NotificationFragment>(activity)?.view?.let { rows(it, R.id.notificationsRecyclerView) }.orEmpty().isNotEmpty() })
        val texts = AppRun.texts(on<NotificationFragment>(activity)!!.requireView())
        // The full list must show the older welcome notice as well as the one seen in the dialog.
        assertTrue(texts.containsAll(listOf(text, "Welcome to the reseller app.")))
    }

    @Test
    fun ticketFieldsAreChecked() {
        val (activity, v) = support("sub.all", "Sub@12345")
        val email = v.findViewById<EditText>(R.id.etEmail)
        val details = v.findViewById<EditText>(R.id.etTicketDetails)
        val send = v.findViewById<View>(R.id.btnSend)
        send.performClick()
        assertEquals(activity.getString(R.string.err_field_required), v.findViewById<TextView>(R.id.txtDetailsError).text.toString())
        // An empty send must show the details error, in text and visibility.
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.txtDetailsError).visibility)
        email.setText("not-an-email")
        // A malformed email and a 1501-character text are sent together, and each field must show
        // its own invalid-input error.
        details.setText("x".repeat(1501))
        send.performClick()
        assertEquals(activity.getString(R.string.err_invalid_email), v.findViewById<TextView>(R.id.txtEmailError).text.toString())
        assertEquals(activity.getString(R.string.err_invalid_ticket_details), v.findViewById<TextView>(R.id.txtDetailsError).text.toString())
        AppRun.settle(1500)
        // After waiting, no success screen may be shown, since the checks stopped the send.
        assertTrue(on<TicketSuccessFragment>(activity) == null)
    }

    @Test
    fun whiteLabelWithoutChatHidesChat_andSubWithPurchaseHasNoBell() {
        // While the More tab shows, the sub-reseller's bell must be hidden; showChat is then
        // turned off on a copy of the white label, before the support screen is built, so that
        // screen must hide chat.
        val (_, v) = support("sub.all", "Sub@12345") { bell ->
            assertEquals(View.GONE, bell.visibility)
            Globals.whiteLabel = Globals.whiteLabel!!.copy(showChat = false)
        }
        assertEquals(View.GONE, v.findViewById<View>(R.id.layoutChat).visibility)
    }

    @Test
    fun endedSessionOnSupportScreenSignsOut() {
        val activity = AppRun.home("sub.all", "Sub@12345")
        tab(activity, activity.getString(R.string.more))
        // The stored token is replaced before the support screen is opened, and the test expects
        // that screen to sign the user out.
        CurrentUser.instance!!.token = "ended"
        activity.findViewById<View>(R.id.btnGotoSupport).findViewById<View>(R.id.layoutMain).performClick()
        // The login screen is looked for in the activity AppRun.follow returns, not in the one
        // signed in on.
        val next = AppRun.follow(activity)
        assertTrue(AppRun.settle { on<LoginFragment>(next) != null })
        assertTrue(CurrentUser.instance == null)
    }
}
