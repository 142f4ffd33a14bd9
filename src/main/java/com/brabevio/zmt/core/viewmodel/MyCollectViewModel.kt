/*
 * Loads paged lists of collected articles, programs and towns, sends collect requests for a town
 * or a program, and fetches one article's detail. Each method runs a repository call through a
 * base class helper and posts the result to its own LiveData field for the UI to observe. Each
 * field holds only the latest page, so the caller tracks currPage and merges the pages.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.bean.ForumBoard
import com.brabevio.zmt.core.bean.ProgramInfo
import com.brabevio.zmt.core.dto.CollectProgramDTO
import com.brabevio.zmt.core.dto.FbCollectDTO
import com.brabevio.zmt.core.dto.res.article.Article
import com.brabevio.zmt.core.network.PageData
import com.brabevio.zmt.core.utils.EncryptUtils

class MyCollectViewModel : BaseViewModel() {
    val data: MutableLiveData<PageData<Article>> = MutableLiveData()

    val programInfos: MutableLiveData<PageData<ProgramInfo>> = MutableLiveData()

    val collectTownData: MutableLiveData<PageData<ForumBoard>> = MutableLiveData()

    /**
     * These fields receive the id that was sent rather than the server response, so an observer
     * can match the result to its item; nothing is posted when the request fails.
     */
    val townCollectResult: MutableLiveData<String> = MutableLiveData()
    val programCollectResult: MutableLiveData<String> = MutableLiveData()

    val articleInfo: MutableLiveData<Article> = MutableLiveData()

    /**
     * efmId and content are passed to the repository unchanged, along with the page number.
     */
    fun getData(currPage: Int, efmId: String = "", content: String = "") {
        doHandleResult({
            iRepository.getMyCollectArticle(efmId, content, currPage)
        }) {
            data.postValue(it)
        }
    }

    fun getCollectProgram(currPage: Int) {
        doHandleResult({
            iRepository.getMyCollectProgram(currPage)
        }) {
            programInfos.postValue(it)
        }
    }
    fun getCollectTown(currPage: Int) {
        doHandleResult({
            iRepository.getMyCollectTown("",currPage)
        }) {
            collectTownData.postValue(it)
        }
    }
    fun collectTown(fbId: String) {
        doHandleUploadResult({
            iRepository.collectTown(FbCollectDTO(fbId))
        }) {
            if (it.isSuccess()) {
                townCollectResult.postValue(fbId)
            }
        }
    }
    fun collectProgram(programId: String) {
        doHandleUploadResult({
            iRepository.collectProgram(CollectProgramDTO(programId))
        }) {
            if (it.isSuccess()) {
                programCollectResult.postValue(programId)
            }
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
