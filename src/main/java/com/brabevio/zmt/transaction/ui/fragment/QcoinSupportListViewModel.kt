/*
 * Loads coin support records one page at a time through the repository and posts each successful
 * page to data for observers.
 */
package com.brabevio.zmt.transaction.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinSupportListDTO
import com.brabevio.zmt.core.dto.res.qcoin.QcoinSupport
import com.brabevio.zmt.core.network.PageData
import com.brabevio.zmt.core.viewmodel.BaseViewModel

class QcoinSupportListViewModel: BaseViewModel() {

    val data = MutableLiveData<PageData<QcoinSupport>>()

    /**
     * The page size is fixed at 10, and currPage is passed straight through, so the paging state
     * belongs to the caller.
     */
    fun getData(memberId: String, memberRowId: String ,currPage: Int){
        doHandleResult(
            block = {iRepository.getCoinSupportingList(QueryCoinSupportListDTO(memberId, memberRowId, currPage, 10))},
            callback = { data.postValue(it) },
        )
    }
}
