/*
 * Holds the server addresses, the salon data lists and the flags that the screens share as static
 * fields, plus helpers that the screens call. The address fields are built from SERVER once, when
 * the class loads, so a later change to the property does not reach them. bookOnline and appts
 * both get their target from bookingIntent, which also sets LOGIN_TYPE and isAccorReferorCheckin.
 * GetAvailableAppts reads LASTMIN_APPT_ID when it runs, so the id must be set before execute.
 */
package com.fenvarix.salononeeightzerozero.constants;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.fenvarix.salononeeightzerozero.ServerMethod;
import com.fenvarix.salononeeightzerozero.SpaHomeNav;
import com.fenvarix.salononeeightzerozero.geofence.GeofenceReceiver;
import com.fenvarix.salononeeightzerozero.helpers.LocationActivity;
import com.fenvarix.salononeeightzerozero.integration.BookLogin;
import com.fenvarix.salononeeightzerozero.integration.CustomLogin;
import com.fenvarix.salononeeightzerozero.newbookonline.ScrollService;
import com.fenvarix.salononeeightzerozero.webview.WebviewLoad;
import com.fenvarix.utilslib.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The salon's addresses, the state the screens share and the helpers they call.
 */
public class Globals {

    /** The salon server's base address: the setting "salon.server", this machine by default. */
    public static final String SERVER = System.getProperty("salon.server", "http://localhost:8180/");
    public static String ALL_SALON_DATA = SERVER + "salondata";
    public static String CONTACT_US = SERVER + "contactus";
    public static String CONTACT_FORM = SERVER + "contactform";
    public static String URL_SLC_APPTS = SERVER + "clientappointments";
    public static String PUSH_TOKEN = SERVER + "pushtoken/";
    public static String SALON_HOURS = SERVER + "hours";
    public static String LAST_MIN_APPTS = SERVER + "lastminute/";
    public static final String PLAY_STORE_SHARE = "https://play.google.com/store/apps/details?id=";
    public static final String AMAZON_SHARE = "https://www.amazon.com/gp/mas/dl/android?p=";

    public static int SALON_ID = 1;
    public static String SALON_NAME = "Salon";
    public static String RegistrationId;

    /**
     * These lists start empty rather than null, so screens that read them directly, such as
     * ReviewsList, show no rows before any data arrives.
     */
    public static List<ModuleModel> menu = new ArrayList<>();
    public static List<ModuleModel> gallery = new ArrayList<>();
    public static List<ModuleModel> events = new ArrayList<>();
    public static List<ModuleModel> staff2 = new ArrayList<>();
    public static List<ModuleModel> last_min_appointment = new ArrayList<>();
    public static List<ModuleModel> specials = new ArrayList<>();
    public static List<SocialModel> socialmodels = new ArrayList<>();
    public static List<SocialModel> reviewsmodels = new ArrayList<>();

    /**
     * Plain statics default to 0 until set; bookingIntent picks BookLogin when LOGIN_SCREEN_TYPE
     * is 1 and CustomLogin for any other value, including the default 0.
     */
    public static int LOGIN_TYPE;
    public static int LOGIN_SCREEN_TYPE;
    public static int IS_INTEGRATION_ENABLED;
    public static int isAccorReferorCheckin;
    public static int LASTMIN_APPT_ID;
    public static int APPT_ID;
    public static boolean fromApptorMenu;

    public static void log(Object from, String message) {
        Utils.log(from, message);
    }

    public static void log(String message) {
        Log.d("Globals", message);
    }

    public static String loadPreferences(Context context, String key) {
        return Utils.loadPreferences(context, key);
    }

    public static void savePreferences(Context context, String key, String value) {
        Utils.savePreferences(context, key, value);
    }

    /**
     * With no active network the result is null, so the null check makes offline report false
     * instead of throwing; a network that exists but is not connected also gives false.
     */
    public static boolean haveInternet(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean emailValidate(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Whether an activity of class cls is on top of this app's task. */
    public static boolean isTopActivity(Context context, Class<?> cls) {
        // Only the first running task is requested; an empty list or a null top activity gives
        // false, and fully qualified names are compared, so a subclass of cls does not match.
        List<ActivityManager.RunningTaskInfo> tasks =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        return !tasks.isEmpty() && tasks.get(0).topActivity != null
                && tasks.get(0).topActivity.getClassName().equals(cls.getName());
    }

    /** Alerts GeofenceReceiver when the device comes within 100 m of the salon. */
    public static void setGeofenceSettings(Context context) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call match one PendingIntent. Radius
        // 100 is in meters, and expiration -1 means the alert never expires. SpaHomeNav.lat and
        // lon must hold numbers, because parseDouble throws on anything else, including null.
        PendingIntent alert = PendingIntent.getBroadcast(context, 0, new Intent(context, GeofenceReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).addProximityAlert(
                Double.parseDouble(SpaHomeNav.lat), Double.parseDouble(SpaHomeNav.lon), 100, -1, alert);
    }

    public static void loadUrlInWebView(Context context, String url_heading, String url_string) {
        Intent webIntent = new Intent(context, WebviewLoad.class);
        webIntent.putExtra("title", url_heading);
        webIntent.putExtra("url", url_string);
        context.startActivity(webIntent);
    }

    /** Online booking from any context, as SpaHomeNav.bookOnline(). */
    public static void bookOnline(Context context) {
        // When offline, the alert casts context to Activity, so an application context here would
        // throw.
        if (haveInternet(context)) {
            context.startActivity(bookingIntent(context));
        } else {
            Utils.showIosAlert((Activity) context, "", "Please check your internet connection.");
        }
    }

    /** The Book icon's online booking: bookOnline's flow, the values handed on as extras. */
    public static void appts(Context context, Activity activity, LocationActivity home, boolean fromHome,
                             String serviceId, String staffId, String date) {
        // Unlike bookOnline, this makes no network check; context builds the intent and activity
        // starts it, with the four values attached as extras.
        activity.startActivity(bookingIntent(context).putExtra("fromHome", fromHome)
                .putExtra("serviceId", serviceId).putExtra("staffId", staffId).putExtra("date", date));
    }

    /** ScrollService for a saved slc_id, else the login screen that LOGIN_SCREEN_TYPE chooses. */
    private static Intent bookingIntent(Context context) {
        // Both flags are set on every booking path, whichever screen the intent opens.
        LOGIN_TYPE = 3;
        isAccorReferorCheckin = 4;
        // Because of trim(), a saved slc_id made only of spaces counts as missing, and the login
        // screen opens instead.
        if (loadPreferences(context, "slc_id").trim().length() > 0) {
            return new Intent(context, ScrollService.class);
        }
        return new Intent(context, LOGIN_SCREEN_TYPE == 1 ? BookLogin.class : CustomLogin.class);
    }

    /** Tells the open last-minute slots of module LASTMIN_APPT_ID, one a line, in a toast. */
    public static class GetAvailableAppts extends AsyncTask<Void, Void, String> {

        private final Context context;

        public GetAvailableAppts(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... params) {
            // The id goes after the trailing slash; a failed request gives "", which the JSONArray
            // parse below rejects.
            return ServerMethod.getSourceCode(LAST_MIN_APPTS + LASTMIN_APPT_ID);
        }

        @Override
        protected void onPostExecute(String reply) {
            StringBuilder lines = new StringBuilder();
            try {
                // Expects an array of objects with the string fields time, service and staff; a
                // parse error stops the loop but keeps the lines already built, so a partial list
                // can still be shown.
                JSONArray slots = new JSONArray(reply);
                for (int i = 0; i < slots.length(); i++) {
                    JSONObject slot = slots.getJSONObject(i);
                    // The separator goes before every entry except the first, so two slots give
                    // "10:00 Cut with A\n11:00 Color with B" with no trailing newline.
                    lines.append(lines.length() == 0 ? "" : "\n").append(slot.getString("time")).append(' ')
                            .append(slot.getString("service")).append(" with ").append(slot.getString("staff"));
                }
            } catch (JSONException e) {
                log(this, "GetAvailableAppts : " + e.getMessage());
            }
            // A toast needs no window of the context, which may have finished by now.
            Toast.makeText(context.getApplicationContext(),
                    lines.length() > 0 ? lines.toString() : "No last minute appointments are open.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
