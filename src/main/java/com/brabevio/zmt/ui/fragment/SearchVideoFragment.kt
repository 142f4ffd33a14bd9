/*
 * Shows paged video search results for the text taken from the parent SearchFragment, in a list
 * inside a SmartRefreshLayout. Every request goes through vm.searchVideo with the current search,
 * orderType and currPage. Pull-to-refresh, refreshData and orderData reset currPage to 1, and
 * load-more advances it. The topic_result observer replaces the list on page 1 and appends on
 * later pages, and loadError rolls currPage back when a later page fails. Clicking an item either
 * opens an article directly or calls vm.getArticleInfo, whose articleInfo result then opens a
 * video or article screen.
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
import com.brabevio.zmt.databinding.FragmentSearchVideoBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.ArticleAdapter
import com.brabevio.zmt.ui.dialog.ChangeSearchResultOrderDialogFragment
import com.brabevio.zmt.ui.view.CustomItemDecoration
import com.brabevio.zmt.core.viewmodel.SearchViewModel

class SearchVideoFragment : BaseFragment<FragmentSearchVideoBinding, SearchViewModel>(
    FragmentSearchVideoBinding::class.java,
    SearchViewModel::class.java
) {
    /**
     * Page last requested. The topic_result observer and loadError read it to decide whether a
     * result replaces or extends the list.
     */
    private var currPage = 1
    var search = ""
    var orderType = 1
    var mAdapter = ArticleAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        binding.rv.addItemDecoration(CustomItemDecoration(ScreenUtils.dip2px(requireContext(), 0.5f),
            ContextCompat.getColor(requireContext(),R.color.light_gray)))
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.searchVideo(search, orderType, currPage)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage++
            vm.searchVideo(search, orderType, currPage)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // A positive ftRepostFtId marks a repost, so the reposted id is opened instead of the
            // item's own ftId. A repost with ftRepostFtEfmId "1" goes through getArticleInfo
            // first, and other reposts open as an article at once. Every non-repost item goes
            // through getArticleInfo.
            if (item.ftRepostFtId > 0) {
                if ("1" == item.ftRepostFtEfmId) {
                    vm.getArticleInfo(item.ftRepostFtId.toString())
                } else {
                    UIUtils.showArticle(requireActivity(), item.ftRepostFtId.toString())
                }
            } else if ("1" == item.efmId) {
                vm.getArticleInfo(item.ftId ?: "")
            } else {
                vm.getArticleInfo(item.ftId ?: "")
            }
        }
        binding.tvOrder.paint.isUnderlineText = true
        binding.tvOrder.setOnClickListener {
            ChangeSearchResultOrderDialogFragment.newInstance(1,
                orderType + 1).show(childFragmentManager, "search")
        }
    }

    override fun initData() {
        super.initData()
        vm.topic_result.observe(this, Observer {
            // Page 1 comes from the first load, a refresh, a new search or a new order, so the old
            // rows are dropped before the new ones are added.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)
            // Example: with pages = 3, loading page 3 marks no more data, while page 2 clears that
            // flag and keeps load-more active. records and pages must be non-null, or the !!
            // throws.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.finishLoadMore()
            }
        })
        vm.articleInfo.observe(this, Observer {
            // The video or article screen is chosen from the fetched info, not from the clicked
            // list item.
            if ("1" == it.ftEfmId) {
                // mode 3 when the video carries a VDP id, otherwise mode 2
                UIUtils.showVideo(requireActivity(), it.ftId ?: "",
                    if (it.videoVO?.videoVdpId.isNullOrEmpty()) 2 else 3)
            } else {
                UIUtils.showArticle(requireActivity(), it.ftId ?: "")
            }
        })
        // This fragment must be hosted by a SearchFragment, or the cast throws.
        search = (parentFragment as SearchFragment).getSearchData()
        vm.searchVideo(search, orderType, currPage)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            // Example: a failed load-more for page 4 sets currPage back to 3, so the next
            // load-more asks for page 4 again.
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // The base loading view is skipped while a pull gesture already shows its own indicator.
        if (binding.refreshLayout.isRefreshing || binding.refreshLayout.isLoading) {
            return
        }
        super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        vm.searchVideo(search, orderType, currPage)
    }

    fun refreshData(name: String) {
        // The same text again sends no request, so the list and page stay as they are.
        if (search == name) {
            return
        }
        search = name
        currPage = 1
        vm.searchVideo(search, orderType, currPage)
    }

    fun orderData(orderType: Int, orderStr: String) {
        this.orderType = orderType
        binding.tvOrder.text = orderStr
        currPage = 1
        vm.searchVideo(search, orderType, currPage)
    }
}
