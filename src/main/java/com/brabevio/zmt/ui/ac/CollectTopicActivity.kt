/*
 * Lets the user pick articles or videos to insert, as chosen by the "type" extra, from tabbed
 * lists of their published, replied and collected items, and returns the picks to the caller.
 * initView builds a ViewPager2 whose adapter creates one list fragment per tab. It stores each
 * fragment in fragments by position and wires that fragment's count callback to updateCount, which
 * shows or hides the attach button. Tapping the button returns the current page's articles as the
 * "data" extra with RESULT_OK. Switching pages clears the other pages' selections. A search from
 * the keyboard or the button refreshes only the current page.
 */
package com.brabevio.zmt.ui.ac

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.databinding.ActivityCollectTopicBinding
import com.brabevio.zmt.ui.BaseActivity
import com.brabevio.zmt.ui.fragment.BaseTopicAndVideoListFragment
import com.brabevio.zmt.ui.fragment.MyCollectTopicAndVideoFragment
import com.brabevio.zmt.ui.fragment.MyPublishTopicAndVideoListFragment
import com.brabevio.zmt.ui.fragment.MyReplyTopicAndVideoListFragment

/**
 * 插入文章或视频
 * 参数type: 0文章；1视频
 */
class CollectTopicActivity :
    BaseActivity<ActivityCollectTopicBinding, BaseViewModel>(ActivityCollectTopicBinding::class.java, BaseViewModel::class.java) {

    /**
     * The trimmed query from the last search. It stays empty until search runs.
     */
    var searchText = ""
    /**
     * The last selection count that any page reported through updateCount.
     */
    var count = 0
    var type = 0//0文章；1视频
    /**
     * Looks up btn_attach in the ViewPager's parent view on every call. A positive count shows the
     * button with the count formatted into insert_attachments; for example, 3 gives that text
     * filled with 3. A count of zero or below hides the button with INVISIBLE, which keeps its
     * space in the layout.
     */
    internal fun updateCount(count: Int) {
        this.count = count
        if (count > 0) {
            val parent: View = binding.vp.parent as View
            val btn = parent.findViewById<Button>(R.id.btn_attach)
            btn.visibility = View.VISIBLE
            btn.text = btn.resources.getString(R.string.insert_attachments, count)
        } else {
            val parent = binding.vp.parent as View
            val btn = parent.findViewById<Button>(R.id.btn_attach)
            btn.visibility = View.INVISIBLE
        }
    }

    override fun initView() {
        super.initView()
        setSupportActionBar(binding.toolbar)
        // Defaults to 0 when the extra is absent. Any value other than 0 picks the video titles
        // and strings below.
        type = intent.getIntExtra("type", 0)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val parent: View = binding.vp.parent as View
        val btn = parent.findViewById<Button>(R.id.btn_attach)
        // Hands back the selection of the visible page only and closes the screen.
        btn.setOnClickListener {
            val intent = Intent()
            // If the slot for the current page is still null, the extra is put as null.
            intent.putParcelableArrayListExtra("data", fragments[binding.vp.currentItem]?.articles)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Every type other than 0 gets the video title.
        supportActionBar?.setTitle(getString(if (type == 0) R.string.choose_insert_topic else R.string.choose_insert_video))
        // Article mode and anchors both get three tabs. Everyone else gets two.
        if (type == 0) {
            // Empties the selection list of every page except the one now shown, so picks from
            // different tabs never mix.
            binding.vp.registerOnPageChangeCallback(object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    for (index in fragments.indices) {
                        if (index != position) {
                            fragments[index]?.articles?.clear()
                        }
                    }
                }
            })
            // There are three pages here. Each fragment the adapter creates overwrites the slot at
            // its position in fragments.
            binding.vp.adapter = object : FragmentStateAdapter(this@CollectTopicActivity) {

                override fun getItemCount(): Int {
                    return 3
                }

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            val f = MyPublishTopicAndVideoListFragment(type)
                            // A null count from the callback is taken as 0, which hides the attach
                            // button.
                            f.setOnCountRefresh { action -> updateCount(action.getObj() ?: 0) }
                            fragments[position] = f
                            f
                        }
                        1 -> {
                            val f = MyReplyTopicAndVideoListFragment(type)
                            f.setOnCountRefresh { action -> updateCount(action.getObj() ?: 0) }
                            fragments[position] = f
                            f
                        }
                        else -> {
                            val f = MyCollectTopicAndVideoFragment(type)
                            f.setOnCountRefresh { action -> updateCount(action.getObj() ?: 0) }
                            fragments[position] = f
                            f
                        }
                    }
                }

            }
            // This is attached after the adapter is set, because TabLayoutMediator needs an
            // adapter at attach time. Titles use the article strings for type 0 and the video
            // strings otherwise.
            TabLayoutMediator(binding.tablayout, binding.vp) { tab: TabLayout.Tab, position: Int ->
                tab.text = when (position) {
                    0 -> {
                        getString(if (type == 0) R.string.my_publish_article else R.string.my_video)
                    }
                    1 -> {
                        getString(if (type == 0) R.string.comment_article else R.string.comment_video)
                    }
                    2 -> {
                        getString(if (type == 0) R.string.collect_article else R.string.collected_video)
                    }
                    else -> ""
                }
            }.attach()
        } else if (LApplication.INSTANCE.isAnchor == "1") {
            // Reached only when type is not 0 and isAnchor is "1". The pages match article mode,
            // but the tab titles resolve to the video strings.
            binding.vp.registerOnPageChangeCallback(object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    for (index in fragments.indices) {
                        if (index != position) {
                            fragments[index]?.articles?.clear()
                        }
                    }
                }
            })
            binding.vp.adapter = object : FragmentStateAdapter(this@CollectTopicActivity) {

                override fun getItemCount(): Int {
                    return 3
                }

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            val f = MyPublishTopicAndVideoListFragment(type)
                            f.setOnCountRefresh { action -> updateCount(action.getObj() ?: 0) }
                            fragments[position] = f
                            f
                        }
                        1 -> {
                            val f = MyReplyTopicAndVideoListFragment(type)
                            f.setOnCountRefresh { action -> updateCount(action.getObj() ?: 0) }
                            fragments[position] = f
                            f
                        }
                        else -> {
                            val f = MyCollectTopicAndVideoFragment(type)
                            f.setOnCountRefresh { action -> updateCount(action.getObj() ?: 0) }
                            fragments[position] = f
                            f
                        }
                    }
                }

            }
            TabLayoutMediator(binding.tablayout, binding.vp) { tab: TabLayout.Tab, position: Int ->
                tab.text = when (position) {
                    0 -> {
                        getString(if (type == 0) R.string.my_publish_article else R.string.my_video)
                    }
                    1 -> {
                        getString(if (type == 0) R.string.comment_article else R.string.comment_video)
                    }
                    2 -> {
                        getString(if (type == 0) R.string.collect_article else R.string.collected_video)
                    }
                    else -> ""
                }
            }.attach()
        } else {
            // Other users picking videos get no published tab. Position 0 is replies, 1 is
            // collections, and fragments[2] stays null.
            binding.vp.registerOnPageChangeCallback(object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    for (index in fragments.indices) {
                        if (index != position) {
                            fragments[index]?.articles?.clear()
                        }
                    }
                }
            })
            binding.vp.adapter = object : FragmentStateAdapter(this@CollectTopicActivity) {

                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return if (position == 0) {
                        val f = MyReplyTopicAndVideoListFragment(type)
                        f.setOnCountRefresh { action -> updateCount(action.getObj() ?: 0) }
                        fragments[position] = f
                        f
                    } else {
                        val f = MyCollectTopicAndVideoFragment(type)
                        f.setOnCountRefresh { action -> updateCount(action.getObj() ?: 0) }
                        fragments[position] = f
                        f
                    }
                }

            }
            TabLayoutMediator(binding.tablayout, binding.vp) { tab: TabLayout.Tab, position: Int ->
                tab.text = when (position) {
                    0 -> {
                        getString(if (type == 0) R.string.comment_article else R.string.comment_video)
                    }
                    1 -> {
                        getString(if (type == 0) R.string.collect_article else R.string.collected_video)
                    }
                    else -> ""
                }
            }.attach()
        }
        // Consumes only the keyboard's search action. It returns false for other actions so their
        // default handling still runs.
        binding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true

            } else
                return@setOnEditorActionListener false
        }
        binding.btnSearch.setOnClickListener {
            search()
        }
        // Sizes the tab indicator to the tab content instead of the full tab width.
        binding.tablayout.setTabIndicatorFullWidth(false)
    }

    /**
     * The up arrow finishes without calling setResult, so the caller gets RESULT_CANCELED and no
     * data.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Holds the pager's fragments indexed by position, filled as the adapter creates them. Three
     * slots cover the largest tab layout.
     */
    var fragments = arrayOfNulls<BaseTopicAndVideoListFragment<*, *>>(3)

    /**
     * Stores the trimmed text in searchText and then calls refreshList on the visible page only.
     */
    private fun search() {
        val text = binding.etContent.text
        searchText = text.trim().toString()
        // Nothing is refreshed if the current page's fragment has not been created yet.
        if (fragments[binding.vp.currentItem] != null) {
            val fragment = fragments[binding.vp.currentItem]
            if (fragment is MyPublishTopicAndVideoListFragment) {
                fragment.refreshList()
            } else if (fragment is MyCollectTopicAndVideoFragment) {
                fragment.refreshList()
            } else if (fragment is MyReplyTopicAndVideoListFragment) {
                fragment.refreshList()
            }
        }
    }
}
