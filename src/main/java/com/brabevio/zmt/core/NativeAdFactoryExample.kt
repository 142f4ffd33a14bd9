/*
 * Turns a loaded native ad into the view the Google Mobile Ads Flutter plugin shows. It inflates
 * the native_ad layout, fills in and registers only the headline, and binds the ad to the view
 * before returning it; customOptions is not read.
 */
package com.brabevio.zmt.core

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.brabevio.zmt.R
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

/**
 * Builds the native view of the ads that Dart asks for under the factory id "adFactoryExample".
 */
class NativeAdFactoryExample(private val layoutInflater: LayoutInflater) : GoogleMobileAdsPlugin.NativeAdFactory {
    override fun createNativeAd(nativeAd: NativeAd, customOptions: MutableMap<String, Any>?): NativeAdView {
        val adView = layoutInflater.inflate(R.layout.native_ad, null) as NativeAdView
        val headline = adView.findViewById<TextView>(R.id.ad_headline)
        headline.text = nativeAd.headline
        adView.headlineView = headline
        // Binding comes last, after the headline view is registered on the ad view.
        adView.setNativeAd(nativeAd)
        return adView
    }
}
