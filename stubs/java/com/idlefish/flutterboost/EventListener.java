/* Stand-in for FlutterBoost's event listener (FlutterBoost is not served). */
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
