/*
 * Shows a paged, pull-to-refresh list of received invitations and lets the user agree to or refuse
 * each one. Refresh and load-more set currPage and call getData, which asks the view model for
 * that page. Pages come back through list_result, where page 1 replaces the rows and later pages
 * are appended. Agree and refuse calls carry the row position, and their result events use that
 * position to update the row's status.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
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

//我收到的邀请
class MyReceiveInvitationListFragment : BaseFragment<FragmentBroadcastListBinding, InvitationAndApplicationViewModel>(
    FragmentBroadcastListBinding::class.java, InvitationAndApplicationViewModel::class.java
  ) {

  /**
   * Shared by the listeners, the list observer and loadError. It starts at 1.
   */
  private var currPage = 1
  var mAdapter = InvitationAndApplicationAdapter(2)

  override fun initView(savedInstanceState: Bundle?) {
    binding.rv.layoutManager = LinearLayoutManager(context)
    binding.rv.adapter = mAdapter
    mAdapter.listener = (object : InvitationAndApplicationAdapter.ClickListener {
      override fun onAgree(position: Int) {
        // The position is passed along so that agreeResult can return it and the matching row can
        // be updated.
        vm.agreeApply(mAdapter.getItem(position).iaaId, position)
      }

      override fun onRefuse(position: Int) {
        vm.refuseApply(mAdapter.getItem(position).iaaId, position)
      }

      override fun onCancel(position: Int) {

      }
    })
    binding.rv.addItemDecoration(
      CustomItemDecoration(
        ScreenUtils.dip2px(
          requireContext(), 0.5f
        ), ContextCompat.getColor(
          requireContext(), R.color.light_gray
        )
      )
    )
    binding.refreshLayout.setOnRefreshListener {
      currPage = 1
      getData()
    }
    binding.refreshLayout.setOnLoadMoreListener {
      // The page number is raised before the request. If the request fails, loadError lowers it
      // again. For example, if page 2 fails, currPage goes back to 1, and the next load-more asks
      // for page 2 again.
      currPage++
      getData()
    }

  }

  override fun initData() {
    super.initData()
    vm.list_result.observe(this, Observer { event ->
      event.contentIfHandled?.let { data ->
        if (currPage == 1) {
          // Rows are cleared only for page 1, so a refresh replaces the list while later pages
          // append to it.
          mAdapter.data.clear()
          binding.refreshLayout.finishRefresh()
        }
        // When total is 0, the empty view is shown, but the records are still added and loading
        // still finishes.
        if (data.total == 0) {
          mLoadSerice?.showCallback(EmptyCallBack::class.java)
        }
        mAdapter.addData(data.records!!)
        // For example, with pages = 3, reaching currPage 3 turns off further load-more.
        if (currPage >= data.pages!!) {
          binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
          binding.refreshLayout.finishLoadMore()
        }
      }
    })
    vm.agreeResult.observe(this, Observer { event ->
      event.contentIfHandled?.let { pos ->
        mAdapter.getItem(pos).iaaStatus="1"
        mAdapter.notifyItemChanged(pos)
        ToastUtils.show(requireContext(), "操作成功")
      }
    })
    vm.refuseResult.observe(this, Observer { event ->
      event.contentIfHandled?.let { pos ->
        mAdapter.getItem(pos).iaaStatus="2"
        mAdapter.notifyItemChanged(pos)
        ToastUtils.show(requireContext(), "操作成功")
      }
    })
    getData()
  }

  override fun targetView(): SmartRefreshLayout {
    return binding.refreshLayout
  }

  override fun loadError(msg: String?, code: Int) {
    // Errors on the first page use the base error handling. Errors on later pages undo the page
    // increment and mark the load-more as failed.
    if (currPage == 1) {
      super.loadError(msg, code)
    }else{
      currPage--
      binding.refreshLayout.finishLoadMore(false)
    }
  }

  override fun loading(msg: String?) {
    // The base loading indicator is skipped while the refresh layout is already showing its own
    // progress.
    if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading) {
      super.loading(msg)
    }
  }

  fun refreshData() {
    currPage = 1
    getData()
  }

  fun getData() {
    vm.getData(currPage, 3)
  }
}
