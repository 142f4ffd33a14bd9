/*
 * Shows a paged list of the user's reply topics for `efmId` and opens the tapped topic as an
 * article. The refresh and load-more listeners request pages from `getMyReplyTopicData` and keep
 * `currPage` in step. The `data` observer replaces the list on page 1 and appends on later pages.
 * The first request is made directly in `initData` rather than through the refresh layout.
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

/**
 * description ： 我回复的话题
 */
class MyReplyTopicListFragment :
    BaseFragment<FragmentMyPublishListBinding, MyArticleViewModel>(
        FragmentMyPublishListBinding::class.java,
        MyArticleViewModel::class.java
    ) {
    private var currPage = 1
    var mAdapter: PrivateArticleAdapter = PrivateArticleAdapter()
    var efmId = "0"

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
            vm.getMyReplyTopicData(currPage, efmId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage++
            vm.getMyReplyTopicData(currPage, efmId)
        }

        mAdapter.setOnItemClickListener { _, _, i ->
            UIUtils.showArticle(requireActivity(), if (mAdapter.getItem(i).ftRepostFtId>0){
                mAdapter.getItem(i).ftRepostFtId.toString()
            }else{ mAdapter.getItem(i).ftId?:""})
        }

        mAdapter.setOnItemLongClickListener { _, _, _ ->
            true
        }
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this) {
            // A first-page response replaces the list and ends the pull-to-refresh animation.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)
            // `pages` is the total page count from the response; reaching it stops further
            // load-more.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        // This call does not start the refresh indicator, so `loading` lets the base loading view
        // show.
        vm.getMyReplyTopicData(currPage, efmId)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        // A later-page failure steps `currPage` back so the next load-more retries that page.
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading) {
            super.loading(msg)
        }
    }

    override fun onClickReload() {
        super.onClickReload()
        // Retries using the current `currPage` value, which is 1 after a first-page failure.
        vm.getMyReplyTopicData(currPage, efmId)
    }
}
