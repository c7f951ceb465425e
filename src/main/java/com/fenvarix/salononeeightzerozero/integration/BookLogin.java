package com.fenvarix.salononeeightzerozero.integration;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class BookLogin extends Activity {
}
