/*
 * Shows a paged list of reposted items for the category given by type, and returns the item the
 * user picks to the host activity. Refresh and load-more both call getRepostData with currPage and
 * efmId, and the one observer on vm.data uses currPage to decide whether to replace or append
 * rows.
 */
package com.brabevio.zmt.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.viewmodel.MyArticleViewModel
import com.brabevio.zmt.databinding.FragmentMyPublishTopicAndVideoListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.PrivateArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

/**
 * 主要用于 我的转发
 * 视频和话题,根据type来定
 */
class MyRepostTopicAndVideoListFragment(var type: Int) :
    BaseFragment<FragmentMyPublishTopicAndVideoListBinding, MyArticleViewModel>(
        FragmentMyPublishTopicAndVideoListBinding::class.java,
        MyArticleViewModel::class.java
    ) {

    /**
     * Page of the latest request; the value 1 makes the observer clear the list instead of
     * appending.
     */
    private var currPage = 1
    var mAdapter: PrivateArticleAdapter = PrivateArticleAdapter()
    var efmId = "0"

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
            vm.getRepostData(currPage, false, efmId)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request so that the observer sees the page being loaded; loadError
            // lowers it again if the request fails.
            currPage++
            vm.getRepostData(currPage, false, efmId)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // The picked item goes back as the "data" extra with RESULT_OK, and the host closes;
            // both casts need the fragment to sit in an Activity.
            intent.putExtra("data", mAdapter.getItem(position))
            (context as Activity).setResult(Activity.RESULT_OK, intent)
            (context as Activity).finish()
        }

        // Returning true consumes the long press, so it does nothing else.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            true
        }

        // efmId 由 type 决定
        efmId = type.toString()
    }


    override fun initData() {
        super.initData()

        vm.data.observe(this, Observer {
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }

            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }

            // Both records and pages are forced with !!, so a response must carry them.
            mAdapter.addData(it.records!!)

            // With pages = 3, the response for page 3 ends load-more with no more data, and page 2
            // only finishes it.
            if (currPage >= it.pages!!)
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else
                binding.refreshLayout.finishLoadMore()

        })

        vm.getRepostData(currPage, false, efmId)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {

        // A failure on page 1 goes to the base error handling; on a later page only the load-more
        // is marked failed and currPage steps back, say from 4 to 3.
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // This skips the base loading display while the refresh layout already shows its own
        // indicator.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        vm.getRepostData(currPage, false, efmId)
    }

}
