/*
 * Shows the hours saved under the "hours" preference in a plain text view, reading only the stored
 * copy that GetSalonHours writes, with no server call.
 */
package com.fenvarix.salononeeightzerozero;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvarix.salononeeightzerozero.constants.Globals;

/**
 * The salon's hours, as the salon server last gave them.
 */
public class Hours extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hours = new TextView(this);
        hours.setText(Globals.loadPreferences(this, "hours"));
        setContentView(hours);
    }
}
