/*
 * Keeps the signed-in session, the chosen language and card data per type in the app's
 * preferences, with CurrentUser as the in-memory copy of the user. loadHome and every permission
 * check read that user through getUserData, so their answers follow the latest saveUserData or
 * deleteUserData. Dialogs, toasts and loadHome reach the UI through onMain and can be called from
 * any thread. The remaining helpers format numbers and digits, render views to bitmaps and copy
 * exported files into Downloads.
 */
package com.vallanex.reseller.utilities

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.vallanex.reseller.MainApplication
import com.vallanex.reseller.data.models.CardData
import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.data.models.User
import com.vallanex.reseller.interfaces.OnFinishListener
import com.vallanex.reseller.ui.activities.AgreementActivity
import com.vallanex.reseller.ui.activities.MainActivity
import com.vallanex.reseller.ui.dialogs.AlertDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object Utils {

    /**
     * Preference keys; the user is stored as Gson JSON under KEY_USER.
     */
    private const val KEY_USER = "USER_DATA"
    private const val KEY_LOGIN_PROCESS_TOKEN = "LOGIN_PROCESS_TOKEN"
    private const val KEY_USERNAME = "SAVED_USERNAME"
    private const val KEY_LANG = "LANG"
    /**
     * A prefix with the card type appended, so type 3 is stored under CARD_DATA_3.
     */
    private const val KEY_CARD = "CARD_DATA_"

    /**
     * May be null; each use goes through ?. so, without preferences, reads give null and writes
     * are skipped.
     */
    private fun prefs(): MySharedPreferences? = MainApplication.getMPrefs()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs UI work on the main thread; some callers are on a background dispatcher. */
    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once, before onMain returns; from any other thread
        // it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    //region Session

    /** The signed-in user: CurrentUser, filled from the stored copy when empty. */
    fun getUserData(): User? {
        // The stored JSON is read only while nothing is in memory; once CurrentUser is set, the
        // stored copy is not read again.
        if (CurrentUser.instance == null)
            prefs()?.getString(KEY_USER)?.let {
                CurrentUser.instance = MainApplication.getGson().fromJson(it, User::class.java)
            }
        return CurrentUser.instance
    }

    val userData: User?
        @JvmName("userData") get() = getUserData()

    /** Stores the user and makes it current. A profile reply without tokens keeps the current ones. */
    fun saveUserData(user: User?) {
        // A null user leaves both the memory and the stored copy as they were.
        if (user == null) return
        val current = CurrentUser.instance
        // Fills missing tokens from the current user on the passed object itself: a reply with
        // token null keeps the old token, while a non-null one replaces it.
        if (user.token == null) user.token = current?.token
        if (user.oneSingleToken == null) user.oneSingleToken = current?.oneSingleToken
        CurrentUser.instance = user
        // Memory is set first, so with no preferences the user is still current for this process.
        prefs()?.putString(KEY_USER, MainApplication.getGson().toJson(user))
        // The username has its own key, which deleteUserData does not remove, so savedUsername
        // still answers after sign-out.
        user.reseller?.username?.let { prefs()?.putString(KEY_USERNAME, it) }
    }

    fun deleteUserData() {
        // Clearing memory together with the stored copy makes the next getUserData return null
        // instead of reloading the old user.
        CurrentUser.instance = null
        prefs()?.remove(KEY_USER)
        // The login process token goes with the session; the saved username and language stay.
        prefs()?.remove(KEY_LOGIN_PROCESS_TOKEN)
    }

    fun getLoginProcessToken(): String? = prefs()?.getString(KEY_LOGIN_PROCESS_TOKEN)

    fun saveLoginProcessToken(token: String) {
        prefs()?.putString(KEY_LOGIN_PROCESS_TOKEN, token)
    }

    val savedUsername: String?
        get() = prefs()?.getString(KEY_USERNAME)

    /**
     * Persists Globals.lang as it is now; loadLocale reads it back first.
     */
    fun saveLang() {
        prefs()?.putString(KEY_LANG, Globals.lang)
    }

    /** Reads the saved language (else the device's, if Arabic) into Globals.lang and applies it. */
    fun loadLocale(ctx: Context) {
        // A saved language wins; without one, an Arabic device gives "ar" and any other, e.g.
        // French, gives "en".
        Globals.lang = prefs()?.getString(KEY_LANG)
            ?: if (Locale.getDefault().language == "ar") "ar" else "en"
        val locale = Locale(Globals.lang)
        Locale.setDefault(locale)
        // Both the given context's resources and the application's are updated, so text and layout
        // direction resolved through either follow the same language.
        for (res in listOf(ctx.resources, ctx.applicationContext.resources)) {
            val config = Configuration(res.configuration)
            config.setLocale(locale)
            config.setLayoutDirection(locale)
            @Suppress("DEPRECATION")
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    fun getCardData(type: Int): CardData? =
        prefs()?.getString(KEY_CARD + type)?.let { MainApplication.getGson().fromJson(it, CardData::class.java) }

    fun saveCardData(type: Int, data: CardData) {
        prefs()?.putString(KEY_CARD + type, MainApplication.getGson().toJson(data))
    }

    fun deleteCardData(type: Int) {
        prefs()?.remove(KEY_CARD + type)
    }

    fun getUserCurrency(): String = getUserData()?.reseller?.currentCurrency ?: ""

    val userCurrency: String
        @JvmName("userCurrency") get() = getUserCurrency()

    //endregion

    //region Navigation

    /**
     * The app's router: restarts the task into AgreementActivity while the stored user has not
     * accepted the agreement, else into MainActivity (its nav graph picks login or home). Callers
     * pass true after the session ended; the route is the same.
     */
    fun loadHome(activity: Activity?, sessionEnded: Boolean = false) {
        // Without an activity the application context starts the intent, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK, set below.
        val ctx: Context = activity ?: MainApplication.applicationContext()
        val user = getUserData()
        // Only an explicit false leads to the agreement; no user, no reseller or a null flag all
        // go to MainActivity.
        val target = if (user != null && user.reseller?.acceptAgreement == false)
            AgreementActivity::class.java else MainActivity::class.java
        val intent = Intent(ctx, target)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The new task starts before the calling activity is finished; CLEAR_TASK drops the rest
        // of the old back stack.
        onMain {
            ctx.startActivity(intent)
            activity?.finish()
        }
    }

    //endregion

    //region Permissions

    private fun permission(id: Int) = getUserData()?.reseller?.permissions?.firstOrNull { it.id == id }

    /**
     * A permission missing from the list counts as disabled, the same as one present with enabled
     * false.
     */
    private fun isEnabled(id: Int) = permission(id)?.enabled == true

    /**
     * Needs both parent and child enabled: an enabled parent whose childId entry is disabled or
     * absent gives false.
     */
    private fun isChildEnabled(id: Int, childId: Int) =
        permission(id)?.let { p -> p.enabled && p.childPermssions.any { it.id == childId && it.enabled } } == true

    /** Any account that is not a sub-account. */
    fun isResellerAccount(): Boolean = getUserData()?.accountType != Globals.Role.SubAccount.value

    /**
     * Resellers always see cost; a sub-account needs the discount-view permission.
     */
    fun showCost(): Boolean =
        isResellerAccount() || isEnabled(Globals.PERMISSIONS_IDS.VIEW_PRODUCT_DISCOUNT.value)

    fun showRecommended(): Boolean =
        isResellerAccount() || isEnabled(Globals.PERMISSIONS_IDS.RECOMMENDED_RETAIL_PRICE.value)

    /** BALANCE resellers give their sub-accounts their own prices. */
    fun showDifferentPrice(): Boolean = getUserData()?.reseller?.resellerType == "BALANCE"

    /**
     * For sub-accounts the ALL_ACCOUNTS child must be enabled under an enabled VIEW_REPORTS
     * permission.
     */
    fun showReportsForAllAccounts(): Boolean = isResellerAccount() || isChildEnabled(
        Globals.PERMISSIONS_IDS.VIEW_REPORTS.value, Globals.CHILD_REPORTS_PERMISSIONS_IDS.ALL_ACCOUNTS.value
    )

    fun showAllAccounts(): Boolean = isResellerAccount() || isChildEnabled(
        Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value,
        Globals.CHILD_TRANSACTION_PERMISSIONS_IDS.ALL_SUB_ACCOUNTS.value
    )

    /** PINs are shown to the sub-account that bought them, not to its reseller. */
    fun showPin(): Boolean = !isResellerAccount()

    /** Sub-accounts print a receipt once; resellers may reprint. */
    fun reprintReceipt(): Boolean = isResellerAccount()

    fun canAccessSupport(): Boolean =
        isResellerAccount() || isEnabled(Globals.PERMISSIONS_IDS.VIEW_SUPPORT_CENTER.value)

    /**
     * Unlike the checks above there is no reseller shortcut: every account needs PURCHASE enabled
     * in its own list.
     */
    fun canPurchase(): Boolean = isEnabled(Globals.PERMISSIONS_IDS.PURCHASE.value)

    fun canSubAccessTransactionLog(): Boolean = isEnabled(Globals.PERMISSIONS_IDS.VIEW_TRANSACTION_LOG.value)

    /** Pinning home merchants goes with the right to purchase. */
    fun editHomePage(): Boolean = canPurchase()

    //endregion

    //region Dialogs and views

    private fun showDialog(ctx: Context, icon: Globals.IconType, msg: String?, btn1: String, btn2: String?,
                           listener: OnFinishListener?) = onMain {
        // A null message shows as empty text; the listener is attached to the first button only.
        AlertDialog(ctx, icon.getValue(), msg ?: "", btn1, btn2).apply {
            setOnBtn1Clicker(listener)
            show()
        }
    }

    /**
     * A single button with the platform's OK text and the warning icon.
     */
    fun showErrorDialog(ctx: Context, msg: String, listener: OnFinishListener? = null) =
        showDialog(ctx, Globals.IconType.Warning, msg, ctx.getString(android.R.string.ok), null, listener)

    fun showErrorDialog(ctx: Context, @StringRes msg: Int, listener: OnFinishListener? = null) =
        showErrorDialog(ctx, ctx.getString(msg), listener)

    fun showAlertDialog(ctx: Context, msg: String?, icon: Globals.IconType = Globals.IconType.None,
                        listener: OnFinishListener? = null) =
        showDialog(ctx, icon, msg, ctx.getString(android.R.string.ok), null, listener)

    fun showAlertDialog(ctx: Context, @StringRes msg: Int, icon: Globals.IconType = Globals.IconType.None,
                        listener: OnFinishListener? = null) =
        showAlertDialog(ctx, ctx.getString(msg), icon, listener)

    /** Confirm button runs onConfirm; the second button cancels. */
    fun showConfirmDialog(ctx: Context, msg: String, @StringRes confirmText: Int, icon: Globals.IconType,
                          onConfirm: OnFinishListener) =
        showDialog(ctx, icon, msg, ctx.getString(confirmText), ctx.getString(android.R.string.cancel), onConfirm)

    fun showConfirmDialog(ctx: Context, @StringRes msg: Int, @StringRes confirmText: Int, icon: Globals.IconType,
                          onConfirm: OnFinishListener) =
        showConfirmDialog(ctx, ctx.getString(msg), confirmText, icon, onConfirm)

    fun showToast(ctx: Context, msg: String) = onMain { Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show() }

    fun showToast(ctx: Context, @StringRes msg: Int) = showToast(ctx, ctx.getString(msg))

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused a new View stands in, so the call never gets a null view.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    fun getColor(ctx: Context, @ColorRes id: Int): Int = ContextCompat.getColor(ctx, id)

    fun setAppearance(ctx: Context, tv: TextView, @StyleRes style: Int) =
        TextViewCompat.setTextAppearance(tv, style)

    /** Slides the view in (SHOW) or out (HIDE, then GONE); UP enters from below, DOWN leaves downwards. */
    fun slideAnimation(view: View, direction: Globals.SlideDirection, type: Globals.SlideType = Globals.SlideType.SHOW,
                       duration: Long = 300) {
        // Offsets are fractions of the view's own height. UP shows from 1 (one height below) to 0
        // and hides from 0 to -1; DOWN shows from -1 and hides to 1.
        val edge = if (direction == Globals.SlideDirection.UP) 1f else -1f
        val show = type == Globals.SlideType.SHOW
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, if (show) edge else 0f, Animation.RELATIVE_TO_SELF, if (show) 0f else -edge
        )
        anim.duration = duration
        // A shown view becomes visible before the slide so it is seen; a hidden one turns GONE
        // only when the animation ends.
        if (show) view.visibility = View.VISIBLE
        else anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(a: Animation?) {}
            override fun onAnimationRepeat(a: Animation?) {}
            override fun onAnimationEnd(a: Animation?) {
                view.visibility = View.GONE
            }
        })
        view.startAnimation(anim)
    }

    /**
     * Each child saves its subtree into one shared array keyed by view id; views without an id are
     * skipped, and a repeated id overwrites the earlier state.
     */
    fun saveChildViewStates(vg: ViewGroup): SparseArray<Parcelable> {
        val states = SparseArray<Parcelable>()
        for (i in 0 until vg.childCount) vg.getChildAt(i).saveHierarchyState(states)
        return states
    }

    fun restoreChildViewStates(vg: ViewGroup, states: SparseArray<Parcelable>) {
        for (i in 0 until vg.childCount) vg.getChildAt(i).restoreHierarchyState(states)
    }

    /** Renders a view that need not be attached: measured at its layoutParams width, height wraps. */
    fun view2Bitmap(view: View): Bitmap {
        // MATCH_PARENT and WRAP_CONTENT are negative, so they, zero and missing layoutParams all
        // measure unconstrained; a width of 384 measures at exactly 384 px.
        val width = view.layoutParams?.width ?: 0
        val widthSpec = if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // At least 1 px each way, since createBitmap throws for a zero width or height.
        val bitmap = Bitmap.createBitmap(
            maxOf(1, view.measuredWidth), maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    fun createBarcodeBitmap(content: String?, width: Int, height: Int): Bitmap? =
        BarcodeEncoder.genBarcode128(content, width, height)

    /** Indents the first line of each paragraph by lineIndent dp and the others by restIndent dp. */
    fun createIndentedText(text: String, lineIndent: Int, restIndent: Int): SpannableString? {
        // dp to px with the system density: at density 2, lineIndent 16 gives 32 px.
        val density = Resources.getSystem().displayMetrics.density
        val spannable = SpannableString(text)
        // One span over the whole text; LeadingMarginSpan works per paragraph, so each newline
        // starts a new first line.
        spannable.setSpan(
            LeadingMarginSpan.Standard((lineIndent * density).toInt(), (restIndent * density).toInt()),
            0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    //endregion

    //region Text and numbers

    /** English digits, no grouping; whole values without decimals, others with two. */
    fun fmt(n: Number): String {
        val d = n.toDouble()
        // 5.0 gives "5" and 2.5 gives "2.50"; 1234.567 gives "1234.57", with no thousands
        // separator.
        return if (isWhole(d)) d.toLong().toString() else String.format(Locale.ENGLISH, "%.2f", d)
    }

    /**
     * Numeric text is reformatted, e.g. "7.0" to "7"; text that is not a number comes back
     * unchanged.
     */
    fun fmt(s: String): String = s.toDoubleOrNull()?.let { fmt(it) } ?: s

    /**
     * -3.0 also counts as whole, since its remainder -0.0 equals 0.0; NaN and infinities do not.
     */
    fun isWhole(d: Double): Boolean = d % 1.0 == 0.0

    /** Arabic-Indic and Persian digits (and the Arabic decimal point) to ASCII. */
    fun convertToEnglish(s: String): String = buildString {
        // Digits map by offset from each block's zero, e.g. U+0663 to '3' and U+06F5 to '5'; every
        // other character is kept.
        for (c in s) append(
            when (c) {
                in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
                '\u066B' -> '.'
                else -> c
            }
        )
    }

    /** ASCII digits to Arabic-Indic while the language is Arabic. */
    fun localized(s: String): String =
        if (Globals.lang != "ar") s
        else buildString { for (c in s) append(if (c in '0'..'9') '\u0660' + (c - '0') else c) }

    /** Keeps serials and PINs left-to-right inside Arabic text. */
    fun fixSecretsForAr(s: String?): String =
        if (Globals.lang == "ar") "\u202A${s ?: ""}\u202C" else s ?: ""

    fun containNumbers(s: String): Boolean = s.any { it in '0'..'9' }

    fun containLetters(s: String): Boolean = s.any { it in 'a'..'z' }

    fun containCapLetters(s: String): Boolean = s.any { it in 'A'..'Z' }

    /**
     * Returns a new array one longer; the array passed in is left unchanged.
     */
    fun append(arr: IntArray, value: Int): IntArray = arr + value

    //endregion

    //region Files

    /**
     * Copies an exported file into the public Downloads folder under fileName. The export itself
     * already succeeded, so a failed copy is only logged.
     */
    fun copyFileToDownloads(ctx: Context, src: File, fileName: String) {
        // The source extension is added only when fileName has no dot: "report" with x.xlsx
        // becomes "report.xlsx", while "report.csv" is kept.
        val name = if (fileName.contains('.') || src.extension.isEmpty()) fileName else "$fileName.${src.extension}"
        try {
            // From Android 10 the file goes through MediaStore, which needs no storage path; older
            // versions write into the public Downloads directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, name)
                    put(MediaStore.Downloads.MIME_TYPE, mimeType(src))
                }
                // If MediaStore returns no entry the method ends without copying.
                val uri = ctx.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return
                ctx.contentResolver.openOutputStream(uri)?.use { out -> FileInputStream(src).use { it.copyTo(out) } }
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                dir.mkdirs()
                FileInputStream(src).use { input -> FileOutputStream(File(dir, name)).use { input.copyTo(it) } }
            }
        } catch (e: IOException) {
            Log.e("Utils", "copyFileToDownloads: ${e.message}")
        }
    }

    /**
     * The extension is lowercased before lookup, so "XLSX" matches; an extension the platform does
     * not know falls back to the Excel type.
     */
    internal fun mimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase(Locale.ROOT))
            ?: "application/vnd.ms-excel"

    //endregion
}
