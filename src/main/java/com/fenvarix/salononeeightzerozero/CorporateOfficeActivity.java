/*
 * Shows a corporate menu of six image buttons, a back control and a home footer, and sends each
 * tap to a screen through SpaHome or SpaHomeNav. The account path checks for a saved slc_id. With
 * one, it fetches the user's appointments in DownloadAppointments and opens ConfirmAppts; without
 * one, it opens BookLogin. The slc_id read in account is kept in slcidStr for the background task
 * to use.
 */
package com.fenvarix.salononeeightzerozero;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.customviews.CustomProgressDialog;
import com.fenvarix.salononeeightzerozero.footer.HomeFooter;
import com.fenvarix.salononeeightzerozero.integration.BookLogin;
import com.fenvarix.salononeeightzerozero.integration.ConfirmAppts;
import com.fenvarix.utilslib.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public  class CorporateOfficeActivity extends Activity  implements View.OnClickListener
{

	View headerBack;
	ImageView b1, b2, b3, b4, b5,b6;
	HomeFooter homeFooter;
	private String slcidStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_corporate);

		headerBack = findViewById(R.id.finish);

		b1 = (ImageView) findViewById(R.id.c_ic1);
		b2 = (ImageView) findViewById(R.id.c_ic2);
		b3 = (ImageView) findViewById(R.id.c_ic3);
		b4 = (ImageView) findViewById(R.id.c_ic4);
		b5 = (ImageView) findViewById(R.id.c_ic5);
		b6 = (ImageView) findViewById(R.id.c_ic6);
		homeFooter = (HomeFooter) findViewById(R.id.layoutFooter);
		homeFooter.setActivity(this);
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
		b5.setOnClickListener(this);
		b6.setOnClickListener(this);
		headerBack.setOnClickListener(this);
		

	}
	
	@Override
	public void onClick(View v) {

		int id = v.getId();

		// The back control calls onBackPressed, so it behaves like the system back key.
		switch (id) {

		
		case R.id.finish:
			onBackPressed();
			break;
		
		// These buttons are not registered in onCreate: layout_corporate routes them here
		// through android:onClick.
		case R.id.messages:
			SpaHome.messages(this);

			break;
		case R.id.myaccount:
			account();
			break;
		case R.id.specials:
			SpaHome.specials(this);

			break;

		case R.id.c_ic1:
			SpaHome.contactUs(this);
			break;
		case R.id.c_ic2:
			SpaHome.aboutUs(this);
			break;
		case R.id.c_ic3:
			SpaHome.giftCards(this);
			break;
		case R.id.c_ic4:
			SpaHomeNav.dyService(this, "Staff", Globals.staff2);
			break;
		case R.id.c_ic5:
			SpaHomeNav.dyService(this, "Gallery", Globals.gallery);
			break;
		case R.id.c_ic6:
			SpaHome.reviews(this);
			break;

		}

	}
	
	/**
	 * Sets LOGIN_TYPE 1 before either path; a slc_id that is blank after trimming counts as not
	 * logged in.
	 */
	void account() {
		Globals.LOGIN_TYPE = 1;
		slcidStr = Globals.loadPreferences(CorporateOfficeActivity.this, "slc_id");

		if (slcidStr.trim().length() > 0) {

			new DownloadAppointments().execute();

		} else {

			Appts();
		}
	}
	
	void Appts() {

		startActivity(new Intent(CorporateOfficeActivity.this, BookLogin.class));
	}
	
	public class DownloadAppointments extends AsyncTask<Void, Integer, String> {

		ProgressDialog pd;
		String txt;

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.cancel();

			// An empty reply shows a connection alert; a non-empty reply without the text "status"
			// shows nothing and opens no screen.
			if (result.equals("")) {
				Utils.showIosAlert(CorporateOfficeActivity.this, "","Cannot connect to the server. Please try again later.");

			} else {
				// These checks search the raw text, so "status" or "appt_type" anywhere in it,
				// even inside a value, passes.
				if (result.contains("status")) {
					try {
						JSONObject json = new JSONObject(result);

						if (result.contains("appt_type")) {
							String appt_type = json.getString("appt_type");

							// Case is ignored, so {"status":"1","appt_type":"BIZ"} sets
							// isMillorBiz to true. Any other appt_type sets it to false, and a
							// reply without appt_type leaves the flag as it was.
							if (appt_type.equalsIgnoreCase("mill")
									|| appt_type.equalsIgnoreCase("biz")) {
								ConfirmAppts.isMillorBiz =  true;
							} else
								ConfirmAppts.isMillorBiz = false;

						}

						// ConfirmAppts opens for every parsed reply that contains "status"; only a
						// JSON parse error shows the alert instead.
						Intent intent = new Intent(CorporateOfficeActivity.this,
								ConfirmAppts.class);
						startActivity(intent);
					} catch (JSONException e) {
						e.printStackTrace();
						Utils.showIosAlert(CorporateOfficeActivity.this, "","Cannot connect to the server. Please try again later.");
					}

				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(CorporateOfficeActivity.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			// Fetches appointments for the saved slc_id from Globals.URL_SLC_APPTS.
			String str = new ServerMethod().getSlcAppts(CorporateOfficeActivity.this,Globals.URL_SLC_APPTS, slcidStr);

			return str;
		}

	}


}
