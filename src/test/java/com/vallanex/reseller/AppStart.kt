package com.vallanex.reseller

import android.graphics.Bitmap
import android.graphics.Canvas
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: `mvn -q test -Dtest=AppStart` starts the stand-in server, launches the
 * manifest's launcher activity, runs it until it settles, prints what the screen holds and writes
 * target/app-start.png (with -Dapp.user=NAME -Dapp.password=PASS it signs in first,
 * with -Dapp.lang=ar it starts in Arabic). Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppRun.startServer()
        // -Dapp.lang=ar starts in Arabic: the language saved as the app's language screen saves it.
        System.getProperty("app.lang")?.let { Globals.lang = it; Utils.saveLang() }
        val user = System.getProperty("app.user")
        val activity = if (user == null) AppRun.launch() else AppRun.home(user, System.getProperty("app.password", ""))
        AppRun.settle(3000)
        val root = activity.window.decorView.rootView
        println("Screen: ${activity.javaClass.simpleName} ${AppRun.shown(activity).map { it.javaClass.simpleName }}")
        AppRun.texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/app-start.png")
    }
}
