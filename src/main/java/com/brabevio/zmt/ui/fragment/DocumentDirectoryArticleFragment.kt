/*
 * Shows one directory's articles as a paged list with pull-to-refresh and load-more, using the id
 * read from the fragment arguments under "id". initView sets up the list, registers the refresh
 * and load-more listeners, and requests page 1. initData observes vm.articles and merges each
 * delivered page into the adapter. currPage is the shared state: the listeners set it before
 * calling vm.getData, the observer reads it to choose between replacing and appending rows, and
 * loadError steps it back after a failed load-more.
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
import com.brabevio.zmt.ui.ac.DocumentDirectoryArticleDetailActivity
import com.brabevio.zmt.ui.adapter.DocumentDirectoryArticleAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class DocumentDirectoryArticleFragment :
    BaseFragment<FragmentDocumentDirectoryBinding, DocomentDirectoryViewModel>(
        FragmentDocumentDirectoryBinding::class.java,
        DocomentDirectoryViewModel::class.java
    ) {

    /**
     * Page number of the latest request; starts at 1, is reset to 1 on refresh, and is advanced
     * before each load-more.
     */
    private var currPage = 1
    private lateinit var dcdid: String
    var mAdapter = DocumentDirectoryArticleAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key give an empty id, which is still passed to every
        // vm.getData call.
        dcdid = arguments?.getString("id") ?: ""

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = mAdapter
        // Draws a light_gray divider between rows, 0.5dp thick after conversion to pixels.
        binding.rv.addItemDecoration(
            CustomItemDecoration(
                ScreenUtils.dip2px(requireContext(), 0.5f),
                ContextCompat.getColor(requireContext(), R.color.light_gray)
            )
        )

        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(currPage, dcdid)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, and loadError undoes this on failure, so
            // the next load-more asks for the same page again.
            currPage++
            vm.getData(currPage, dcdid)

        }
        mAdapter.setOnItemClickListener { _, _, position ->

            val mBundle = Bundle()
            // Opens the detail screen with the tapped row's dcaid under the key id.
            mBundle.putString("id", mAdapter.getItem(position).dcaid)
            requireActivity().startActivity(Intent(requireActivity(), DocumentDirectoryArticleDetailActivity::class.java).putExtras(mBundle))

        }
        // Initial request for page 1 when the view is built.
        vm.getData(currPage, dcdid)
    }


    override fun initData() {
        super.initData()

        vm.articles.observe(this@DocumentDirectoryArticleFragment) {
            // Page 1 means a first load or a refresh, so old rows are dropped and the refresh
            // header is closed before the new records are added.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // A total of 0 switches to the empty-state view; the records below are still added.
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }

            // records and pages are asserted non-null, so a response missing either one throws
            // here.
            mAdapter.addData(it.records!!)

            // With pages = 3, pages 1 and 2 end the load normally, while page 3 marks the footer
            // as having no more data.
            if (currPage >= it.pages!!) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else binding.refreshLayout.finishLoadMore()
        }
    }

    override fun targetView(): SmartRefreshLayout = binding.refreshLayout


    /**
     * A failure on page 1 goes to the base class. A failure on a later page keeps the current
     * rows, steps currPage back and ends load-more as failed.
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
     * The base loading view is skipped while the refresh header or load-more footer already shows
     * progress.
     */
    override fun loading(msg: String?) {
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading)
            super.loading(msg)
    }

    override fun onClickReload() {
        super.onClickReload()
        // Retries whichever page currPage names after the base class handles the reload tap.
        vm.getData(currPage, dcdid)
    }

}
