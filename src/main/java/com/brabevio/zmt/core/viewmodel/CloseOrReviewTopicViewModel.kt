/*
 * Loads paged articles by type and the detail of a single article, passing each repository call
 * and callback to doHandleResult; the results are posted to data and articleInfo respectively.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.network.PageData
import com.brabevio.zmt.core.utils.EncryptUtils

class CloseOrReviewTopicViewModel : BaseViewModel() {
    val data = MutableLiveData<PageData<Article>>()

    val articleInfo = MutableLiveData<Article>()

    fun getData(currPage: Int, type: Int) {
        doHandleResult(
            {
                iRepository.getArticleByType(currPage, type)

            },
            {
                data.postValue(it)
            }
        )
    }

    fun getArticleInfo(ftId: String) {
        doHandleResult(
            {
                // The article id is sent encrypted with the application's public key
                val s = EncryptUtils.encryptByPublicKey(ftId, LApplication.INSTANCE.publicKey)
                // The repository receives the encrypted string s rather than the raw ftId, and the
                // encryption runs inside the request block handed to doHandleResult.
                iRepository.getArticleDetail(s)

            },
            {
                articleInfo.postValue(it)
            }
        )

    }
}
