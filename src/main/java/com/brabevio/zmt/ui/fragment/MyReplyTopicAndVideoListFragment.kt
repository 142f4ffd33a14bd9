/*
 * Shows a paged list of the user's reply topics, filtered by the `type` passed in, and opens each
 * tapped item as a video or an article. Pull-to-refresh and load-more on the refresh layout both
 * call `getMyReplyTopicData`, and `currPage` tracks which page is in flight. The `data` observer
 * replaces the list on page 1 and appends on later pages. Tapping an item fetches its details
 * first, and the `articleInfo` observer chooses the screen to open; as a tab of
 * CollectTopicActivity a tap selects the item as an attachment instead. A refresh runs on first
 * data setup and again on every resume.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.utils.event.EventAction
import com.brabevio.zmt.core.viewmodel.MyArticleViewModel
import com.brabevio.zmt.databinding.FragmentMyPublishTopicAndVideoListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.ac.CollectTopicActivity
import com.brabevio.zmt.ui.adapter.PrivateArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class MyReplyTopicAndVideoListFragment(var type: Int = 0) :
    BaseTopicAndVideoListFragment<FragmentMyPublishTopicAndVideoListBinding, MyArticleViewModel>(
        FragmentMyPublishTopicAndVideoListBinding::class.java,
        MyArticleViewModel::class.java
    ) {
    // The type goes into the arguments as well: Android recreates a page through the no-argument
    // constructor and then gives it back its saved arguments.
    init {
        arguments = Bundle().apply { putInt("type", type) }
    }
    private var currPage = 1
    var mAdapter: PrivateArticleAdapter = PrivateArticleAdapter()
    var efmId = "0"
    /**
     * As a tab of CollectTopicActivity the list is filtered by its search box; elsewhere every
     * request sends an empty search string.
     */
    private val searchText: String
        get() = (activity as? CollectTopicActivity)?.searchText ?: ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(
                    requireContext(),
                    0.5f
                ), ContextCompat.getColor(requireContext(), R.color.light_gray)
            )
        )
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getMyReplyTopicData(currPage, efmId, searchText)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request, so a failed page is rolled back in `loadError`.
            currPage++
            vm.getMyReplyTopicData(currPage, efmId, searchText)
        }
        mAdapter.articles = articles
        mAdapter.setOnItemClickListener { _, view, i ->
            val host = activity
            if (host is CollectTopicActivity) {
                // As a tab of the attachment picker a tap selects or deselects the row, at most 9.
                if (view.findViewById<CheckBox>(R.id.cb_selected).isChecked) {
                    articles.remove(mAdapter.getItem(i))
                } else if (host.count < 9) {
                    articles.add(mAdapter.getItem(i))
                } else {
                    AlertDialog.Builder(requireContext()).setTitle(R.string.tips)
                        .setMessage(R.string.max_9_articles).setNeutralButton(R.string.confirm, null).show()
                }
                onCountChange?.invoke(EventAction(articles.size))
                mAdapter.notifyDataSetChanged()
                return@setOnItemClickListener
            }
            val ftId = mAdapter.getItem(i).ftId
            // Only the id is passed here; navigation waits for `articleInfo` to emit.
            vm.getArticleInfo(ftId ?: "")
        }

        mAdapter.setOnItemLongClickListener { _, _, _ ->
            true
        }
        // Assigned after the listeners are set, which is fine because they read `efmId` only when
        // a refresh or load-more fires.
        efmId = requireArguments().getInt("type").toString()
    }

    override fun initData() {
        super.initData()
        vm.articleInfo.observe(this) {
            // An `ftEfmId` of "1" opens the video screen and anything else opens the article
            // screen; the last argument is 2 when `videoVdpId` is null or empty and 3 otherwise.
            if (it.ftEfmId == "1") {
                UIUtils.showVideo(
                    requireActivity(),
                    it.ftId ?: "",
                    if (it.videoVO?.videoVdpId.isNullOrEmpty()) 2 else 3
                )
            } else {
                UIUtils.showArticle(requireActivity(), it.ftId ?: "")
            }
        }
        vm.data.observe(this) {
            // Page 1 means a refresh, so old rows are cleared before the new records are added.
            if (currPage == 1) {
                articles.clear()
                onCountChange?.invoke(EventAction(articles.size))
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)
            // With `pages` = 3, the response for page 3 disables load-more. An empty result with
            // `pages` = 0 also disables it, because 1 >= 0.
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
        // `autoRefresh` fires the refresh listener, so the list reloads from page 1 each time the
        // fragment resumes.
        binding.refreshLayout.autoRefresh()
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        // A first-page error uses the base error view. A later-page error steps back one page, so
        // the next load-more asks for the same page again.
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // The base loading view is skipped while the layout is already showing its own refresh or
        // load-more indicator.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading) {
            super.loading(msg)
        }
    }

    override fun onClickReload() {
        super.onClickReload()
        refreshList()
    }

    fun refreshList() {
        binding.refreshLayout.autoRefresh()
    }
}
