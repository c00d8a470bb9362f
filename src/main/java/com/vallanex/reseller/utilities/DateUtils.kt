package com.vallanex.reseller.utilities

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Request dates (filters, ranges) use API_FORMAT, the bank transfer date TRANSFER_FORMAT, and the
 * dates of log rows arrive in LOG_FORMAT. Display strings follow Globals.lang.
 */
object DateUtils {

    private const val API_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val TRANSFER_FORMAT = "yyyy-MM-dd"
    private const val LOG_FORMAT = "dd/MM/yyyy hh:mm a"
    private const val DISPLAY_DATE = "dd MMM yyyy"
    private const val DISPLAY_DATE_TIME = "dd MMM yyyy, hh:mm a"

    private fun format(pattern: String, locale: Locale = Locale.ENGLISH) = SimpleDateFormat(pattern, locale)

    private fun display(pattern: String) = format(pattern, Locale(Globals.lang))

    /** Tries each pattern in turn; null when none fits. */
    private fun parse(s: String?, vararg patterns: String): Date? {
        if (s.isNullOrEmpty()) return null
        for (p in patterns) {
            try {
                return format(p).parse(s.replace(", ", " "))
            } catch (e: ParseException) {
            }
        }
        return null
    }

    private fun parseLog(s: String?) = parse(s, LOG_FORMAT, API_FORMAT, TRANSFER_FORMAT)

    fun getStrDate(date: Date): String = format(API_FORMAT).format(date)

    fun getDate(s: String): Date = parse(s, API_FORMAT, TRANSFER_FORMAT) ?: Date()

    fun getCustomDate(s: String?): Date = parse(s, API_FORMAT, TRANSFER_FORMAT) ?: Date()

    fun getLocalizeStrDate(date: Date): String = display(DISPLAY_DATE_TIME).format(date)

    fun getLocalizeStrCustomDate(date: Date): String = display(DISPLAY_DATE_TIME).format(date)

    fun getLocalizeStrDateFromSTR(s: String): String =
        parse(s, API_FORMAT, TRANSFER_FORMAT)?.let { getLocalizeStrDate(it) } ?: s

    fun getTransferDate(s: String): Date = parse(s, TRANSFER_FORMAT, API_FORMAT) ?: Date()

    fun getTransferStrDate(date: Date): String = format(TRANSFER_FORMAT).format(date)

    fun getLocalizedTransferDate(date: Date): String = display(DISPLAY_DATE).format(date)

    fun getLogDate(s: String?): String = parseLog(s)?.let { display(DISPLAY_DATE_TIME).format(it) } ?: s ?: ""

    fun getTransLogDateOnly(s: String?): String = parseLog(s)?.let { format("dd/MM/yyyy").format(it) } ?: s ?: ""

    fun getTransLogTime(s: String?): String = parseLog(s)?.let { format("hh:mm a").format(it) } ?: ""

    fun getCurrentDate(): String = format(LOG_FORMAT).format(Date())

    fun getTransDate(s: String?): String = getLogDate(s)

    fun getDateBankHome(s: String?): String = parseLog(s)?.let { display(DISPLAY_DATE).format(it) } ?: s ?: ""

    fun getChartDay(s: String?): String = parseLog(s)?.let { display("dd/MM").format(it) } ?: s ?: ""

    fun getlastVisitDate(ms: Long): String = display(DISPLAY_DATE_TIME).format(Date(ms))

    // Ranges: [from, to] in API_FORMAT, from at the start of its first day.

    private fun range(from: Calendar, to: Calendar): ArrayList<String> {
        from.set(Calendar.HOUR_OF_DAY, 0)
        from.set(Calendar.MINUTE, 0)
        from.set(Calendar.SECOND, 0)
        return arrayListOf(getStrDate(from.time), getStrDate(to.time))
    }

    private fun endOfDay(c: Calendar) = c.apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }

    fun getThisMonth(): ArrayList<String> =
        range(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }, Calendar.getInstance())

    fun getLastMonth(): ArrayList<String> {
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1) }
        val to = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.DAY_OF_MONTH, -1) }
        return range(from, endOfDay(to))
    }

    fun getLastSevenDays(): ArrayList<String> =
        range(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -6) }, Calendar.getInstance())

    fun getYesterdaysDate(): ArrayList<String> {
        val from = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        return range(from, endOfDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }))
    }

    fun getTodaysDate(): ArrayList<String> = range(Calendar.getInstance(), Calendar.getInstance())
}
