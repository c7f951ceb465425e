package com.fenvarix.salononeeightzerozero;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Hands the salon's location to the map app for directions, then closes.
 */
public class DirectionsHome extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String salon = SpaHomeNav.lat + "," + SpaHomeNav.lon;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + salon + "?q=" + salon)));
        finish();
    }
}
