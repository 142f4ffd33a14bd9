/*
 * Stand-in for FlutterBoost's plug-in (FlutterBoost is not served). A back press pops the top
 * Flutter page; the stand-in hosts one page per container, so popping it closes the container.
 */
package com.idlefish.flutterboost;

import android.app.Activity;

public class FlutterBoostPlugin {
    public void onBackPressed() {
        Activity top = FlutterBoost.instance().currentActivity();
        if (top != null) {
            top.finish();
        }
    }
}
