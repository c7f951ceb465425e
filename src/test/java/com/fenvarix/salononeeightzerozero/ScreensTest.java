/*
 * Robolectric tests that start the app's screens and check what they show or hand on. Every listed
 * activity must be declared in the manifest and get through setup. The web page screen must show
 * its title over the loaded URL. The hours screen is built once GetSalonHours has saved a
 * non-empty "hours" preference and must show the expected text. Directions and review taps must
 * launch the expected intents, and no visible label may break inside a word. Helpers such as
 * app(), waitFor, startHome, next and idle are inherited through AppHarness. Globals.reviewsmodels
 * and the saved preferences are process-wide state that a test sets before it builds a screen.
 */
package com.fenvarix.salononeeightzerozero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.salononeeightzerozero.async.GetSalonHours;
import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.constants.SocialModel;
import com.fenvarix.salononeeightzerozero.reviews.ReviewsList;
import com.fenvarix.salononeeightzerozero.webview.WebviewLoad;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

public class ScreensTest extends AppHarness {

    @Test
    public void everyScreenTheAppOpensIsDeclaredAndOpens() throws Exception {
        // Names are relative to the app package, so a moved or renamed activity makes
        // Class.forName throw ClassNotFoundException and fails the test.
        String[] screens = {"reviews.ReviewDetail", "appointments.AppointmentList", "giftcards.GiftcardMain",
                "integration.BookLogin", "integration.CustomLogin", "integration.MillList", "integration.ConfirmAppts",
                "lottery.ScratchOff", "loyalty.LoyaltyRegister", "refer.ReferMain", "refer.ReferMain2",
                "events.EventsList", "gallery.Gallery", "imagegallery.ImageAlbum", "modules.Menu", "modules.Specials",
                "newbookonline.ScrollService", "Messages", "AboutUs", "Staff2List", "Botspopup", "ContactUs",
                "ContactForm", "CorporateOfficeActivity", "Hours", "DirectionsHome", "webview.WebviewLoad",
                "reviews.ReviewsList"};
        for (String screen : screens) {
            // asSubclass throws ClassCastException for a listed class that is not an Activity.
            Class<? extends Activity> type = Class.forName("com.fenvarix.salononeeightzerozero." + screen)
                    .asSubclass(Activity.class);
            // The result is discarded: the call only checks the manifest, because getActivityInfo
            // throws NameNotFoundException for an undeclared activity.
            app().getPackageManager().getActivityInfo(new ComponentName(app(), type), PackageManager.GET_META_DATA);
            // setup() drives create, start and resume, so an exception in any of those callbacks
            // fails the loop at that screen.
            Robolectric.buildActivity(type).setup();
        }
    }

    @Test
    public void webViewLoadsTheUrlUnderItsTitle() {
        WebviewLoad page = Robolectric.buildActivity(WebviewLoad.class, new Intent()
                .putExtra("title", "Gift Cards").putExtra("url", "https://giftcards.salon.example.com/")).setup().get();
        // The first child of the content frame is the layout root, and the checks below depend on
        // its order: the title TextView at index 0, then the WebView at index 1.
        ViewGroup screen = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Gift Cards", ((TextView) screen.getChildAt(0)).getText().toString());
        // The shadow records the last URL passed to the WebView, so no page is fetched.
        assertEquals("https://giftcards.salon.example.com/", shadowOf((WebView) screen.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void hoursShowTheSalonsHoursFromTheServer() {
        // The task finishes asynchronously, so waitFor polls until the preference is non-empty;
        // building Hours earlier would show the unset value "".
        new GetSalonHours(app()).execute();
        waitFor(() -> !Globals.loadPreferences(app(), "hours").isEmpty());
        Hours hours = Robolectric.buildActivity(Hours.class).setup().get();
        TextView text = (TextView) ((ViewGroup) hours.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Mon-Fri 9:00-19:00\nSat 9:00-17:00\nSun closed", text.getText().toString());
    }

    @Test
    public void directionsHandTheSalonsLocationToTheMapApp() {
        // Nothing in this test supplies the coordinates checked below, so they come from state set
        // up by starting the home screen or by the harness.
        startHome(null);
        DirectionsHome directions = Robolectric.buildActivity(DirectionsHome.class).setup().get();
        Intent map = next();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The same latitude,longitude pair is both the map centre and the q query, so the map app
        // drops a pin at that point.
        assertEquals("geo:41.8781,-87.6298?q=41.8781,-87.6298", map.getDataString());
        // The screen finishes itself once it has handed off to the map app.
        assertEquals(true, directions.isFinishing());
    }

    @Test
    public void reviewsOpenTheirSiteInTheWebView() {
        // The list is static and outlives each test, so it is cleared first; after the loop it
        // holds exactly Yelp at row 0 and Google at row 1.
        Globals.reviewsmodels.clear();
        for (String site : new String[] {"Yelp", "Google"}) {
            SocialModel review = new SocialModel();
            review.setTitle(site);
            review.setUrl("https://reviews.example.com/" + site);
            Globals.reviewsmodels.add(review);
        }
        ReviewsList reviews = Robolectric.buildActivity(ReviewsList.class).setup().get();
        ListView list = (ListView) ((ViewGroup) reviews.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking row 1 picks the second model, so the expected title is "Google" and the URL
        // ends in /Google.
        shadowOf(list).performItemClick(1);
        Intent page = next();
        assertEquals(WebviewLoad.class.getName(), page.getComponent().getClassName());
        assertEquals("Google", page.getStringExtra("title"));
        assertEquals("https://reviews.example.com/Google", page.getStringExtra("url"));
    }

    /**
     * Native graphics mode makes text layouts use real glyph widths, so the line breaks checked in
     * checkWords are the ones a device would produce.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyButtonShowsItsWordsWhole() {
        List<ImageButton> icons = new ArrayList<>();
        for (Activity screen : new Activity[] {startHome(null),
                Robolectric.buildActivity(CorporateOfficeActivity.class).setup().get()}) {
            idle();
            checkWords(screen.getWindow().getDecorView(), icons);
        }
        // The expected count is 12 + 2 + 6 = 20, so an icon added, removed or hidden on either
        // screen changes it and fails the test.
        assertEquals("12 home icons, Menu and Account, 6 corporate icons", 20, icons.size());
    }

    /** No shown text breaks inside a word, and each shown icon button has a shown word over it. */
    private static void checkWords(View view, List<ImageButton> icons) {
        // A hidden view and its whole subtree are skipped, so hidden icons are neither checked nor
        // counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ImageButton) {
            // The icon's label is taken to be the parent's second child; if the parent has only
            // one child, getChildAt gives null and the instanceof check fails.
            View word = ((ViewGroup) view.getParent()).getChildAt(1);
            assertTrue(word instanceof TextView && word.getVisibility() == View.VISIBLE
                    && ((TextView) word).getText().length() > 0);
            icons.add((ImageButton) view);
        } else if (view instanceof TextView && ((TextView) view).getLayout() != null) {
            Layout layout = ((TextView) view).getLayout();
            for (int line = 1; line < layout.getLineCount(); line++) {
                assertEquals(layout.getText() + " breaks inside a word", ' ',
                        layout.getText().charAt(layout.getLineStart(line) - 1));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkWords(((ViewGroup) view).getChildAt(i), icons);
            }
        }
    }
}
