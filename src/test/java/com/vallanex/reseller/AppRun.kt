package com.vallanex.reseller

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.ui.activities.SplashActivity
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration
import java.util.Calendar

/** Drives the app as Android starts it, under Robolectric, against the stand-in server. */
object AppRun {

    /** Starts (or reuses) the stand-in server with its seed and points the app's settings at it. */
    fun startServer() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        // FileProvider keeps the roots of the first test's files dir; a new process would start without them.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        StubServer.start(0)
        StubServer.reset()
        // A new process starts with no signed-in user and no cached settings.
        CurrentUser.instance = null
        Utils.deleteUserData()
        Globals.lang = "en"
        Utils.saveLang()
        Globals.SETTINGS.clear()
        System.setProperty("reseller.baseUrl", StubServer.baseUrl())
        System.setProperty("reseller.notificationsUrl", StubServer.notificationsUrl())
    }

    /** Runs the main looper until [done] holds, letting background calls finish. */
    fun settle(ms: Long = 15000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    /** Sets a filter date [daysAgo] through the date and time pickers that [button] opens. */
    fun pickDate(button: View, daysAgo: Int) {
        val tick = { settle(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); false } }
        button.performClick()
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        tick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tick()
    }

    /** Follows the activities the app starts until none is left, and returns the last one. */
    fun follow(from: Activity): Activity {
        var activity = from
        settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        while (true) {
            activity = nextActivity() ?: break
            settle(1500)
        }
        return activity
    }

    /** Types the credentials into the login screen and signs in. */
    fun signIn(login: Activity, username: String, password: String): Activity {
        login.findViewById<View>(R.id.etEmail).findViewById<EditText>(R.id.etField).setText(username)
        login.findViewById<View>(R.id.etPassword).findViewById<EditText>(R.id.etField).setText(password)
        login.findViewById<View>(R.id.btnSignIn).performClick()
        return follow(login)
    }

    /** Launches the app and signs in, returning the home screen. */
    fun home(username: String, password: String): Activity = signIn(launch(), username, password)

    /** Creates the activity that the app started last, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun nextActivity(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // A system screen (e.g. the permission prompt) has no component in the app: pass over it.
        val cls = Class.forName((intent.component ?: return nextActivity()).className) as Class<Activity>
        return started(Robolectric.buildActivity(cls, intent)).setup().get()
    }

    /** Activities this test created; the next test closes them, as a new process would not have them. */
    private val controllers = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> started(c: ActivityController<T>): ActivityController<T> = c.also { controllers.add(it) }

    /** Launches the launcher activity and follows the activities it starts until one settles. */
    fun launch(): Activity {
        // A device has an id; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        return follow(started(Robolectric.buildActivity(SplashActivity::class.java)).setup().get())
    }

    /** The fragment shown in the nav host, and the one in the activity's main layout. */
    fun shown(activity: Activity): List<Fragment> =
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** Every visible text on the screen, in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
