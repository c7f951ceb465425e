/*
 * Receives a push broadcast, logs every extra it carries and hands its "message" and "type" extras
 * to Botspopup, which shows the notification and routes it. The helper methods repeat Botspopup's
 * routing without intent flags and read slc_id through SpaHome.ctx instead of the given context.
 */
package com.fenvarix.salononeeightzerozero;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Request;
import com.fenvarix.salononeeightzerozero.appointments.AppointmentList;
import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.integration.BookLogin;
import com.fenvarix.salononeeightzerozero.integration.CustomLogin;
import com.fenvarix.salononeeightzerozero.refer.ReferMain;
import com.fenvarix.salononeeightzerozero.refer.ReferMain2;

import java.util.Iterator;
import java.util.Set;

public class BroadcastPushPops extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String message = intent.getStringExtra("message");
		String type = intent.getStringExtra("type");
		
		Bundle extras = intent.getExtras();
	    if (extras != null) {
	        Set<String> keys = extras.keySet();
	        Iterator<String> it = keys.iterator();

	        // Logs each extra as key, value and the value's class name under the Request.TAG tag.
	        while (it.hasNext()) {
	            String key = it.next();
	            Object value = extras.get(key);
	            Log.d(Request.TAG, String.format("%s %s (%s)", key,  
	                value.toString(), value.getClass().getName()));
	        }
	    }
		
		// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
		context.startActivity(new Intent(context,Botspopup.class).putExtra("message", message).putExtra("type", type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		
	}
	
	void Appts(Context context) {

		if (Globals.LOGIN_SCREEN_TYPE == 1) {

			context.startActivity(new Intent(context, BookLogin.class));

		} else {

			context.startActivity(new Intent(context, CustomLogin.class));
		}

	}
	
	void referFriend(Context context) {

		context.startActivity(new Intent(context, ReferMain.class));
	}
	
	/**
	 * Sets LOGIN_TYPE 2 and isAccorReferorCheckin 2, then opens ReferMain2 when a non-blank slc_id
	 * is saved, or the login screen chosen by Appts.
	 */
	void referFriend2(Context context) {
		Globals.LOGIN_TYPE = 2;
		Globals.isAccorReferorCheckin = 2;
		
		String slcid = Globals.loadPreferences(SpaHome.ctx, "slc_id");

		if (slcid.trim().length() > 0) {

			context.startActivity(new Intent(context, ReferMain2.class));

		} else {

			Appts(context);
		}
	}
	
	/**
	 * Same choice with LOGIN_TYPE 6, leading to the appointment list or the login screen.
	 */
	void appointmentList(Context context) {
		Globals.LOGIN_TYPE = 6;
		
		String slcid = Globals.loadPreferences(SpaHome.ctx, "slc_id");

		if (slcid.trim().length() > 0) {

			checkAppt(context);

		} else {

			Appts(context);
		}

	}

	void checkAppt(Context context) {

		AppointmentList.shouldShowAlert = 1;
		context.startActivity(new Intent(context, AppointmentList.class));

	}
}
