/*
 * Shows a paged list of articles filtered by a type argument, driven by pull-to-refresh and
 * load-more on a SmartRefreshLayout. Each gesture sets currPage before asking the view model for
 * that page, and the data observer reads currPage to decide between replacing and appending items.
 * Tapping an item either opens the article directly or first fetches article info, whose observer
 * picks the video or article screen. A failed load-more rolls currPage back so the same page is
 * retried.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.CloseOrReviewTopicViewModel
import com.brabevio.zmt.databinding.FragmentListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.PrivateArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class CloseOrReviewTopicFragment : BaseFragment<FragmentListBinding, CloseOrReviewTopicViewModel>(
    FragmentListBinding::class.java, CloseOrReviewTopicViewModel::class.java
) {

    /**
     * Filter read from the "type" argument in initView and sent with every page request, 0 when
     * absent.
     */
    var type: Int = 0

    /**
     * Page index starting at 1, shared by listeners and observers; page 1 means the list is
     * replaced rather than extended.
     */
    private var currPage = 1
    var mAdapter: PrivateArticleAdapter = PrivateArticleAdapter()


    override fun initView(savedInstanceState: Bundle?) {
        type = arguments?.getInt("type") ?: 0
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                ContextCompat.getColor(requireContext(), R.color.light_gray)
            )
        )
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(currPage, type)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage += 1
            vm.getData(currPage, type)
        }

        // A reposted item (ftRepostFtId above 0) uses the reposted id and ftRepostFtEfmId,
        // otherwise the item's own ftId and efmId; when that flag is "1", article info is fetched
        // first and handled by the articleInfo observer.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            //转发文章
            if (item.ftRepostFtId > 0) {
                if (item.ftRepostFtEfmId == "1") {
                    vm.getArticleInfo(item.ftRepostFtId.toString())
                } else {
                    UIUtils.showArticle(requireActivity(), item.ftRepostFtId.toString())
                }
            } else {
                if (item.efmId == "1") {
                    vm.getArticleInfo(item.ftId ?: "")
                } else {
                    UIUtils.showArticle(requireActivity(), item.ftId ?: "")
                }

            }
        }
    }

    override fun initData() {
        super.initData()
        vm.articleInfo.observe(this) {
            // The mode passed to showVideo is 2 when videoVdpId is null or empty, otherwise 3.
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
            // On page 1 the adapter is emptied and the refresh indicator stopped; later pages only
            // append.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)
            // Example: with pages = 3, loading page 3 ends load-more with no more data, while page
            // 2 leaves it enabled.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        vm.getData(currPage, type)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    /**
     * Only a first-page failure reaches the base error screen; after a failed load of page 4,
     * currPage returns to 3 so the next load-more asks for 4 again.
     */
    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage -= 1
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    companion object {
        fun newInstance(type: Int): CloseOrReviewTopicFragment {
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            val fragment = CloseOrReviewTopicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loading(msg: String?) {
        // Skips the base loading display while the refresh layout already shows its own indicator.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading) {
            super.loading(msg)
        }
    }

    override fun onClickReload() {
        super.onClickReload()
        // Reloads whatever page currPage currently holds.
        vm.getData(currPage, type)
    }

}
