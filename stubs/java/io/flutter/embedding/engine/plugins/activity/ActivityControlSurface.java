/*
 * Stand-in for the Flutter engine's activity control surface (the Flutter engine is not served):
 * it keeps the permission results an activity forwards, for the plug-ins that asked.
 */
package io.flutter.embedding.engine.plugins.activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityControlSurface {
    private final List<Integer> permissionRequestCodes = new ArrayList<>();

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionRequestCodes.add(requestCode);
        return false;
    }

    public List<Integer> permissionRequestCodes() {
        return permissionRequestCodes;
    }
}
