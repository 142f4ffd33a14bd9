/*
 * Shows a paged list of collected items from which the user picks articles, and reports the picked
 * count through onCountChange. Pull-to-refresh resets paging to page 1 and load-more moves to the
 * next page; both ask the view model for that page, filtered by the type from the arguments and by
 * the host activity's search text. The observer on the view model's data rebuilds the list for
 * page 1 and appends for later pages, while loadError rolls the page back when a later page fails.
 * Picks live in the articles list that the adapter also holds, so clearing it on page 1 also drops
 * the selection.
 */
package com.brabevio.zmt.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.event.EventAction
import com.brabevio.zmt.core.viewmodel.MyCollectViewModel
import com.brabevio.zmt.databinding.FragmentMyPublishTopicAndVideoListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.ac.CollectTopicActivity
import com.brabevio.zmt.ui.adapter.PrivateArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class MyCollectTopicAndVideoFragment(var type: Int = 0) :
    BaseTopicAndVideoListFragment<FragmentMyPublishTopicAndVideoListBinding, MyCollectViewModel>(
        FragmentMyPublishTopicAndVideoListBinding::class.java,
        MyCollectViewModel::class.java
    ) {
    // The type goes into the arguments as well: Android recreates a page through the no-argument
    // constructor and then gives it back its saved arguments.
    init {
        arguments = Bundle().apply { putInt("type", type) }
    }
    /**
     * Page last requested; 1 means a fresh load, and both the observer and loadError branch on it.
     */
    private var currPage = 1
    var mAdapter = PrivateArticleAdapter()
    /**
     * Filter id sent with every request; initView overwrites it from the "type" argument, so type
     * 2 gives "2".
     */
    var efmId = "0"
    /**
     * Read on each request, so a new search text in the host takes effect on the next refresh or
     * load-more.
     */
    private val searchText: String
        private get() = if (activity is CollectTopicActivity) {
            (activity as CollectTopicActivity).searchText
        } else ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(
                    requireContext(),
                    0.5f
                ),
                ContextCompat.getColor(requireContext(), R.color.light_gray)
            )
        )
        binding.rv.adapter = mAdapter
        // Refresh restarts at page 1 so the observer clears old rows; load-more asks for the next
        // page, and loadError undoes that step if it fails.
        binding.refreshLayout.setOnRefreshListener { currPage = 1;vm.getData(currPage,efmId,searchText) }
        binding.refreshLayout.setOnLoadMoreListener { currPage += 1;vm.getData(currPage,efmId,searchText) }
        // The adapter gets the same list the click handler edits, so its rows see each add and
        // remove after notifyDataSetChanged.
        mAdapter.articles = articles
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val cbSelected: CheckBox = view.findViewById(R.id.cb_selected)
            // A checked box means the row is already picked, so the click unpicks it.
            if (cbSelected.isChecked) {
                articles.remove(mAdapter.getItem(position))
                onCountChange?.invoke(EventAction(articles.size))
                mAdapter.notifyDataSetChanged()
            } else {
                val collectTopicActivity = activity as CollectTopicActivity
                // The limit check uses the activity's count, not articles.size; the cast throws if
                // another activity hosts this fragment.
                if (collectTopicActivity.count < 9) {
                    articles.add(mAdapter.getItem(position))
                    onCountChange?.invoke(EventAction(articles.size))
                    mAdapter.notifyDataSetChanged()
                } else { //超过限制
                    AlertDialog.Builder(requireContext())
                        .create().apply {
                            setTitle("提示")
                            setMessage(resources.getString(R.string.max_9_articles))
                            setButton(DialogInterface.BUTTON_NEUTRAL, "OK") { dialog, which ->
                                dialog.dismiss()
                            }
                            show()
                        }
                }
            }
        }
        efmId = requireArguments().getInt("type").toString()
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this) {
            // A page-1 response replaces the rows and empties the selection, so the count is
            // reported as 0.
            if (this.currPage == 1) {
                articles.clear()
                onCountChange?.invoke(EventAction(articles.size))
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // The empty view is shown when total is 0, but the records are still added below.
            if (it.total == 0){
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)
            // With pages = 3, loading page 3 disables load-more, while pages 1 and 2 leave it
            // enabled.
            if (this.currPage >= it.pages!!){
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }else{
                binding.refreshLayout.finishLoadMore()
            }
        }
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        onCountChange?.invoke(EventAction(articles.size))
        // Each resume reloads from page 1, which also clears the current selection.
        binding.refreshLayout.autoRefresh()
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    /**
     * A failure on a later page decrements the page, so a failed page 3 leaves currPage at 2 and
     * the next load-more asks for page 3 again.
     */
    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code) //加载失败
        } else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // Skips the base loading view while the refresh header or footer already shows progress.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading) {
            super.loading(msg)
        }
    }

    override fun onClickReload() {
        super.onClickReload()
        refreshList()
    }
    fun refreshList() {
        binding.refreshLayout.autoRefresh()
    }
}
