/*
 * Hosts a FlutterBoost page inside a native fragment activity and connects the engine FlutterBoost
 * holds to native services. onCreate builds a full-window container, reads the page url, params
 * and unique id from the launching intent, attaches a cached-engine FlutterBoostFragment, then
 * registers a native ad factory and two method channels on that engine. Permission results and
 * back presses are forwarded to the engine and FlutterBoost, and onDestroy removes the ad factory
 * registered in setupFlutterEngine.
 */
package com.brabevio.zmt.core;

import android.content.Context;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.brabevio.zmt.R;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.Map;

public class FlutterMainActivity extends FragmentActivity {
    private FlutterBoostFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make status bar transparent for edge-to-edge
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);

        // Create a container for the fragment
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction below needs a container with an id. The id is fixed, so a page
        // restored after the activity is recreated finds its container again.
        container.setId(R.id.nav_host_fragment);
        setContentView(container);

        // Get URL, params and unique id from intent
        String url = getIntent().getStringExtra("url");
        // The unchecked cast only holds if the sender put a Map here; any other Serializable fails
        // with ClassCastException, while an absent extra gives null.
        @SuppressWarnings("unchecked")
        Map<String, Object> urlParams =
                (Map<String, Object>) getIntent().getSerializableExtra("url_param");
        String uniqueId = getIntent().getStringExtra("unique_id");

        // Create FlutterBoostFragment with cached engine
        mFragment =
                new FlutterBoostFragment.CachedEngineFragmentBuilder()
                        .url(url)
                        .urlParams(urlParams)
                        .uniqueId(uniqueId)
                        .build();

        // Add the fragment to the container
        getSupportFragmentManager()
                .beginTransaction()
                .replace(container.getId(), mFragment)
                .commit();

        // Register AdMob native ad factory and the keyboard and cast channels
        setupFlutterEngine();
    }

    /**
     * Does nothing when FlutterBoost has no engine yet, so neither the ad factory nor the channels
     * exist in that case.
     */
    private void setupFlutterEngine() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine == null) return;

        // AdMob
        GoogleMobileAdsPlugin adsPlugin =
                (GoogleMobileAdsPlugin) engine.getPlugins().get(GoogleMobileAdsPlugin.class);
        // Adds the ads plugin only when the engine lacks one, so the factory registration below
        // always finds a plugin instance.
        if (adsPlugin == null) {
            adsPlugin = new GoogleMobileAdsPlugin();
            engine.getPlugins().add(adsPlugin);
        }
        // The id "adFactoryExample" is the name Dart code refers to, and onDestroy unregisters the
        // same string.
        GoogleMobileAdsPlugin.registerNativeAdFactory(
                engine,
                "adFactoryExample",
                new NativeAdFactoryExample(LayoutInflater.from(this)));

        // Keyboard height
        new MethodChannel(
                engine.getDartExecutor().getBinaryMessenger(),"keyboard_channel").setMethodCallHandler((call, result) -> {
                    // getKeyboardHeight is answered with the int from KeyboardHeightUtils for this
                    // activity; any other method gets notImplemented.
                    if (call.method != null) {
                        if ("getKeyboardHeight".equals(call.method)) {
                            int keyboardHeight = KeyboardHeightUtils.getAccurateKeyboardHeight(this);
                            result.success(keyboardHeight);
                        } else {
                            result.notImplemented();
                        }
                    } else {
                        result.notImplemented();
                    }
                }
        );

        // Check display cast connection
        new MethodChannel(
                engine.getDartExecutor().getBinaryMessenger(), "cast_channel").setMethodCallHandler((call, result) -> {
                    if (call.method != null) {
                        if ("isCasting".equals(call.method)) {
                            // Reports whether more than one display exists, as computed by
                            // isExternalDisplayConnected.
                            result.success(isExternalDisplayConnected(this));
                        } else {
                            result.notImplemented();
                        }
                    } else {
                        result.notImplemented();
                    }
                }
        );
    }

    private boolean isExternalDisplayConnected(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = displayManager.getDisplays();
        // getDisplays includes the built-in screen, so one screen plus one cast target gives
        // length 2 and returns true.
        return displays.length > 1;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            // Forwarding lets plugins attached to the engine receive permission results requested
            // through this activity.
            engine.getActivityControlSurface()
                    .onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null) {
            GoogleMobileAdsPlugin.unregisterNativeAdFactory(engine, "adFactoryExample");
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity never finishes here by default; FlutterBoost
        // decides whether to pop a page.
        FlutterBoost.instance().getPlugin().onBackPressed();
    }
}
