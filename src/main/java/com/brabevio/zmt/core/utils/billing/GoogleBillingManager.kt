package com.brabevio.zmt.core.utils.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.brabevio.zmt.core.utils.LogUtils

/**
 * Holds the app's one Play Billing client, created at start-up. Purchase results go to the
 * listener of the purchase flow in progress, and paid purchases are then consumed.
 */
class GoogleBillingManager private constructor() {
    var billingClient: BillingClient? = null
        private set

    /**
     * Set by GoogleBillHelper when it opens the purchase flow.
     */
    var billingListener: GoogleBillingListener? = null

    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        val listener = billingListener
        listener?.onPurchasesUpdated(result, purchases)
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { GoogleBillHelper().onConsumeAsync(listener, it) }
        }
    }

    companion object {
        private var instance: GoogleBillingManager? = null

        fun getInstance(): GoogleBillingManager? {
            if (instance == null) {
                instance = GoogleBillingManager()
            }
            return instance
        }
    }

    fun createClient(context: Context) {
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        startConn()
    }

    /**
     * Connects once; without Google Play on the device the client stays disconnected.
     */
    fun startConn() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                LogUtils.e("billing setup: ${result.responseCode} ${result.debugMessage}")
            }

            override fun onBillingServiceDisconnected() {
                LogUtils.e("billing service disconnected")
            }
        })
    }

    fun endConn() {
        billingClient?.endConnection()
    }
}
