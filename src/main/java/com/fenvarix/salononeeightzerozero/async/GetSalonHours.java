/*
 * Fetches the hours page off the main thread and, back on the main thread, saves the reply as the
 * "hours" preference that Hours displays.
 */
package com.fenvarix.salononeeightzerozero.async;

import android.content.Context;
import android.os.AsyncTask;

import com.fenvarix.salononeeightzerozero.ServerMethod;
import com.fenvarix.salononeeightzerozero.constants.Globals;

/**
 * Fetches the salon's hours and keeps a non-empty reply as the "hours" preference.
 */
public class GetSalonHours extends AsyncTask<Void, Void, String> {

    private final Context context;

    public GetSalonHours(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        return ServerMethod.getSourceCode(Globals.SALON_HOURS);
    }

    @Override
    protected void onPostExecute(String hours) {
        // ServerMethod answers "" on failure, so this check keeps the last saved hours instead of
        // clearing them.
        if (hours.length() > 0) {
            Globals.savePreferences(context, "hours", hours);
        }
    }
}
