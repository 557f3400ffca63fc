/*
 * Tests the home screen against the panel's catalogue. setUp lets the creation of Choose be the
 * refresh, so every test starts with nine channels, five movies and three series stored. The tests
 * then read the stored categories, refresh again with edited or unreachable data, click through
 * the home entries and settings, sign out, and check the cache folder removal. Started screens are
 * read in order from one queue, so each assertStarts consumes the next start.
 */
package com.ixvavio.app.ui;

import static com.ixvavio.app.TestSupport.click;
import static com.ixvavio.app.TestSupport.dao;
import static com.ixvavio.app.TestSupport.nextStarted;
import static com.ixvavio.app.TestSupport.offMain;
import static com.ixvavio.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.TestSupport;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;
import com.ixvavio.app.ui.live.LiveZalPlayer;
import com.ixvavio.app.ui.login.Login;
import com.ixvavio.app.ui.vod.movies.MoviesActivity;
import com.ixvavio.app.ui.vod.series.SeriesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** The catalogue refresh and the home screen with its settings, help and sign out. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTest {
    private Choose choose;
    private PreferencesHelper helper;

    @Before
    public void setUp() throws Exception {
        // The refresh passed in creates Choose, whose start fills the database, and loadCatalogue
        // waits for the counts.
        TestSupport.loadCatalogue(() -> choose = Robolectric.buildActivity(Choose.class).setup().get());
        helper = LavanaApp.getPreferencesHelper();
    }

    /**
     * Waits for the first non-empty value, so an empty list is skipped. A list that never fills
     * fails after ten seconds.
     */
    private static <T extends List<?>> T firstValue(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        waitFor(() -> value.get() != null && !value.get().isEmpty());
        return value.get();
    }

    private void assertStarts(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Calls onKeyDown directly, as a back key press would reach it.
     */
    private void back() {
        choose.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void refreshPutsFavoriteAndAllChannelsOnTop() {
        List<String> live = new java.util.ArrayList<>();
        firstValue(dao().getAllCategories()).forEach(c -> live.add(c.getCategoryName()));
        // The two built-in entries come first, ahead of the panel's categories in their order.
        assertEquals(java.util.Arrays.asList("Favorite", "All Channels", "News", "Sports", "Kids"), live);
        // The movie and series lists also start with the favourites entry, -1, which is counted in
        // the three.
        assertEquals("-1", firstValue(dao().getAllMoviesCategories()).get(0).getCategoryId());
        assertEquals(3, firstValue(dao().getAllMoviesCategories()).size());
        assertEquals("-1", firstValue(dao().getAllSeriesCategories()).get(0).getCategoryId());
        assertEquals(3, firstValue(dao().getAllSeriesCategories()).size());
    }

    @Test
    public void refreshKeepsFavoritesHeldBeforeAndTheCatalogueWhenThePanelIsDown() throws Exception {
        // Sets a favourite and deletes a channel directly, so the next refresh has to re-add the
        // missing channel while keeping the favourite.
        offMain(() -> {
            ChannelModel channel = dao().getChannelById(4);
            channel.setFavorite(1);
            dao().updateChannel(channel);
            LavanaApp.getDb().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM channel WHERE num = ?", new Object[]{9});
            return null;
        });
        new ChooseViewModel();
        waitFor(() -> offMain(() -> dao().getChannelById(9) != null && dao().getChannelById(4).getFavorite() == 1));
        // Nothing listens on that port, so this refresh fails to connect. The sleep gives it time
        // to act before the counts are read.
        System.setProperty("lavana.server", "http://127.0.0.1:1");
        new ChooseViewModel();
        Thread.sleep(500);
        // Restores the panel address for the tests that follow.
        TestSupport.usePanel();
        assertEquals(9, (int) offMain(() -> dao().getAllChannelsForChannelNumberSearch().size()));
        assertEquals(5, (int) offMain(() -> dao().getAllMovies().size()));
    }

    @Test
    public void homeHandsOffToLiveAndOpensEachEntry() {
        // Opening the home screen already starts the live player and finishes the home screen.
        assertStarts(LiveZalPlayer.class);
        assertTrue(choose.isFinishing());
        click(choose.findViewById(R.id.linearMovies));
        assertStarts(MoviesActivity.class);
        click(choose.findViewById(R.id.linearSeries));
        assertStarts(SeriesActivity.class);
        click(choose.findViewById(R.id.linearLive));
        assertStarts(LiveZalPlayer.class);
    }

    @Test
    public void settingsStoreChoicesHelpShowsAccountAndBackClosesOneLevel() {
        TimeZone zone = TimeZone.getDefault();
        // A fixed zone makes the expiration date shown in help read the same on every machine. The
        // finally block restores the old default.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            click(choose.findViewById(R.id.img_setting_choose));
            assertEquals(View.VISIBLE, choose.findViewById(R.id.customizeSettingsView).getVisibility());
            click(choose.findViewById(R.id.linearReboot));
            assertEquals(1, helper.getReboot());

            click(choose.findViewById(R.id.linearAspectRatio));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The second choice in the aspect ratio dialog stores stretch.
            dialog.getListView().performItemClick(null, 1, 1);
            assertEquals("stretch", helper.getScaleMode());

            click(choose.findViewById(R.id.linearClearDisk));
            assertEquals("Disk Cleared", ShadowToast.getTextOfLatestToast());

            click(choose.findViewById(R.id.tv_help));
            assertEquals("2030-01-01 01:00", ((TextView) choose.findViewById(R.id.tv_Date)).getText().toString());
            assertEquals("1.5.1", ((TextView) choose.findViewById(R.id.tv_App_Version)).getText().toString());
            assertEquals(TestSupport.USER, ((TextView) choose.findViewById(R.id.tv_userName)).getText().toString());

            // Each back closes one level: first help, then settings, which brings back the home
            // entries.
            back();
            assertEquals(View.GONE, choose.findViewById(R.id.help_View).getVisibility());
            assertEquals(View.VISIBLE, choose.findViewById(R.id.customizeSettingsView).getVisibility());
            back();
            assertEquals(View.GONE, choose.findViewById(R.id.customizeSettingsView).getVisibility());
            assertEquals(View.VISIBLE, choose.findViewById(R.id.linearLive).getVisibility());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void signOutClearsPreferencesAndDatabase() {
        // Drops the live player start from opening, so the next start read is the one after sign
        // out.
        nextStarted();
        click(choose.findViewById(R.id.linearRestApp));
        assertNull(helper.getUserName());
        // The database is cleared in the background, so the test waits until all three tables are
        // empty.
        waitFor(() -> offMain(() -> dao().getAllChannelsForChannelNumberSearch().isEmpty()
                && dao().getAllMovies().isEmpty() && dao().getAllSeries().isEmpty()));
        assertStarts(Login.class);
    }

    @Test
    public void deleteDirRemovesNestedFolders() throws Exception {
        File root = Files.createTempDirectory("cache").toFile();
        File inner = new File(root, "a/b");
        assertTrue(inner.mkdirs());
        assertTrue(new File(inner, "f.tmp").createNewFile());
        assertTrue(new File(root, "g.tmp").createNewFile());
        // Removes the nested files and folders and returns true. A second call on the removed root
        // returns false.
        assertTrue(Choose.deleteDir(root));
        assertFalse(root.exists());
        assertFalse(Choose.deleteDir(root));
    }
}
