package com.fenvarix.salononeeightzerozero.helpers;

import com.fenvarix.wacclientlib.helpers.DynamicPermissionsActivity;

/**
 * The home screen's base: an activity that can ask for location permissions.
 */
public class LocationActivity extends DynamicPermissionsActivity {
}
