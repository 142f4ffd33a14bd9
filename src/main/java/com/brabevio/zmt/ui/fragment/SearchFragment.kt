/*
 * Hosts four search result pages in a ViewPager2 with matching tabs and sends the query from a
 * SearchView in the options menu to whichever page is current. The four nullable fields cache the
 * page instances so the listeners can call each page's refreshData. createFragment fills them, or,
 * after a recreation, the scan of the child fragment manager does. A page gets the query on
 * submit, when the text is cleared and when its tab is selected, and pages created later read it
 * through getSearchData. searchView stays null until onCreateOptionsMenu runs, and closing it
 * finishes the host activity.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brabevio.zmt.R

class SearchFragment : Fragment() {

    lateinit var vp: ViewPager2
    var searchVideoFragment: Fragment? = null
    var searchTopicFragment: Fragment? = null
    var searchTownFragment: Fragment? = null
    var searchMemberFragment: Fragment? = null
    var searchView: SearchView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this flag onCreateOptionsMenu is never called, so searchView and its listeners
        // would never be set up.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        vp = view.findViewById(R.id.vp)
        // With a limit of 5 and only 4 pages, every page stays in range of the current one, so
        // none is destroyed while swiping.
        vp.offscreenPageLimit = 5
        val tl = view.findViewById<TabLayout>(R.id.tablayout)
        // Pages Android restored after a recreation never pass through createFragment, so the fields
        // are taken from them here.
        childFragmentManager.fragments.forEach {
            when (it) {
                is SearchTopicFragment -> searchTopicFragment = it
                is SearchVideoFragment -> searchVideoFragment = it
                is SearchForumBoardFragment -> searchTownFragment = it
                is SearchAnchorFragment -> searchMemberFragment = it
            }
        }
        // The adapter is built with this fragment, so it places its pages in childFragmentManager,
        // which is the manager the scan above reads.
        vp.adapter = object : FragmentStateAdapter(this@SearchFragment) {
            override fun getItemCount(): Int {
                return 4
            }

            // Returns the cached instance for a position, or creates and caches one; the order of
            // positions must match the tab titles below.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        if (searchTopicFragment == null) {
                            searchTopicFragment = SearchTopicFragment()
                        }
                        searchTopicFragment!!
                    }
                    1 -> {
                        if (searchVideoFragment == null) {
                            searchVideoFragment = SearchVideoFragment()
                        }
                        searchVideoFragment!!
                    }
                    2 -> {
                        if (searchTownFragment == null) {
                            searchTownFragment = SearchForumBoardFragment()
                        }
                        searchTownFragment!!
                    }
                    3 -> {
                        if (searchMemberFragment == null) {
                            searchMemberFragment = SearchAnchorFragment()
                        }
                        searchMemberFragment!!
                    }
                    else -> {
                        Fragment()
                    }
                }
            }

        }
        TabLayoutMediator(tl, vp, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // Titles follow the order in createFragment: the town tab shows
                // SearchForumBoardFragment and the member tab shows SearchAnchorFragment.
                tab.text = when (position) {
                    0 -> getString(R.string.article)
                    1 -> getString(R.string.video)
                    2 -> getString(R.string.town)
                    3 -> getString(R.string.member)
                    else -> ""
                }
            }
        }).attach()
        tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Before the menu is created searchView is null, and an empty query is sent.
                val s = searchView?.query?.toString() ?: ""
                val position = tab?.position
                when (position) {
                    0 -> {
                        // A page that isn't created yet is skipped; it reads the query itself when
                        // it loads, as SearchForumBoardFragment does in initData.
                        if (searchTopicFragment != null) {
                            (searchTopicFragment as SearchTopicFragment).refreshData(s)
                        }
                    }
                    1 -> {
                        if (searchVideoFragment != null) {
                            (searchVideoFragment as SearchVideoFragment).refreshData(s)
                        }
                    }
                    2 -> {
                        if (searchTownFragment != null) {
                            (searchTownFragment as SearchForumBoardFragment).refreshData(s)
                        }
                    }
                    3 -> {
                        if (searchMemberFragment != null) {
                            (searchMemberFragment as SearchAnchorFragment).refreshData(s)
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
        return view
    }


    fun getSearchData(): String {
        return searchView?.query?.toString() ?: ""
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.app_bar_search).isVisible = true
        searchView = menu.findItem(R.id.app_bar_search).actionView as SearchView
        // Setting isIconified to false opens the field expanded instead of showing it as a search
        // icon.
        searchView?.isIconified = false
        searchView?.queryHint = getString(R.string.search_key)

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Only the visible page searches; the other pages catch up when their tab is
                // selected. Returning true marks the submit as handled.
                when (vp.currentItem) {
                    0 -> (searchTopicFragment as SearchTopicFragment).refreshData(query ?: "")
                    1 -> (searchVideoFragment as SearchVideoFragment).refreshData(query ?: "")
                    2 -> (searchTownFragment as SearchForumBoardFragment).refreshData(query ?: "")
                    3 -> (searchMemberFragment as SearchAnchorFragment).refreshData(query ?: "")
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone doesn't search; only clearing the text sends an empty query to the
                // current page.
                if (newText.isNullOrEmpty()) {
                    when (vp.currentItem) {
                        0 -> (searchTopicFragment as SearchTopicFragment).refreshData("")
                        1 -> (searchVideoFragment as SearchVideoFragment).refreshData("")
                        2 -> (searchTownFragment as SearchForumBoardFragment).refreshData("")
                        3 -> (searchMemberFragment as SearchAnchorFragment).refreshData("")
                    }
                }
                return true
            }

        })
        searchView?.setOnCloseListener {
            // Returning true tells SearchView the close was handled, so it doesn't clear and
            // collapse itself; the activity finishes instead.
            activity?.finish()
            true
        }
    }

}
