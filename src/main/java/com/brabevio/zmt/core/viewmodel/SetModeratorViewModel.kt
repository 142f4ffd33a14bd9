/*
 * Loads, page by page, the boards a member can be appointed to moderate, and saves the chosen
 * boards as that member's moderator assignments, exposing both results through LiveData.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brabevio.zmt.core.dto.res.article.ForumBoardOne
import com.brabevio.zmt.core.network.EmptyResult
import com.brabevio.zmt.core.network.PageData

class SetModeratorViewModel : BaseViewModel() {

    /**
     * 任命版主列表
     */
    val data = MutableLiveData<PageData<ForumBoardOne>>()

    /**
     * 保存任命成功
     */
    val saveModeratorResult = MutableLiveData<EmptyResult>()


    fun getData(currPage: Int , targetMemberId : String) {
        doHandleResult({
            iRepository.getBoardListWithModerator(currPage , targetMemberId )
        }) {
            data.postValue(it)
        }
    }

    fun saveModerator(targetMemberId: String, flobIds: List<String>) {
        doHandleUploadResult({
            // The repository takes the board ids before the member id, the reverse of this
            // method's parameter order.
            iRepository.saveModerator(flobIds , targetMemberId)
        }){
            // Only a successful save reaches saveModeratorResult, so its observers hear nothing
            // when saving fails.
            if(it.isSuccess()){
                saveModeratorResult.postValue(it.data)
            }
        }
    }

}
