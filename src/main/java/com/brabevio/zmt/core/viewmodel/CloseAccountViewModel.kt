/*
 * Closes the member account and requests an email code, each by passing a repository call and a
 * result callback to doHandleUploadResult; each outcome is posted as an Event-wrapped EmptyResult
 * on its own LiveData field.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brabevio.zmt.core.network.EmptyResult
import com.brabevio.zmt.core.utils.Event

class CloseAccountViewModel : BaseViewModel() {

    val closeMemberResult = MutableLiveData<Event<EmptyResult>>()
    val codeResult = MutableLiveData<Event<EmptyResult>>()

    fun closeAccount(type: Int, code: String) {
        doHandleUploadResult(
            {
                iRepository.closeAccount(type, code)

            },
            {
                if (it.isSuccess()) closeMemberResult.postValue(Event(EmptyResult()))
            }
        )
    }

    fun sendEmail() {
        doHandleUploadResult(
            {
                iRepository.sendEmailNew()
            },
            {
                // Posted on every callback, with no isSuccess check, unlike closeMemberResult in
                // closeAccount.
                codeResult.postValue(Event(EmptyResult()))
            },
        )
    }
}
