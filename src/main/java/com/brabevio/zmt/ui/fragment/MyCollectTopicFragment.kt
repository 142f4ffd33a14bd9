/*
 * Shows a paged list of the user's saved posts, articles and videos, with pull-to-refresh and
 * load-more. Both gestures set the currPage field and call vm.getData with efmId, and the vm.data
 * observer uses that same currPage to decide whether to replace the list or append to it. A tap on
 * a row either opens the article directly or first calls vm.getArticleInfo, whose result, seen by
 * the articleInfo observer, picks between the video and article screens. When a later page fails
 * to load, currPage is stepped back so that page can be retried.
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
import com.brabevio.zmt.ui.adapter.PrivateArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

/**  帖子、文章、视频收藏 **/
class MyCollectTopicFragment : BaseFragment<FragmentMyCollectListBinding, MyCollectViewModel>
    (FragmentMyCollectListBinding::class.java, MyCollectViewModel::class.java) {

    var mAdapter: PrivateArticleAdapter = PrivateArticleAdapter()
    var efmId = "0"
    /**
     * Shared by the gesture listeners, the data observer, loadError and onClickReload, so all of
     * them agree on which page is in flight.
     */
    private var currPage: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                resources.getColor(R.color.light_gray)
            )
        )
        binding.rv.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(currPage, efmId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage += 1
            vm.getData(currPage, efmId)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            // A positive ftRepostFtId means the row is a repost, so the reposted item's id and
            // type are used in place of the row's own.
            if (data.ftRepostFtId > 0) {
                if (data.ftRepostFtEfmId == "1")
                    vm.getArticleInfo(data.ftRepostFtId.toString())
                else UIUtils.showArticle(
                    requireActivity(),
                    data.ftRepostFtId.toString()
                )
                return@setOnItemClickListener
            }
            if (data.efmId == "1") {
                vm.getArticleInfo(data.ftId ?: "")
            } else {
                UIUtils.showArticle(
                    requireActivity(),
                    data.ftId ?: ""
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        // Answers the getArticleInfo calls from the click handler; the third argument to showVideo
        // is 2 when videoVdpId is null or empty and 3 otherwise.
        vm.articleInfo.observe(this, Observer {
            if (it.ftEfmId == "1") {
                UIUtils.showVideo(
                    requireActivity(), it.ftId ?: "",
                    if (it.videoVO?.videoVdpId.isNullOrEmpty()) 2 else 3
                )
            } else UIUtils.showArticle(
                requireActivity(),
                it.ftId ?: ""
            )
        })
        vm.data.observe(this, Observer {
            // A page-1 result comes from the first load or a refresh, so the old rows are dropped
            // before the new ones are added.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // The empty callback is shown, but the following lines still run and finish the
            // refresh state.
            if (it.total == 0) mLoadSerice?.showCallback(EmptyCallBack::class.java)
            mAdapter.addData(it.records!!)
            // For example, with currPage 3 and pages 3, no more data is reported and load-more
            // stops being offered.
            if (currPage >= it.pages!!) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else binding.refreshLayout.finishLoadMore()
        })
        vm.getData(currPage, efmId)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1)
            super.loadError(msg, code)
        else {
            // Undoes the increment made by the load-more listener, so a failed page 3 leaves
            // currPage at 2 and the next load-more asks for page 3 again.
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    /**刷新标志位已开启则不再显示加载框**/
    override fun loading(msg: String?) {
        // While a refresh or load-more is running, its own indicator is already visible.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        // Reloads the current page, not necessarily page 1.
        vm.getData(currPage, efmId)
    }


}
