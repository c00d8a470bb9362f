/*
 * Robolectric tests that drive the account screens end to end through AppRun against StubServer:
 * splash routing, sign-in with and without an SMS code, forced and forgotten password changes, the
 * agreement, the home balance, the profile, the language, sign-out and the More pages. Each test
 * starts from AppRun.startServer, which resets the server's seed and closes the previous test's
 * activities, and fresh clears the stored user and language before and after it. The current
 * screen is found through nav, which returns the top fragment of the primary navigation fragment.
 * Waiting goes through AppRun.settle, which pumps the main looper until a condition holds. Alerts
 * are read from ShadowDialog.
 */
package com.vallanex.reseller

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.ui.activities.AgreementActivity
import com.vallanex.reseller.ui.activities.SplashActivity
import com.vallanex.reseller.ui.dialogs.AlertDialog
import com.vallanex.reseller.ui.dialogs.ProfileDialog
import com.vallanex.reseller.ui.fragments.ChangePasswordFragment
import com.vallanex.reseller.ui.fragments.ForgetPasswordFragment
import com.vallanex.reseller.ui.fragments.LanguageFragment
import com.vallanex.reseller.ui.fragments.LoginFragment
import com.vallanex.reseller.ui.fragments.MainFragment
import com.vallanex.reseller.ui.fragments.MoreExtraFragment
import com.vallanex.reseller.ui.fragments.VerificationFragment
import com.vallanex.reseller.ui.fragments.subReseller.SubSellerMainFragment
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Jobs 1-12: start, sign-in flows and the account screens. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Before
    fun start() {
        AppRun.startServer()
        fresh()
    }

    // The preferences outlive a test in this JVM: leave no user or language behind.
    @After
    fun fresh() {
        Utils.deleteUserData()
        Globals.lang = "en"
        Utils.saveLang()
    }

    @Test
    fun job01_splashBrandsAndRoutes() {
        // Offline, the splash shows its no-internet panel.
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // The shadow connectivity manager now reports no active default network, so the splash
        // cannot route onward and shows its exception layout instead.
        network.setDefaultNetworkActive(false)
        val splash = AppRun.launch()
        // Both conditions share one assertion: follow must have stopped on the splash itself, and
        // its exception layout must be visible.
        assertTrue(splash is SplashActivity && splash.findViewById<View>(R.id.layoutException).visibility == View.VISIBLE)
        network.setDefaultNetworkActive(true)
        // With the network back, a new launch follows the splash through to the login activity.
        val login = AppRun.launch()
        assertTrue(nav(login) is LoginFragment)
        assertEquals("WLP01", Globals.whitelabelCode)
        assertTrue(texts(login).contains("© Partner Cards"))
        assertNotNull(login.findViewById<ImageView>(R.id.imgLogo).drawable)
        // A stored session opens home at the next start, alone: Back leaves the app.
        AppRun.signIn(login, "sub.all", "Sub@12345")
        val home = AppRun.launch()
        assertTrue(nav(home) is MainFragment)
        // Back must finish the activity outright rather than pop a fragment or open the login
        // screen.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun job02_logIn() {
        val home = AppRun.home("sub.all", "Sub@12345")
        assertTrue(nav(home) is MainFragment)
        // shown flattens each fragment with its children, so the sub-account home is found even
        // though nav only reports MainFragment.
        assertTrue(AppRun.shown(home).any { it is SubSellerMainFragment })
        assertEquals("Branch One Cashier", home.findViewById<TextView>(R.id.txtName).text.toString())
        // Home stands alone: Back leaves the app rather than showing the login screen.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun job03_smsCodeCheckAndResend() {
        // sign-in for sub.sms stops on VerificationFragment inside the same activity, so enter
        // waits without following a new activity.
        val a = enter("sub.sms", "Sms@12345") { it is VerificationFragment }
        // The typed code is chosen so that it can never match the one sent: "111111" when the sent
        // code is "000000", otherwise "000000".
        type(a, R.id.etVerification, if (StubServer.lastSmsCode("sub.sms") == "000000") "111111" else "000000")
        click(a, R.id.btnSignIn)
        // closeAlert presses btn1, so the alert is gone before the next click.
        assertEquals(str(R.string.err_invalid_verification_code), closeAlert())
        val first = StubServer.lastSmsCode("sub.sms")
        click(a, R.id.btnResend)
        // After one resend the trial counter starts with "1 / 3"; startsWith leaves the rest of
        // the label unchecked.
        assertTrue(AppRun.settle { a.findViewById<TextView>(R.id.txtTrial).text.startsWith("1 / 3") })
        val code = StubServer.lastSmsCode("sub.sms")
        // The resend has to issue a new code, otherwise the check below could pass with the first
        // one.
        assertNotEquals(first, code)
        type(a, R.id.etVerification, code)
        click(a, R.id.btnSignIn)
        assertTrue(nav(AppRun.follow(a)) is MainFragment)
    }

    @Test
    fun job04_firstLoginPasswordChange() {
        val login = firstLoginChange()
        assertTrue(nav(login) is LoginFragment)
        // The new password signs in (on to the agreement, job 6).
        assertTrue(AppRun.signIn(login, "sub.new", "Branch@2025") is AgreementActivity)
    }

    @Test
    fun job05_forgottenPassword() {
        val a = AppRun.launch()
        click(a, R.id.btnForgetPassword)
        AppRun.settle { nav(a) is ForgetPasswordFragment }
        type(a, R.id.etEmail, "nobody@cardstore.example")
        click(a, R.id.btnSend)
        assertEquals(str(R.string.err_request_failed), closeAlert())
        type(a, R.id.etEmail, "sub.all@cardstore.example")
        click(a, R.id.btnSend)
        val sent = alert()!!
        // The confirmation alert shown before sending names the address; its btn2 goes on with the
        // request.
        assertTrue(texts(sent).first().contains("sub.all@cardstore.example"))
        assertTrue(texts(sent).first().contains("Partner Cards"))
        sent.findViewById<View>(R.id.btn2).performClick()
        assertEquals(str(R.string.reset_link_sent), closeAlert())

        // The e-mailed link opens the reset screen; the new password replaces the old one, once.
        val link = StubServer.resetLink
        val reset = openLink(a, link)
        type(reset, R.id.etNewPassword, "Reset@2026")
        type(reset, R.id.etConfirmPassword, "Reset@2026")
        click(reset, R.id.btnChange)
        assertEquals(str(R.string.pass_change_success), closeAlert())
        val login = AppRun.follow(reset)
        assertTrue(nav(login) is LoginFragment)
        type(login, R.id.etEmail, "sub.all")
        type(login, R.id.etPassword, "Sub@12345")
        click(login, R.id.btnSignIn)
        // After the reset the old password is rejected with the incorrect-credentials alert.
        assertEquals(str(R.string.err_incorrect_username_password), closeAlert())
        assertTrue(nav(AppRun.signIn(login, "sub.all", "Reset@2026")) is MainFragment)
        val used = openLink(login, link)
        type(used, R.id.etNewPassword, "Again@2026")
        type(used, R.id.etConfirmPassword, "Again@2026")
        click(used, R.id.btnChange)
        // The second use of the link ends in the server-error alert.
        assertEquals(str(R.string.err_server), closeAlert())
    }

    /** Opens [link] as an e-mail app would: a VIEW intent that the manifest's filter resolves. */
    private fun openLink(from: Activity, link: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // resolveActivity picks the activity whose intent filter matches the link, and !! fails if
        // none does. setClassName makes the intent explicit so AppRun.nextActivity can build it
        // from its component. FLAG_ACTIVITY_NEW_TASK is needed when starting from the application
        // context.
        app.startActivity(view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name))
        // follow takes the intent just queued on the application's shadow, so the returned
        // activity is the one the link opened.
        val screen = AppRun.follow(from)
        assertTrue(AppRun.settle { nav(screen) is ChangePasswordFragment })
        return screen
    }

    @Test
    fun job06_acceptAgreement() {
        // sub.new has not accepted the agreement yet, so signing in with the changed password
        // lands on AgreementActivity.
        val agreement = AppRun.signIn(firstLoginChange(), "sub.new", "Branch@2025")
        assertTrue(agreement is AgreementActivity)
        click(agreement, R.id.btnAgree)
        val home = AppRun.follow(agreement)
        assertTrue(nav(home) is MainFragment)
        // Pressing Agree updates the cached current user as well as the server.
        assertEquals(true, CurrentUser.instance!!.reseller!!.acceptAgreement)
        // The server keeps it: the next start goes straight home.
        assertTrue(nav(AppRun.launch()) is MainFragment)
    }

    @Test
    fun job07_homeBalanceRefresh() {
        val home = AppRun.home("sub.all", "Sub@12345")
        val balance = home.findViewById<TextView>(R.id.txtBalance)
        val server = balance.text.toString()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.layoutBalance).visibility)
        // The shown balance must equal the signed-in reseller's balance formatted by Utils.fmt.
        assertEquals(Utils.fmt(CurrentUser.instance!!.reseller!!.balance), server)
        // The balance has its own place in the toolbar, clear of the greeting, the name and the logo.
        val at = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
        listOf(R.id.txtHello, R.id.txtName, R.id.imgLogo).forEach { assertFalse(Rect.intersects(at(balance), at(home.findViewById(it)))) }
        // The text is overwritten so that the refresh after the tab switch can be seen.
        balance.text = "stale"
        // Switching tabs triggers a balance reload; settle waits until the server's value replaces
        // "stale".
        tab(home, 1)
        assertTrue(AppRun.settle { balance.text.toString() == server })
    }

    @Test
    fun job08_profileDialog() {
        val home = AppRun.home("sub.all", "Sub@12345")
        val texts = texts(profile(home))
        // Each expected text is passed as the assertion message, so a failure names the text that
        // is missing.
        listOf("Branch One Cashier", "RS100002", "sub.all@cardstore.example", str(R.string.profile_sub_account))
            .forEach { assertTrue(it, texts.contains(it)) }
    }

    @Test
    fun job09_changePassword() {
        val home = AppRun.home("sub.all", "Sub@12345")
        profile(home).findViewById<View>(R.id.btnChangePassword).performClick()
        AppRun.settle { nav(home) is ChangePasswordFragment }
        type(home, R.id.etCurrentPassword, "Sub@12345")
        // The Kotlin literal escapes the backslash, so the password holds one real backslash; the
        // later sign-in checks that it survives the change.
        type(home, R.id.etNewPassword, "Cash\\ier@2025")
        type(home, R.id.etConfirmPassword, "Cash\\ier@2025")
        click(home, R.id.btnChange)
        val ok = alert()!!
        assertEquals(str(R.string.pass_change_success), texts(ok).first())
        // After btn1 closes the success alert, the session ends and the app starts the login
        // activity.
        ok.findViewById<View>(R.id.btn1).performClick()
        val login = AppRun.follow(home)
        assertTrue(nav(login) is LoginFragment)
        assertTrue(nav(AppRun.signIn(login, "sub.all", "Cash\\ier@2025")) is MainFragment)
    }

    @Test
    fun job10_changeLanguage() {
        val home = AppRun.home("sub.all", "Sub@12345")
        tab(home, 4)
        // Settings rows are composite views, so clickSetting taps their inner layoutMain.
        clickSetting(home, R.id.btnChangeLanguage)
        AppRun.settle { nav(home) is LanguageFragment }
        val list = home.findViewById<RecyclerView>(R.id.languageRecyclerView)
        // The list must have laid out both languages before the first row is tapped.
        AppRun.settle { list.childCount == 2 }
        list.getChildAt(0).performClick()
        // Choosing a language starts a new activity, which follow returns.
        val ar = AppRun.follow(home)
        assertTrue(nav(ar) is MainFragment)
        assertEquals("ar", Globals.lang)
        assertTrue(texts(ar).containsAll(listOf("الرئيسية", "مرحباً")))
        assertEquals(View.LAYOUT_DIRECTION_RTL, ar.window.decorView.layoutDirection)
        // Only the user is deleted, so the saved language stays and the next launch shows the
        // Arabic login.
        Utils.deleteUserData()
        assertTrue(texts(AppRun.launch()).containsAll(listOf("تسجيل الدخول", "نسيت كلمة المرور؟")))
    }

    @Test
    fun job11_logOut() {
        val home = AppRun.home("sub.all", "Sub@12345")
        profile(home).findViewById<View>(R.id.btnSignOut).performClick()
        val login = AppRun.follow(home)
        assertTrue(nav(login) is LoginFragment)
        // Sign-out removes the stored user, so a new launch stops on the login screen.
        assertNull(Utils.getUserData())
        assertTrue(nav(AppRun.launch()) is LoginFragment)
    }

    @Test
    fun job12_faqTermsPrivacy() {
        val home = AppRun.home("sub.all", "Sub@12345")
        tab(home, 4)
        for ((button, title) in listOf(R.id.btnFaq to R.string.more_faq, R.id.btnTermOfUser to R.string.more_terms_of_use,
            R.id.btnPrivacyPolicy to R.string.more_privacy_policy)) {
            click(home, button)
            // as? and ?.let keep the condition false, rather than throwing, while another fragment
            // is still on top.
            assertTrue(AppRun.settle { (nav(home) as? MoreExtraFragment)?.view?.let { texts(it).contains(str(title)) } == true })
            if (button == R.id.btnTermOfUser) assertTrue(texts(home).any { it.contains("Partner Cards") })
            // Back returns to MainFragment before the next pair is opened.
            click(home, R.id.btnBack)
            AppRun.settle { nav(home) is MainFragment }
        }
    }

    // ---- helpers ----

    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Null when no primary navigation fragment is set or it holds no children.
     */
    private fun nav(a: Activity): Fragment? =
        (a as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    private fun texts(a: Activity) = AppRun.texts(a.window.decorView)

    private fun texts(d: Dialog) = AppRun.texts(d.window!!.decorView)

    private fun texts(v: View) = AppRun.texts(v)

    private fun type(a: Activity, field: Int, text: String) =
        a.findViewById<View>(field).findViewById<EditText>(R.id.etField).setText(text)

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    private fun clickSetting(a: Activity, id: Int) = a.findViewById<View>(id).findViewById<View>(R.id.layoutMain).performClick()

    /** Types the credentials and signs in, waiting for the screen [at] (no new activity). */
    private fun enter(user: String, pass: String, at: (Fragment?) -> Boolean): Activity {
        val a = AppRun.launch()
        type(a, R.id.etEmail, user)
        type(a, R.id.etPassword, pass)
        click(a, R.id.btnSignIn)
        assertTrue(AppRun.settle { at(nav(a)) })
        return a
    }

    /** sub.new's forced change (job 4); returns the login screen shown afterwards. */
    private fun firstLoginChange(): Activity {
        val a = enter("sub.new", "Welcome@2024") { it is ChangePasswordFragment }
        type(a, R.id.etNewPassword, "Branch@2025")
        type(a, R.id.etConfirmPassword, "Branch@2025")
        click(a, R.id.btnChange)
        assertEquals(str(R.string.pass_change_success), closeAlert())
        return AppRun.follow(a)
    }

    /**
     * The wait runs up to settle's 15 s default; lastOrNull returns the newest showing alert, or
     * null, so callers' !! fails when none appears.
     */
    private fun alert(): Dialog? {
        AppRun.settle { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing }
    }

    /** The alert's message, after pressing its first button. */
    private fun closeAlert(): String {
        val d = alert()!!
        // texts walks the view tree in order, so the first text is the alert's message.
        val msg = texts(d).first()
        d.findViewById<View>(R.id.btn1).performClick()
        return msg
    }

    private fun profile(home: Activity): Dialog {
        click(home, R.id.layoutProfile)
        AppRun.settle { ShadowDialog.getShownDialogs().any { it is ProfileDialog } }
        return ShadowDialog.getShownDialogs().last { it is ProfileDialog }
    }

    private fun tab(home: Activity, index: Int) {
        home.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.view.performClick()
        // settle without a condition always runs for the whole second, giving the tab's content
        // time to load.
        AppRun.settle(1000)
    }
}
