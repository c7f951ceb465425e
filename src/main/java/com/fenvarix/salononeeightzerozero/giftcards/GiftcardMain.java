package com.fenvarix.salononeeightzerozero.giftcards;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class GiftcardMain extends Activity {
}
