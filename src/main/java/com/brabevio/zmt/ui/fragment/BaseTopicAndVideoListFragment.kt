/*
 * Abstract base for fragments listing articles: it passes its binding and view-model classes up to
 * BaseFragment, keeps a mutable article list and holds an optional count callback.
 */
package com.brabevio.zmt.ui.fragment

import androidx.databinding.ViewDataBinding
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.utils.event.EventAction
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.ui.BaseFragment

/**
 * 主题和视频列表的公共基类
 */
abstract class BaseTopicAndVideoListFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment<V, VM> {

    var onCountChange: ((event: EventAction<Int>) -> Unit)? = null

    private val bindClass: Class<V>
    private val vmClass: Class<VM>

    var articles = arrayListOf<Article>()

    constructor(bindClass: Class<V>, vmClass: Class<VM>) : super(bindClass, vmClass) {
        this.bindClass = bindClass
        this.vmClass = vmClass
    }

    /**
     * Each call replaces any earlier callback, and onCountChange can still be assigned or cleared
     * directly, so callers must expect null.
     */
    fun setOnCountRefresh(onCountChange: (event: EventAction<Int>) -> Unit) {
        this.onCountChange = onCountChange
    }
}
