/*
 * Shared ViewModel base that runs a suspend network call in viewModelScope, publishes its progress
 * and outcome as Event-wrapped states, and passes only accepted results to a callback. Each do*
 * entry launches a coroutine and hands off to a private handler. That handler posts a Loading or
 * Uploading state, runs the block, then sorts the outcome. An accepted response posts success, a
 * rejected one posts an error with the server message and code, and a thrown exception posts an
 * error with a numeric category. The load handlers share loadState, while the upload handler uses
 * uploadState.
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brabevio.zmt.core.bean.LoadState
import com.brabevio.zmt.core.bean.UploadState
import com.brabevio.zmt.core.network.BaseResponse
import com.brabevio.zmt.core.network.DataSourceImpl
import com.brabevio.zmt.core.utils.Event
import com.brabevio.zmt.core.utils.LogUtils

import java.util.concurrent.TimeoutException

import kotlinx.coroutines.launch

import retrofit2.HttpException

open class BaseViewModel : ViewModel() {

    /**
     * Observers receive Loading, LoadSuccess or LoadError from the two load handlers; values are
     * posted, so only the latest may be delivered when several arrive before the main thread runs.
     */
    var loadState: MutableLiveData<Event<LoadState>> = MutableLiveData()
    var uploadState: MutableLiveData<Event<UploadState>> = MutableLiveData()

    val iRepository = DataSourceImpl.INSTANCE

    /**
     * Unwraps the response data; the callback is skipped when the call fails or when an accepted
     * response carries null data.
     */
    protected fun <T> doHandleResult(
        block: suspend () -> BaseResponse<T?>?,
        callback: ((T) -> Unit)
    ) {
        viewModelScope.launch {
            val response = handleResult(block)
            response?.let { callback.invoke(it) }
        }
    }


    private suspend fun <T> handleResult(block: suspend () -> BaseResponse<T?>?) : T? {
        runCatching {
            loadState.postValue(Event(LoadState.Loading("加载中...")))
            block()
        }.onSuccess {
            // Accepted only when isSuccess() holds; a null response falls to the error branch with
            // code 0.
            return if (it != null && it.isSuccess()) {
                loadState.postValue(Event(LoadState.LoadSuccess("返回成功")))
                it.data
            } else {
                // The string code is parsed into the error, so "1005" becomes 1005 and a missing
                // code becomes 0.
                if (!it?.msg.isNullOrEmpty()) {
                    loadState.postValue(Event(LoadState.LoadError(it!!.msg, it.code?.toInt() ?: 0)))
                } else {
                    loadState.postValue(Event(LoadState.LoadError("服务器端返回异常", it?.code?.toInt() ?: 0)))
                }
                null
            }
        }.onFailure {
            LogUtils.e("view model " + it.message)
            // Error codes are the HTTP status for HttpException, 2 for timeouts and -1 for
            // anything else, so observers can tell transport failures from server codes.
            if (it is HttpException) {
                loadState.postValue(Event(LoadState.LoadError(it.message, it.code())))
            } else if (it is TimeoutException) {
                loadState.postValue(Event(LoadState.LoadError(it.message, 2)))
            } else {
                loadState.postValue(Event(LoadState.LoadError(it.message, -1)))
            }
            return null
        }
        return null
    }


    /**
     * Like doHandleResult, but it passes the whole response, so callers can read msg and code as
     * well as data.
     */
    protected fun <T> doHandleResponse(
        block: suspend () -> BaseResponse<T?>?,
        callback: ((BaseResponse<T?>) -> Unit)
    ) {
        viewModelScope.launch {
            val response = handleResponse(block)
            response?.let { callback.invoke(it) }
        }
    }

    private suspend fun <T> handleResponse(block: suspend () -> BaseResponse<T?>?) : BaseResponse<T?>? {
        runCatching {
            loadState.postValue(Event(LoadState.Loading("加载中...")))
            block()
        }.onSuccess {
            // && binds tighter than ||, so a response with code "0001" is accepted even when
            // isSuccess() is false.
            return if (it != null && it.isSuccess() ||it?.code == "0001") {
                loadState.postValue(Event(LoadState.LoadSuccess("返回成功")))
                it
            } else {
                if (!it?.msg.isNullOrEmpty()) {
                    loadState.postValue(Event(LoadState.LoadError(it!!.msg, it.code?.toInt() ?: 0)))
                } else {
                    loadState.postValue(Event(LoadState.LoadError("服务器端返回异常", it?.code?.toInt() ?: 0)))
                }
                return null
            }
        }.onFailure {
            LogUtils.e("view model ${it.message}",it)
            if (it is HttpException) {
                loadState.postValue(Event(LoadState.LoadError(it.message, it.code())))
            } else if (it is TimeoutException) {
                loadState.postValue(Event(LoadState.LoadError(it.message, 2)))
            } else {
                loadState.postValue(Event(LoadState.LoadError(it.message, -1)))
            }
            return null
        }
        return null
    }


    /**
     * Reports through uploadState instead of loadState, so a screen can show submit progress apart
     * from loading.
     */
    protected fun <T> doHandleUploadResult(
        block: suspend () -> BaseResponse<T?>?,
        callback: ((BaseResponse<T?>) -> Unit)
    ) {
        viewModelScope.launch {
            val response = handleUploadResult(block)
            response?.let { callback.invoke(it) }
        }
    }

    private suspend fun <T> handleUploadResult(block: suspend () -> BaseResponse<T?>?) : BaseResponse<T?>? {
        runCatching {
            uploadState.postValue(Event(UploadState.Uploading("提交中...")))
            block()
        }.onSuccess {
            // Also accepts "0002", a wider rule than handleResponse uses; responses with either
            // code still post UploadSuccess.
            return if (it != null && it.isSuccess() ||it?.code == "0001" || it?.code == "0002") {
                uploadState.postValue(Event(UploadState.UploadSuccess("返回成功")))
                it
            } else {
                if (!it?.msg.isNullOrEmpty()) {
                    uploadState.postValue(Event(UploadState.UploadError(it!!.msg, it.code?.toInt() ?: 0)))
                } else {
                    uploadState.postValue(Event(UploadState.UploadError("服务器端返回异常", it?.code?.toInt() ?: 0)))
                }
                null
            }
        }.onFailure {
            LogUtils.e(it.message.toString())
            if (it is HttpException) {
                uploadState.postValue(Event(UploadState.UploadError(it.message, it.code())))
            } else if (it is TimeoutException) {
                uploadState.postValue(Event(UploadState.UploadError(it.message, 2)))
            } else {
                uploadState.postValue(Event(UploadState.UploadError(it.message, -1)))
            }
            return null
        }
        return null
    }
}
