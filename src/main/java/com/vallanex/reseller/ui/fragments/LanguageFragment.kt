/*
 * Shows a two-entry language list and switches the app language when an entry is tapped. Picking
 * the language that is not current stores its code in Globals.lang, saves it with Utils.saveLang
 * and reloads home through Utils.loadHome. Picking the current language changes nothing except the
 * IS_CENTER_SELECTED flag.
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
import com.vallanex.reseller.databinding.FragmentLanguageBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.ui.adapters.LanguageAdapter
import com.vallanex.reseller.utilities.Globals
import com.vallanex.reseller.utilities.Utils

class LanguageFragment : Fragment() {

    companion object {
        private const val TAG = "LanguageFragment"
    }

    private lateinit var mBinding: FragmentLanguageBinding
    private val arr = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_language, container, false
        )

        mBinding.toolbar.txtTitle.text =
            getString(R.string.choose_language)

        mBinding.toolbar.btnClose.setOnClickListener {
            // The close button returns to the previous destination.
            Navigation.findNavController(it).popBackStack()
        }

        // Position 0 is Arabic and position 1 is English. The click handler below depends on this
        // order.
        arr.add(getString(R.string.arabic))
        arr.add(getString(R.string.english))

        val adapter =
            LanguageAdapter(requireContext(), arr, object : OnFinishWithPosition {
                override fun onFinish(position: Int) {

                    // Cleared on every tap, even when the language does not change.
                    Globals.IS_CENTER_SELECTED = false

                    // Example: with lang "en", tapping position 0 switches to "ar". With any value
                    // other than "en", tapping position 1 switches to "en". Tapping the current
                    // language skips saving and the reload.
                    if (Globals.lang == "en" && position == 0) {
                        Globals.lang = "ar"
                        Utils.saveLang()
                        Utils.loadHome(requireActivity())
                    } else if (Globals.lang != "en" && position == 1) {
                        Globals.lang = "en"
                        Utils.saveLang()
                        Utils.loadHome(requireActivity())
                    }
                }
            })
        mBinding.languageRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.languageRecyclerView.adapter = adapter

        return mBinding.root
    }
}
