/*
 * Fetches one coin top-up record by member and ctuId through the repository and posts it to data,
 * which the detail fragment observes to fill its views.
 */
package com.brabevio.zmt.transaction.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinTopUpDetailDTO
import com.brabevio.zmt.core.dto.res.qcoin.QcoinTopUp
import com.brabevio.zmt.core.viewmodel.BaseViewModel

class QcoinTopUpDetailViewModel: BaseViewModel() {
    val data = MutableLiveData<QcoinTopUp>()
    fun getCoinTopUpDetail(memberId: String, rowId: String ,ctuId: Int){
        doHandleResult(
            block = {iRepository.getCoinTopUpDetail(QueryCoinTopUpDetailDTO(memberId, rowId, ctuId))},
            callback = { data.postValue(it) },
        )
    }
}
