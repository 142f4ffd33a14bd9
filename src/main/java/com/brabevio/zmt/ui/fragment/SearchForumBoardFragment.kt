/*
 * Shows paged forum board search results in a pull-to-refresh list and reloads them when the
 * query, sort order or page changes. Every load calls vm.searchTown with search, orderType and
 * currPage. The one town_result observer merges each response: page 1 replaces the list and later
 * pages append to it. currPage is shared by the listeners and the observer, so loadError rolls it
 * back when a later page fails.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.SearchViewModel
import com.brabevio.zmt.databinding.FragmentSearchAnchorBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.ForumBoardAdapter
import com.brabevio.zmt.ui.dialog.ChangeSearchResultOrderDialogFragment
import com.brabevio.zmt.ui.view.CustomItemDecoration

class SearchForumBoardFragment: BaseFragment<FragmentSearchAnchorBinding, SearchViewModel>(FragmentSearchAnchorBinding::class.java, SearchViewModel::class.java) {

    /**
     * Page to request next; a refresh, a new query or a new order sets it back to 1, and load-more
     * increments it.
     */
    private var currPage = 1
    var search = ""
    var orderType = -1

    var mAdapter: ForumBoardAdapter = ForumBoardAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(CustomItemDecoration(ScreenUtils.dip2px(requireContext(),0.5f),ContextCompat.getColor(requireContext(),R.color.light_gray)))
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.searchTown(search, orderType, currPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage++
            vm.searchTown(search, orderType, currPage)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            UIUtils.showTownDialog(requireActivity(),mAdapter.getItem(position).fbId?:"")
        }

        binding.tvOrder.paint.isUnderlineText = true
        binding.tvOrder.setOnClickListener {
            ChangeSearchResultOrderDialogFragment.newInstance(2,orderType + 1).show(childFragmentManager,"search")
        }

    }

    override fun initData() {
        super.initData()
        vm.town_result.observe(this){
            // Page 1 means a fresh search, so the old rows are dropped before the new ones are
            // added.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // A missing total is treated as having results
            if (it.total != 0) {
                mAdapter.addData(it.records!!)
                // With pages = 3, loading page 3 turns further load-more off, while page 2 turns
                // it back on and just ends the spinner.
                if (currPage >= it.pages!!) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                    binding.refreshLayout.finishLoadMore()
                }
            } else {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
        }
        // The observer is registered before the first request so that response is caught; the
        // query comes from the parent, which must be a SearchFragment.
        search = (parentFragment as SearchFragment).getSearchData()
        vm.searchTown(search, orderType, currPage)
    }

    override fun targetView():SmartRefreshLayout{
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        if (currPage==1){
            super.loadError(msg, code)
        }else{
            // Undoing the increment from load-more makes the next pull ask for the same page again
            // instead of skipping it.
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // While the refresh layout is already animating a pull or a load, the base loading display
        // is skipped.
        if (binding.refreshLayout.isRefreshing || binding.refreshLayout.isLoading)
            return
        else
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        vm.searchTown(search, orderType, currPage)
    }

    fun refreshData(name:String){
        // An unchanged query does nothing, so reselecting this tab with the same text doesn't
        // fetch page 1 again.
        if (search==name){
            return
        }
        search = name
        currPage = 1
        vm.searchTown(search, orderType, currPage)
    }

    fun orderData(orderType:Int,orderStr:String){
        this.orderType = orderType
        binding.tvOrder.text = orderStr
        currPage = 1
        vm.searchTown(search, orderType, currPage)
    }

}
