/*
 * Checks sign-in errors, password change errors, a rejected session token, an unreachable backend
 * and the permission flags of a sub-account and of the reseller, against a server started through
 * AppRun. start() runs before each test and starts the server and then fresh(); fresh() also runs
 * after each test, so each test begins and ends with the stored user deleted and English saved as
 * the language. Screens are found through nav(), fields are filled through type() inside their
 * included field layouts, and alerts are read and closed through closeAlert().
 */
package com.vallanex.reseller

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallanex.reseller.api.RetrofitClient
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.ui.dialogs.AlertDialog
import com.vallanex.reseller.ui.dialogs.ProfileDialog
import com.vallanex.reseller.ui.fragments.ChangePasswordFragment
import com.vallanex.reseller.ui.fragments.LoginFragment
import com.vallanex.reseller.ui.fragments.MainFragment
import com.vallanex.reseller.ui.fragments.VerificationFragment
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Rules and error paths the account jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Before
    fun start() {
        AppRun.startServer()
        fresh()
    }

    /**
     * permissionsOfSubAccountAndReseller also calls this between its two sign-ins, so the
     * reseller's session does not start from the sub-account's stored data.
     */
    @After
    fun fresh() {
        Utils.deleteUserData()
        // The language is set on Globals first and then saved, so the saved value is English.
        Globals.lang = "en"
        Utils.saveLang()
    }

    @Test
    fun logInRejectsEmptyFieldsAndWrongPassword() {
        val a = AppRun.launch()
        type(a, R.id.etEmail, "") // the last username is filled in
        click(a, R.id.btnSignIn)
        AppRun.settle(500)
        // Both the username and the password field must show err_field_required in the txtError
        // view of their own included layout.
        for (f in listOf(R.id.etEmail, R.id.etPassword))
            assertEquals(str(R.string.err_field_required), a.findViewById<View>(f).findViewById<TextView>(R.id.txtError).text.toString())
        type(a, R.id.etEmail, "sub.all")
        type(a, R.id.etPassword, "Wrong@12345")
        click(a, R.id.btnSignIn)
        assertEquals(str(R.string.err_incorrect_username_password), closeAlert())
        // A wrong password leaves the login screen in place and stores no user.
        assertTrue(nav(a) is LoginFragment)
        assertNull(Utils.getUserData())
    }

    @Test
    fun changePasswordChecksCurrentAndConfirmation() {
        val home = AppRun.home("sub.all", "Sub@12345")
        click(home, R.id.layoutProfile)
        // The settle result is not asserted here. If no ProfileDialog appears, the last {} call on
        // the next line throws NoSuchElementException.
        AppRun.settle { ShadowDialog.getShownDialogs().any { it is ProfileDialog } }
        ShadowDialog.getShownDialogs().last { it is ProfileDialog }.findViewById<View>(R.id.btnChangePassword).performClick()
        AppRun.settle { nav(home) is ChangePasswordFragment }
        type(home, R.id.etCurrentPassword, "Sub@12345")
        type(home, R.id.etNewPassword, "Cashier@2025")
        type(home, R.id.etConfirmPassword, "Cashier@2026")
        click(home, R.id.btnChange)
        AppRun.settle(500)
        // The new and confirmation passwords differ, so the mismatch message appears under the
        // confirmation field.
        assertEquals(str(R.string.err_passwords_mismatch),
            home.findViewById<View>(R.id.etConfirmPassword).findViewById<TextView>(R.id.txtError).text.toString())
        // Now the confirmation matches but the current password is wrong. That error comes back as
        // an alert, and the screen and the stored user both stay.
        type(home, R.id.etCurrentPassword, "Wrong@12345")
        type(home, R.id.etConfirmPassword, "Cashier@2025")
        click(home, R.id.btnChange)
        assertEquals(str(R.string.err_wrong_current_pass), closeAlert())
        assertTrue(nav(home) is ChangePasswordFragment)
        assertTrue(Utils.getUserData() != null)
    }

    @Test
    fun revokedSessionAndUnreachableBackendEndAtLogin() {
        // 401 on auth/get-reseller at start: the stored session is dropped.
        AppRun.home("sub.all", "Sub@12345")
        // The stored session is given a token the server rejects, so the next launch meets the 401
        // described above.
        CurrentUser.instance!!.token = "revoked"
        Utils.saveUserData(CurrentUser.instance)
        assertTrue(nav(AppRun.launch()) is LoginFragment)
        assertNull(Utils.getUserData())
        // No backend at all (I/O errors): the splash still routes, and sign-in reports the server error.
        System.setProperty("reseller.baseUrl", "http://127.0.0.1:1/card-business/")
        RetrofitClient.getInstance(Globals.HeaderTypes.Notification.value) // the next call builds a new client
        // The finally block restores the base URL to the server's and builds a fresh client, so
        // later tests reach the server even if an assertion here fails.
        try {
            val a = AppRun.launch()
            assertTrue(nav(a) is LoginFragment)
            type(a, R.id.etEmail, "sub.all")
            type(a, R.id.etPassword, "Sub@12345")
            click(a, R.id.btnSignIn)
            assertEquals(str(R.string.err_server), closeAlert())
        } finally {
            System.setProperty("reseller.baseUrl", StubServer.baseUrl())
            RetrofitClient.getInstance(Globals.HeaderTypes.Notification.value)
        }
    }

    @Test
    fun permissionsOfSubAccountAndReseller() {
        val a = AppRun.launch()
        type(a, R.id.etEmail, "sub.sms")
        type(a, R.id.etPassword, "Sms@12345")
        click(a, R.id.btnSignIn)
        AppRun.settle { nav(a) is VerificationFragment }
        // This account needs an SMS code. The code is read from the server's record of the last
        // code sent to sub.sms, and it is submitted with the same sign-in button.
        type(a, R.id.etVerification, StubServer.lastSmsCode("sub.sms"))
        click(a, R.id.btnSignIn)
        val home = AppRun.follow(a)
        assertTrue(nav(home) is MainFragment)
        // A sub-account may buy, reach support, see its own transaction log and see recommended
        // prices. It may not see cost, all accounts or reports for all accounts.
        assertFalse(Utils.isResellerAccount())
        assertTrue(Utils.canPurchase() && Utils.canAccessSupport() && Utils.canSubAccessTransactionLog() && Utils.showRecommended())
        assertFalse(Utils.showCost() || Utils.showAllAccounts() || Utils.showReportsForAllAccounts())
        // Four tabs leave nothing behind "More": the profile dialog offers language and FAQ itself.
        click(home, R.id.layoutProfile)
        AppRun.settle { ShadowDialog.getShownDialogs().any { it is ProfileDialog } }
        val profile = ShadowDialog.getShownDialogs().last { it is ProfileDialog }
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.layoutChangeLang).visibility)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.layoutExtra).visibility)
        // The dialog is closed and the stored user deleted before the reseller signs in, so the
        // reseller's flags are read from its own session.
        profile.dismiss()
        fresh()
        AppRun.home("reseller", "Reseller@123")
        assertTrue(Utils.isResellerAccount() && Utils.showCost() && Utils.showAllAccounts() && Utils.canAccessSupport())
        assertFalse(Utils.showPin())
    }

    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Unlike top() in the job tests, this uses null-aware calls and lastOrNull, so it returns null
     * instead of throwing when no screen is shown yet.
     */
    private fun nav(a: Activity): Fragment? =
        (a as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * Each form field is an included layout, and the text goes into its inner etField.
     */
    private fun type(a: Activity, field: Int, text: String) =
        a.findViewById<View>(field).findViewById<EditText>(R.id.etField).setText(text)

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** The shown alert's message, after pressing its first button. */
    private fun closeAlert(): String {
        // The settle result is not asserted; if no AlertDialog is showing, last {} on the next
        // line throws.
        AppRun.settle { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        val d: Dialog = ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing }
        // The message is taken as the first string AppRun.texts returns for the dialog's decor
        // view.
        val msg = AppRun.texts(d.window!!.decorView).first()
        d.findViewById<View>(R.id.btn1).performClick()
        return msg
    }
}
