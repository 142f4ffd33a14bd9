/*
 * Loads one page of followed forum boards, filtered by name and ordered by orderType, through
 * iRepository and posts that page to data for observers of getData().
 */
package com.brabevio.zmt.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.bean.ForumBoard
import com.brabevio.zmt.core.network.PageData

class MyAttentionForumBoardViewModel : BaseViewModel() {
    private val data = MutableLiveData<PageData<ForumBoard>>()
    fun  getData(): MutableLiveData<PageData<ForumBoard>> = data

    fun getData(currPage:Int,name:String,orderType:String) {
        doHandleResult({
            iRepository.getMyAttentionForumBoardList(currPage,name,orderType)
        }) {
            data.postValue(it)
        }
    }
}
