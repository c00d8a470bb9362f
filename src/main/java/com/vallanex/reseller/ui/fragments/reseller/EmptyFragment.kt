/*
 * Shows a placeholder screen that reveals a permission message only when the IS_EMPTY argument is
 * false. onCreate reads the flag and onCreateView applies it once at inflation, so changing
 * isEmpty later does not update a view already created.
 */
package com.vallanex.reseller.ui.fragments.reseller

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.FragmentEmptyBinding

/**
 * Reusable default empty fragment
 */
class EmptyFragment : Fragment() {

    private lateinit var mBinding: FragmentEmptyBinding
    /**
     * Setting this directly only sticks when no arguments are supplied, because onCreate
     * overwrites it whenever arguments exist and a missing key gives true.
     */
    var isEmpty: Boolean = true

    /**
     * Initialize `isEmpty` with default value true or provided argument value
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("EmptyFragment", "onCreate:")
        arguments?.let {
            isEmpty = it.getBoolean("IS_EMPTY", true)
            Log.e("EmptyFragment", "onCreate: $isEmpty")
        }
    }

    /**
     * Return view with permission text message visibility
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty, container, false)

        // The default true leaves the inflated layout untouched.
        if (!isEmpty) {
            mBinding.txtPermission.visibility = View.VISIBLE
            mBinding.mainLayout.setBackgroundColor(
                resources.getColor(R.color.colorBackground)
            )
        }

        return mBinding.root
    }

    companion object

}
