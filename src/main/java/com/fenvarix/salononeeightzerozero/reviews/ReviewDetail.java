package com.fenvarix.salononeeightzerozero.reviews;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class ReviewDetail extends Activity {
}
