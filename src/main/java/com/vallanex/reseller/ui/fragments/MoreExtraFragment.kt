/*
 * Shows one of three read-only information pages (FAQ, terms of use or privacy policy) as a
 * header, an optional overview text and an accordion list. onCreate reads the page type from the
 * fragment arguments. onCreateView then uses that type to fill the header and to build the
 * AccordionAdapter from a pair of string-array resources, and attaches the adapter to the
 * RecyclerView. Fragment lifecycle order runs onCreate before onCreateView, so the type is always
 * set by the time the view is built.
 */
package com.vallanex.reseller.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.FragmentMoreExtraBinding
import com.vallanex.reseller.ui.adapters.AccordionAdapter
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.replaceName
import com.bumptech.glide.Glide

class MoreExtraFragment : Fragment() {
    companion object {
        private const val TAG = "MoreExtraFragment"
    }

    private lateinit var mBinding: FragmentMoreExtraBinding
    private lateinit var mAdapter: AccordionAdapter
    /**
     * Defaults to FAQ, so a fragment opened without arguments, or with arguments lacking
     * MORE_EXTRA_TYPE, shows the FAQ page.
     */
    private var type: Int = Globals.ExtraType.FAQ.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key matches the one MoreFragment puts into its navigation bundle. The value must
            // be one of the three ExtraType values handled in onCreateView, because mAdapter is
            // only assigned in those branches.
            type = it.getInt("MORE_EXTRA_TYPE", Globals.ExtraType.FAQ.value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_more_extra, container, false)
        // barLogo is nullable in the binding, so the logo is loaded with Glide only when that view
        // exists. whiteLabel may be null, which gives a null path.
        mBinding.toolbar.barLogo?.let { Glide.with(requireContext()).load(Globals.whiteLabel?.logoPath).into(it) }

        mBinding.toolbar.btnBack.setOnClickListener {
            // Back pops this page off the navigation stack and returns to the screen that opened
            // it.
            Navigation.findNavController(it).popBackStack()
        }

        // Header, overview and accordion content depend on the requested extra type
        when (type) {
            Globals.ExtraType.FAQ.value -> {
                // FAQ has no overview paragraph, so the view is hidden rather than left empty.
                mBinding.txtOverView.visibility = View.GONE
                mBinding.layoutExtraHeader.txtTitle.text = getString(R.string.more_faq)
                mBinding.layoutExtraHeader.icon.setImageResource(R.drawable.ic_faq)
                // The spread operator copies the resource String array into a mutable ArrayList.
                // Headers and bodies come from two separate resource arrays that are handed to the
                // adapter together.
                var headers = arrayListOf(*resources.getStringArray(R.array.more_faq_header_arr))
                var bodies = arrayListOf(*resources.getStringArray(R.array.more_faq_body_arr))
                mAdapter = AccordionAdapter(requireContext(), headers, bodies)
            }
            Globals.ExtraType.Terms.value -> {
                // Unlike FAQ, the overview stays visible, and its text is passed through
                // replaceName before display.
                mBinding.txtOverView.text = replaceName(getString(R.string.more_terms_of_use_overview))
                mBinding.layoutExtraHeader.txtTitle.text = getString(R.string.more_terms_of_use)
                mBinding.layoutExtraHeader.icon.setImageResource(R.drawable.ic_terms)
                var headers = arrayListOf(*resources.getStringArray(R.array.more_terms_of_use_header_arr))
                var bodies = arrayListOf(*resources.getStringArray(R.array.more_terms_of_use_body_arr))
                mAdapter = AccordionAdapter(requireContext(), headers, bodies)
            }
            Globals.ExtraType.Privacy.value -> {
                mBinding.txtOverView.text = replaceName(getString(R.string.more_privacy_policy_overview))
                mBinding.layoutExtraHeader.txtTitle.text = getString(R.string.more_privacy_policy)
                mBinding.layoutExtraHeader.icon.setImageResource(R.drawable.ic_privacy)
                var headers = arrayListOf(*resources.getStringArray(R.array.more_privacy_policy_header_arr))
                var bodies = arrayListOf(*resources.getStringArray(R.array.more_privacy_policy_body_arr))
                mAdapter = AccordionAdapter(requireContext(), headers, bodies)
            }
        }


        // This runs after the when block, so mAdapter is already set for each handled type.
        // LinearLayoutManager defaults to vertical, which stacks the accordion items top to
        // bottom.
        mBinding.accordionRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.accordionRecyclerView.adapter = mAdapter
        return mBinding.root
    }
}
