package com.google.firebase.iid;

/**
 * Stand-in for the push service's instance id result (not served).
 */
public interface InstanceIdResult {

    String getToken();
}
