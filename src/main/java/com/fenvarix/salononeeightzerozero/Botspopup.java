/*
 * Shows a push-notification message in a one-button dialog and, when OK is pressed, sends the user
 * to the screen that the notification's type selects. onCreate reads the "message" and "type"
 * extras and passes them to alertDialog. Its OK handler either builds an intent that is started at
 * the end with clear-top, single-top and new-task flags, or calls a helper that checks the saved
 * "slc_id" preference and picks between the target screen and a login screen. The static context
 * field is set in onCreate and read by the static giftCards and startActivity(Class), so those
 * work only after onCreate.
 */
package com.fenvarix.salononeeightzerozero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.fenvarix.salononeeightzerozero.appointments.AppointmentList;
import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.customviews.CustomDialog;
import com.fenvarix.salononeeightzerozero.giftcards.GiftcardMain;
import com.fenvarix.salononeeightzerozero.integration.BookLogin;
import com.fenvarix.salononeeightzerozero.integration.CustomLogin;
import com.fenvarix.salononeeightzerozero.integration.MillList;
import com.fenvarix.salononeeightzerozero.lottery.ScratchOff;
import com.fenvarix.salononeeightzerozero.loyalty.LoyaltyRegister;
import com.fenvarix.salononeeightzerozero.refer.ReferMain;
import com.fenvarix.salononeeightzerozero.refer.ReferMain2;
import com.fenvarix.salononeeightzerozero.reviews.ReviewDetail;
import com.fenvarix.utilslib.Utils;

public class Botspopup extends Activity {

	/**
	 * Holds the activity last created, because the static helpers below have no instance of their
	 * own to start screens or show alerts from.
	 */
	static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_botspopup);
		context = this;

		String message = getIntent().getStringExtra("message");

		String type = getIntent().getStringExtra("type");
		Globals.log(this," getIntent().getData(): "+getIntent().getData());
		Globals.log(this," getIntent().toString() : "+getIntent().toString());

		alertDialog(message, type);
	}

	/**
	 * Each type either sets notificationIntent, which is started after the chain, or acts by
	 * itself; a null type, "18" or an unlisted type only finishes the activity. For example, type
	 * "6" opens ScratchOff with clear-top, single-top and new-task flags, while type "12" goes
	 * through giftCards.
	 */
	public void alertDialog(final String message, final String type) {

		new CustomDialog(context).message(message).positiveButton("OK", new CustomDialog.OnPositiveButtonClick() {

			@Override
			public void positiveButtonClick(CustomDialog dialog) {
				setResult(RESULT_OK);
				Intent notificationIntent = null;
				Globals.log(this ," Botspopup :: type : "+type);
				Globals.log(this ," Botspopup :: type : "+message);
				System.out.print(type);
				if(null != type){
					if (type.equals("1")) {
						notificationIntent = new Intent(context, ReviewDetail.class);

					} else if(type.equals("2")){
						SpaHomeNav.dyService(Botspopup.this, "Specials", Globals.specials);
					} else if (type.equals("3")) {
						
						finish();
						Utils.log(this, "AppointmentList :: type :"+type);
						// When AppointmentList is already on top, a local broadcast whose action
						// is its canonical class name is sent to it instead of starting another
						// copy. Otherwise the integration setting picks appointmentList, which
						// checks for a saved slc_id, or checkAppt directly.
						if(Globals.isTopActivity(context, AppointmentList.class)){
							Utils.log(this, "AppointmentList :: isTopActivity()");
							Intent intent2 = new Intent(AppointmentList.class.getCanonicalName());
							LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
						} else if (Globals.IS_INTEGRATION_ENABLED == 1)
							appointmentList(context);
						else
							checkAppt(context);
						
					}

					else if (type.equals("4")) {
						notificationIntent = new Intent(context, MillList.class);
						notificationIntent.putExtra("title", "My Confirmed Appointments");
					}

					else if (type.equals("Customer alert")) {
						// Opens a second dialog titled Customer Alert with the same message; its
						// OK handler is empty.
						new CustomDialog(context).title("Customer Alert")
								.message(message).positiveButton("OK", new CustomDialog.OnPositiveButtonClick() {

									@Override
									public void positiveButtonClick(CustomDialog dialog) {
										
									}
						}).show();
						
					}

					else if(type.equals("6")){
						notificationIntent = new Intent(context, ScratchOff.class);

					}

					else if(type.equals("7") || type.equals("Events")){

						SpaHomeNav.dyService(Botspopup.this, "Events", Globals.events);
					}

					else if (type.equals("10")) {

						new Globals.GetAvailableAppts(context).execute();
					}

					else if(type.equals("11") ){
						finish();
						Utils.log(this, "ReferMain2 :: type :"+type);
						// Same routing as type "3", with ReferMain2 as the screen checked and
						// broadcast to, and referFriend2 or referFriend as the fallback.
						if(Globals.isTopActivity(context, ReferMain2.class)){
							Utils.log(this, "ReferMain2 :: isTopActivity()");
							Intent intent2 = new Intent(ReferMain2.class.getCanonicalName());
							LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
						} else if (Globals.IS_INTEGRATION_ENABLED == 1)
							referFriend2(context);
						else
							referFriend(context);

					}
					else if (type.equals("12")) {
						 giftCards(context);
					}
					else if(type.equals("13")){
						notificationIntent = new Intent(context, LoyaltyRegister.class);
					}
					else if(type.equals("17")){
						Globals.bookOnline(context);

					}
					else if(type.equals("18")){
					}

					Globals.log(this ,"notificationIntent : "+notificationIntent);
					if (notificationIntent != null){
						notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(notificationIntent);
					}
				}
				finish();
			}

		}).show();
	}
	/**
	 * Reads the "giftcard_url" preference. An empty value opens GiftcardMain through the
	 * internet-checked startActivity(Class), a value starting with "#" is shown as a call prompt,
	 * and any other value opens in a web view titled Gift Cards.
	 */
	static void giftCards(Context ctx) {
		String url = Globals.loadPreferences(ctx, "giftcard_url");
		if(url.length() > 0 ) {
			if(url.startsWith("#")) {
				final Context c = ctx;
				// Every "#" is removed for display, so "#Ask at the desk" shows as "Ask at the
				// desk"; Call opens the dialer with SpaHomeNav.phonenumber.
				new CustomDialog(ctx).title("Gift Card")
						.message(url.replace("#",""))
						.positiveButton("Call", new CustomDialog.OnPositiveButtonClick() {
							@Override
							public void positiveButtonClick(CustomDialog dialog) {
								c.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SpaHomeNav.phonenumber)));
							}
						})
						.negativeButton("Cancel", new CustomDialog.OnNegativeButtonClick() {
							@Override
							public void negativeButtonClick(CustomDialog dialog) {

							}
						}).show();
			}
			else {
				Globals.loadUrlInWebView(ctx, "Gift Cards", url);
			}
		}
		else {
			startActivity(GiftcardMain.class);
		}
	}

	/**
	 * Chooses the login screen: BookLogin when LOGIN_SCREEN_TYPE is 1, CustomLogin for any other
	 * value.
	 */
	void Appts(Context context) {

		if (Globals.LOGIN_SCREEN_TYPE == 1) {

			context.startActivity(new Intent(context, BookLogin.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));

		} else {

			context.startActivity(new Intent(context, CustomLogin.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
		}

	}

	void referFriend(Context context) {

		context.startActivity(new Intent(context, ReferMain.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * Sets both global flags before choosing, so whichever screen opens sees LOGIN_TYPE 2. A
	 * slc_id that is blank after trimming, such as "  ", counts as no saved login and leads to the
	 * login screen.
	 */
	void referFriend2(Context context) {
		Globals.LOGIN_TYPE = 2;
		Globals.isAccorReferorCheckin = 2;
		String slcid = null;

		try {
			slcid = Globals.loadPreferences(context, "slc_id");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (slcid.trim().length() > 0) {

			startActivity(new Intent(context, ReferMain2.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));

		} else {

			Appts(context);
		}
	}

	/**
	 * Sets LOGIN_TYPE 6, then opens the appointment list when a non-blank slc_id is saved, or the
	 * login screen otherwise.
	 */
	void appointmentList(Context context) {
		Globals.LOGIN_TYPE = 6;
		String slcid = null;

		slcid = Globals.loadPreferences(context, "slc_id");

		if (slcid.trim().length() > 0) {

			checkAppt(context);

		} else {

			Appts(context);
		}

	}

	void checkAppt(Context context) {

		// Set before the start so AppointmentList can read it when it comes up.
		AppointmentList.shouldShowAlert = 1;
		startActivity(new Intent(context, AppointmentList.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));

	}


	@Override
	public void onPause()
	{
		super.onPause();
		// Passing 0 for both animations turns off the transition when this popup goes away.
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Starts cls from the static context only when Globals.haveInternet reports a connection,
	 * otherwise shows an alert; the cast requires that context to be an Activity.
	 */
	static void startActivity(Class cls) {
        if(Globals.haveInternet(Botspopup.context)){
            Intent intent = new Intent(Botspopup.context, cls);
            Botspopup.context.startActivity(intent);
        }else{

            Utils.showIosAlert((Activity) Botspopup.context,"","Please check your internet connection.");

        }
    }


}
