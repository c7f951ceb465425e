/*
 * Drives the contact, contact-form and corporate-office screens through Robolectric against the
 * shared stub server. Each test checks which screen a click starts, which dialog or toast text
 * appears, and what the server recorded. Two tests point a Globals address at a port with no
 * listener to reach the connection-error path. They restore the address in a finally block,
 * because the field is static and the steps after it expect the real server.
 */
package com.fenvarix.salononeeightzerozero;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.integration.ConfirmAppts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

public class ContactTest extends AppHarness {

    /**
     * Fills the five fields in a fixed order (name, email, phone, subject, message) and presses
     * send, so fields needs at least five entries. Each call replaces all five texts, so input
     * from an earlier fill never carries into the next check.
     */
    private static void fill(ContactForm form, String... fields) {
        int[] ids = {R.id.name, R.id.email, R.id.phone, R.id.subject, R.id.message};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(fields[i]);
        }
        form.findViewById(R.id.send).performClick();
    }

    @Test
    public void contactUsShowsTheSalonsContactTextWithHeaderAndFooter() {
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        TextView text = contact.findViewById(R.id.textView2);
        // The contact text arrives from a download, so the test waits until the view holds any
        // text before comparing.
        waitFor(() -> text.getText().length() > 0);
        assertEquals("Salon\n12 Elm Street\nSpringfield\nEmail:frontdesk@salon.example.com", text.getText().toString());
        contact.findViewById(R.id.footerHome).performClick();
        Intent home = next();
        assertEquals(SpaHomeNav.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        contact.findViewById(R.id.headerBack).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void contactFormRefusesMissingFieldsAndABadEmail() {
        ContactForm form = Robolectric.buildActivity(ContactForm.class).setup().get();
        // An empty message alone is enough for the missing-details toast; the second fill fills
        // every field but drops the at sign from the email.
        fill(form, "Ann", "ann@example.com", "555-0100", "Hours", "");
        assertEquals("Please enter all details", ShadowToast.getTextOfLatestToast());
        fill(form, "Ann", "ann.example.com", "555-0100", "Hours", "Open on Sundays?");
        assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactFormSendsTheSuggestionAndThanks() throws IOException {
        ContactForm form = Robolectric.buildActivity(ContactForm.class).setup().get();
        String address = Globals.CONTACT_FORM;
        // Binding port 0 takes a free port and try-with-resources closes it at once, so the
        // address points at a port with nothing listening and the request cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            Globals.CONTACT_FORM = "http://localhost:" + closed.getLocalPort() + "/contactform";
        }
        try {
            fill(form, "Ann", "ann@example.com", "555-0100", "Hours", "Open on Sundays?");
            // The progress dialog reads Sending.. while the request runs; any other text means the
            // send has ended.
            waitFor(() -> !message().equals("Sending.."));
            assertEquals("Cannot connect to the server. Please try again later.", message());
            assertFalse(form.isFinishing());
        } finally {
            Globals.CONTACT_FORM = address;
        }
        // The fields still hold the last fill, so pressing send again posts the same suggestion,
        // this time to the stub server restored above.
        form.findViewById(R.id.send).performClick();
        waitFor(() -> "Your message has been sent successfully.".equals(message()));
        assertTrue(SERVER.suggestions.stream().anyMatch(s -> s.get("message").equals("Open on Sundays?")
                && s.get("email").equals("ann@example.com")));
        press(BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
    }

    @Test
    public void corporateIconsAndFooterOpenTheirScreens() {
        // These lists are set before the screen is built; the specials list is only set further
        // down, after the first clicks.
        modules(Globals.staff2, "Our Team");
        modules(Globals.gallery, "Our Work", "The Salon");
        CorporateOfficeActivity office = Robolectric.buildActivity(CorporateOfficeActivity.class).setup().get();
        Object[][] screens = {{R.id.c_ic1, "ContactUs"}, {R.id.c_ic2, "AboutUs"},
                {R.id.c_ic3, "giftcards.GiftcardMain"}, {R.id.c_ic4, "Staff2List"}, {R.id.c_ic6, "reviews.ReviewsList"},
                {R.id.footerHours, "Hours"}, {R.id.footerDirections, "DirectionsHome"}};
        for (Object[] screen : screens) {
            office.findViewById((Integer) screen[0]).performClick();
            // The package name com.fenvarix.salononeeightzerozero. is 35 characters long, so
            // substring(35) leaves the class name relative to the package.
            assertEquals(screen[1], nextScreen().substring(35));
        }
        office.findViewById(R.id.messages).performClick();
        assertEquals("Messages", nextScreen().substring(35));
        // Specials are filled after the activity exists and the click still opens the specials
        // screen, so the list is read when the click happens.
        modules(Globals.specials, "Fall Offer");
        office.findViewById(R.id.specials).performClick();
        assertEquals("modules.Specials", nextScreen().substring(35));
        office.findViewById(R.id.c_ic5).performClick();
        // The gallery icon shows a chooser with one item for each of the two gallery modules set
        // above.
        assertEquals(2, shadowOf(dialog()).getItems().length);
        assertEquals(View.GONE, office.findViewById(R.id.footerSocial).getVisibility());
        SpaHomeNav.phonenumber = "555-0142";
        office.findViewById(R.id.footerCall).performClick();
        assertEquals("Do you want to call\n555-0142", message());
        office.findViewById(R.id.footerShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        office.findViewById(R.id.finish).performClick();
        assertTrue(office.isFinishing());
    }

    @Test
    public void corporateAccountOpensTheClientsAppointments() {
        CorporateOfficeActivity office = Robolectric.buildActivity(CorporateOfficeActivity.class).setup().get();
        View account = office.findViewById(R.id.myaccount);
        account.performClick();
        assertEquals("integration.BookLogin", nextScreen().substring(35));

        Globals.savePreferences(office, "slc_id", "1001");
        // Reset first, so a true seen afterwards can only come from this click's download for
        // client 1001.
        ConfirmAppts.isMillorBiz = false;
        account.performClick();
        // The click starts a download and only then the next screen, so the test waits for a
        // started activity instead of reading it at once.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(ConfirmAppts.class.getName(), nextScreen());
        assertTrue(ConfirmAppts.isMillorBiz);
        // For client 1003 the server's answer clears the flag again.
        Globals.savePreferences(office, "slc_id", "1003");
        account.performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertFalse(ConfirmAppts.isMillorBiz);
    }

    @Test
    public void corporateAccountSaysWhenTheServerDoesNotAnswer() throws IOException {
        String address = Globals.URL_SLC_APPTS;
        try (ServerSocket closed = new ServerSocket(0)) {
            Globals.URL_SLC_APPTS = "http://localhost:" + closed.getLocalPort() + "/clientappointments";
        }
        try {
            CorporateOfficeActivity office = Robolectric.buildActivity(CorporateOfficeActivity.class).setup().get();
            Globals.savePreferences(office, "slc_id", "1001");
            office.findViewById(R.id.myaccount).performClick();
            // Loading.. is the progress text while the request runs.
            waitFor(() -> !message().equals("Loading.."));
            assertEquals("Cannot connect to the server. Please try again later.", message());
        } finally {
            Globals.URL_SLC_APPTS = address;
        }
    }
}
