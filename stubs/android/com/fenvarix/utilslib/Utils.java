/*
 * Wraps a handful of platform calls. Preferences are strings in the default shared preferences,
 * and alerts are built with AlertDialog.Builder. makeServiceCall starts a new thread for each
 * request, runs post there and passes the result back through a Handler on the main looper.
 * Because each call has its own thread, replies to two calls may arrive in either order. An empty
 * response body gives the same "" as a failure, so a listener cannot tell the two apart.
 */
package com.fenvarix.utilslib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the maker's utility library (not served), with the members the app calls: logging,
 * the app's default shared preferences, "iOS style" alerts and a form POST answered on the main
 * thread.
 */
public class Utils {

    public static void log(Object from, String message) {
        Log.d(from.getClass().getName(), message);
    }

    /** The saved value, "" when the key is unset. */
    public static String loadPreferences(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void savePreferences(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void showIosAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show();
    }

    /** OK closes the alert and finishes the activity. */
    public static void showIosAlertAndGoBack(final Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).show();
    }

    /** Returns the dialog unshown; its two buttons take the colour colorRes once it shows. */
    public static AlertDialog generateIosDialog(Activity activity, String title, String message,
                                                String positive, String negative,
                                                final CustomDialogButtonClicksListener listener,
                                                final int colorRes) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.positiveButtonClick();
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.negativeButtonClick();
                    }
                }).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                int color = dialog.getContext().getResources().getColor(colorRes);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
            }
        });
        return dialog;
    }

    /**
     * POSTs params as a form on a background thread and hands the reply, or "" on any failure, to
     * the listener on the main thread.
     */
    public static void makeServiceCall(Context context, final String url,
                                       final HashMap<String, String> params,
                                       final ServiceResponseListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String reply = post(url, params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onServiceResponse(reply);
                    }
                });
            }
        }).start();
    }

    private static String post(String url, Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            try (Scanner reply = new Scanner(connection.getInputStream(), "UTF-8")) {
                return reply.useDelimiter("\\A").hasNext() ? reply.next() : "";
            }
        } catch (Exception e) {
            Log.w("Utils", "makeServiceCall " + url + ": " + e);
            return "";
        }
    }
}
