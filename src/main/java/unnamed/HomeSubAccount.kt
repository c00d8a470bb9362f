/*
 * Serializable record of a sub-account's name, type and sales, all as strings.
 */
package unnamed

import java.io.Serializable

class HomeSubAccount(val subAccountName: String, val subAccountType: String, val sales: String) : Serializable
