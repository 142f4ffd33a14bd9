/*
 * Lists the user's published items page by page, requesting each page with vm.getData(page, true,
 * efmId) and refreshing or appending through the SmartRefreshLayout. currPage is the state shared
 * by the listeners, the data observer and the error and reload overrides, so responses and
 * failures are always measured against the last requested page. Item taps of type "1" go through
 * vm.getArticleInfo, and the articleInfo observer later opens a video or article screen. Other
 * taps open an article directly.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.MyArticleViewModel
import com.brabevio.zmt.databinding.FragmentMyPublishListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.PrivateArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class MyPublishListFragment: BaseFragment<FragmentMyPublishListBinding, MyArticleViewModel>(
    FragmentMyPublishListBinding::class.java,
    MyArticleViewModel::class.java
) {
    var mAdapter: PrivateArticleAdapter = PrivateArticleAdapter()
    /**
     * Next page to show. It is reset to 1 on refresh and decremented again when a load-more
     * request fails.
     */
    private var currPage = 1
    /**
     * Sent unchanged with every getData call: the first load, refresh, load-more and reload.
     */
    val efmId:String = "0"
    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(getContext())
        binding.rv.adapter = mAdapter
        //设置分隔线
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                ContextCompat.getColor(requireContext(), R.color.light_gray)
            )
        )
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(currPage,true,efmId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage++
            vm.getData(currPage,true,efmId)
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            val article = mAdapter.getItem(i)
            // A positive repost id sends the tap to the reposted item, using the repost's own type
            // to choose between fetching details and opening an article.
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

        // The handler only returns true, reporting each long press as handled.
        mAdapter.setOnItemLongClickListener { baseQuickAdapter, view, i ->

            true
        }
    }


    override fun initData() {
        super.initData()
        vm.articleInfo.observe(this) {
            if (it.ftEfmId == "1") {
                // Mode 3 is passed when videoVO has a non-empty videoVdpId, otherwise 2.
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
            // A page-1 result replaces the current rows and stops the refresh spinner. Later pages
            // are appended.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // An empty result (total 0) switches to the empty-state callback, and the empty
            // records list is still added.
            if (null != it.total && it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }

            mAdapter.addData(it.records!!)

            // With pages = 2, loading page 2 marks no more data so load-more stops. A null pages
            // or records value throws.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        vm.getData(currPage, true,efmId)
    }


    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        // A failure on page 1 is left to the base class; on later pages the page counter is
        // restored and load-more finishes unsuccessfully.
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // Avoids a second loading display while a pull-refresh or load-more is already in
        // progress.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        // Retries the page in currPage, which the error handling left at the page that failed.
        vm.getData(currPage, true,efmId)
    }
}
