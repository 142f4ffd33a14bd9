/*
 * Shows four pages of collected items in a ViewPager2 with a matching TabLayout. The pager adapter
 * builds each page fragment by position and stores it in its nullable field, while
 * TabLayoutMediator titles the tabs by those same positions, so both when blocks must keep the
 * same order. Everything is wired in onCreateView, and attach() runs only after the adapter is
 * set.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brabevio.zmt.R

class CollectFragment : Fragment() {
    lateinit var vp: ViewPager2
    /**
     * Each page field stays null until the adapter first creates that page, then holds the newest
     * instance each time the page is recreated.
     */
    var myCollectTopicFragment: MyCollectTopicFragment? = null
    var myCollectVideoFragment: MyCollectVideoFragment? = null
    var myCollectProgramFragment: MyCollectProgramFragment? = null
    var myCollectTownFragment: MyCollectTownFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val itemView = inflater.inflate(R.layout.fragment_search, container, false)
        vp = itemView.findViewById(R.id.vp)
        val tabLayout = itemView.findViewById<TabLayout>(R.id.tablayout)
        vp.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                // Must equal the number of tab titles below; positions 0 to 3 pick the cases in
                // createFragment.
                return 4
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        myCollectTopicFragment = MyCollectTopicFragment()
                        myCollectTopicFragment!!
                    }

                    1 -> {
                        myCollectVideoFragment = MyCollectVideoFragment()
                        myCollectVideoFragment!!
                    }

                    // Position 2 is the town page and 3 falls to else for the program page,
                    // matching the joined_town and board titles.
                    2 -> {
                        myCollectTownFragment = MyCollectTownFragment()
                        myCollectTownFragment!!
                    }

                    else -> {
                        myCollectProgramFragment = MyCollectProgramFragment()
                        myCollectProgramFragment!!
                    }
                }
            }
        }
        TabLayoutMediator(tabLayout, vp) { tab, position ->
            val str = when (position) {
                0 -> getString(R.string.article)
                1 -> getString(R.string.video)
                2 -> getString(R.string.joined_town)
                else ->
                    getString(R.string.board)
            }
            tab.text = str
        }.attach()
        return itemView
    }
}
