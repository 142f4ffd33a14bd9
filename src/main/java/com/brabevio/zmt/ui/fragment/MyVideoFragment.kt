/*
 * Shows two video lists as swipeable pages under a tab strip, reusing the search layout's pager
 * and tab views. onCreateView builds a pager adapter whose pages are child fragments created with
 * the current type. It stores each newly created page in a field so callers can reach it, then
 * links the tabs to the pager so each tab's label follows its page position.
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

class MyVideoFragment : Fragment() {
    /**
     * Holds the page most recently created for position 1; null until the pager first asks for
     * that page, and replaced whenever the pager recreates it.
     */
    var collectTopicFragment: MyWatchedVideoFragment? = null
    var replyTopicListFragment: MyReplyTopicAndVideoListFragment? = null
    var repostTopicListFragment: MyRepostTopicAndVideoListFragment? = null
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var vp: ViewPager2
    /**
     * Read only when a page is created, so changing it later leaves already created pages with the
     * old value.
     */
    var type = 1


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        vp = view.findViewById(R.id.vp)
        val layout = view.findViewById<TabLayout>(R.id.tablayout)
        // Passing this fragment makes the pages its child fragments, tied to its lifecycle.
        vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {

                return when (position) {
                    0 -> {
                        replyTopicListFragment = MyReplyTopicAndVideoListFragment(type)
                        return replyTopicListFragment!!
                    }
                    1 -> {
                        collectTopicFragment = MyWatchedVideoFragment(type)
                        return collectTopicFragment!!
                    }
                    else -> {
                        repostTopicListFragment = MyRepostTopicAndVideoListFragment(type)
                        return repostTopicListFragment!!
                    }
                }
            }
        }
        // Must come after the adapter assignment, since attach requires the pager to already have
        // an adapter.
        TabLayoutMediator(layout, vp) { tab, position ->
            tab.text = if (position==0) getString(R.string.comment_video) else if (position==1) getString(R.string.watched_video) else if (position==2) getString(R.string.reposted_video) else ""
        }.attach()
        return view
    }

}
