/*
 * Feeds ViewPager2 pages from fragments added through addFragment, which keeps each title in a
 * parallel list at the same index, for example for tab labels.
 */
package com.vallanex.reseller.ui.adapters

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentManager: Fragment) :
    FragmentStateAdapter(fragmentManager) {

    private val mFragmentList: MutableList<Fragment> = ArrayList()
    val mFragmentTitleList: MutableList<String> = ArrayList()

    companion object

    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getItemCount(): Int = mFragmentList.size

    /**
     * Returns the stored instance rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment = mFragmentList[position]

    fun getViewAtPosition(position: Int): View? {
        // Returns null until that fragment has created its view.
        return mFragmentList[position].view
    }
}
