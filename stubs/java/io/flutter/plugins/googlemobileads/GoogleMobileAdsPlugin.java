/*
 * Stand-in for the google_mobile_ads Flutter plug-in (not served; ad services are not rebuilt): it
 * keeps the native ad factories registered on an engine's plug-in, by factory id.
 */
package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class GoogleMobileAdsPlugin implements FlutterPlugin {
    private final Map<String, NativeAdFactory> nativeAdFactories = new HashMap<>();

    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    public static boolean registerNativeAdFactory(FlutterEngine engine, String factoryId,
            NativeAdFactory factory) {
        GoogleMobileAdsPlugin plugin =
                (GoogleMobileAdsPlugin) engine.getPlugins().get(GoogleMobileAdsPlugin.class);
        // This stub returns false silently, unlike the real plug-in, which also logs an error when
        // the plug-in is missing or the id is taken.
        if (plugin == null || plugin.nativeAdFactories.containsKey(factoryId)) {
            return false;
        }
        plugin.nativeAdFactories.put(factoryId, factory);
        return true;
    }

    public static NativeAdFactory unregisterNativeAdFactory(FlutterEngine engine, String factoryId) {
        GoogleMobileAdsPlugin plugin =
                (GoogleMobileAdsPlugin) engine.getPlugins().get(GoogleMobileAdsPlugin.class);
        return plugin == null ? null : plugin.nativeAdFactories.remove(factoryId);
    }

    public NativeAdFactory nativeAdFactory(String factoryId) {
        return nativeAdFactories.get(factoryId);
    }
}
