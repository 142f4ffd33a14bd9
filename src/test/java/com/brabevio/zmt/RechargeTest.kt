/*
 * Drives the Qcoin recharge screen and its fragment against BackEnd, then reads the outcome back
 * from BackEnd's topUps and accounts lists, the last toast and the next started activity. One test
 * taps through the screen with no Play purchase. The others build a pending order with
 * pendingOrder and hand the fragment a billing result directly, ending with the order paid or
 * deleted.
 */
package com.brabevio.zmt

import android.view.View
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.brabevio.zmt.core.dto.req.qcoin.CreateOrderAppDTO
import com.brabevio.zmt.core.network.ApiBase
import com.brabevio.zmt.transaction.ui.fragment.QcoinRechargeFragment
import com.brabevio.zmt.transaction.ui.fragment.QcoinTopUpListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import zmt.stubs.Host
import zmt.stubs.HostRunner
import zmt.stubs.str

/** Recharging Qcoin through Play Billing. */
@RunWith(HostRunner::class)
class RechargeTest {
    /**
     * Searches every member's top-ups by order number; null means the order no longer exists,
     * which is how a deleted order is detected.
     */
    private fun order(orderNo: String) = Host.backEnd.list("topUps").map { it.asJsonObject }.firstOrNull { it.str("orderNo") == orderNo }

    /**
     * The first account in the data, read as text: the balance is stored as a number, so 120.5
     * reads back as "120.5".
     */
    private fun balance() = Host.backEnd.list("accounts")[0].asJsonObject.str("caAmountAvailable")

    @Test
    fun withoutPlayTheOrderEndsUnpaid() {
        Host.start()
        val screen = Host.route("QcoinRecharge")
        Host.settle()
        assertTrue(Host.texts(screen).contains("当前余额 120.5 Q币"))
        shadowOf(Host.app).clearNextStartedActivities()
        screen.tap("20Q币")
        screen.findViewById<View>(R.id.btn_recharge).performClick()
        // another amount picked while the order is on its way leaves the order's product alone
        screen.tap("50Q币", settleMillis = 0)
        Host.settle()
        // BackEnd numbers a new order 31 plus the count of top-ups already stored, so ORD33 is the
        // order created when two were there before.
        val order = order("ORD33")!!
        assertEquals("20.0", order.str("ctuSendAmount"))
        // Status 2 is the failure the app reported; the unchanged balance below shows nothing was
        // credited.
        assertEquals("2", order.str("ctuStatus"))
        assertEquals("充值失败", lastToast())
        assertEquals(QcoinTopUpListActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertEquals("120.5", balance())
    }

    private fun pendingOrder(): Pair<android.app.Activity, QcoinRechargeFragment> {
        Host.start()
        val screen = Host.route("QcoinRecharge")
        Host.settle()
        val fragment = screen.screen() as QcoinRechargeFragment
        fragment.orderQcoin = fragment.selectedQcoin
        // Creates a 10-Qcoin order straight through the API and writes it onto the fragment, so
        // the tests can call onPurchasesUpdated without running a purchase.
        fragment.orderNo = runBlocking { ApiBase.INSTANCE.service.createOrderApp(CreateOrderAppDTO("1002", "r1002", "10")) }.data!!
        return screen to fragment
    }

    @Test
    fun aPaidPurchaseCompletesTheOrder() {
        val (screen, fragment) = pendingOrder()
        shadowOf(Host.app).clearNextStartedActivities()
        // productId qcoin10 must equal "qcoin" plus the order's whole amount (10), or BackEnd's
        // completeOrder answers 400; once paid, 120.5 + 10 gives 130.5.
        val paid = Purchase("""{"orderId":"GPA.1","packageName":"com.brabevio.zmt","productId":"qcoin10","purchaseTime":1718000000000,"purchaseState":0,"purchaseToken":"token-paid"}""", "")
        fragment.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(paid))
        Host.settle()
        assertEquals("1", order(fragment.orderNo)!!.str("ctuStatus"))
        assertEquals("130.5", balance())
        assertEquals("充值成功", lastToast())
        assertEquals(QcoinTopUpListActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCancelledPurchaseDeletesTheOrder() {
        val (screen, fragment) = pendingOrder()
        fragment.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build(), null)
        Host.settle()
        // Only BackEnd's deletedCoin removes a top-up, so a null lookup shows the cancelled order
        // was deleted.
        assertNull(order(fragment.orderNo))
        assertTrue(screen.isFinishing)
    }
}
