/*
 * Loads one document-directory article by id: initView reads the id and requests it, initData
 * shows title and content when detail changes, and reload repeats the request.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import android.widget.LinearLayout
import com.brabevio.zmt.core.viewmodel.DocomentDirectoryViewModel
import com.brabevio.zmt.databinding.FragmentDocumentDirectoryArticleDetailBinding
import com.brabevio.zmt.ui.BaseFragment
import com.brabevio.zmt.ui.adapter.DocumentDirectoryArticleAdapter

/**
 * 文档目录文章详情
 */
class DocumentDirectoryArticleDetailFragment : BaseFragment<FragmentDocumentDirectoryArticleDetailBinding,DocomentDirectoryViewModel>(FragmentDocumentDirectoryArticleDetailBinding::class.java,DocomentDirectoryViewModel::class.java) {
    private lateinit var dcaid: String
    var mAdapter = DocumentDirectoryArticleAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // A missing arguments bundle or id gives an empty string, which is still sent to the view
        // model.
        dcaid = arguments?.getString("id") ?: ""
        vm.getDocumentArticleById(dcaid)
    }

    override fun initData() {
        super.initData()
        vm.detail.observe(this) {
            binding.tvTitle.text = it.dcaTitle
            binding.tvContent.text=it.dcaContent
        }
    }

    override fun targetView(): LinearLayout {
        return binding.container
    }

    override fun onClickReload() {
        super.onClickReload()
        // Reuses the id saved in initView, so initView must run before any reload.
        vm.getDocumentArticleById(dcaid)
    }
}
