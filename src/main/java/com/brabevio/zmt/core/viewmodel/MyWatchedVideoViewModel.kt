/*
 * Loads the watched-video list one page at a time and fetches a single article's detail, posting
 * each result to a LiveData field for the UI.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.network.PageData
import com.brabevio.zmt.core.utils.EncryptUtils

class MyWatchedVideoViewModel : BaseViewModel() {
    val data: MutableLiveData<PageData<Article>> = MutableLiveData()

    val articleInfo: MutableLiveData<Article> = MutableLiveData()


    /**
     * Each call replaces data with just the requested page, and postValue dispatches only the last
     * value if several calls post before it is delivered.
     */
    fun getData(currPage: Int) {
        doHandleResult({
            iRepository.getMyWatchedVideo(currPage)
        }) {
            data.postValue(it)
        }
    }

    fun getArticleInfo(ftId: String) {
        doHandleResult({
            // The article id is sent encrypted with the application's public key
            iRepository.getArticleDetail(EncryptUtils.encryptByPublicKey(ftId,LApplication.INSTANCE.publicKey))
        }) {
            articleInfo.postValue(it)
        }
    }
}
