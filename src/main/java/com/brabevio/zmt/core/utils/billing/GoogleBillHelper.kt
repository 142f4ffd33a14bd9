/*
 * Runs one Play Billing sale through the client held by GoogleBillingManager: look up the
 * product's details, open Play's purchase screen with them, then consume a paid purchase. Each
 * result goes to the GoogleBillingListener passed in. onOpenGooglePlay also stores that listener
 * on the manager. The manager's purchase callback then calls onConsumeAsync for each purchase Play
 * returns with an OK result.
 */
package com.brabevio.zmt.core.utils.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The steps of one sale through the client of GoogleBillingManager: the product's details, the
 * purchase flow and the consumption of what was paid.
 */
class GoogleBillHelper {

    /**
     * A client that is not connected to Play can sell nothing: the sale ends as a payment error.
     */
    fun onQuerySkuDetailsAsync(billingListener: GoogleBillingListener?, productType: String, productId: String?) {
        // A null productId ends the call without any listener callback.
        productId ?: return
        // The !! cannot fail, because getInstance creates the manager when there is none.
        // billingClient stays null until createClient has run.
        val client = GoogleBillingManager.getInstance()!!.billingClient
        if (client == null || !client.isReady) {
            billingListener?.onPaymentError(
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                "Google Play billing is not connected"
            )
            return
        }
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(productType)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // Only the response code picks the branch. The list is passed on unchanged, even when it
        // is empty.
        client.queryProductDetailsAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                billingListener?.onProductDetailsSus(list)
            } else {
                billingListener?.onProductDetailsError(result.responseCode, result.debugMessage)
            }
        }
    }

    /**
     * Opens Play's purchase screen for the product; its answer reaches billingListener's
     * onPurchasesUpdated.
     */
    fun onOpenGooglePlay(billingListener: GoogleBillingListener?, activity: Activity, details: ProductDetails) {
        val manager = GoogleBillingManager.getInstance()!!
        // The listener is stored before the flow starts, because Play's answer arrives later
        // through the manager's purchasesUpdatedListener, which reads this field.
        manager.billingListener = billingListener
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .build()
        // With no client nothing opens, but the listener set above stays on the manager.
        activity.runOnUiThread {
            manager.billingClient?.launchBillingFlow(activity, params)
        }
    }

    fun onConsumeAsync(billingListener: GoogleBillingListener?, purchase: Purchase) {
        // Pending or unspecified purchases are skipped, so only a paid purchase is consumed.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // A result other than OK calls no listener method. On OK, the token handed to the callback
        // is the one reported.
        GoogleBillingManager.getInstance()!!.billingClient?.consumeAsync(params) { result, token ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                billingListener?.onConsumeSus(token)
            }
        }
    }
}
