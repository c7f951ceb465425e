package com.fenvarix.salononeeightzerozero.loyalty;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class LoyaltyRegister extends Activity {
}
