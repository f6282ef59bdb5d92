/*
 * Builds ViewPager2 pages from fragments: each adapter's page count is the size of the list it is
 * handed, and createFragment maps a page position to the fragment shown there.
 */
package com.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.favor.FavorListFragment
import com.vip.VipGoodsFragment

/** Pages of given fragments, in order. */
class FragmentListAdapter(activity: FragmentActivity, private val fragments: List<Fragment>, kind: Int = 0) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int) = fragments[position]
}

/** The VIP centre's pages: VIP plans, then gold packs. */
class TabPagerAdapter(activity: FragmentActivity, private val tabs: List<String>) : FragmentStateAdapter(activity) {
    override fun getItemCount() = tabs.size
    /**
     * Only position 0 is the VIP plans page; every other position, e.g. 1 or 2, builds a gold pack
     * page.
     */
    override fun createFragment(position: Int): Fragment = VipGoodsFragment.newInstance(if (position == 0) "vip" else "gold")
}

/** The favourites pages: novel, comic, video, movie. */
class TabFavorPagerAdapter(activity: FragmentActivity, private val names: List<String>, kind: Int = 0) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = names.size
    /**
     * The list type is looked up in TYPES by position, so names must not hold more entries than
     * TYPES or this index throws.
     */
    override fun createFragment(position: Int): Fragment = FavorListFragment.newInstance(FavorListFragment.TYPES[position])
}
