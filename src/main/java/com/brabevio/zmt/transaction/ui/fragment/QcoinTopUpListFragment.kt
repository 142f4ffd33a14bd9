/*
 * Lists the member's coin top-ups with pull-to-refresh and load-more paging. currPage is the state
 * shared by the refresh and load-more listeners, the observer, and the error handler. Refresh
 * resets it to 1, load-more increments it before requesting, and the observer uses it to decide
 * whether to clear the list and whether more pages remain. Tapping an item opens the detail
 * activity with that item's ctuId.
 */
package com.brabevio.zmt.transaction.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.databinding.FragmentQcoinTopUpListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.transaction.ui.adapter.QcoinTopUpAdapter
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.view.CustomItemDecoration

class QcoinTopUpListFragment : BaseFragment<FragmentQcoinTopUpListBinding, QcoinTopUpListViewModel>(
    FragmentQcoinTopUpListBinding::class.java, QcoinTopUpListViewModel::class.java
) {
    lateinit var memberId: String
    lateinit var memberRowId: String
    /**
     * Pages are numbered from 1, and this holds the page most recently requested.
     */
    private var currPage = 1
    var mAdapter = QcoinTopUpAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        memberId = LApplication.INSTANCE.memberId
        memberRowId = LApplication.INSTANCE.memberRowId
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(
            CustomItemDecoration(
            ScreenUtils.dip2px(requireContext(), 0.5f),
            resources.getColor(R.color.light_gray)
        )
        )
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(memberId, memberRowId, currPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage++
            vm.getData(memberId, memberRowId, currPage)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // This uses the same ctuId key that QcoinTopUpDetailFragment reads from its arguments.
            bundle.putInt("ctuId", mAdapter.getItem(position).ctuId)
            val intent = Intent(requireActivity(), QcoinTopUpDetailActivity::class.java)
            intent.putExtras(bundle)
            requireActivity().startActivity(intent)
        }
        // Returning true consumes long presses so that they do nothing.
        mAdapter.setOnItemLongClickListener { _, _, _ -> true }

    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this){
            // A first-page result replaces the list instead of being appended to it, and it also
            // ends the refresh animation.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)
            // With pages = 3, for example, loading pages 1 and 2 calls finishLoadMore, while page
            // 3 marks that there is no more data, which stops further load-more.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        vm.getData(memberId, memberRowId, currPage)
    }

    override fun loading(msg: String?) {
        // The general loading display is skipped while the refresh layout already shows its own
        // indicator.
        if (!binding.refreshLayout.isRefreshing&&!binding.refreshLayout.isLoading) {
            super.loading(msg)
        }
    }

    override fun loadError(msg: String?, code: Int) {
        // A failure on the first page uses the base error handling. A failure on a later page only
        // undoes the increment, so the next load-more asks for the same page again.
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            // roll back the page that failed to load
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun onClickReload() {
        super.onClickReload()
        vm.getData(memberId, memberRowId, currPage)
    }
}
