/*
 * Shows a member's QcoinTrade records in a paged list with pull-to-refresh and load-more. initView
 * wires the refresh layout to request page 1 or the next page from the view model, and initData
 * observes data, then replaces or appends adapter rows and marks whether more pages remain.
 * currPage is shared by the listeners, the observer and loadError, so it must always name the page
 * last requested.
 */
package com.brabevio.zmt.transaction.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.databinding.FragmentQcoinTradeListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.transaction.ui.adapter.QcoinTradeAdapter
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.view.CustomItemDecoration

class QcoinTradeListFragment :
    BaseFragment<FragmentQcoinTradeListBinding, QcoinTradeListViewModel>(
        FragmentQcoinTradeListBinding::class.java, QcoinTradeListViewModel::class.java
    ) {

    lateinit var memberId: String
    lateinit var memberRowId: String

    private var currPage = 1

    var mAdapter = QcoinTradeAdapter()

    override fun initView(savedInstanceState: Bundle?) {

        // The member ids are read once in initView and reused for every later request, including
        // reloads.
        memberId = LApplication.INSTANCE.memberId
        memberRowId = LApplication.INSTANCE.memberRowId

        binding.rv.layoutManager = LinearLayoutManager(context)

        binding.rv.adapter = mAdapter

        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f), resources
                    .getColor(R.color.light_gray)
            )
        )

        binding.refreshLayout.apply {
            setOnRefreshListener {
                currPage = 1
                vm.getData(memberId, memberRowId, currPage)
            }
            setOnLoadMoreListener {
                currPage += 1
                vm.getData(memberId, memberRowId, currPage)
            }
        }

        mAdapter.apply {
            setOnItemClickListener { _, _, _ ->

            }
            setOnItemLongClickListener { _, _, _ ->
                true
            }
        }
    }

    override fun initData() {
        super.initData()

        vm.data.observe(this) {

            // Page 1 results replace the list and end the refresh animation, while later pages are
            // appended.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }

            // The empty state is shown when total is 0, but records are still added afterwards.
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }

            mAdapter.addData(it.records!!)

            // With pages = 3, loading page 3 turns off further load-more, while pages 1 and 2
            // leave it on.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else
                binding.refreshLayout.finishLoadMore()
        }

        vm.getData(memberId, memberRowId, currPage)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            // a failed load-more keeps the previous page number
            currPage -= 1
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // The base loading indicator is skipped while the refresh layout is already showing its
        // own header or footer animation.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        // Retries the current page, which loadError has already rolled back after a failed
        // load-more.
        vm.getData(memberId, memberRowId, currPage)
    }
}
