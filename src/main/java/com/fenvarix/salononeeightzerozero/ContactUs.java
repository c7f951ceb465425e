/*
 * Shows the salon's contact details. onCreate sets up the header and footer and starts
 * DownloadFilesTask, which fetches JSON from Globals.CONTACT_US in the background and writes the
 * text into textView2 once done.
 */
package com.fenvarix.salononeeightzerozero;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.customviews.CustomProgressDialog;
import com.fenvarix.salononeeightzerozero.footer.Footer;
import com.fenvarix.salononeeightzerozero.header.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends Activity {
	TextView tv;
	Context ctx;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		   setContentView(R.layout.contact);
	    ctx = this;
	    tv = (TextView) findViewById(R.id.textView2);
	    Header hf = (Header)findViewById(R.id.header);
	    hf.setActivityAndTitle(this, "CONTACT US");
		
	    Footer footer = (Footer)findViewById(R.id.footer);
		footer.setActivity(this);
		new DownloadFilesTask().execute();
		
	}
	/**
	 * Keeps the text in txt, which doInBackground sets and onPostExecute reads; AsyncTask runs
	 * onPostExecute on the main thread after the background work.
	 */
	private class DownloadFilesTask extends AsyncTask<Void, Integer, Boolean> { 
		ProgressDialog pd;
		String txt;
	    @Override
	    protected void onPostExecute(Boolean result) {                       
	      super.onPostExecute(result);
	      pd.cancel();
	      tv.setText(txt);
	    }
	    
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ContactUs.this);
			pd.setMessage("Loading..");
			pd.show();
		}

	    @Override
	    protected Boolean doInBackground(Void... params) {

	    	// A reply that is not valid JSON or lacks either key sets txt to a connection error.
	    	String json=ServerMethod.getSourceCode(Globals.CONTACT_US);
	    	try {
				JSONObject obj = new JSONObject(json);
				 String contact = obj.getString("config_contactus");
				 String email = obj.getString("config_emailid");
				 // For example, contact "Open 9 to 5" and email "info" give two lines: "Open 9 to
				 // 5" and "Email:info".
				 txt  = contact+"\nEmail:" + email;
			} catch (JSONException e) {
				e.printStackTrace();
				txt = "Cannot connect to the server. Please try again later.";
			}
	        // The returned value is not read; onPostExecute uses only txt.
	        return null;
	        
	       
	    }
	  }
	
}
