/*
 * Loads paged replies by type and reviews or closes single replies, each by handing a repository
 * call and a callback to doHandleResult or doHandleUploadResult. Page results go to data, while
 * the reply returned by either action goes to the shared uploadResult, so its observers cannot
 * tell which action produced a value.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brabevio.zmt.core.dto.req.article.CloseReplyDTO
import com.brabevio.zmt.core.dto.req.article.ReviewReplyDTO
import com.brabevio.zmt.core.dto.res.article.ReplyInfo
import com.brabevio.zmt.core.network.PageData

class CloseOrReviewReplyViewModel : BaseViewModel() {

    val data = MutableLiveData<PageData<ReplyInfo>>()
    val uploadResult = MutableLiveData<ReplyInfo>()

    fun getData(currPage: Int, type: Int) {
        doHandleResult(

            {
                iRepository.getReplyListByType(currPage, type)

            },
            {
                data.postValue(it)
            }

        )
    }

    /**
     * The parameter shadows the data LiveData field in this method, so reaching the field here
     * needs this.data.
     */
    fun reviewReply(data: ReviewReplyDTO) {
        doHandleUploadResult(
            {
                iRepository.reviewReply(data)

            },
            {
                if (it.isSuccess()) {
                    uploadResult.postValue(it.data)
                }
            }
        )
    }


    fun closeReply(data: CloseReplyDTO) {
        doHandleUploadResult(
            {
                iRepository.closeReply(data)
            },
            {
                if (it.isSuccess()) uploadResult.postValue(it.data)
            }
        )
    }

}
