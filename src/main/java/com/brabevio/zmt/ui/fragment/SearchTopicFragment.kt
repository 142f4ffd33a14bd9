/*
 * Shows paged topic search results in a pull-to-refresh list, requesting one page at a time from
 * the view model and appending what topic_result delivers. currPage drives the flow: refresh, new
 * search text, new order and reload reset it to 1, load-more increments it, and a failed later
 * page steps it back. The first search text is read from the parent SearchFragment in initData.
 * Tapping some reposts first fetches article info, whose observer then opens a video or article
 * screen.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.SearchViewModel
import com.brabevio.zmt.databinding.FragmentSearchTopicBinding
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.ArticleAdapter
import com.brabevio.zmt.ui.dialog.ChangeSearchResultOrderDialogFragment
import com.brabevio.zmt.ui.view.CustomItemDecoration

class SearchTopicFragment:BaseFragment<FragmentSearchTopicBinding,SearchViewModel>(FragmentSearchTopicBinding::class.java,SearchViewModel::class.java) {
    /**
     * Page sent with each request; the result observer uses it to decide between clearing the list
     * and appending.
     */
    private var currPage=1
    var search=""
    var orderType=1
    var mAdapter= ArticleAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.layoutManager=LinearLayoutManager(context)
        binding.rv.adapter=mAdapter
        binding.rv.addItemDecoration(CustomItemDecoration(ScreenUtils.dip2px(requireContext(),0.5f), ContextCompat.getColor(requireContext(),R.color.light_gray)))
        binding.refreshLayout.setOnRefreshListener {
            currPage=1
            vm.searchTopic(search,orderType,currPage)
        }
        binding.refreshLayout.setOnLoadMoreListener{
            currPage++
            vm.searchTopic(search,orderType,currPage)
        }
        binding.tvOrder.paint.isUnderlineText=true
        binding.tvOrder.setOnClickListener {
            // The order is passed shifted by one, so orderType 1 is sent as 2.
            ChangeSearchResultOrderDialogFragment.newInstance(0,orderType+1).show(childFragmentManager,"search")
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if(item.ftRepostFtId>0){
                // A reposted plain article opens directly; other reposts need their info loaded first
                if(item.ftRepostFtEfmId == "0"){
                    UIUtils.showArticle(requireActivity(),"${item.ftRepostFtId}")
                }else{
                    vm.getArticleInfo("${item.ftRepostFtId}")
                }
            }else{
                UIUtils.showArticle(requireActivity(),item.ftId?:"")
            }
        }
    }

    override fun initData() {
        super.initData()
        vm.topic_result.observe(this) {
            // On page 1 the old rows are dropped before the new records are added, which also ends
            // the refresh spinner.
            if(currPage==1){
                mAdapter.data.clear()
                binding.refreshLayout.finishRefresh()
            }
            // When total is 0 the empty state is shown, but the records are still appended below.
            if(it.total==0){
                mLoadSerice?.showCallback(EmptyCallBack::class.java)
            }
            mAdapter.addData(it.records!!)

            // With pages = 3, reaching page 3 disables load-more. Earlier pages re-enable it,
            // clearing a no-more state left by a previous search.
            if(currPage>=it.pages!!){
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }else{
                binding.refreshLayout.setNoMoreData(false);
                binding.refreshLayout.finishLoadMore()
            }
        }

        vm.articleInfo.observe(this){
            // An ftEfmId of "1" opens the video screen, with mode 3 when a video id is present and
            // 2 otherwise. Any other value opens an article.
            if(it.ftEfmId.equals("1")){
                UIUtils.showVideo(requireActivity(),it.ftId?:"",if(it.videoVO?.videoVdpId.isNullOrEmpty()){2}else{3})
            }else{
                UIUtils.showArticle(requireActivity(),it.ftId?:"")
            }

        }
        // This cast throws unless the fragment is hosted inside a SearchFragment.
        search =(parentFragment as SearchFragment).getSearchData()
        vm.searchTopic(search,orderType,currPage)
    }

    override fun targetView(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    /**
     * A page-1 failure uses the base error handling. A failed later page rolls currPage back so
     * the next load-more retries the same page.
     */
    override fun loadError(msg: String?, code: Int) {
        if(currPage==1){
            super.loadError(msg, code)
        }else{
            currPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun loading(msg: String?) {
        // The base loading UI appears only when neither refresh nor load-more is running, so a
        // pull gesture never gets a second indicator.
        if(!binding.refreshLayout.isRefreshing && !binding.refreshLayout.isLoading){
            super.loading(msg)
        }
    }

    fun refreshData(name:String){
        // Text equal to the current search sends no request and keeps the loaded pages.
        if(search == name){
            return
        }
        search = name
        currPage=1
        vm.searchTopic(search,orderType,currPage)
    }

    override fun onClickReload() {
        super.onClickReload()
        vm.searchTopic(search,orderType,currPage)
    }

    fun orderData(orderType:Int,orderStr:String){
        this.orderType=orderType
        binding.tvOrder.text=orderStr
        currPage=1
        vm.searchTopic(search,orderType,currPage)
    }
}
