/*
 * Shows a three-tab pager of application and invitation lists and sets up the host activity's
 * publish button for this screen. onCreateView builds a ViewPager whose adapter creates each child
 * list on first request and keeps it in a field, then links the TabLayout so the tab titles come
 * from the adapter. onViewCreated takes the publish view from the host activity and opens the tab
 * named by the "position" argument. onResume then sets that button's text, visibility and click
 * action, which opens the add-application dialog.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.ui.ac.InvitationAndApplicationActivity
import com.brabevio.zmt.ui.dialog.AddApplicationDialogFragment

class InvitationAndApplicationFragment : Fragment() {
    var myApplicationListFragment: MyApplicationListFragment? = null
    var myInvitationListFragment: MyInvitationListFragment? = null
    var myReceiveInvitationListFragment: MyReceiveInvitationListFragment? = null
    lateinit var vp: ViewPager
    lateinit var tablayout: TabLayout
    var tvPublish: TextView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_message_tab, container, false)
        vp = view.findViewById(R.id.vp)
        tablayout = view.findViewById(R.id.tablayout)
        // With three pages, a limit of 2 keeps every page alive whichever tab is selected, so
        // switching tabs does not rebuild the lists.
        vp.offscreenPageLimit = 2
        // With this behavior only the visible page reaches RESUMED, and the other pages stop at
        // STARTED.
        vp.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                // Each page is created once and then served from its field, so repeated calls
                // return the same instance. Any position other than 0 or 1 gets the
                // received-invitations list.
                if (position == 0) {
                    if (myApplicationListFragment == null) myApplicationListFragment = MyApplicationListFragment()
                    return myApplicationListFragment!!
                } else if (position == 1) {
                    if (myInvitationListFragment == null) myInvitationListFragment = MyInvitationListFragment()
                    return myInvitationListFragment!!
                }
                if (myReceiveInvitationListFragment == null) myReceiveInvitationListFragment = MyReceiveInvitationListFragment()
                return myReceiveInvitationListFragment!!
            }

            override fun getCount(): Int {
                return 3
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return when (position) {
                    0 -> ("我的申请")
                    1 -> "发出的邀请"
                    else -> "收到的邀请"
                }
            }
        }
        // This runs after the adapter is set, so the tabs are built from getPageTitle for all
        // three pages.
        tablayout.setupWithViewPager(vp)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is any other activity.
        tvPublish = (activity as InvitationAndApplicationActivity).getPublishIcon()
        // When there are no arguments or no "position" key, the first tab opens. For example,
        // position 2 opens the received-invitations tab.
        val position = arguments?.getInt("position", 0) ?: 0
        vp.currentItem = position
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the shared button's text, visibility and click action are
        // set again each time this fragment returns to the foreground.
        tvPublish?.let {
            it.text = "新的申请"
        }
        tvPublish?.let {
            it.visibility = View.VISIBLE
        }
        tvPublish?.let {
            it.setOnClickListener {
                // The dialog is shown through this fragment's child manager under the tag
                // "addApplication".
                AddApplicationDialogFragment.newInstance().show(childFragmentManager, "addApplication")
            }
        }
    }
}
