/*
 * Shows a paged list of the user's own applications, with pull-to-refresh, load-more and cancel.
 * The currPage field is shared state: refresh resets it to 1, load-more increments it, and a
 * failed later page rolls it back. getData requests the page held in currPage. The list_result
 * observer then clears the list on page 1, appends the records and uses the page count to decide
 * whether more can load. A cancel goes from the adapter click to vm.cancelApply, and the row
 * position comes back through cancelResult so the same row is marked and redrawn.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.core.viewmodel.InvitationAndApplicationViewModel
import com.brabevio.zmt.databinding.FragmentBroadcastListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.InvitationAndApplicationAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class MyApplicationListFragment :
    BaseFragment<FragmentBroadcastListBinding, InvitationAndApplicationViewModel>(
        FragmentBroadcastListBinding::class.java,
        InvitationAndApplicationViewModel::class.java
    ) {
    var mAdapter = InvitationAndApplicationAdapter(0)
    /**
     * The page index is 1-based. The value it holds when a result arrives decides whether that
     * result replaces the list or is appended to it.
     */
    private var currPage = 1


    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        mAdapter.listener = (object : InvitationAndApplicationAdapter.ClickListener {
            override fun onCancel(position: Int) {
                // The position is passed along so that cancelResult can return it and the matching
                // row can be updated.
                vm.cancelApply(mAdapter.getItem(position).iaaId, position)
            }

            override fun onAgree(position: Int) {
            }

            override fun onRefuse(position: Int) {
            }

        })

        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                resources.getColor(R.color.light_gray)
            )
        )
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request. loadError decrements it again if that
            // page fails.
            currPage++
            getData()
        }
    }

    override fun initData() {
        super.initData()

        vm.list_result.observe(this) {
            it.getContentIfHandled()?.let {
                // A page-1 result replaces the old rows and ends the pull-to-refresh animation.
                if (currPage == 1) {
                    mAdapter.data.clear()
                    binding.refreshLayout.finishRefresh()
                }

                if (it.total == 0) {
                    // Even on an empty result, the records below are still added to the adapter.
                    mLoadSerice?.showCallback(EmptyCallBack::class.java)
                }
                // This expects records and pages to be non-null, because the !! operator throws
                // otherwise.
                mAdapter.addData(it.records!!)
                // For example, currPage 3 with pages 3 shows the no-more-data state. currPage 2
                // with pages 3 ends this load normally so another load-more can follow.
                if (currPage >= it.pages!!) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
        vm.cancelResult.observe(this){
            it.getContentIfHandled()?.let {
                // The event value is the adapter position that was given to cancelApply.
                mAdapter.getItem(it).iaaStatus = "3" //取消
                mAdapter.notifyItemChanged(it)
                ToastUtils.show(requireContext(),"取消成功")
            }
        }

        // The first load is requested only after both observers are registered, so its result is
        // caught.
        getData()
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        // A first-page failure goes to the base error handling. A later-page failure undoes the
        // increment, so if page 3 fails, currPage returns to 2 and the next load-more asks for
        // page 3 again.
        if (currPage == 1) super.loadError(msg, code) else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // The base loading indicator is skipped while the refresh layout is already showing its
        // own refresh or load animation.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading) super.loading(
            msg
        )
    }

    /**
     * Reloads the list from page 1, just as a pull-to-refresh does.
     */
    fun refreshData() {
        currPage = 1
        getData()
    }

    fun getData() {
        vm.getData(currPage,1) //我的申请
    }
}
