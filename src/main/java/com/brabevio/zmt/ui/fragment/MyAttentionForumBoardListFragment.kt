/*
 * Shows a paged, searchable, sortable list of followed forum boards inside a pull-to-refresh
 * layout. Every fetch goes through getData, which sends the shared currPage, content and orderType
 * to the view model. Refresh, search and sort changes reset currPage to 1, while load-more
 * increments it. The observer in initData replaces or extends the adapter's rows and closes the
 * refresh or load-more state. loadError rolls back the page increment when a later page fails.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.MyAttentionForumBoardViewModel
import com.brabevio.zmt.databinding.FragmentForumBoardListBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.ForumBoardAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class MyAttentionForumBoardListFragment : BaseFragment<FragmentForumBoardListBinding, MyAttentionForumBoardViewModel>(
    FragmentForumBoardListBinding::class.java,
    MyAttentionForumBoardViewModel::class.java
) {

    /**
     * 1-based page index that the observer and loadError also read to tell a first-page load from
     * a load-more.
     */
    private var currPage = 1

    /**
     * Set to "0" or "1" by the sort popup's two entries and passed to the view model unchanged.
     */
    private var orderType = "0"

    /**
     * Built on the first tap of tvOrder and reused on later taps.
     */
    var orderPop: PopupWindow? = null

    /**
     * Search text is captured only when the search button is tapped, so edits alone do not change
     * what refresh or load-more request.
     */
    private var content = ""

    var mAdapter = ForumBoardAdapter(isUnAttentionPage = false)

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            getData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // When the next page fails, loadError undoes this increment so a retry asks for the
            // same page again.
            currPage += 1
            getData()
        }

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(CustomItemDecoration(ScreenUtils.dip2px(requireContext(), 0.5F), resources.getColor(R.color.light_gray)))
        binding.rv.adapter = mAdapter
        // The tapped board's fbId goes to showTownDialog, or an empty string when fbId is null.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            UIUtils.showTownDialog(requireActivity(), mAdapter.getItem(position).fbId ?: "")
        }

        binding.tvOrder.setOnClickListener {
            if (orderPop == null) {
                orderPop = PopupWindow(requireContext())
                val linear = LinearLayout(requireContext()).apply {
                    setPadding(20, 20, 20, 20)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    orientation = LinearLayout.VERTICAL
                    val tv1 = TextView(requireContext()).apply {
                        text = getString(R.string.by_attention_time_asc)
                        gravity = Gravity.CENTER
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        setOnClickListener {
                            binding.tvOrder.text = getString(R.string.by_attention_time_asc)
                            orderType = "0"
                            currPage = 1
                            getData()
                            orderPop?.dismiss()
                        }
                    }
                    addView(tv1)

                    val tv2 = TextView(requireContext()).apply {
                        text = getString(R.string.by_attention_time_desc)
                        gravity = Gravity.CENTER
                        setOnClickListener {
                            binding.tvOrder.text = getString(R.string.by_attention_time_desc)
                            orderType = "1"
                            currPage = 1
                            getData()
                            orderPop?.dismiss()
                        }
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            topMargin = 20
                        }
                    }
                    addView(tv2)
                }
                orderPop?.apply {
                    isOutsideTouchable = true
                    contentView = linear
                    setBackgroundDrawable(this@MyAttentionForumBoardListFragment.resources.getDrawable(R.drawable.bg_input))
                }
            }
            // The same button toggles the popup: a tap while it is showing dismisses it.
            if (orderPop?.isShowing == false) {
                orderPop?.showAsDropDown(it)
            }
            else
                orderPop?.dismiss()

        }

        binding.btnSearch.setOnClickListener {
            currPage = 1
            content = binding.etContent.text.trim().toString()
            getData()
        }

    }

    override fun initData() {
        super.initData()
        vm.data.observe(viewLifecycleOwner) {
            // Page 1 clears the old rows first, so refresh, search and sort replace the list
            // instead of appending to it.
            if (currPage == 1) {
                mAdapter.apply {
                    data.clear()
                }
                binding.refreshLayout.finishRefresh()
            }
            // A zero total switches to the empty-state callback, but the returned records are
            // still added below.
            if (it.total == 0) mLoadSerice?.showCallback(EmptyCallBack::class.java)
            mAdapter.addData(it.records!!)
            // With pages = 3, pages 1 and 2 end with finishLoadMore, and page 3 disables further
            // loading; records and pages must be non-null or the !! throws.
            if (currPage >= it.pages!!)
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else
                binding.refreshLayout.finishLoadMore()
        }
        getData()
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun loadError(msg: String, code: Int) {
        // A first-page failure goes to the base error handling; a later failure, e.g. on page 3,
        // resets currPage to 2 and marks the load-more as failed.
        if (currPage == 1)
            super.loadError(msg, code)
        else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String) {
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading)//设置了刷新不显示加载进度，设置加载更多也不显示
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        // Refetches with the current page, search text and sort order.
        getData()
    }

    /**
     * Single fetch path, so every caller must set currPage, content and orderType before calling
     * it.
     */
    fun getData() {
        vm.getData(currPage, content, orderType)
    }
}
