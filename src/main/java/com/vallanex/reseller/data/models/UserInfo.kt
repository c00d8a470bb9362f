package com.vallanex.reseller.data.models

import com.vallanex.reseller.utilities.Globals
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Locale
import unnamed.SubPermission

/**
 * The reseller profile, also a sub-account row and the body of the sub-account updates.
 */
class UserInfo : Serializable, Cloneable {
    var id: Int = 0
    var username: String = ""
    var email: String? = null
    var fullName: String = ""
    var mobileNumber: String? = null
    var accountNumber: String? = null
    /**
     * Milliseconds; 0 means no earlier login.
     */
    var lastLoginDate: Long = 0L
    var balance: Double = 0.0
    var currencyEn: String? = null
    var currencyAr: String? = null
    var resellerType: String? = null
    var accessType: String? = null
    var accountLocked: Boolean = false
    var acceptAgreement: Boolean = false
    var parentResellerEmail: String? = null
    var parentResellerFullName: String? = null
    var printResellerInfo: Boolean? = null
    var showReceiptSupportNumbers: Boolean? = null
    var showReceiptUrl: Boolean? = null
    var showBarCode: Boolean? = null
    var baanNumber: String? = null
    var permissions: ArrayList<SubPermission> = ArrayList()
    var subAccountDetailsDTO: SubAccountDetailsDTO? = null
    /**
     * Request-only fields of update-sub-account_balance.
     */
    var subResellerChangeAmount: String? = null
    var changeSubResellerBalanceType: String? = null

    val balanceText: String
        get() = String.format(Locale("en"), "%.2f", balance)

    /**
     * Any language other than exactly "en" falls back to the Arabic currency.
     */
    val currentCurrency: String?
        get() = if (Globals.lang == "en") currencyEn else currencyAr

    /**
     * A deep copy, so edits to it leave this object, its permissions and its details untouched.
     */
    public override fun clone(): UserInfo {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(this) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as UserInfo }
    }
}
