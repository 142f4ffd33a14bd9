/*
 * Backs the application and invitation screens: it fetches application types and paged lists,
 * submits a new application, and cancels, agrees to or refuses an application by id. Reads go
 * through doHandleResult and writes through doHandleUploadResult from the base class. Every
 * outcome reaches observers as an Event posted to LiveData.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.bean.ApplicationInfo
import com.brabevio.zmt.core.bean.InvitationAndApplicationInfo
import com.brabevio.zmt.core.dto.ApplyDTO
import com.brabevio.zmt.core.dto.SaveApplicationDTO
import com.brabevio.zmt.core.dto.TypePageDTO
import com.brabevio.zmt.core.network.EmptyResult
import com.brabevio.zmt.core.network.PageData
import com.brabevio.zmt.core.utils.Event

class InvitationAndApplicationViewModel : BaseViewModel() {

    val data = MutableLiveData<Event<List<ApplicationInfo>>>()
    val list_result = MutableLiveData<Event<PageData<InvitationAndApplicationInfo>>>()
    val saveResult = MutableLiveData<Event<EmptyResult>>()

    /**
     * Each of these three returns the position passed to its action call and is posted only when
     * the response reports success.
     */
    val cancelResult = MutableLiveData<Event<Int>>()
    val agreeResult = MutableLiveData<Event<Int>>()
    val refuseResult = MutableLiveData<Event<Int>>()

    fun getApplicationType() {
        doHandleResult({ iRepository.getApplicationList() }) {
            data.postValue(Event(it))
        }
    }

    fun saveApplication(id: String, content: String) {
        doHandleUploadResult({ iRepository.saveApplicationInfo(SaveApplicationDTO(id, "", content)) }) {
            // Nothing is posted unless isSuccess() is true, so observers of saveResult see only
            // successful saves.
            if (it.isSuccess()) {
                saveResult.postValue(Event(EmptyResult()))
            }
        }
    }

    fun getData(currPage: Int, type: Int) {
        // Builds the page request from type, currPage and a fixed 10, and posts the returned page
        // unchanged.
        doHandleResult(
            { iRepository.getApplicationAndInvitationList(TypePageDTO(type, currPage, 10)) }) {
            list_result.postValue(Event(it))
        }
    }

    fun cancelApply(id: String, position: Int) {
        doHandleUploadResult({ iRepository.cancelApply(ApplyDTO(id)) }) {
            if (it.isSuccess()) {
                cancelResult.postValue(Event(position))
            }
        }
    }

    fun agreeApply(id: String, position: Int) {
        doHandleUploadResult({ iRepository.agreeApply(ApplyDTO(id)) }) {
            if (it.isSuccess()) {
                agreeResult.postValue(Event(position))
            }
        }
    }

    fun refuseApply(id: String, position: Int) {
        doHandleUploadResult({ iRepository.refuseApply(ApplyDTO(id)) }) {
            if (it.isSuccess()) {
                refuseResult.postValue(Event(position))
            }
        }
    }
}
