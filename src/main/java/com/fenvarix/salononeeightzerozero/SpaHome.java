/*
 * Static helpers that open the home screen's destinations from any context. Most go through a
 * private check that starts the screen only when a network is up and otherwise shows an alert.
 * Gift cards prefer a saved web address, and specials are handed to SpaHomeNav. The offline alert
 * casts the context to Activity, so these calls need an activity context when offline.
 */
package com.fenvarix.salononeeightzerozero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.giftcards.GiftcardMain;
import com.fenvarix.salononeeightzerozero.reviews.ReviewsList;
import com.fenvarix.utilslib.Utils;

/**
 * The home screen's helpers that other screens call.
 */
public class SpaHome {

    /** The running home screen, set by SpaHomeNav.onCreate. */
    public static Context ctx;

    /**
     * Amazon devices report the manufacturer "Amazon"; the comparison ignores case.
     */
    public static boolean isKindleFire() {
        return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
    }

    public static void messages(Context context) {
        startActivity(context, Messages.class);
    }

    public static void specials(Context context) {
        SpaHomeNav.dyService(context, "Specials", Globals.specials);
    }

    public static void contactUs(Context context) {
        startActivity(context, ContactUs.class);
    }

    public static void aboutUs(Context context) {
        startActivity(context, AboutUs.class);
    }

    /** As SpaHomeNav.giftCards(): the saved gift-card URL in the web view, else GiftcardMain. */
    public static void giftCards(Context context) {
        String giftcardurl = Globals.loadPreferences(context, "giftcard_url");
        // An empty saved value means there is no gift-card address, so the native GiftcardMain
        // screen opens; only that path checks the network, because loadUrlInWebView does not.
        if (giftcardurl.length() > 0) {
            Globals.loadUrlInWebView(context, "Gift Cards", giftcardurl);
        } else {
            startActivity(context, GiftcardMain.class);
        }
    }

    public static void reviews(Context context) {
        startActivity(context, ReviewsList.class);
    }

    /** As SpaHomeNav.startActivity(Class): opens the screen only when online. */
    private static void startActivity(Context context, Class<?> cls) {
        if (Globals.haveInternet(context)) {
            context.startActivity(new Intent(context, cls));
        } else {
            Utils.showIosAlert((Activity) context, "", "Please check your internet connection.");
        }
    }
}
