/*
 * Shows a paged, pull-to-refresh list of replies in review mode (type 0) or closed mode (type 1),
 * read from the "type" argument that newInstance sets. currPage is the shared cursor: a refresh or
 * a successful action resets it to 1, load-more increments it, and a failed later page steps it
 * back. The view model's data LiveData fills the adapter, and its uploadResult triggers a reload
 * from page 1 after a review or close request.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.dto.req.article.CloseReplyDTO
import com.brabevio.zmt.core.dto.req.article.ReviewReplyDTO
import com.brabevio.zmt.core.dto.res.article.ReplyInfo
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.viewmodel.CloseOrReviewReplyViewModel
import com.brabevio.zmt.databinding.FragmentListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.CloseOrReviewReplyAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class CloseOrReviewReplyFragment :
    BaseFragment<FragmentListBinding, CloseOrReviewReplyViewModel>(
        FragmentListBinding::class.java,
        CloseOrReviewReplyViewModel::class.java
    ) {
    lateinit var mAdapter: CloseOrReviewReplyAdapter
    var type = 0

    private var currPage: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to review mode when the fragment has no arguments.
        type = arguments?.getInt("type") ?: 0
        //0审核 1关闭
        mAdapter = CloseOrReviewReplyAdapter(type)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                ContextCompat.getColor(requireContext(), R.color.light_gray)
            )
        )

        mAdapter.listener = object : CloseOrReviewReplyAdapter.OnClearListener {
            override fun OnClear(item: ReplyInfo) {
                // Type 0 sends a review request and any other type sends a close request, both
                // keyed by the reply's frId, or an empty id when frId is null.
                if (type == 0) {
                    //复核
                    vm.reviewReply(ReviewReplyDTO(item.frId ?: "", "0"))
                } else {
                    //关闭
                    vm.closeReply(CloseReplyDTO(item.frId ?: "", "0"))
                }
            }
        }

        vm.uploadResult.observe(this) {
            // Going back to page 1 makes the data observer clear the list before the new records
            // arrive.
            currPage = 1
            //复核或关闭成功，刷新页面
            vm.getData(currPage, type)
        }

        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(currPage, type)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage++
            vm.getData(currPage, type)
        }
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this) {
            // Page 1 replaces the list and later pages append to it; e.g. with pages = 3, loading
            // page 3 marks the footer as having no more data.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }

            // A zero total shows the empty callback, but records are still added and paging still
            // finishes below.
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }

            mAdapter.addData(it.records!!)

            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        vm.getData(currPage, type)
    }

    override fun targetView(): SmartRefreshLayout = binding.refreshLayout

    /**
     * A failed first page uses the base error display; a failed later page decrements currPage so
     * the next load-more asks for the same page again.
     */
    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // The base loading view is skipped while a pull gesture already shows its own indicator.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading) {
            super.loading(msg)
        }
    }

    override fun onClickReload() {
        super.onClickReload()
        // Retries whichever page currPage holds.
        vm.getData(currPage, type)
    }

    companion object {
        fun newInstance(type: Int): CloseOrReviewReplyFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = CloseOrReviewReplyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
