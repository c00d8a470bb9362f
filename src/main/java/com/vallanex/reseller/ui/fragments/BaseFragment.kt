/*
 * Runs Utils.loadLocale each time a fragment is created, and offers a back-press hook whose
 * default returns false, leaving the press unhandled.
 */
package com.vallanex.reseller.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallanex.reseller.utilities.Utils

open class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.loadLocale(requireContext())
    }

    open fun onBackPressed(): Boolean {
        return false
    }
}
