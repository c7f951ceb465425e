/*
 * Collects a suggestion through five text fields and posts it to the server. The send button
 * copies the fields into string fields and checks that none is empty and that the email passes
 * Globals.emailValidate. It then starts SendSuggestion, which shows a progress dialog, sends the
 * strings from a background thread and reports the result.
 */
package com.fenvarix.salononeeightzerozero;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.customviews.CustomProgressDialog;
import com.fenvarix.salononeeightzerozero.header.Header;
import com.fenvarix.utilslib.Utils;

public class ContactForm extends Activity {

	EditText name, email, phone, subject, message;

	Button send;
	String nameStr, emailStr, phoneStr, subjectStr, messageStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.contact_form);

		InputMethodManager imm = (InputMethodManager)getSystemService(
			      INPUT_METHOD_SERVICE);
		// no view may have focus yet while the activity is being created
		if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		
		Header hf = (Header)findViewById(R.id.header);
		hf.setActivityAndTitle(this, "Suggestions");

		name = (EditText) findViewById(R.id.name);
		email = (EditText) findViewById(R.id.email);
		phone = (EditText) findViewById(R.id.phone);
		subject = (EditText) findViewById(R.id.subject);
		message = (EditText) findViewById(R.id.message);

		send = (Button) findViewById(R.id.send);

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Copied into fields at click time because doInBackground reads them off the main
				// thread.
				nameStr = name.getText().toString();
				emailStr = email.getText().toString();
				phoneStr = phone.getText().toString();
				subjectStr = subject.getText().toString();
				messageStr = message.getText().toString();

				// Any character counts as filled, so a field holding only a space passes this
				// check.
				if (nameStr.length() > 0 && emailStr.length() > 0
						&& phoneStr.length() > 0 && subjectStr.length() > 0
						&& messageStr.length() > 0) {

					// Only a complete form reaches the email check; an invalid email keeps the
					// form open and shows a toast.
					if (!Globals.emailValidate(emailStr)) {

						Toast.makeText(ContactForm.this,
								"Please enter valid email address",
								Toast.LENGTH_SHORT).show();

					} else {

						new SendSuggestion().execute();
					}
				} else {

					Toast.makeText(ContactForm.this, "Please enter all details",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/**
	 * Runs one submission: the progress dialog created in onPreExecute is dismissed in
	 * onPostExecute whatever the reply.
	 */
	class SendSuggestion extends AsyncTask<Void, String, String> {

		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ContactForm.this);
			pd.setMessage("Sending..");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Posts the five strings to Globals.CONTACT_FORM and returns the reply text for
			// onPostExecute.
			return ServerMethod.contactForm(Globals.CONTACT_FORM, nameStr,
					emailStr, phoneStr, subjectStr, messageStr);
		}

		@Override
		protected void onPostExecute(String str) {
			super.onPostExecute(str);

			pd.dismiss();
			
			// An empty reply means the request failed, and the filled form stays for another try.
			// Any other reply brings the thank-you alert, which then leaves the screen.
			if (TextUtils.isEmpty(str)) {
				Utils.showIosAlert(ContactForm.this, "", "Cannot connect to the server. Please try again later.");
			} else {
				Utils.showIosAlertAndGoBack(ContactForm.this, "Thank you!", "Your message has been sent successfully.");
			}
		}

	}
}
