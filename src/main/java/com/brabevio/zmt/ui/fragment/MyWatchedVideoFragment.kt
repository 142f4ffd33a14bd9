/*
 * Shows a paged list of watched items and opens the one that is tapped. Paging follows the same
 * scheme as the repost list: refresh sets currPage to 1, load-more raises it, and the vm.data
 * observer replaces or appends rows. A tap does not open anything right away; it asks for the
 * article details, and the articleInfo observer then picks the screen to open.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.MyWatchedVideoViewModel
import com.brabevio.zmt.databinding.FragmentMyPublishTopicAndVideoListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.PrivateArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class MyWatchedVideoFragment(var type: Int = 0) :
    BaseFragment<FragmentMyPublishTopicAndVideoListBinding, MyWatchedVideoViewModel>(
        FragmentMyPublishTopicAndVideoListBinding::class.java,
        MyWatchedVideoViewModel::class.java
    ) {

    /**
     * Page of the latest request; loadError lowers it after a failed load-more so that the next
     * attempt asks for the same page.
     */
    private var currPage = 1
    var mAdapter: PrivateArticleAdapter = PrivateArticleAdapter()

    override fun initView(savedInstanceState: Bundle?) {

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(CustomItemDecoration(
            ScreenUtils.dip2px(requireContext(), 0.5f),
            ContextCompat.getColor(requireContext(), R.color.light_gray))
        )
        binding.rv.adapter = mAdapter

        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData( currPage)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request so that the observer treats the response as a later page
            // to append.
            currPage++
            vm.getData( currPage)
        }

        // A missing ftId is sent as an empty string, not null.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            vm.getArticleInfo(mAdapter.getItem(position).ftId?:"")
        }
    }


    override fun initData() {
        super.initData()

        vm.data.observe(this, Observer {
            if (currPage == 1){
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }

            if (0==it.total) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }

            // Both records and pages are forced with !!, so a response must carry them.
            mAdapter.addData(it.records!!)

            // Once currPage reaches pages, say page 5 of 5, load-more is turned off.
            if (currPage>=it.pages!!)
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else
                binding.refreshLayout.finishLoadMore()

        })

        vm.articleInfo.observe(this, Observer {
            // An ftEfmId of "1" opens the video screen, with mode 2 when videoVdpId is null or
            // empty and mode 3 otherwise; any other value opens the article screen.
            if (it.ftEfmId == "1")
                UIUtils.showVideo(requireActivity(), it.ftId?:"", if(it.videoVO?.videoVdpId.isNullOrEmpty()) 2 else 3 )
            else
                UIUtils.showArticle(requireActivity(),it.ftId?:"")
        })

        vm.getData( currPage)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {

        // Only a failed first page reaches the base error handling; later failures just mark
        // load-more as failed.
        if(currPage == 1) {
            super.loadError(msg,code)
        }
        else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // The base loading display is left out while a refresh or load-more indicator is already
        // showing.
        if (!binding.refreshLayout.isRefreshing &&!binding.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        // This retries currPage, which loadError has already moved back after a failed load-more.
        vm.getData(currPage)
    }

}
