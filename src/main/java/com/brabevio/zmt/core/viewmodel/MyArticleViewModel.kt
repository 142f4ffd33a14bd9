/*
 * Loads the user's own article lists and single article details through iRepository, wrapping each
 * request in doHandleResult with a block that posts the result. All three list loaders write into
 * the one data LiveData, so observers of data see whichever list arrived last, and postValue
 * may pass on only the newest of quick posts. Detail results go to articleInfo instead.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.network.PageData
import com.brabevio.zmt.core.utils.EncryptUtils

class MyArticleViewModel : BaseViewModel() {
    val data = MutableLiveData<PageData<Article>>()

    val articleInfo = MutableLiveData<Article>()

    /**我的发表帖子*/
    fun getData(currPage:Int, showClosed:Boolean, efmId:String,content:String="") {
        doHandleResult({
            iRepository.getArticle(currPage,showClosed,efmId,content)
        }) {
            data.postValue(it)
        }
    }
    /**我的二级分享帖列表*/
    fun getRepostData(currPage:Int,showClosed:Boolean,efmId:String) {
        doHandleResult({
            iRepository.getMyRepostArticle(currPage,showClosed,efmId)
        }) {
            data.postValue(it)
        }
    }

    /**我的回复帖列表*/
    fun getMyReplyTopicData(currPage:Int,efmId:String,content:String="") {
        doHandleResult({
            iRepository.getMyReplyArticle(currPage,efmId,content)
        }) {
            data.postValue(it)
        }
    }

    /**从我的列表里面查询帖子详情*/
    fun getArticleInfo(ftId:String) {
        doHandleResult({
            // The ftId is encrypted with the application's public key before the request, so the
            // repository receives ciphertext rather than the raw id.
            iRepository.getArticleDetail(EncryptUtils.encryptByPublicKey(ftId, LApplication.INSTANCE.publicKey))
        }) {
            articleInfo.postValue(it)
        }
    }
}
