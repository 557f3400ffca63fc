package com.ixvavio.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvavio.app.data.db.ZalDao;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;
import com.ixvavio.app.ui.ChooseViewModel;
import com.ixvavio.panel.PanelServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Joins the tests to the panel replacement and waits for the app's background work.
 */
public final class TestSupport {
    public static final String USER = "demo";
    public static final String PASSWORD = "demo123";
    private static PanelServer panel;

    private TestSupport() {
    }

    /** Starts the panel replacement once and points the app's HTTP client at it. */
    public static void usePanel() throws Exception {
        if (panel == null) {
            panel = new PanelServer(new File("stubs/panel/panel.json"));
            panel.start();
        }
        System.setProperty("lavana.server", panel.getUrl());
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a database call off the main thread, as Room requires. */
    public static <T> T offMain(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static ZalDao dao() {
        return LavanaApp.getDb().getDao();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void loadCatalogue() throws Exception {
        loadCatalogue(ChooseViewModel::new);
    }

    /** Stores the panel user as a login does, then lets the refresh fill the catalogue. */
    public static void loadCatalogue(Runnable refresh) throws Exception {
        usePanel();
        PreferencesHelper helper = LavanaApp.getPreferencesHelper();
        helper.setUserName(USER);
        helper.setPassword(PASSWORD);
        helper.setExpirationDate("1893456000");
        refresh.run();
        waitFor(() -> offMain(() -> dao().getAllChannelsForChannelNumberSearch().size() == 9
                && dao().getAllMovies().size() == 5 && dao().getAllSeries().size() == 3));
    }
}
