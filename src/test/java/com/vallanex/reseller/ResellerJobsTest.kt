/*
 * Drives the reseller's dashboard and sub-account screens under Robolectric against a server
 * started through AppRun, by clicking views and asserting what the screens show. Most helpers read
 * the activity field a: top() takes the last child fragment of the nav host's primary navigation
 * fragment, and reach, row, ok and details build on it, so a test must set a (directly or through
 * manage) before calling them. manage() signs in as the reseller, opens Manage sub-accounts and
 * requires its first page to hold ten rows, which the later tests take as their starting point.
 * The fresh hook runs before and after every test and clears a system property that job25 sets.
 */
package com.vallanex.reseller

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.ui.dialogs.AlertDialog
import com.vallanex.reseller.ui.fragments.bankTransfer.BankTransferFragment
import com.vallanex.reseller.ui.fragments.bankTransfer.BankTransferLogFragment
import com.vallanex.reseller.ui.fragments.MainFragment
import com.vallanex.reseller.ui.fragments.common.SalesReportFragment
import com.vallanex.reseller.ui.fragments.common.TransactionsLogFragment
import com.vallanex.reseller.ui.fragments.reseller.HomeFragment
import com.vallanex.reseller.ui.fragments.reseller.ManageSubAccountsFragment
import com.vallanex.reseller.ui.fragments.reseller.SubAccountDetailsFragment
import com.vallanex.reseller.ui.fragments.subReseller.UpdateBalanceFragment
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs 13, 21, 24, 25 and 26: the reseller's dashboard and its sub-accounts. */
@RunWith(RobolectricTestRunner::class)
class ResellerJobsTest {
    /**
     * Robolectric's application, used for string resources, permission grants and the external
     * files directory the export writes into.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned by manage() or job13 after sign-in; any helper called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var a: Activity

    /**
     * The !! throws if the activity has no primary navigation fragment, and last() throws
     * NoSuchElementException if the nav host holds no child yet.
     */
    private fun top(): Fragment =
        (a as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /**
     * The reified T lets the condition test `top() is T` and name the class in the failure
     * message. The extra settle(300) gives the screen time after its view exists, and only then is
     * top() cast.
     */
    private inline fun <reified T : Fragment> reach(): T {
        assertTrue("${T::class.simpleName} not reached", AppRun.settle { top() is T && top().view != null })
        AppRun.settle(300)
        return top() as T
    }

    /**
     * The view type is chosen by the caller, so a wrong T fails with ClassCastException where the
     * result is used. requireView throws if the fragment has no view.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    private fun texts(f: Fragment) = AppRun.texts(f.requireView())
    private fun list(f: Fragment) = f.v<RecyclerView>(R.id.recyclerView)

    /**
     * Robolectric records every dialog ever shown, so dialogs that are no longer showing are
     * filtered out. The newest showing AlertDialog is returned, or null if none is showing.
     */
    private fun alert(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    /** Waits for the app's message dialog, presses its OK button and returns its text. */
    private fun ok(): String {
        assertTrue("no dialog", AppRun.settle { alert() != null })
        val d = alert()!!
        val msg = d.findViewById<TextView>(R.id.msg).text.toString()
        // btn1 is the button pressed as OK; the settle(300) after it lets the app react, for
        // example by going back, before the caller inspects the screen.
        d.findViewById<View>(R.id.btn1).performClick()
        AppRun.settle(300)
        return msg
    }

    /** The list row of [user], scrolled into view. */
    private fun row(f: Fragment, user: String): View {
        val rv = list(f)
        // Each adapter position is scrolled to first, because findViewHolderForAdapterPosition
        // only finds rows that are laid out. The user name must match exactly, and if no row
        // matches the loop ends in an AssertionError rather than returning null.
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i)
            AppRun.settle(100)
            // A position that still has no bound holder after the settle is skipped, not treated
            // as a failure.
            val v = rv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (v.findViewById<TextView>(R.id.txtUserName).text == user) return v
        }
        throw AssertionError("no row $user")
    }

    /**
     * Parses the balance cell as a Double, e.g. "3731.51" gives 3731.51. A currency suffix or
     * thousands separator in that cell would throw NumberFormatException.
     */
    private fun balanceOf(f: Fragment, user: String) =
        row(f, user).findViewById<TextView>(R.id.txtSubAccountBalance).text.toString().toDouble()

    /** Signs in as the reseller and opens Manage sub-accounts from the dashboard's "Manage all". */
    private fun manage(): ManageSubAccountsFragment {
        AppRun.startServer()
        a = AppRun.home("reseller", "Reseller@123")
        // The first HomeFragment among the shown fragments is used. Its "Manage all" button leads
        // to the list that reach then waits for.
        AppRun.shown(a).filterIsInstance<HomeFragment>().first().v<View>(R.id.btnManageAll).performClick()
        val m = reach<ManageSubAccountsFragment>()
        // The first page holds ten accounts; job24 shows that "Show more" brings the total to
        // eleven.
        assertTrue(AppRun.settle { list(m).adapter!!.itemCount == 10 })
        return m
    }

    /** A tick/radio row of the edit screen (an included layout). */
    private fun option(f: Fragment, id: Int): View = f.v<View>(id).let { it.findViewById(R.id.mainLayout) ?: it }

    /**
     * The screen type is inferred from the return type, so reach waits for a
     * SubAccountDetailsFragment after the row's Manage button is pressed.
     */
    private fun details(m: Fragment, user: String): SubAccountDetailsFragment {
        row(m, user).findViewById<View>(R.id.btnManage).performClick()
        return reach()
    }

    @Test
    fun job13_dashboard() {
        AppRun.startServer()
        a = AppRun.home("reseller", "Reseller@123")
        var home = AppRun.shown(a).filterIsInstance<HomeFragment>().last()
        // Sub-accounts by sales and top-selling products over the last 7 days.
        home.v<Spinner>(R.id.spinnerDate).setSelection(2)
        home.v<Spinner>(R.id.spinnerReportsDate).setSelection(2)
        // All seven strings must be on screen at the same moment. For the ShopCard product only
        // the prefix is fixed, so it is matched with startsWith.
        assertTrue(AppRun.settle {
            val t = texts(home)
            t.containsAll(listOf("Daily recharge", "Remaining", "sub.all", "659.54 SAR", "sub.sms", "Pending", "1500.0")) &&
                t.any { it.startsWith("ShopCard 200 SAR(") } && "Last week" in t
        })
        // Each dashboard button is paired with the screen class it must open. The loop below
        // checks each pair in turn and returns to the dashboard after each one.
        val links = listOf(
            R.id.btnManageAll to ManageSubAccountsFragment::class.java,
            R.id.btnTransLog to TransactionsLogFragment::class.java,
            R.id.btnViewAllBank to BankTransferLogFragment::class.java,
            R.id.btnNewBank to BankTransferFragment::class.java,
            R.id.btnSales to SalesReportFragment::class.java
        )
        for ((id, screen) in links) {
            home.v<View>(id).performClick()
            assertTrue(screen.simpleName, AppRun.settle { screen.isInstance(top()) && top().view != null })
            // The transactions log opened from the dashboard must carry the IS_HOME argument set
            // to true.
            if (id == R.id.btnTransLog) assertTrue(top().requireArguments().getBoolean("IS_HOME"))
            // "View all" lists the pending requests only: one of the reseller's four.
            if (id == R.id.btnViewAllBank)
                // The bank-transfer log's adapter may be null until data arrives, so the count is
                // compared through ?. and the check is retried.
                assertTrue(AppRun.settle { top().requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 1 })
            AppRun.settle(500)
            a.onBackPressed()
            // Back must land on MainFragment with a resumed HomeFragment. home is then read again,
            // so the next click goes to the resumed instance and not to one whose view may have
            // been replaced.
            assertTrue(AppRun.settle { top() is MainFragment && AppRun.shown(a).any { it is HomeFragment && it.isResumed } })
            home = AppRun.shown(a).filterIsInstance<HomeFragment>().last { it.isResumed }
        }
    }

    @Test
    fun job24_manageSubAccounts() {
        // Both storage permissions are granted first, so the export's file write is not held up by
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val m = manage()
        assertTrue(texts(m).containsAll(listOf("sub.all", "Branch One Cashier", "3731.51", "Enabled")))
        assertEquals(View.VISIBLE, m.v<View>(R.id.btnShowMore).visibility)
        m.v<View>(R.id.btnShowMore).performClick()
        // One press of Show more adds one row (10 to 11) and hides the button, so this account
        // list has no further page.
        assertTrue(AppRun.settle { list(m).adapter!!.itemCount == 11 })
        assertEquals(View.GONE, m.v<View>(R.id.btnShowMore).visibility)
        // kiosk.08 is the row added by Show more; row() throws if it is missing.
        row(m, "kiosk.08")

        // The export writes the list it fetched (the first page), one account every other row.
        m.v<View>(R.id.btnExport).performClick()
        val file = File(app.getExternalFilesDir(null), "Vallanex/downloads/sub_accounts.xls")
        assertTrue(AppRun.settle { file.exists() && file.length() > 0 })
        val sheet = HSSFWorkbook(file.inputStream()).getSheetAt(0)
        // Rows start at 1 to skip the header row. Missing rows or cells are dropped by mapNotNull
        // instead of failing.
        val users = (1..sheet.lastRowNum).mapNotNull { sheet.getRow(it)?.getCell(0)?.stringCellValue }
        // Ten names are expected: sub.all, sub.sms, sub.new and kiosk.01 to kiosk.07. kiosk.08,
        // loaded later by Show more, is not in the file.
        assertEquals(listOf("sub.all", "sub.sms", "sub.new") + (1..7).map { "kiosk.0$it" }, users)
        // Every cell of data row 1 is read as a string, including the balance "5000.0 SAR". A
        // numeric cell here would make stringCellValue throw.
        assertEquals(listOf("sub.all", "Branch One Cashier", "Limited", "Enabled", "5000.0 SAR"), sheet.getRow(1).map { it.stringCellValue })

        // A search shorter than the minimum length (3) keeps the list; a longer one filters it.
        val search = m.v<SearchView>(R.id.searchView)
        search.setQuery("ki", false)
        AppRun.settle(1000)
        // After a full second the two-letter query "ki" has left all eleven rows in place.
        assertEquals(11, list(m).adapter!!.itemCount)
        search.setQuery("kiosk.0", false)
        // "kiosk.0" matches kiosk.01 to kiosk.08, which gives eight rows, and sub.all is gone.
        assertTrue(AppRun.settle { list(m).adapter!!.itemCount == 8 })
        assertTrue(texts(m).contains("kiosk.01") && !texts(m).contains("sub.all"))
    }

    @Before
    @After
    fun fresh() {
        // Clearing the property both before and after each test keeps the setting that job25 turns
        // on from reaching any other test.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun job25_editSubAccount() {
        // The edit screen's spinner must report its selection after layout, as on a device (Robolectric
        // otherwise reports it at once, before the screen has read the stored duration).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val m = manage()
        var d = details(m, "sub.all")
        // sub.all has spent part of its 5000 limit: the reset row restores it.
        assertEquals(View.VISIBLE, d.v<View>(R.id.layoutReset).visibility)
        d.v<View>(R.id.layoutReset).performClick()
        // The reset row hides itself once the limit is restored, and the remaining value then
        // reads the full 5000.0 SAR.
        assertTrue(AppRun.settle { d.v<View>(R.id.layoutReset).visibility == View.GONE })
        assertEquals("5000.0 SAR", d.v<TextView>(R.id.txtRemainingValue).text.toString())

        // Periodic, weekly, limit 800, support off, account disabled.
        option(d, R.id.layoutPeriodic).performClick()
        AppRun.settle(300)
        // Index 1 of the duration spinner is the value that reads back as "Weekly" later in this
        // test.
        d.v<Spinner>(R.id.spinner).setSelection(1)
        AppRun.settle(300)
        d.v<EditText>(R.id.etLimit).setText("800")
        d.v<CompoundButton>(R.id.switch_view_support).performClick()
        d.v<CompoundButton>(R.id.switch_enable_account).performClick()
        d.v<View>(R.id.btnSave).performClick()
        assertEquals(app.getString(R.string.updateSuccessful), ok())
        // After a successful save the app returns to the account list. A new
        // ManageSubAccountsFragment is awaited there, and its sub.all row must show Disabled.
        val m2 = reach<ManageSubAccountsFragment>()
        assertTrue(AppRun.settle { list(m2).adapter!!.itemCount > 0 && row(m2, "sub.all").findViewById<TextView>(R.id.txtStatus).text == "Disabled" })

        // Reopened, the screen reads back what was saved.
        d = details(m2, "sub.all")
        // The limit of 800 that was typed reads back as "800.0", formatted as a Double.
        assertEquals("800.0", d.v<EditText>(R.id.etLimit).text.toString())
        assertTrue(option(d, R.id.layoutPeriodic).findViewById<CompoundButton>(R.id.rdOption).isChecked)
        assertEquals("Weekly", d.v<Spinner>(R.id.spinner).selectedItem)
        assertFalse(d.v<CompoundButton>(R.id.switch_view_support).isChecked)
        assertFalse(d.v<CompoundButton>(R.id.switch_enable_account).isChecked)
        // The view-reports switch was not touched, so it must still be on after the save.
        assertTrue(d.v<CompoundButton>(R.id.switch_view_reports).isChecked)
        // A periodic account needs its limit.
        d.v<EditText>(R.id.etLimit).setText("")
        d.v<View>(R.id.btnSave).performClick()
        assertEquals(app.getString(R.string.err_enterBalance), ok())
        // A refused save leaves the details screen in place.
        assertTrue(top() is SubAccountDetailsFragment)
    }

    @Test
    fun editRejectsRechargeWithoutAMethod() {
        val d = details(manage(), "sub.all")
        // Each of the five recharge-method rows is clicked once. Saving is then refused with
        // errorRechargePermission, which shows that after these clicks sub.all has no recharge
        // method selected.
        for (id in listOf(R.id.layoutBankTransfer, R.id.layoutMada, R.id.layoutCredit, R.id.layoutAmex, R.id.layoutPayPal))
            option(d, id).performClick()
        d.v<View>(R.id.btnSave).performClick()
        assertEquals(app.getString(R.string.errorRechargePermission), ok())
        assertTrue(top() is SubAccountDetailsFragment)
    }

    @Test
    fun job26_updateBalance() {
        val m = manage()
        val before = balanceOf(m, "sub.all")
        row(m, "sub.all").findViewById<View>(R.id.txtUpdateBalance).performClick()
        val u = reach<UpdateBalanceFragment>()
        // 3731.51 is sub.all's balance and 16000 SAR is what the reseller can transfer; the next
        // test checks the limits at one cent and fifty cents above these two values.
        assertTrue(texts(u).containsAll(listOf("3731.51", "16000 SAR")))
        // A lone "." as the first key reads "0.", and ".5" is taken as an amount.
        u.v<EditText>(R.id.etAmount).run { setText("."); assertEquals("0.", text.toString()); setText(".5") }
        // setText replaces the ".5" typed before, so 100 is the amount that is sent.
        u.v<EditText>(R.id.etAmount).setText("100")
        u.v<View>(R.id.btnUpdateBalance).performClick()
        assertEquals(app.getString(R.string.updateSuccessful), ok())
        val m2 = reach<ManageSubAccountsFragment>()
        // Doubles are compared within 0.001. For example, a balance of 3731.51 must become
        // 3831.51.
        assertTrue(AppRun.settle { list(m2).adapter!!.itemCount > 0 && Math.abs(balanceOf(m2, "sub.all") - before - 100) < 0.001 })
    }

    @Test
    fun updateBalanceRejectsAmountsBeyondEitherBalance() {
        val m = manage()
        row(m, "sub.all").findViewById<View>(R.id.txtUpdateBalance).performClick()
        val u = reach<UpdateBalanceFragment>()
        val amount = u.v<EditText>(R.id.etAmount)
        val error = u.v<TextView>(R.id.txtError)
        u.v<View>(R.id.radDeductBalance).performClick()
        // In deduct mode, 3731.52 is one cent above the 3731.51 balance, so the error appears as
        // soon as the text is entered, before any press.
        amount.setText("3731.52")
        assertEquals(app.getString(R.string.amount_should_be_equal_or_less_than_sub_account_balance), error.text.toString())
        u.v<View>(R.id.btnUpdateBalance).performClick()
        AppRun.settle(1000)
        // With the error shown, pressing Update brings no dialog within a second and the screen
        // stays.
        assertTrue(alert() == null && top() is UpdateBalanceFragment)
        u.v<View>(R.id.radAddBalance).performClick()
        // Switching to add clears the error, because 3731.52 is within the 16000 that can be
        // transferred.
        assertEquals("", error.text.toString())
        amount.setText("16000.5")
        // 16000.5 exceeds the 16000 that can be transferred by 0.5.
        assertEquals(app.getString(R.string.amount_should_be_equal_or_less_than_available_balance_to_transfer), error.text.toString())
        amount.setText("-5")
        assertEquals(app.getString(R.string.negative_number_not_accepted), error.text.toString())
        // A valid amount changed into a rejected one is not sent, not even once a radio checks it again.
        amount.setText("45")
        amount.setText("45.5.1")
        assertEquals(app.getString(R.string.errOnlyNumber), error.text.toString())
        u.v<View>(R.id.radAddBalance).performClick()
        u.v<View>(R.id.btnUpdateBalance).performClick()
        AppRun.settle(1000)
        // Re-checking the add radio does not make "45.5.1" acceptable: no dialog appears and the
        // screen stays.
        assertTrue(alert() == null && top() is UpdateBalanceFragment)
    }

    @Test
    fun job21_subAccountTransactionLog() {
        val m = manage()
        row(m, "sub.all").findViewById<View>(R.id.btnTransLog).performClick()
        val t = reach<TransactionsLogFragment>()
        // The log opened from sub.all's row must fill ten rows before its texts are read.
        assertTrue(AppRun.settle { list(t).adapter!!.itemCount == 10 })
        val shown = texts(t)
        assertEquals("sub.all", t.v<TextView>(R.id.txtUserName).text.toString())
        // The account name appears on more than five texts while sub.sms does not appear at all,
        // which shows that the log holds only sub.all's transactions.
        assertTrue(shown.contains("Transactions") && shown.count { it == "sub.all" } > 5 && !shown.contains("sub.sms"))
    }
}
