/*
 * requestDynamicPermissions asks only for the permissions not yet held and keeps the listener
 * until the result arrives. If any permission is denied, the listener stays pending and is not
 * called. A later request that still lacks a permission replaces it.
 */
package com.fenvarix.wacclientlib.helpers;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for the maker's client library (not served): an Activity that asks the system for the
 * runtime permissions a listener names and reports once all of them are granted.
 */
public class DynamicPermissionsActivity extends Activity {

    private static final int REQUEST_CODE = 7001;
    private DynamicPermissionsListener pendingListener;

    public interface DynamicPermissionsListener {

        void addRequiredPermissions(LinkedHashSet<String> requiredPermissions);

        void onRequestedPermissionsGranted();
    }

    public void requestDynamicPermissions(DynamicPermissionsListener listener) {
        LinkedHashSet<String> required = new LinkedHashSet<>();
        listener.addRequiredPermissions(required);
        List<String> missing = new ArrayList<>();
        for (String permission : required) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onRequestedPermissionsGranted();
        } else {
            pendingListener = listener;
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        DynamicPermissionsListener listener = pendingListener;
        pendingListener = null;
        listener.onRequestedPermissionsGranted();
    }
}
