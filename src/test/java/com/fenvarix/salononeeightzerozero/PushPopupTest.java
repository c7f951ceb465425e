/*
 * Checks Botspopup, the screen that shows a push message in a dialog and acts on OK according to
 * the message's type string. The action is one of these: starting a screen, showing a chooser or
 * another dialog, or fetching last-minute slots for a toast. When the target screen is already on
 * top, it sends that screen a local broadcast instead. onTop fakes the task list the popup
 * consults, and broadcastsTo records those broadcasts, keyed by the screen's canonical class name.
 */
package com.fenvarix.salononeeightzerozero;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.fenvarix.salononeeightzerozero.appointments.AppointmentList;
import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.refer.ReferMain2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushPopupTest extends AppHarness {

    /** Opens the popup for a push message of this type and answers its dialog with OK. */
    private static Botspopup ok(String type) {
        // The popup reads message and type from its intent; a null type is passed on as is.
        Botspopup popup = Robolectric.buildActivity(Botspopup.class,
                new Intent().putExtra("message", "Hello").putExtra("type", type)).setup().get();
        assertEquals("Hello", message());
        press(BUTTON_POSITIVE);
        return popup;
    }

    /** Puts an activity of this class on top of the app's task, as the system would report it. */
    private static void onTop(Class<?> screen) {
        // The activity manager shadow then reports this single task, with the given screen as its
        // top activity, to anything asking for running tasks.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), screen);
        ActivityManager manager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /** The local broadcasts this screen receives from now on. */
    private static List<Intent> broadcastsTo(Class<?> screen) {
        final List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(screen.getCanonicalName()));
        return received;
    }

    @Test
    public void pushBroadcastOpensThePopup() {
        // setPackage aims the broadcast at this app's receiver for .pushpops, which starts the
        // popup carrying the same extras.
        app().sendBroadcast(new Intent(app().getPackageName() + ".pushpops").setPackage(app().getPackageName())
                .putExtra("message", "Hello").putExtra("type", "6"));
        idle();
        Intent popup = next();
        assertEquals(Botspopup.class.getName(), popup.getComponent().getClassName());
        assertEquals("6", popup.getStringExtra("type"));
    }

    @Test
    public void okOpensTheScreenOfTheMessagesType() {
        modules(Globals.events, "Events");
        Globals.LOGIN_SCREEN_TYPE = 0;
        // Each pair is a type and the screen OK starts. Type 17 goes to CustomLogin because login
        // screen type is 0 here, and Events works because the events list was set above.
        String[][] screens = {{"1", "reviews.ReviewDetail"}, {"4", "integration.MillList"},
                {"6", "lottery.ScratchOff"}, {"Events", "events.EventsList"}, {"13", "loyalty.LoyaltyRegister"},
                {"17", "integration.CustomLogin"}};
        for (String[] screen : screens) {
            assertTrue(ok(screen[0]).isFinishing());
            assertEquals(screen[1], nextScreen().substring(35));
        }
    }

    @Test
    public void appointmentsOpenLoginOrTheListOrRefreshTheOpenList() {
        Globals.IS_INTEGRATION_ENABLED = 1;
        Globals.LOGIN_SCREEN_TYPE = 1;
        // Type 3 without a stored client id opens BookLogin; with client 1001 it opens the
        // appointment list and sets shouldShowAlert to 1.
        ok("3");
        assertEquals("integration.BookLogin", nextScreen().substring(35));
        Globals.savePreferences(app(), "slc_id", "1001");
        AppointmentList.shouldShowAlert = 0;
        ok("3");
        assertEquals(AppointmentList.class.getName(), nextScreen());
        assertEquals(1, AppointmentList.shouldShowAlert);

        // With the list reported on top, OK refreshes it through one local broadcast and starts no
        // screen.
        onTop(AppointmentList.class);
        List<Intent> refreshes = broadcastsTo(AppointmentList.class);
        ok("3");
        idle();
        assertEquals(1, refreshes.size());
        assertNull(next());
    }

    @Test
    public void referralsOpenReferMainOrReferMain2OrRefreshTheOpenScreen() {
        Globals.IS_INTEGRATION_ENABLED = 0;
        // Type 11 opens ReferMain while integration is off; with integration on and a client
        // stored, it opens ReferMain2 and sets LOGIN_TYPE to 2.
        ok("11");
        assertEquals("refer.ReferMain", nextScreen().substring(35));
        Globals.IS_INTEGRATION_ENABLED = 1;
        Globals.savePreferences(app(), "slc_id", "1001");
        ok("11");
        assertEquals(ReferMain2.class.getName(), nextScreen());
        assertEquals(2, Globals.LOGIN_TYPE);

        onTop(ReferMain2.class);
        List<Intent> refreshes = broadcastsTo(ReferMain2.class);
        ok("11");
        idle();
        assertEquals(1, refreshes.size());
    }

    @Test
    public void specialsOpenTheirChooser() {
        modules(Globals.specials, "Winter Specials", "Gift Sets");
        ok("2");
        assertArrayEquals(new CharSequence[] {"Winter Specials", "Gift Sets"}, shadowOf(dialog()).getItems());
        shadowOf(dialog()).clickOnItem(1);
        // modules numbers ids from 1, so the second item, Gift Sets, carries module id 2.
        assertEquals(2, next().getIntExtra("module_id", 0));
    }

    @Test
    public void customerAlertShowsTheMessageAgain() {
        // This type shows a second dialog titled Customer Alert that repeats the message.
        ok("Customer alert");
        assertEquals("Customer Alert", shadowOf(dialog()).getTitle().toString());
        assertEquals("Hello", message());
    }

    @Test
    public void lastMinuteSlotsAreToldInAToastAfterThePopupCloses() {
        // The id selects the stub server's slot data. The popup finishes first and the toast
        // follows once the background download ends, so the test waits for it.
        Globals.LASTMIN_APPT_ID = 51;
        assertTrue(ok("10").isFinishing());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Each open slot takes one line of a long toast.
        assertEquals("2026-12-18 15:00 Manicure with Ana\n2026-12-19 10:00 Pedicure with Ana",
                ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        Globals.LASTMIN_APPT_ID = 53;
        ok("10");
        // Waits on the toast count, because the first toast stays the latest until the second
        // appears.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("No last minute appointments are open.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftCardsOpenTheirPageOrCallOrTheGiftCardScreen() {
        SpaHomeNav.phonenumber = "555-0142";
        // Type 12, before any giftcard_url is saved in this test, opens the gift card screen.
        ok("12");
        assertEquals("giftcards.GiftcardMain", nextScreen().substring(35));
        // An address starting with # is shown as a message without the #, and OK dials the salon
        // number.
        Globals.savePreferences(app(), "giftcard_url", "#Call us for gift cards");
        ok("12");
        assertEquals("Call us for gift cards", message());
        press(BUTTON_POSITIVE);
        assertEquals("tel:555-0142", next().getDataString());
        // An ordinary address is passed on as the url extra of the next screen.
        Globals.savePreferences(app(), "giftcard_url", "https://giftcards.salon.example.com/");
        ok("12");
        assertEquals("https://giftcards.salon.example.com/", next().getStringExtra("url"));
    }

    @Test
    public void popupWithoutATypeOnlyCloses() {
        // Without a type, OK only closes the popup and starts nothing.
        assertTrue(ok(null).isFinishing());
        assertNull(next());
    }
}
