/*
 * Shows the member's coin support records as a paged list with pull-to-refresh and load-more, and
 * opens the detail screen for a tapped record. currPage is shared by the refresh and load-more
 * listeners, the LiveData observer, the error hook and the reload button. The listeners move it
 * before requesting, the observer reads it to decide whether to replace or append, and loadError
 * rolls it back when a later page fails.
 */
package com.brabevio.zmt.transaction.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.databinding.FragmentQcoinSupportListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.transaction.ui.adapter.QcoinSupportAdapter
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.view.CustomItemDecoration

class QcoinSupportListFragment: BaseFragment<FragmentQcoinSupportListBinding, QcoinSupportListViewModel>(FragmentQcoinSupportListBinding::class.java, QcoinSupportListViewModel::class.java) {
    lateinit var memberId: String
    lateinit var memberRowId: String
    /**
     * Pages start at 1, and a response for page 1 replaces the list instead of appending to it.
     */
    private var currPage = 1
    var mAdapter: QcoinSupportAdapter = QcoinSupportAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        memberId = LApplication.INSTANCE.memberId
        memberRowId = LApplication.INSTANCE.memberRowId

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(CustomItemDecoration(
            ScreenUtils.dip2px(requireContext(), 0.5f),
            resources.getColor(R.color.light_gray)))

        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(memberId, memberRowId, currPage)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            currPage += 1
            vm.getData(memberId, memberRowId, currPage)
        }

        //列表单击事件
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The detail screen reads this value back as an Int under the same key.
            bundle.putInt("id", mAdapter.getItem(position).csId)
            requireActivity().startActivity(Intent(requireActivity(), QcoinSupportDetailActivity::class.java).putExtras(bundle))
        }
        //列表长单击事件
        mAdapter.setOnItemLongClickListener { _, _, _ ->
            return@setOnItemLongClickListener true
        }
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this) { data ->
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            if (data.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(data.records!!)
            // records and pages must both be non-null. With pages = 3, the response for page 3
            // turns load-more off until the next refresh resets currPage.
            if (currPage >= data.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData() //没有更多数据
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        vm.getData(memberId, memberRowId, currPage)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    //如果是第一页，则弹出错误画面，如果是其他页码失败
    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            // Rolling back makes the next pull-up ask for the same page again: if page 2 fails,
            // currPage returns to 1 and the next load-more requests page 2.
            currPage -= 1//不增加PageNum
            binding.refreshLayout.finishLoadMore(false)//结束 上拉加载的动画
        }
    }

    //如果刷新，就不显示哪个加载圈了
    override fun loading(msg: String?) {
        // A pull gesture already shows its own animation, so the base spinner appears only for
        // loads that neither gesture started, such as the first one.
        if (binding.refreshLayout.isRefreshing || binding.refreshLayout.isLoading) {
        } else {
            super.loading(msg)
        }
    }

    //这个是是点击错误界面，底下那个[重新加载]按钮要执行的方法
    override fun onClickReload() {
        super.onClickReload()
        // Requests whatever page currPage holds, which after a first-page error is still 1.
        vm.getData(memberId, memberRowId, currPage)
    }
}
