/*
 * Loads the document directory list, the article pages inside one directory, and single articles
 * through the shared repository. Each result goes to its own LiveData for observers.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.bean.DocumentDirectory
import com.brabevio.zmt.core.bean.DocumentDirectoryArticle
import com.brabevio.zmt.core.network.PageData

class DocomentDirectoryViewModel : BaseViewModel() {

    val data = MutableLiveData<PageData<DocumentDirectory>>()
    val articles = MutableLiveData<PageData<DocumentDirectoryArticle>>()
    val detail = MutableLiveData<DocumentDirectoryArticle>()

    fun getData(currPage: Int) {
        doHandleResult({ iRepository.getDocumentDirectoryList(currPage) }) {
            data.postValue(it)
        }
    }

    /**
     * This overload of getData adds dcdid, which requests that directory's article list instead of
     * the directory list, and posts the page to articles rather than data.
     */
    fun getData(currPage: Int, dcdid:String) {
        doHandleResult({ iRepository.getDocumentDirectoryArticleList(currPage, dcdid) }) {
            articles.postValue(it)
        }
    }

    fun getDocumentArticleById(dcaId:String){
        doHandleResult({iRepository.getDocumentDirectoryArticleById(dcaId)}){
            detail.postValue(it)
        }
    }
}
