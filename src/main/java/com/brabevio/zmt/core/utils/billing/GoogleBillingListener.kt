package com.brabevio.zmt.core.utils.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * What a screen that sells through Google Play hears of the sale.
 */
interface GoogleBillingListener {
    /** Play's answer to the purchase flow; purchases is null or empty unless something was paid. */
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)

    fun onProductDetailsSus(list: List<ProductDetails>)

    fun onProductDetailsError(code: Int, message: String)

    /** A paid purchase was consumed, so the same product can be bought again. */
    fun onConsumeSus(purchaseToken: String)

    fun onUserCancel()

    fun onPaymentError(code: Int, message: String)
}
