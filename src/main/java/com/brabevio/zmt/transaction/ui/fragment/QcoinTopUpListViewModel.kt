/*
 * Fetches one page of QcoinTopUp records for a member, ten per page, and publishes it through data
 * for an observing screen.
 */
package com.brabevio.zmt.transaction.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.dto.req.qcoin.QueryCoinTopUpListDTO
import com.brabevio.zmt.core.dto.res.qcoin.QcoinTopUp
import com.brabevio.zmt.core.network.PageData
import com.brabevio.zmt.core.viewmodel.BaseViewModel

class QcoinTopUpListViewModel : BaseViewModel() {

    val data = MutableLiveData<PageData<QcoinTopUp>>()

    fun getData(memberId: String, memberRowId: String, currPage: Int) {
        doHandleResult({
            iRepository.getCoinTopUpList(
                QueryCoinTopUpListDTO(
                    memberId,
                    memberRowId,
                    currPage,
                    10
                )
            )
        }) {
            // postValue lets the success callback run off the main thread, and if several pages
            // arrive before dispatch, observers see only the latest.
            data.postValue(it)
        }
    }
}
