/*
 * Shows a closing screen under the support-center title, where both the close button and the done
 * button return to the home screen, and only the done button first resets Globals.CURRENT_INDEX to
 * 0.
 */
package com.vallanex.reseller.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.FragmentTicketSuccessBinding
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils

class TicketSuccessFragment : Fragment() {
    private lateinit var mBinding: FragmentTicketSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_ticket_success,container,false)
        mBinding.toolbar.txtTitle.text = getString(R.string.more_resellers_support_center)
        mBinding.toolbar.btnClose.setOnClickListener{ Utils.loadHome(requireActivity()) }
        mBinding.btnDone.setOnClickListener {
            // Reset before loadHome so home opens with index 0; the toolbar close button skips
            // this reset and keeps whatever index was last set.
            Globals.CURRENT_INDEX = 0
            Utils.loadHome(requireActivity())
        }
        return mBinding.root
    }
}
