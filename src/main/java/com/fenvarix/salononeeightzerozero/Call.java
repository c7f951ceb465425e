/*
 * Asks in a YES/NO dialog whether to call SpaHomeNav.phonenumber and, on YES, opens the dialer
 * with that number.
 */
package com.fenvarix.salononeeightzerozero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;

public class Call {

	Context c;
	String num;

	public void call(Context c) {

		// Kept in the field so the listener can start the dialer later; the cast below requires an
		// Activity.
		this.c = c;
		Utils.generateIosDialog((Activity) this.c, "",
				"Do you want to call" + "\n" + SpaHomeNav.phonenumber, "YES", "NO",
				new CustomDialogButtonClicksListener() {

					@Override
					public void positiveButtonClick() {
						Call.this.c.startActivity(new Intent(Intent.ACTION_DIAL, Uri
								.parse("tel:" + SpaHomeNav.phonenumber)));
					}

					@Override
					public void negativeButtonClick() {

					}
				}, R.color._1375e2).show();

	}
}
