/*
 * Lists the user's collected programs page by page with pull-to-refresh and load-more, opens a
 * program dialog on tap and sends collect requests from the favorite button. currPage drives both
 * the request and how the programInfos observer merges results, clearing on page 1 and appending
 * afterwards. The programCollectResult observer removes the row whose programFlobId matches the
 * result. A BoardCollectEvent on the default EventBus reloads from page 1, so the list follows
 * collection changes posted elsewhere.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.event.BoardCollectEvent
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.MyCollectViewModel
import com.brabevio.zmt.databinding.FragmentMyCollectListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.CollectProgramAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyCollectProgramFragment :
    BaseFragment<FragmentMyCollectListBinding, MyCollectViewModel>(
        FragmentMyCollectListBinding::class.java, MyCollectViewModel::class.java
    ) {
    /**
     * Page index starting at 1; page 1 makes the observer replace the list instead of appending.
     */
    private var currPage = 1
    var mAdapter = CollectProgramAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                resources.getColor(R.color.light_gray)
            )
        )
        binding.rv.adapter = mAdapter
        // The click payload's type and obj decide the call: collectProgram runs only when type is
        // not 1 and obj is a non-null id.
        mAdapter.setOnFavoriteClick {
            val isFabulous = it.type == 1
            val programId = it.obj as String?
            if (programId != null && !isFabulous) {
                //收藏
                vm.collectProgram(programId)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getCollectProgram(currPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage += 1
            vm.getCollectProgram(currPage)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Opens the dialog with programFlobId, or an empty string when it is null.
            UIUtils.showProgramDialog(requireActivity(), item.programFlobId ?: "")
        }
    }

    override fun initData() {
        super.initData()
        vm.programInfos.observe(this) {
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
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
        vm.programCollectResult.observe(this) {
            // The result is compared with each row's programFlobId; the first match is removed, and
            // nothing changes when no row matches.
            val index = mAdapter.data.indexOfFirst { item ->
                it == item.programFlobId
            }
            if (index >= 0) {
                mAdapter.removeAt(index)
            }
        }
        vm.getCollectProgram(currPage)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    /**
     * A failed first page goes to the base error handling; a failed later page undoes its
     * increment so the next load-more retries it.
     */
    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage -= 1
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
        vm.getCollectProgram(currPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate is what lets onBoardCollectEvent receive events.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onBoardCollectEvent(event: BoardCollectEvent) {
        // Any BoardCollectEvent restarts at page 1, so the observer clears and rebuilds the whole
        // list.
        currPage = 1
        vm.getCollectProgram(currPage)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
