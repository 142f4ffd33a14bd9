/*
 * Shows all document directories as a paged list with pull-to-refresh and load-more; unlike the
 * article list, vm.getData receives only a page number. initView sets up the list and listeners
 * and requests page 1. initData observes vm.data and either replaces or appends rows depending on
 * currPage. The listeners write currPage before each request, and loadError rolls it back when a
 * load-more fails. Tapping a row starts DocumentDirectoryArticleActivity with that row's dcdid.
 */
package com.brabevio.zmt.ui.fragment

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.viewmodel.DocomentDirectoryViewModel
import com.brabevio.zmt.databinding.FragmentDocumentDirectoryBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.ac.DocumentDirectoryArticleActivity
import com.brabevio.zmt.ui.adapter.DocumentDirectoryAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class DocumentDirectoryFragment :
    BaseFragment<FragmentDocumentDirectoryBinding, DocomentDirectoryViewModel>(
        FragmentDocumentDirectoryBinding::class.java,
        DocomentDirectoryViewModel::class.java
    ) {


    /**
     * Page of the latest request; set to 1 on refresh and advanced before each load-more.
     */
    private var currPage = 1
    var mAdapter = DocumentDirectoryAdapter()
    override fun initView(savedInstanceState: Bundle?) {

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        // Adds a light_gray divider between rows, 0.5dp converted to pixels.
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                ContextCompat.getColor(requireContext(), R.color.light_gray)
            )
        )

        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(currPage)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Advanced before the request; loadError steps it back if the request fails, so the
            // same page is retried next time.
            currPage++
            vm.getData(currPage)

        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val mBundle = Bundle()
            // The extra is stored under the key id, the same key DocumentDirectoryArticleFragment
            // reads from its arguments.
            mBundle.putString("id", mAdapter.getItem(position).dcdid)
            requireActivity().startActivity(
                Intent(requireActivity(), DocumentDirectoryArticleActivity::class.java).putExtras(
                    mBundle
                )
            )

        }
        vm.getData(currPage)
    }


    override fun initData() {
        super.initData()

        vm.data.observe(this@DocumentDirectoryFragment) {
            // A page-1 result replaces the whole list and closes the refresh header; later pages
            // are appended.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // When total is 0, the empty-state view is shown, but addData still runs.
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            // Throws if the response has null records or null pages.
            mAdapter.addData(it.records!!)

            // For example, with pages = 2, page 1 ends load-more normally and page 2 marks the
            // footer as having no more data.
            if (currPage >= it.pages!!) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else binding.refreshLayout.finishLoadMore()

        }
    }

    override fun targetView(): SmartRefreshLayout = binding.refreshLayout


    /**
     * Only a page-1 failure shows the base error handling; a later-page failure keeps the rows,
     * decrements currPage and finishes load-more as failed.
     */
    override fun loadError(msg: String?, code: Int) {
        if (currPage == 1) {
            super.loadError(msg, code)
        } else {
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Avoids stacking the base loading view over the refresh header's or footer's own progress.
     */
    override fun loading(msg: String?) {
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        // Requests the page currPage currently names after the base reload handling.
        vm.getData(currPage)
    }


}
