/*
 * Shows a side menu with a back button and two rows, home and language. Both rows reuse one
 * included layout, so setupMenuItems only fills in the title and icon and wires the clicks. A
 * click on either row accents that row and turns the other transparent, then pops the menu off the
 * navigation back stack. The language row also opens the language screen.
 */
package com.vallanex.reseller.ui.fragments.subReseller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.vallanex.reseller.R
import com.vallanex.reseller.databinding.FragmentMenuBinding
import com.vallanex.reseller.utilities.Globals

class MenuFragment : Fragment() {

    private lateinit var mBinding: FragmentMenuBinding

    companion object {
        private const val TAG = "MenuFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_menu,
                container,
                false
        )
        // Popping the back stack removes this menu and shows the destination beneath it.
        mBinding.btnBack.setOnClickListener { view ->
            Navigation.findNavController(view).popBackStack()
        }
        setupMenuItems()
        // For Arabic, a scaleX of -1 mirrors the back button horizontally.
        if (Globals.lang == "ar") {
            mBinding.btnBack.scaleX = -1f
        }
        return mBinding.root
    }

    private fun setupMenuItems() {

        // Each row exposes the same txtTitle, iconImg and layoutMain views, so only the text and
        // drawable differ between rows.
        mBinding.homeLayout.txtTitle.setText(getString(R.string.home))
        mBinding.homeLayout.iconImg.setImageResource(R.drawable.home_tab)
        mBinding.homeLayout.layoutMain.setOnClickListener { view ->
            Navigation.findNavController(view).popBackStack()
            // activity?.applicationContext!! throws a NullPointerException if the fragment has no
            // activity when the click runs.
            mBinding.homeLayout.layoutMain.setBackgroundColor(
                ContextCompat.getColor(
                    activity?.applicationContext!!,
                    R.color.colorAccent
                )
            )
            mBinding.languageLayout.layoutMain.setBackgroundColor(
                ContextCompat.getColor(
                    activity?.applicationContext!!,
                    R.color.colorTransparent
                )
            )
        }


        mBinding.languageLayout.txtTitle.setText(getString(R.string.language))
        mBinding.languageLayout.iconImg.setImageResource(R.drawable.ic_language)
        mBinding.languageLayout.layoutMain.setOnClickListener { view ->

            mBinding.homeLayout.layoutMain.setBackgroundColor(
                ContextCompat.getColor(
                    activity?.applicationContext!!,
                    R.color.colorTransparent
                )
            )
            mBinding.languageLayout.layoutMain.setBackgroundColor(
                ContextCompat.getColor(
                    activity?.applicationContext!!,
                    R.color.colorAccent
                )
            )
            // The menu is popped first, so the action is resolved from whichever destination is
            // current after the pop. The language screen therefore opens on top of that
            // destination, not on top of the menu.
            Navigation.findNavController(view).popBackStack()
            Navigation.findNavController(view)
                .navigate(R.id.action_mainFragment_to_languageFragment)
        }
    }
}
