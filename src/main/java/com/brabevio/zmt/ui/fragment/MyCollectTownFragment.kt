/*
 * Shows a paged list of the user's saved towns, with pull-to-refresh, load-more and a favourite
 * toggle on each row. It pages the same way as the saved-topics list: currPage drives
 * vm.getCollectTown, and the collectTownData observer clears or appends based on that page.
 * Tapping a row's favourite control calls vm.collectTown with the board id. The townCollectResult
 * observer then removes the matching row from the adapter, so the row goes away without reloading
 * the list.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.MyCollectViewModel
import com.brabevio.zmt.databinding.FragmentMyCollectListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.ForumBoardAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

/**  小镇收藏列表**/
class MyCollectTownFragment : BaseFragment<FragmentMyCollectListBinding, MyCollectViewModel>
    (FragmentMyCollectListBinding::class.java,MyCollectViewModel::class.java) {

    var mAdapter: ForumBoardAdapter = ForumBoardAdapter()
    /**
     * Read by the observer, loadError and onClickReload, so it must hold the page last requested.
     */
    private var currPage: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.rv.layoutManager = LinearLayoutManager(context)
        binding!!.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                resources.getColor(R.color.light_gray)
            )
        )
        binding!!.rv.adapter = mAdapter
        mAdapter.setOnFavoriteClick {
            // The call is made only when the event type isn't 1 and obj is a non-null String.
            val data = it.obj as String?
            if (it.type != 1 && data != null) {
                vm.collectTown(data)
            }
        }
        binding!!.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getCollectTown(currPage)
        }
        binding!!.refreshLayout.setOnLoadMoreListener {
            currPage += 1
            vm.getCollectTown(currPage)
        }
        // Tapping a row opens the town dialog for its fbId, with an empty string when fbId is
        // null.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.getItem(position)
            UIUtils.showTownDialog(requireActivity(), data.fbId ?: "")
        }
    }

    override fun initData() {
        super.initData()
        vm.collectTownData.observe(this, Observer {
            if (currPage == 1) {
                mAdapter.data.clear()
                binding!!.refreshLayout.finishRefresh()
            }
            if (it.total == 0) mLoadSerice?.showCallback(EmptyCallBack::class.java)
            // Every record in this list is a saved town, so each one is marked as favourite "1"
            // before it reaches the adapter.
            it.records?.forEach { board ->
                board.favourite = "1"
            }
            mAdapter.addData(it.records!!)
            if (currPage >= it.pages!!) binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            else binding!!.refreshLayout.finishLoadMore()
        })
        vm.getCollectTown(currPage)

        vm.townCollectResult.observe(this, Observer {
            // indexOfFirst gives -1 when no row has that fbId, and in that case nothing is
            // removed.
            val position = mAdapter.data.indexOfFirst { forumBoardInfo -> it == forumBoardInfo.fbId }
            if (position >= 0) mAdapter.removeAt(position)
        })
    }

    override fun targetView(): SmartRefreshLayout {
        return binding!!.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1)
            super.loadError(msg, code)
        else {
            // Steps back the page added by load-more, so the failed page is requested again next
            // time.
            currPage--
            binding!!.refreshLayout.finishLoadMore(false)
        }
    }

    /**刷新标志位已开启则不再显示加载框**/
    override fun loading(msg: String?) {
        if (!binding!!.refreshLayout.isRefreshing && !binding!!.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        // Asks again for the page held in currPage.
        vm.getCollectTown(currPage)
    }
}
