/*
 * Supplies the dashboard pager's fixed six pages, creating a new fragment for a position each time
 * the pager asks for one.
 */
package com.lanrolio.livewallpapers.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanrolio.livewallpapers.fragments.CategoriesFragment
import com.lanrolio.livewallpapers.fragments.ChargingAnimationFragment
import com.lanrolio.livewallpapers.fragments.DeepFragment
import com.lanrolio.livewallpapers.fragments.LiveFragment
import com.lanrolio.livewallpapers.fragments.QuotesFragment
import com.lanrolio.livewallpapers.fragments.StaticFragment

/**
 * The dashboard's six tabs, titled title_1 to title_6: the discover lists in the order of the API's
 * data (static, live, deep, quotes), then charging animations and categories.
 */
class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must stay in step with createFragment: raising it without adding a branch sends the extra
     * positions to CategoriesFragment.
     */
    override fun getItemCount(): Int = 6

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> StaticFragment()
        1 -> LiveFragment()
        2 -> DeepFragment()
        3 -> QuotesFragment()
        // Position 5, and anything past it, falls to the else branch below.
        4 -> ChargingAnimationFragment()
        else -> CategoriesFragment()
    }
}
