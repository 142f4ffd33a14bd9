/*
 * Shows the user's own published articles as a paged, pull-to-refresh list from which items can be
 * picked for a CollectTopicActivity host. Every request goes through vm.getData with currPage,
 * efmId (taken from the saved "type" argument) and the host's search text. The vm.data observer
 * rebuilds the list on page 1 and appends on later pages. The base class's articles list holds the
 * picks; it is shared with the adapter, and each change is reported through onCountChange.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import android.widget.CheckBox

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.utils.LogUtils
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.core.utils.event.EventAction
import com.brabevio.zmt.core.viewmodel.MyArticleViewModel
import com.brabevio.zmt.databinding.FragmentMyPublishTopicAndVideoListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.ac.CollectTopicActivity
import com.brabevio.zmt.ui.adapter.PrivateArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

/**
 * 描述：我发的文章
 */
class MyPublishTopicAndVideoListFragment(var type: Int = 0) :
    BaseTopicAndVideoListFragment<FragmentMyPublishTopicAndVideoListBinding, MyArticleViewModel>(
        FragmentMyPublishTopicAndVideoListBinding::class.java, MyArticleViewModel::class.java) {
    // The type goes into the arguments as well: Android recreates a page through the no-argument
    // constructor and then gives it back its saved arguments.
    init {
        arguments = Bundle().apply { putInt("type", type) }
    }
    /**
     * Pages count from 1. Refresh resets to 1 and load-more adds 1; the observer treats 1 as a
     * fresh list, and loadError steps back on a failed later page.
     */
    private var currPage = 1
    var mAdapter: PrivateArticleAdapter = PrivateArticleAdapter()
    /**
     * Filter sent with every request; it stays "0" until initView copies the "type" argument into
     * it.
     */
    var efmId = "0"

    /**
     * Reads the host's search box only when the host is a CollectTopicActivity, and falls back to
     * an empty string otherwise.
     */
    private fun getSearchText(): String {
        return if (activity is CollectTopicActivity) {
            (activity as CollectTopicActivity).searchText
        } else {
            ""
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        val lightColor = ContextCompat.getColor(
            requireContext(),
            R.color.light_gray
        )
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                lightColor
            )
        )

        // A refresh asks for page 1, and the observer then clears both the rows and the selection.
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(currPage, false, efmId, getSearchText())
        }

        binding.refreshLayout.setOnLoadMoreListener {
            currPage += 1
            vm.getData(currPage, false, efmId, getSearchText())
        }

        // The adapter is handed the selection list, so every change below is followed by
        // notifyDataSetChanged.
        mAdapter.articles = articles

        // Whether to add or remove is read from the row's checkbox as currently drawn, not looked
        // up in articles.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // A positive ftRepostFtId marks a repost. Because a fresh Article is built for each
            // repost click, removal matches on ftId rather than on the object.
            if (item.ftRepostFtId > 0) {
                val article = Article()
                article.ftId = item.ftRepostFtId.toString()
                article.ftEfmId = item.ftRepostFtEfmId
                article.ftTitle = item.ftTitle
                article.memberName = item.repostTopicMemberName
                article.memberProfilePhotoUrl = item.repostTopicMemberProfilePhotoUrl
                val checkBox: CheckBox = view.findViewById(R.id.cb_selected)
                if (checkBox.isChecked) {
                    articles.removeAll { it.ftId == article.ftId }
                    onCountChange?.invoke(EventAction(articles.size))
                    mAdapter.notifyDataSetChanged()
                } else {
                    // The cap comes from the host's count: below 9 the item is added, so at most 9
                    // can be selected, and at 9 a dialog explains the limit. A repost row selects
                    // the original topic built above.
                    if ((activity as CollectTopicActivity).count < 9) {
                        articles.add(article)
                        onCountChange?.invoke(EventAction(articles.size))
                        mAdapter.notifyDataSetChanged()
                    } else {
                        val dialog = AlertDialog.Builder(requireContext()).create()
                        dialog.setTitle("提示")
                        dialog.setMessage(resources.getString(R.string.max_9_articles))
                        dialog.setButton(AlertDialog.BUTTON_NEUTRAL,
                            getString(R.string.confirm)
                        ) { dialog, _ -> dialog.dismiss() }
                        dialog.show()
                    }
                }
            } else {
                // A closed topic (ftClosed "1") only shows a toast and can never be selected.
                if (item.ftClosed == "1") {
                    ToastUtils.show(context, getString(R.string.topic_closed))
                } else {
                    val checkBox: CheckBox = view.findViewById(R.id.cb_selected)
                    if (checkBox.isChecked) {
                        // Removes the same adapter item that was added below, so the plain remove
                        // works for non-repost rows.
                        articles.remove(mAdapter.getItem(position))
                        onCountChange?.invoke(EventAction(articles.size))
                        mAdapter.notifyDataSetChanged()
                    } else {
                        if ((activity as CollectTopicActivity).count < 9) {
                            articles.add(mAdapter.getItem(position))
                            onCountChange?.invoke(EventAction(articles.size))
                            mAdapter.notifyDataSetChanged()
                        } else {
                            val dialog = AlertDialog.Builder(requireContext()).create()
                            dialog.setTitle("提示")
                            dialog.setMessage(resources.getString(R.string.max_9_articles))
                            dialog.setButton(AlertDialog.BUTTON_NEUTRAL,
                                getString(R.string.confirm)
                            ) { dialog, _ -> dialog.dismiss() }
                            dialog.show()
                        }
                    }
                }
            }
            LogUtils.e(articles.toString())
        }

        // Read from the arguments, so a recreated page keeps the same filter.
        efmId = requireArguments().getInt("type").toString()

    }

    override fun initData() {
        super.initData()
        vm.data.observe(this) {
            // Page 1 replaces everything: the selection is emptied, its count of 0 is reported,
            // and the old rows are dropped.
            if (currPage == 1) {
                articles.clear()
                onCountChange?.invoke(EventAction(articles.size))
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // An empty result shows the empty view, but the records are still appended.
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)
            // With pages = 3, reaching page 3 disables load-more, while page 2 just ends the
            // footer animation.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        // Coming back re-reports the count and refreshes, which loads page 1 again and clears
        // earlier picks.
        onCountChange?.invoke(EventAction(articles.size))
        binding.refreshLayout.autoRefresh()
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    /**
     * A page-1 failure gets the base error handling. A later failure steps currPage back, so after
     * page 3 fails it is 2 again and the next load-more asks for page 3 again.
     */
    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage -= 1
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // Skips the base loading indicator while the refresh header or load-more footer already
        // shows progress.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading) {
            super.loading(msg)
        }
    }

    override fun onClickReload() {
        // After the base reload handling, the list restarts from page 1.
        super.onClickReload()
        refreshList()
    }

    fun refreshList(){
        binding.refreshLayout.autoRefresh()
    }

}
