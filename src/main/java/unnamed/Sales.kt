/*
 * Amount and date, with amountText giving two decimals, so 3.456 reads "3.46".
 */
package unnamed

import java.util.Locale

data class Sales(val amount: Double, val date: String) {
    val amountText: String
        get() = String.format(Locale("en"), "%.2f", amount)
}
