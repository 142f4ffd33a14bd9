/*
 * Shows a paged list of invitations in a pull-to-refresh RecyclerView. initView sets up the
 * adapter, the cancel click and the refresh and load-more gestures; initData observes the view
 * model's list and cancel results, then fetches the first page. currPage is the shared state: page
 * 1 replaces the rows, later pages append them, and loadError steps the page back on failure.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.viewmodel.InvitationAndApplicationViewModel
import com.brabevio.zmt.databinding.FragmentBroadcastListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.InvitationAndApplicationAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

/**
 * 类描述：我邀请他人查看
 */
class MyInvitationListFragment() : BaseFragment<FragmentBroadcastListBinding, InvitationAndApplicationViewModel>(FragmentBroadcastListBinding::class.java, InvitationAndApplicationViewModel::class.java) {

    private var currPage = 1

    var mAdapter = InvitationAndApplicationAdapter(1)

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        mAdapter.listener = (object : InvitationAndApplicationAdapter.ClickListener {
            override fun onAgree(position: Int) {
            }

            override fun onRefuse(position: Int) {
            }

            override fun onCancel(position: Int) {
                // The position travels with the request so that cancelResult can hand it back and
                // the matching row can be updated.
                vm.cancelApply(mAdapter.getItem(position).iaaId, position)
            }

        })

        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(
                    requireContext(),
                    0.5f
                ), resources.getColor(R.color.light_gray)
            )
        )

        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage++
            getData()
        }
    }

    override fun initData() {
        super.initData()
        vm.list_result.observe(this) { event ->
            event.contentIfHandled?.let {
                // Page 1 means a refresh, so the old rows are dropped before the new ones are
                // added.
                if (currPage == 1) {
                    mAdapter.data.clear()
                    binding.refreshLayout.finishRefresh()
                }
                // The empty view is shown when total is 0, but the records are still added below.
                if (it.total == 0) {
                    mLoadSerice?.showCallback(EmptyCallBack::class.java)
                }
                mAdapter.addData(it.records!!)
                // With currPage 3 and pages 3, load-more is closed; with pages 5, it stays open
                // for page 4.
                if (currPage >= it.pages!!) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }

        vm.cancelResult.observe(this) { event ->
            event.contentIfHandled?.let { position ->
                mAdapter.getItem(position).iaaStatus="3"
                // Only the cancelled row is redrawn, using its locally set status, without
                // fetching the list again.
                mAdapter.notifyItemChanged(position)
            }
        }


        getData()
    }

    /**
     * Lets outside callers restart from the first page, which clears the list when it arrives.
     */
    fun refreshData() {
        currPage = 1
        getData()
    }

    fun getData() {
        vm.getData(currPage,2)

    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            // Undoes the increment, so a failed page 3 leaves currPage at 2 and the next load-more
            // asks for page 3 again.
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // Skips the base loading state while the refresh layout already shows its own indicator.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading) {
            super.loading(msg)
        }
    }
}
