/*
 * Runs keyword searches and an article-detail lookup through the shared repository and publishes
 * each result into LiveData. Each search method takes a query, an order type and a page number. An
 * empty query makes it return at once; otherwise it hands the repository call to doHandleResult
 * with a callback that posts the page. Topic and video searches share one LiveData.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.bean.ForumBoard
import com.brabevio.zmt.core.bean.Member
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.network.PageData
import com.brabevio.zmt.core.utils.EncryptUtils

class SearchViewModel : BaseViewModel() {

    /**
     * Receives pages from both searchTopic and searchVideo, so observers cannot tell which search
     * produced a page. If several posts land before the main thread runs, observers get only the
     * last one.
     */
    val topic_result = MutableLiveData<PageData<Article>>()
    val anchor_result = MutableLiveData<PageData<Member>>()
    val town_result = MutableLiveData<PageData<ForumBoard>>()
    val articleInfo = MutableLiveData<Article>()

    fun searchTopic(search: String,
                    orderType: Int,
                    currPage: Int){
        // An empty query sends no request and leaves the previous result in place. A query of only
        // spaces is not empty and is still sent.
        if (search.isEmpty()) return
        doHandleResult({
            iRepository.searchTopic(search , orderType , currPage)
        }){
            topic_result.postValue(it)
        }
    }
    fun searchVideo(search: String,
                    orderType: Int,
                    currPage: Int){
        if (search.isEmpty()) return
        doHandleResult({
            iRepository.searchVideo(search , orderType , currPage)
        }){
            topic_result.postValue(it)
        }
    }
    fun searchAnchor(search: String,
                    orderType: Int,
                    currPage: Int){
        if (search.isEmpty()) return
        doHandleResult({
            iRepository.searchAnchor(search , orderType , currPage)
        }){
            anchor_result.postValue(it)
        }
    }
    fun searchTown(search: String,
                    orderType: Int,
                    currPage: Int){
        if (search.isEmpty()) return
        doHandleResult({
            iRepository.searchTown(search , orderType , currPage)
        }){
            town_result.postValue(it)
        }
    }

    /**
     * 获取帖子详情
     * @param ftId 文章id
     */
    fun getArticleInfo(ftId : String){
        doHandleResult({
            // The id is encrypted with the application's public key before the request, so the
            // repository receives ciphertext rather than the raw id.
            val encryptData = EncryptUtils.encryptByPublicKey(
                ftId,
                LApplication.INSTANCE.publicKey
            )
            iRepository.getArticleDetail(encryptData)
        }){
            articleInfo.postValue(it)
        }
    }

}
