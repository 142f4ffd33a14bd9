/*
 * Lists moderator choices page by page for the member id passed in the arguments, and saves the
 * chosen ones. Requests go through vm.getData with currPage and targetMemberId. Pull-to-refresh is
 * switched off, so only the first load and load-more fetch pages. On each resume the host
 * activity's publish view becomes a save button that sends every loaded item marked "1" to
 * vm.saveModerator. A save result shows a toast and closes the activity.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.core.viewmodel.SetModeratorViewModel
import com.brabevio.zmt.databinding.FragmentSetModeratorBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.ac.SetModeratorActivity
import com.brabevio.zmt.ui.adapter.SetModeratorAdapter
import com.brabevio.zmt.ui.view.CustomItemDecoration

class SetModeratorFragment : BaseFragment<FragmentSetModeratorBinding, SetModeratorViewModel>(
    FragmentSetModeratorBinding::class.java,
    SetModeratorViewModel::class.java
) {

    private var currPage = 1
    private var targetMemberId = ""
    var mAdapter = SetModeratorAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.addItemDecoration(CustomItemDecoration(ScreenUtils.dip2px(requireContext(), 0.5f),
            ContextCompat.getColor(requireContext(),R.color.light_gray)))
        binding.rv.adapter = mAdapter
        // A missing memberId argument leaves targetMemberId as "", and that empty id is still sent
        // with every request.
        targetMemberId = arguments?.getString("memberId") ?: ""
        // With refresh disabled, currPage only moves forward through load-more, except when
        // loadError steps it back.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener {
            currPage = 1
            vm.getData(currPage, targetMemberId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currPage++
            vm.getData(currPage, targetMemberId)
        }
        // The host activity must be a SetModeratorActivity, or this cast throws.
        tvPublish = (activity as SetModeratorActivity).getPublishIcon()
    }
    var tvPublish: TextView? =null
    /**
     * Applied again on every resume so the activity's publish view shows this fragment's save
     * label and click handler.
     */
    override fun onResume() {
        super.onResume()
        tvPublish?.text = "保存"
        tvPublish?.visibility = View.VISIBLE
        tvPublish?.setOnClickListener {
            val ids = arrayListOf<String>()
            // Only loaded items whose isModerator is "1" are saved. A null flobId is sent as "".
            mAdapter.data.forEach {
                if (it.isModerator == "1") {
                    ids.add(it.flobId ?: "")
                }
            }
            vm.saveModerator(targetMemberId, ids!!)
        }
    }
    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this, Observer {
            // Page 1 replaces the list, and later pages are appended below it.
            if (currPage == 1) {
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            if (it.total == 0) {
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)
            // Example: with pages = 2, the response for page 2 ends load-more with no more data.
            // records and pages must be non-null, or the !! throws.
            if (currPage >= it.pages!!) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        })
        // Any emitted save result counts as success: it shows the toast and finishes the activity.
        vm.saveModeratorResult.observe(this, Observer {
            ToastUtils.show(context, getString(R.string.moderator_set_success))
            requireActivity().finish()
        })
        vm.getData(currPage, targetMemberId)
    }

    override fun loading(msg: String?) {
        if (binding.refreshLayout.isRefreshing || binding.refreshLayout.isLoading) {
            return
        }
        super.loading(msg)
    }

    /**
     * A failed first page uses the base error view. A failed later page steps back one page, so the
     * next load-more asks for the same page again.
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
     * Retries the page held in currPage, which is still 1 after a failed first load.
     */
    override fun onClickReload() {
        super.onClickReload()
        vm.getData(currPage, targetMemberId)
    }


}
