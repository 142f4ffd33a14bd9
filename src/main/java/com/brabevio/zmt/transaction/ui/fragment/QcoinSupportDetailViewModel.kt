/*
 * Loads one coin support record through the repository and publishes it in data, which the detail
 * fragment observes.
 */
package com.brabevio.zmt.transaction.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinSupportDetailDTO
import com.brabevio.zmt.core.dto.res.qcoin.QcoinSupport
import com.brabevio.zmt.core.viewmodel.BaseViewModel

class QcoinSupportDetailViewModel: BaseViewModel() {
    val data = MutableLiveData<QcoinSupport>()

    fun getCoinSupportDetail(memberId: String, rowId: String, id: Int) {
        // The request is built from the three ids, and the result goes out through postValue,
        // which may be called from any thread.
        doHandleResult({
            iRepository.getCoinSupportingDetail(
                QueryCoinSupportDetailDTO(
                    memberId,
                    rowId,
                    id
                )
            )
        }) { result -> data.postValue(result) }
    }
}
