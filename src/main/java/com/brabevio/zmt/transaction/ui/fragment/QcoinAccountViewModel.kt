/*
 * Fetches one member's Qcoin account through the base class's doHandleResult and posts the
 * returned model to data, which QcoinAccountFragment observes.
 */
package com.brabevio.zmt.transaction.ui.fragment

import androidx.lifecycle.MutableLiveData

import com.brabevio.zmt.core.dto.req.qcoin.QueryAccountDTO
import com.brabevio.zmt.core.dto.res.qcoin.QcoinAccountModel
import com.brabevio.zmt.core.viewmodel.BaseViewModel

class QcoinAccountViewModel : BaseViewModel() {
    val data = MutableLiveData<QcoinAccountModel>()

    fun getQcoinAccountInfo(id: String, rowId: String){
        doHandleResult({iRepository.getQcoinAccountInfo(QueryAccountDTO(id, rowId))}, {
            data.postValue(it)
        })
    }
}
