/*
 * Shows paged anchor search results in a pull-to-refresh list backed by SearchViewModel. Refresh,
 * load-more, reload, keyword changes and order changes all call searchAnchor with the current
 * keyword, order type and page. A single observer of anchor_result either replaces or appends
 * rows, depending on currPage. currPage is the shared state: callers move it before a request, and
 * loadError rolls it back when a later page fails.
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
import com.brabevio.zmt.core.viewmodel.SearchViewModel
import com.brabevio.zmt.databinding.FragmentSearchAnchorBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.AttentionAdapter
import com.brabevio.zmt.ui.dialog.ChangeSearchResultOrderDialogFragment
import com.brabevio.zmt.ui.view.CustomItemDecoration

/***
 * 搜索引擎的主播，参考关注页面
 ***/
class SearchAnchorFragment : BaseFragment<FragmentSearchAnchorBinding, SearchViewModel>(
    FragmentSearchAnchorBinding::class.java,
    SearchViewModel::class.java
) {
    /**
     * The page number is 1-based; the observer treats page 1 as a fresh result set and anything
     * higher as an append.
     */
    private var currPage = 1
    var search = ""
    /**
     * The default of -1 reaches the order dialog as 0, because the dialog gets orderType + 1.
     */
    var orderType = -1

    var mAdapter: AttentionAdapter = AttentionAdapter()

    override fun initView(savedInstanceState: Bundle?) {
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
            vm.searchAnchor(search, orderType, currPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; if the request fails, loadError steps it
            // back so the next pull retries the same page.
            currPage++
            vm.searchAnchor(search, orderType, currPage)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            UIUtils.showMemberDialog(
                requireActivity(),
                mAdapter.getItem(position).memberId ?: ""
            )
        }

        // 搜索结果排序
        binding.tvOrder.paint.isUnderlineText = true
        binding.tvOrder.setOnClickListener {
            ChangeSearchResultOrderDialogFragment.newInstance(3, orderType + 1)
                .show(childFragmentManager, "search")
        }
    }

    override fun initData() {
        super.initData()
        vm.anchor_result.observe(this, Observer {
            // Page 1 comes from a refresh or a new search, so the old rows are dropped and the
            // refresh spinner is stopped.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // A total of 0 switches to the empty state, but the returned records are still added.
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)
            // With pages = 3, the footer shows no more data once page 3 arrives; otherwise the
            // no-more flag is cleared so load-more works again after a new search.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.finishLoadMore()
            }
        })
        // The fragment must be hosted in a SearchFragment to get its starting keyword.
        search = (parentFragment as SearchFragment).getSearchData()
        vm.searchAnchor(search, orderType, currPage)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        // A failed first page uses the base error display; a failed later page keeps the list and
        // marks only the load-more as failed.
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // The base loading indicator is skipped while the refresh layout already shows its own
        // spinner.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        vm.searchAnchor(search, orderType, currPage)
    }

    //搜索关键字变化时重新搜索
    fun refreshData(name: String) {
        // Searching again for the same keyword sends no request.
        if (search == name)
            return
        search = name
        currPage = 1
        vm.searchAnchor(search, orderType, currPage)
    }

    fun orderData(orderType: Int, orderStr: String) {
        this.orderType = orderType
        binding.tvOrder.text = orderStr
        // The page is reset so that results in the new order replace the list rather than being
        // appended to it.
        currPage = 1
        vm.searchAnchor(search, orderType, currPage)
    }
}
