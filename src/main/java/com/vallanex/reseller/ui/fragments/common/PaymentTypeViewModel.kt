/*
 * Declares an empty ViewModel with no state; PaymentTypeFragment uses PurchaseViewModel instead.
 */
package com.vallanex.reseller.ui.fragments.common

import androidx.lifecycle.ViewModel

class PaymentTypeViewModel : ViewModel() {
}
