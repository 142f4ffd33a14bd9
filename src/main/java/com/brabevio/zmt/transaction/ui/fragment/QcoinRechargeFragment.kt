/*
 * Lets a member pick a fixed Qcoin top-up amount and pay for it through Google Play billing. A tap
 * on recharge first creates a server order. When that order number arrives, the fragment queries
 * the selected product and opens the Play purchase flow. The outcome goes back through the view
 * model: the purchase token on success, or the error code and message on failure, or deletion of
 * the order on cancel. Any reported result, good or bad, opens the top-up list and closes this
 * screen.
 */
package com.brabevio.zmt.transaction.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.bean.RechargeQcoin
import com.brabevio.zmt.core.bean.UploadState
import com.brabevio.zmt.core.utils.Event
import com.brabevio.zmt.core.utils.NumberUtils
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.core.utils.billing.GoogleBillHelper
import com.brabevio.zmt.core.utils.billing.GoogleBillingListener
import com.brabevio.zmt.databinding.FragmentQcoinRechargeBinding
import com.brabevio.zmt.transaction.ui.adapter.RechargeQcoinAdapter
import com.brabevio.zmt.ui.BaseFragment

class QcoinRechargeFragment :
    BaseFragment<FragmentQcoinRechargeBinding, QcoinRechargeViewModel>(
        FragmentQcoinRechargeBinding::class.java,
        QcoinRechargeViewModel::class.java
    ),
    GoogleBillingListener {

    lateinit var memberId: String
    lateinit var memberRowId: String

    var selectedQcoin: RechargeQcoin? = null
    /**
     * The amount the server order was created for, kept apart from selectedQcoin so a later tap on
     * another amount cannot change the product bought or reported for that order.
     */
    var orderQcoin: RechargeQcoin? = null
    var mAdapter = RechargeQcoinAdapter()
    /**
     * Server order number for the purchase in progress. It is blanked on each recharge tap and set
     * only when orderData delivers. Completion, error reports and deletion all use whatever value
     * it holds at that moment.
     */
    var orderNo: String = ""
    private val billHelper = GoogleBillHelper()

    override fun initView(savedInstanceState: Bundle?) {
        memberId = LApplication.INSTANCE.memberId
        memberRowId = LApplication.INSTANCE.memberRowId
        val mList = listOf(
            RechargeQcoin("qcoin10", "10" + getString(R.string.qcoin), 10.0),
            RechargeQcoin("qcoin20", "20" + getString(R.string.qcoin), 20.0),
            RechargeQcoin("qcoin50", "50" + getString(R.string.qcoin), 50.0),
            RechargeQcoin("qcoin100", "100" + getString(R.string.qcoin), 100.0),
            RechargeQcoin("qcoin200", "200" + getString(R.string.qcoin), 200.0),
        )
        // The first amount starts selected, and selectedQcoin always points to the single item
        // whose isSelected flag is true.
        mList[0].isSelected = true
        selectedQcoin = mList[0]
        mAdapter.addData(mList)

        binding.rv.layoutManager = GridLayoutManager(context, 2)
        binding.rv.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // The old choice is cleared before the new one is marked, so exactly one tile stays
            // highlighted; the full refresh redraws both tiles.
            selectedQcoin?.isSelected = false
            selectedQcoin = item
            item.isSelected = true
            mAdapter.notifyDataSetChanged()
        }

        binding.btnRecharge.setOnClickListener {
            if (selectedQcoin == null) {
                ToastUtils.show(context, requireContext().getString(R.string.please_select_qcoin_amount))
            } else {
                orderNo = ""
                orderQcoin = selectedQcoin
                // Only the server order is created here. The Play purchase starts later, once
                // orderData posts the new order number.
                vm.createOrderApp(
                    LApplication.INSTANCE.memberId,
                    LApplication.INSTANCE.memberRowId,
                    NumberUtils.formatAmount(selectedQcoin!!.productPrice)
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this) {
            binding.tvBalance.text =
                getString(R.string.qcoin_current_balance) + " " + NumberUtils.formatAmount(it.caAmountAvailable) + " " + getString(
                    R.string.qcoin
                )
        }
        vm.orderData.observe(this) {
            orderNo = it
            // Shows a loading state while the Play product for the ordered productId is fetched;
            // onProductDetailsSus or onProductDetailsError replaces it.
            vm.uploadState.postValue(Event(UploadState.Uploading("加载中...")))
            billHelper.onQuerySkuDetailsAsync(this, BillingClient.ProductType.INAPP, orderQcoin?.productId)
        }
        // Both outcomes end the flow. Only the toast differs, depending on whether the reported
        // status was 1.
        vm.completeData.observe(this) {
            ToastUtils.show(
                context,
                if (it) getString(R.string.qcoin_status_top_up_success) else getString(R.string.qcoin_status_top_up_fail)
            )
            //不论成功与否都进到交易记录，并退出当前页
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    QcoinTopUpListActivity::class.java
                )
            )
            requireActivity().finish()

        }
        vm.deletedData.observe(this) {
            requireActivity().finish()
        }
        vm.getData(memberId, memberRowId)
    }

    override fun targetView(): LinearLayout = binding.container

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // A missing or empty purchase list is reported as a payment error even when the code is
        // OK. Only USER_CANCELED deletes the order instead of reporting it.
        if (purchases == null || purchases.isNullOrEmpty()) {
            Log.e("TAGBILLING", "没有支付到相关产品~~~~")
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                onPaymentError(result.responseCode, result.debugMessage)
            } else if (BillingClient.BillingResponseCode.USER_CANCELED == result.responseCode) {
                onUserCancel()
            } else {
                onPaymentError(result.responseCode, result.debugMessage)
            }
            return
        }
        //支付成功，上传每笔购买的凭证
        purchases.forEach { purchase ->
            vm.completeOrder(
                LApplication.INSTANCE.memberId,
                LApplication.INSTANCE.memberRowId,
                orderNo,
                1,
                "",
                purchase.purchaseToken,
                orderQcoin?.productId ?: ""
            )
        }
    }

    override fun onProductDetailsSus(list: List<ProductDetails>) {
        // The loading state is cleared before the empty check, so an empty result just logs and
        // stops.
        vm.uploadState.postValue(Event(UploadState.UploadSuccess("")))
        if (list.isNullOrEmpty()) {
            Log.e("TAGBILLING", "没有查询到相关产品~~~~")
            return
        }
        // Only the first returned product is bought, which matches the single productId that was
        // queried.
        billHelper.onOpenGooglePlay(
            this,
            requireActivity(),
            //跳转支付的产品
            list[0]
        )
    }

    override fun onProductDetailsError(code: Int, message: String) {
        // Passes the billing code and message to observers of uploadState, ending the loading
        // state started in the orderData observer.
        vm.uploadState.postValue(Event(UploadState.UploadError(message, code)))
    }

    //进行消费成功回调
    override fun onConsumeSus(purchaseToken: String) {
        Log.e("TAGBILLING", "消费结束，处理自己的业务逻辑~~~")
    }

    //用户取消回调
    override fun onUserCancel() {
        //删除上传的订单
        vm.deletedCoin(orderNo)
    }

    //支付错误
    override fun onPaymentError(code: Int, message: String) {
        // Status 2 marks a failed payment. The failure text is packed as "code,message", so code 6
        // with message "Error" becomes "6,Error", and the receipt is left empty.
        vm.completeOrder(
            LApplication.INSTANCE.memberId,
            LApplication.INSTANCE.memberRowId,
            orderNo,
            2,
            "$code,$message",
            "",
            orderQcoin?.productId ?: ""
        )
    }
}
