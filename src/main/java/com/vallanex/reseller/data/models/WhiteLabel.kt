/*
 * Holds one white-label brand's logos, links, colours and feature switches as an immutable data
 * class, and picks its display name from the app's current language.
 */
package com.vallanex.reseller.data.models

import com.vallanex.reseller.utilities.Globals

data class WhiteLabel(
    val code: String,
    val darkLogo: String,
    val domain: String,
    val enable: Boolean,
    val faqLink: String,
    val favIcon: String,
    val fullWebsiteLink: String,
    val id: Int,
    val logoPath: String,
    val masterApp: Boolean,
    val nameAr: String,
    val nameEn: String,
    val privacyPolicyLink: String,
    val showAppsDownlaodLinks: Boolean,
    val showBankTransfer: Boolean,
    val showChat: Boolean,
    val showJoinUs: Boolean,
    val showNotification: Boolean,
    val siteColorOne: String,
    val siteColorThree: String,
    val siteColorTwo: String,
    val supportLink: String,
    val termsOfUseLink: String,
    val websiteLink: String,
    val whiteLogo: String
) {
    /**
     * Computed on each read, so it follows changes to Globals.lang; only the exact string "ar"
     * selects nameAr, and any other value, such as "ar-EG", falls back to nameEn.
     */
    val name: String
        get() = if (Globals.lang == "ar") nameAr else nameEn
}
