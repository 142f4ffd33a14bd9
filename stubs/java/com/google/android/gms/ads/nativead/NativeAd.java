/* Stand-in for a Mobile Ads native ad (the ads SDK is not served; no ad is ever loaded here). */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }
}
