package com.fenvarix.salononeeightzerozero;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.fenvarix.salononeeightzerozero.constants.ModuleModel;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import salonserver.SalonServer;

/**
 * The tests' base: the salon server replacement on a free port of this machine, set as the app's
 * server before the app reads it, and helpers to run the main looper and answer dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    static final SalonServer SERVER = startServer();

    private static SalonServer startServer() {
        try {
            SalonServer server = SalonServer.start(0, Paths.get("stubs/server/data"));
            System.setProperty("salon.server", "http://localhost:" + server.port() + "/");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, while background work goes on. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * AsyncTasks run one after another: once this one is through, no download of the test is left
     * to change the app's shared state in the next one.
     */
    @After
    public void finishDownloads() {
        final boolean[] done = {false};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                done[0] = true;
            }
        }.execute();
        waitFor(() -> done[0]);
    }

    /** Starts the launcher as the system would, past its splash and its download. */
    static SpaHomeNav startHome(Intent intent) {
        SpaHomeNav.phonenumber = null;
        SpaHomeNav home = Robolectric.buildActivity(SpaHomeNav.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> SpaHomeNav.phonenumber != null);
        return home;
    }

    /** The next screen the app started, null when none. */
    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static String nextScreen() {
        Intent next = next();
        return next == null ? null : next.getComponent().getClassName();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** Sets a module list as a salon download would, the ids counting from 1. */
    static void modules(List<ModuleModel> list, String... names) {
        list.clear();
        for (String name : names) {
            ModuleModel module = new ModuleModel();
            module.setModule_id(list.size() + 1);
            module.setModule_name(name);
            list.add(module);
        }
    }
}
