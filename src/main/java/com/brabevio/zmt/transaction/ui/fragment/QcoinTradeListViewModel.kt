/*
 * Fetches one page of QcoinTrade records for a member, ten per page, and publishes it through
 * data.
 */
package com.brabevio.zmt.transaction.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinTradeListDTO
import com.brabevio.zmt.core.dto.res.qcoin.QcoinTrade
import com.brabevio.zmt.core.network.PageData
import com.brabevio.zmt.core.viewmodel.BaseViewModel

class QcoinTradeListViewModel : BaseViewModel() {

    val data = MutableLiveData<PageData<QcoinTrade>>()

    fun getData(memberId: String, memberRowId: String, currPage: Int) {
        doHandleResult({
            // This follows the same flow as the top-up list but goes through getTransactionList,
            // and the fragment's observer reads total, records and pages from the posted PageData.
            iRepository.getTransactionList(
                QueryCoinTradeListDTO(
                    memberId,
                    memberRowId,
                    currPage,
                    10
                )
            )
        }) {
            data.postValue(it)
        }
    }
}
