/*
 * Stand-in for FlutterBoost (not served by any registry): it plays the Flutter side of the app so
 * that the native side runs. setup keeps the delegate and hands a FlutterEngine stand-in to the
 * engine callback; the top activity is tracked through activity lifecycle callbacks; open() goes to
 * the delegate's pushFlutterRoute; events that the "Dart side" sends reach the listeners added with
 * addEventListener; events sent to Flutter are kept in order where a run or a test can read them;
 * the "Dart side" can also push a native route through the delegate.
 */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static FlutterBoost instance;

    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private FlutterBoostSetupOptions options;
    private final FlutterBoostPlugin plugin = new FlutterBoostPlugin();
    private final List<Activity> activities = new ArrayList<>();
    private final List<Map.Entry<String, EventListener>> listeners = new ArrayList<>();
    private final List<Map.Entry<String, Map<String, Object>>> sentToFlutter = new ArrayList<>();

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public static synchronized FlutterBoost instance() {
        if (instance == null) {
            instance = new FlutterBoost();
        }
        return instance;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback,
            FlutterBoostSetupOptions options) {
        // Setup runs once per process: a new start forgets what an earlier one left.
        activities.clear();
        listeners.clear();
        sentToFlutter.clear();
        this.delegate = delegate;
        this.options = options;
        this.engine = new FlutterEngine(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                activities.add(activity);
            }
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {
                activities.remove(activity);
                activities.add(activity);
            }
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterBoostSetupOptions setupOptions() {
        return options;
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public FlutterBoostPlugin getPlugin() {
        return plugin;
    }

    public void open(FlutterBoostRouteOptions options) {
        delegate.pushFlutterRoute(options);
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        Map.Entry<String, EventListener> entry = new AbstractMap.SimpleEntry<>(key, listener);
        listeners.add(entry);
        return () -> listeners.remove(entry);
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        sentToFlutter.add(new AbstractMap.SimpleEntry<>(key, args));
    }

    public void tearDown() {
        engine = null;
    }

    // ---- the Dart side, as a run or a test plays it

    /** What native code sent to Flutter, in order. */
    public List<Map.Entry<String, Map<String, Object>>> sentToFlutter() {
        return sentToFlutter;
    }

    /** An event sent by Dart: every listener of that key gets it. */
    public void sendEventToNative(String key, Map<String, Object> args) {
        for (Map.Entry<String, EventListener> e : new ArrayList<>(listeners)) {
            if (e.getKey().equals(key)) {
                e.getValue().onEvent(key, args);
            }
        }
    }

    /** Dart opening a native page by name. */
    public void pushNativeRoute(String pageName, Map<String, Object> arguments) {
        delegate.pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName).arguments(arguments).build());
    }

    public interface ListenerRemover {
        void remove();
    }
}
