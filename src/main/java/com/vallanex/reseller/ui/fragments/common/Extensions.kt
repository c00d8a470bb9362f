package com.vallanex.reseller.ui.fragments.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The fragment's activity, or null while detached. */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity
