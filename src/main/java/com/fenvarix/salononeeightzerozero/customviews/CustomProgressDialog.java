package com.fenvarix.salononeeightzerozero.customviews;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's spinner shown while a screen loads.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
}
