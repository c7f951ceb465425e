/*
 * Sends HTTP requests to the salon server through one private helper, which returns the whole
 * reply body as a string. A call without form fields becomes a GET, and a call with fields becomes
 * a form-encoded POST. Any exception, including a timeout or an error status that makes
 * getInputStream throw, turns into an empty string, so callers check the length to tell failure
 * from data.
 */
package com.fenvarix.salononeeightzerozero;

import android.content.Context;
import android.net.Uri;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Calls to the salon server. Each answers the reply's body, or "" on any failure.
 */
public class ServerMethod {

    public static String getSourceCode(String url) {
        return request(url, null);
    }

    public static String contactForm(String url, String name, String email, String phone,
                                     String subject, String message) {
        return request(url, new Uri.Builder().appendQueryParameter("name", name)
                .appendQueryParameter("email", email).appendQueryParameter("phone", phone)
                .appendQueryParameter("subject", subject).appendQueryParameter("message", message));
    }

    public String getSlcAppts(Context context, String url, String slcId) {
        return request(url, new Uri.Builder().appendQueryParameter("slc_id", slcId));
    }

    /** A GET without a form, else a POST of the form's fields. */
    private static String request(String url, Uri.Builder form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.build().getEncodedQuery().getBytes("UTF-8"));
                }
            }
            try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter matches only at the start of the input, so next() returns the
                // whole body as one token; an empty body has no token and yields "".
                return body.useDelimiter("\\A").hasNext() ? body.next() : "";
            }
        } catch (Exception e) {
            return "";
        }
    }
}
