/*
 * Shows a paged list of collected items loaded with vm.getData(page, "1"), with pull-to-refresh
 * and load-more on the same SmartRefreshLayout. currPage is shared by the refresh and load-more
 * listeners, the data observer, loadError and onClickReload, so each response is read against the
 * page that was last requested. Tapping an item of type "1" first fetches its details through
 * vm.getArticleInfo. The articleInfo observer then opens the video or article screen, while other
 * items open as articles at once.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.MyCollectViewModel
import com.brabevio.zmt.databinding.FragmentMyCollectListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.PrivateArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

//视频收藏
class MyCollectVideoFragment :
    BaseFragment<FragmentMyCollectListBinding, MyCollectViewModel>(
        FragmentMyCollectListBinding::class.java,
        MyCollectViewModel::class.java
    ) {
    var mAdapter: PrivateArticleAdapter = PrivateArticleAdapter()
    /**
     * Page last requested. When it is 1, the observer replaces the list; after a failed load-more
     * it is stepped back so the next attempt asks for the same page.
     */
    private var currPage = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(getContext())
        //设置分隔线
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                resources.getColor(R.color.light_gray)
            )
        )
        binding.rv.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(currPage, "1")
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage++
            vm.getData(currPage, "1")
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            val article = mAdapter.getItem(i)
            // A positive repost id means the item reposts another one, so the reposted id and its
            // type decide what opens. Type "1" items go through getArticleInfo, and the screen
            // opens later from the articleInfo observer in initData.
            if (article.ftRepostFtId > 0) {
                if (article.ftRepostFtEfmId == "1") {
                    vm.getArticleInfo(article.ftRepostFtId.toString())
                } else {
                    UIUtils.showArticle(requireActivity(), article.ftRepostFtId.toString())
                }
            } else {
                if (article.ftEfmId == "1") {
                    vm.getArticleInfo(article.ftId ?: "")
                } else {
                    UIUtils.showArticle(requireActivity(), article.ftId ?: "")
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        vm.articleInfo.observe(this) {
            if (it.ftEfmId == "1") {
                // The last argument is 3 when videoVO carries a non-empty videoVdpId and 2
                // otherwise.
                UIUtils.showVideo(
                    requireActivity(),
                    it.ftId ?: "",
                    if (null != it.videoVO?.videoVdpId && it.videoVO.videoVdpId.isNotEmpty()) 3 else 2
                )
            } else {
                UIUtils.showArticle(requireActivity(), it.ftId ?: "")
            }
        }
        vm.data.observe(this) {
            // A page-1 response comes from the first load, a refresh or a reload, so it clears the
            // old rows and ends the refresh animation.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // A total of 0 shows the empty state, but records are still added below.
            if (null != it.total && it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }

            mAdapter.addData(it.records!!)

            // For example, with pages = 3, the response for page 3 disables further load-more. A
            // null pages or records value throws here.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        vm.getData(currPage, "1")
    }


    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        // Only a first-page failure uses the base error handling; a later page just undoes its
        // increment and ends load-more as failed.
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // The base loading indicator is skipped while the refresh layout already shows its own
        // refresh or load-more progress.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        // currPage still holds the page that failed, which is 1 whenever the base error state was
        // shown.
        vm.getData(currPage, "1")
    }
}
