/*
 * Builds a two-page pager from the fragment_search layout. Page 0 holds MyPublishListFragment and
 * page 1 holds MyReplyTopicListFragment. The tab titles come from the same position test. The
 * FragmentStateAdapter is tied to this fragment, so its pages live in this fragment's child
 * manager. createFragment is called for a position whenever the pager needs that page.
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

/**
 * The member's published topics and the topics they replied to, in two tabs.
 */
class MyTopicFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        val vp = view.findViewById<ViewPager2>(R.id.vp)
        vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) MyPublishListFragment() else MyReplyTopicListFragment()
        }
        // attach() creates one tab per pager page and keeps the selection in step with the pager;
        // until it runs, the tab row stays empty.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tablayout), vp) { tab, position ->
            tab.text = getString(if (position == 0) R.string.my_publish_article else R.string.my_reply)
        }.attach()
        return view
    }
}
