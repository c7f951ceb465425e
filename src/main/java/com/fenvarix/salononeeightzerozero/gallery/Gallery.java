package com.fenvarix.salononeeightzerozero.gallery;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class Gallery extends Activity {
}
