/*
 * Exercises the launcher screen: the splash, the salon download that fills SpaHomeNav's static
 * contact fields and the Globals lists, and each toolbar, drawer, icon and footer action. Most
 * tests go through startHome, which waits for SpaHomeNav.phonenumber to be set again as the sign
 * that the download has ended. Later checks then read data the stub server supplies, such as phone
 * 555-0142 and menu module 12. Push refreshes go through the local .pushpops broadcast. Several
 * tests set Globals flags after the launcher has started and before a click, because the launcher
 * reads them when the click happens.
 */
package com.fenvarix.salononeeightzerozero;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.salononeeightzerozero.appointments.AppointmentList;
import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.geofence.GeofenceReceiver;
import com.fenvarix.salononeeightzerozero.modules.Specials;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class HomeScreenTest extends AppHarness {

    @Test
    public void splashThenHomeFilledFromTheSalonServer() {
        // The device id is set before the launcher starts, so the push registration it sends
        // carries device-7, checked at the end against the server's token map.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        SpaHomeNav home = Robolectric.buildActivity(SpaHomeNav.class).setup().get();
        // Right after setup the splash is showing, so the home layout and its drawer are not
        // inflated yet.
        assertNull(home.findViewById(R.id.drawerLayout));
        // A push refresh sent during the splash must not disturb the start that follows.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent(home.getPackageName() + ".pushpops"));
        idle();
        // Waits out any download the broadcast began, then clears phonenumber so the wait below
        // only ends with the download that follows the splash.
        finishDownloads();
        SpaHomeNav.phonenumber = null;
        // The splash holds for a timed delay on the main looper; idling two seconds of looper time
        // passes it and starts the home download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> SpaHomeNav.phonenumber != null);

        assertEquals("555-0142", SpaHomeNav.phonenumber);
        assertEquals("frontdesk@salon.example.com", SpaHomeNav.emailString);
        assertEquals("41.8781,-87.6298", SpaHomeNav.lat + "," + SpaHomeNav.lon);
        assertEquals("Nails", Globals.menu.get(1).getModule_name());
        assertEquals(12, Globals.menu.get(1).getModule_id());
        assertEquals("Instagram", Globals.socialmodels.get(1).getTitle());
        assertEquals("Yelp", Globals.reviewsmodels.get(0).getTitle());
        assertEquals("https://giftcards.salon.example.com/", Globals.loadPreferences(home, "giftcard_url"));
        assertEquals("51", Globals.loadPreferences(home, "lma"));
        assertEquals("Referrals2", Globals.loadPreferences(home, "referrals_type"));
        // Once the download has run, the drawer shows four entries.
        assertEquals(4, ((ViewGroup) home.findViewById(R.id.drawerView)).getChildCount());
        // Registration is sent in the background and may finish after the other checks, so it is
        // waited for on its own.
        waitFor(() -> "device-7".equals(SERVER.pushTokens.get(Globals.RegistrationId)));
    }

    @Test
    public void badgeShowsTheMessageCountAgainOnPushRefresh() {
        SpaHomeNav home = startHome(null);
        TextView badge = home.findViewById(R.id.badgecount);
        // With no stored count the badge is empty on its plain background.
        assertEquals("", badge.getText().toString());
        assertEquals(R.drawable.notificationcircle, shadowOf(badge.getBackground()).getCreatedFromResId());

        Globals.savePreferences(home, "PUSH_MESSAGE_COUNT", "3");
        // Clearing phonenumber lets the wait below detect the download that the refresh broadcast
        // triggers.
        SpaHomeNav.phonenumber = null;
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent(home.getPackageName() + ".pushpops"));
        waitFor(() -> SpaHomeNav.phonenumber != null);
        assertEquals("3", badge.getText().toString());
        assertEquals(R.drawable.notificationcircle_red, shadowOf(badge.getBackground()).getCreatedFromResId());

        // A second launcher asked to go to specials shows one chooser titled Choose an option to
        // continue once its splash and download are through.
        ActivityController<SpaHomeNav> gone = Robolectric.buildActivity(SpaHomeNav.class,
                new Intent().putExtra("GOTO_SPECIALS", true)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> choosers() == 1);
        // After this second instance is destroyed, another refresh and the downloads it starts
        // must not open a second chooser, so the count stays at 1.
        gone.pause().stop().destroy();
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent(home.getPackageName() + ".pushpops"));
        idle();
        finishDownloads();
        assertEquals(1, choosers());
    }

    private static long choosers() {
        // Counts every shown alert dialog with the chooser's title; String.valueOf turns a null
        // title into text that does not match instead of throwing.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog
                && "Choose an option to continue".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())))
                .count();
    }

    @Test
    public void offlineStartAlertsThenGoesBack() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the launcher report no connection, so it alerts instead of
        // downloading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SpaHomeNav home = Robolectric.buildActivity(SpaHomeNav.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Please Check Your Internet Connection.", message());
        press(BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void toolbarTogglesTheDrawerHeaderClosesItAndToolbarOpensAccountAndMessages() {
        SpaHomeNav home = startHome(null);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // The menu button toggles: the first press opens the left drawer and the second closes it.
        // The third opens it again so the close button in the drawer header can be checked.
        home.spahomenavbinding.toolbar.tvMenu.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        home.spahomenavbinding.toolbar.tvMenu.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        home.spahomenavbinding.toolbar.tvMenu.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        home.findViewById(R.id.drawerClose).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // With integration off, the account button opens the appointment list and sets its
        // shouldShowAlert to 1; the field is reset to 0 first so the change is visible.
        Globals.IS_INTEGRATION_ENABLED = 0;
        AppointmentList.shouldShowAlert = 0;
        home.spahomenavbinding.toolbar.tvMyaccount.performClick();
        assertEquals(AppointmentList.class.getName(), nextScreen());
        assertEquals(1, AppointmentList.shouldShowAlert);
        // The badge also works as a button to the message list.
        home.findViewById(R.id.badgecount).performClick();
        assertEquals(Messages.class.getName(), nextScreen());
    }

    /** Runs the drawer's slide to its end: Robolectric draws nothing, so nothing else would. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    @Test
    public void drawerItemsOpenAccountBeforeAfterAndCall() {
        SpaHomeNav home = startHome(null);
        ViewGroup items = home.findViewById(R.id.drawerView);
        // With integration on and login screen type 1, the account entry opens BookLogin until a
        // client id is stored, then ConfirmAppts.
        Globals.IS_INTEGRATION_ENABLED = 1;
        Globals.LOGIN_SCREEN_TYPE = 1;
        items.getChildAt(1).performClick();
        assertEquals("integration.BookLogin", nextScreen().substring(35));
        Globals.savePreferences(home, "slc_id", "1001");
        items.getChildAt(1).performClick();
        assertEquals("integration.ConfirmAppts", nextScreen().substring(35));
        // Child 2 opens the image album and child 3 asks before calling the salon's downloaded
        // phone number.
        items.getChildAt(2).performClick();
        assertEquals("imagegallery.ImageAlbum", nextScreen().substring(35));
        items.getChildAt(3).performClick();
        assertEquals("Do you want to call\n555-0142", message());
    }

    @Test
    public void iconsOpenModulesThroughChoosersAndTheirScreens() {
        SpaHomeNav home = startHome(null);
        // The menu icon offers a chooser of the downloaded menu module names; item 1, Nails,
        // carries its module id 12 into the menu screen.
        home.findViewById(R.id.ic5).performClick();
        assertArrayEquals(new CharSequence[] {"Hair", "Nails"}, shadowOf(dialog()).getItems());
        shadowOf(dialog()).clickOnItem(1);
        Intent menu = next();
        assertEquals("modules.Menu", menu.getComponent().getClassName().substring(35));
        assertEquals(12, menu.getIntExtra("module_id", 0));
        home.findViewById(R.id.ic8).performClick();
        // The gallery chooser's first item passes its name on as galName.
        shadowOf(dialog()).clickOnItem(0);
        assertEquals("Our Work", next().getStringExtra("galName"));
        home.findViewById(R.id.ic6).performClick();
        // ic6 starts its screen with module id 31 taken from the download.
        assertEquals(31, next().getIntExtra("module_id", 0));
        home.findViewById(R.id.ic2).performClick();
        assertEquals(Staff2List.class.getName(), nextScreen());
        // With the specials list emptied, the specials icon shows Not found instead of a screen.
        Globals.specials.clear();
        home.findViewById(R.id.ic4).performClick();
        assertEquals("Not found", message());

        Object[][] screens = {{R.id.ic3, "AboutUs"}, {R.id.ic7, "webview.WebviewLoad"},
                {R.id.ic9, "integration.BookLogin"}, {R.id.ic10, "loyalty.LoyaltyRegister"},
                {R.id.ic11, "reviews.ReviewsList"}, {R.id.ic12, "lottery.ScratchOff"}};
        // Login screen type 1 is what sends ic9 to BookLogin.
        Globals.LOGIN_SCREEN_TYPE = 1;
        for (Object[] screen : screens) {
            home.findViewById((Integer) screen[0]).performClick();
            assertEquals(screen[1], nextScreen().substring(35));
        }
    }

    @Test
    public void bookIconAsksThenBooksOnline() {
        SpaHomeNav home = startHome(null);
        // With type 0 and no stored client, the book icon shows its notice, and OK opens
        // CustomLogin and sets isAccorReferorCheckin to 4.
        Globals.LOGIN_SCREEN_TYPE = 0;
        home.findViewById(R.id.ic1).performClick();
        assertTrue(message().startsWith("NAIL, WAX and SPRAY TAN"));
        press(BUTTON_POSITIVE);
        assertEquals("integration.CustomLogin", nextScreen().substring(35));
        assertEquals(4, Globals.isAccorReferorCheckin);

        // Once client 1001 is stored, the same OK opens online booking, marked as started from
        // home.
        Globals.savePreferences(home, "slc_id", "1001");
        home.findViewById(R.id.ic1).performClick();
        press(BUTTON_POSITIVE);
        Intent booking = next();
        assertEquals("newbookonline.ScrollService", booking.getComponent().getClassName().substring(35));
        assertTrue(booking.getBooleanExtra("fromHome", false));
    }

    @Test
    public void footerOpensSocialHoursDirectionsCallAndShare() {
        SpaHomeNav home = startHome(null);
        home.findViewById(R.id.footerSocial).performClick();
        // Item 1 of the social chooser is the second downloaded social link; its url goes to the
        // next screen as an extra.
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("https://www.instagram.com/salon.example", next().getStringExtra("url"));
        home.findViewById(R.id.footerHours).performClick();
        assertEquals(Hours.class.getName(), nextScreen());
        home.findViewById(R.id.footerDirections).performClick();
        assertEquals(DirectionsHome.class.getName(), nextScreen());
        home.findViewById(R.id.footerCall).performClick();
        // Call asks first; OK dials the downloaded number as a tel: URI.
        press(BUTTON_POSITIVE);
        assertEquals("tel:555-0142", next().getDataString());
        home.findViewById(R.id.footerShare).performClick();
        // Share starts a chooser whose wrapped intent carries the text; the text ends with the
        // store link for this package.
        String text = next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.endsWith(Globals.PLAY_STORE_SHARE + home.getPackageName()));
    }

    @Test
    public void footerSharesTheAmazonLinkOnAmazonAndHasNoSocialWithoutLinks() {
        // With this manufacturer set through ShadowBuild, share builds its link from the other
        // share prefix in Globals.
        ShadowBuild.setManufacturer("Amazon");
        SpaHomeNav home = startHome(null);
        home.findViewById(R.id.footerShare).performClick();
        String text = next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.endsWith(Globals.AMAZON_SHARE + home.getPackageName()));
        // With no social links the social button shows Not found.
        Globals.socialmodels.clear();
        home.findViewById(R.id.footerSocial).performClick();
        assertEquals("Not found", message());
    }

    @Test
    public void launchWithAPushMessageShowsItThenOpensItsScreen() {
        // The events list is set before launch so the push of type 7 has a module to open.
        modules(Globals.events, "Events");
        // The push text and type arrive in the launch intent. The launcher shows the text after
        // its download, and OK opens the events list titled with the module name.
        SpaHomeNav home = startHome(new Intent().putExtra("message", "New events!").putExtra("type", "7"));
        assertEquals("New events!", message());
        press(BUTTON_POSITIVE);
        Intent events = next();
        assertEquals("events.EventsList", events.getComponent().getClassName().substring(35));
        assertEquals("Events", events.getStringExtra("title"));

        // A push delivered to the running launcher through onNewIntent takes the same path; type 2
        // opens Specials at once with the module and salon ids from the push.
        home.onNewIntent(new Intent().putExtra("message", "Gift sets are in!").putExtra("type", "2")
                .putExtra("module_id", 62).putExtra("salon_id", 9));
        assertEquals("Gift sets are in!", message());
        press(BUTTON_POSITIVE);
        Intent special = next();
        assertEquals(Specials.class.getName(), special.getComponent().getClassName());
        assertEquals(62, special.getIntExtra("module_id", 0));
        assertEquals(9, special.getIntExtra("salon_id", 0));
    }

    @Test
    public void geofenceIsSetOnceLocationIsGrantedAndWelcomes() {
        SpaHomeNav home = startHome(null);
        Intent geofence = new Intent(home, GeofenceReceiver.class);
        // FLAG_NO_CREATE only looks up an existing broadcast PendingIntent for the receiver and
        // returns null when there is none, so it shows whether the launcher has set up its
        // geofence alert.
        int noCreate = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE;
        // Before permission no alert is registered, and the launcher has asked for coarse and fine
        // location.
        assertNull(PendingIntent.getBroadcast(home, 0, geofence, noCreate));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        shadowOf(app()).grantPermissions(request.requestedPermissions);
        // Granting both and reporting the result to the activity is what makes it register the
        // proximity alert.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        PendingIntent alert = PendingIntent.getBroadcast(home, 0, geofence, noCreate);
        assertNotNull(alert);
        try {
            // Sends the alert as the platform would on entering the area, with
            // KEY_PROXIMITY_ENTERING true; the receiver then starts the popup with the welcome
            // message.
            alert.send(home, 0, new Intent().putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true));
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        idle();
        Intent popup = next();
        assertEquals(Botspopup.class.getName(), popup.getComponent().getClassName());
        assertEquals("Welcome to Salon!", popup.getStringExtra("message"));
    }
}
