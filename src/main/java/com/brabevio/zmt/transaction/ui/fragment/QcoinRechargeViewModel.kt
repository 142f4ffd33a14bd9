/*
 * Holds the server calls behind the recharge screen and exposes each answer as LiveData: the
 * account balance, a new order number, whether a reported payment was a success, and the result of
 * deleting a cancelled order. Each request runs inside a BaseViewModel helper, and its result
 * lambda posts the value for the fragment's observers.
 */
package com.brabevio.zmt.transaction.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.dto.req.qcoin.CompleteOrderDTO
import com.brabevio.zmt.core.dto.req.qcoin.CreateOrderAppDTO
import com.brabevio.zmt.core.dto.req.qcoin.DeletedCoinDTO
import com.brabevio.zmt.core.dto.req.qcoin.QueryAccountDTO
import com.brabevio.zmt.core.dto.res.qcoin.QcoinAccountModel
import com.brabevio.zmt.core.network.EmptyResult
import com.brabevio.zmt.core.viewmodel.BaseViewModel

class QcoinRechargeViewModel : BaseViewModel() {

    val data = MutableLiveData<QcoinAccountModel>()
    fun getData(memberId: String, rowId: String) {
        doHandleResult({
            iRepository.getQcoinAccountInfo(
                QueryAccountDTO(
                    memberId,
                    rowId
                )
            )
        }) { res ->
            data.postValue(res)
        }
    }

    val orderData = MutableLiveData<String>()
    fun createOrderApp(memberId: String, rowId: String, recharge: String) {
        doHandleResult({ iRepository.createOrderApp(CreateOrderAppDTO(memberId, rowId, recharge)) }) { res ->
            orderData.postValue(res)
        }
    }

    val completeData = MutableLiveData<Boolean>()
    /*支付后上传信息*/
    fun completeOrder(
        memberId: String,
        rowId: String,
        orderNo: String,
        status: Int,
        failedMessage: String,
        receipt: String,
        productId: String
    ) {
        // completeData comes from the status the client sent, not from the response. A reported
        // failure (status 2) posts false even when the upload itself goes through.
        doHandleUploadResult({
            iRepository.completeOrder(CompleteOrderDTO(
                memberId,
                rowId,
                orderNo,
                status,
                failedMessage,
                receipt,
                productId
            ))
        }) { res ->
            completeData.postValue(status == 1)
        }
    }

    val deletedData = MutableLiveData<EmptyResult>()
    /*取消支付的删除订单*/
    fun deletedCoin(orderNo: String) {
        // Unlike completeOrder, deletion posts only when the response reports success. If it does
        // not, deletedData never fires and the screen stays open.
        doHandleUploadResult({ iRepository.deletedCoin(DeletedCoinDTO(orderNo)) }) { res ->
            if (res.isSuccess())
                deletedData.postValue(res.data)
        }
    }
}
