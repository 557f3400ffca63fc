/*
 * Drives the live TV screen through Robolectric as a user would. Each test starts the activity
 * with start, then clicks arrows, rows and panels or sends key codes through key. It checks the
 * visible views, the saved channel id and view mode, and the database. Playback is read by
 * playing, which takes the text of the video view's first child and compares it with url for a
 * channel number. Rows are read by rows, which forces a layout first so the RecyclerView has bound
 * children to read.
 */
package com.ixvavio.app.ui.live;

import static com.ixvavio.app.TestSupport.click;
import static com.ixvavio.app.TestSupport.dao;
import static com.ixvavio.app.TestSupport.loadCatalogue;
import static com.ixvavio.app.TestSupport.nextStarted;
import static com.ixvavio.app.TestSupport.offMain;
import static com.ixvavio.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.ui.login.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Live TV and its rules: categories, last channel, keys, small dialog, search, Back, sign out. */
@RunWith(RobolectricTestRunner.class)
public class LiveZalPlayerTest {

    @Before
    public void setUp() throws Exception {
        loadCatalogue();
    }

    /**
     * Sets up the activity, then waits for the category label to be non-empty, so no test inspects
     * the screen before its first category is shown.
     */
    private static LiveZalPlayer start() {
        LiveZalPlayer a = Robolectric.buildActivity(LiveZalPlayer.class).setup().get();
        waitFor(() -> a.tv_CategoryName.getText().length() > 0);
        return a;
    }

    private static String url(int num) {
        // Channel numbers map to stream numbers offset by 100, so url(7) ends in 107.ts.
        return "http://media-server.example/live/demo/demo123/" + (100 + num) + ".ts";
    }

    private static String playing(LiveZalPlayer a) {
        // Idling first runs any posted main-thread work, so a zap queued by a click or key is
        // applied before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ((ViewGroup) a.findViewById(R.id.video_view)).getChildAt(0)).getText().toString();
    }

    private static void key(LiveZalPlayer a, int... codes) {
        // Each code goes straight to onKeyDown with a fresh down event. The looper is idled once
        // after all codes, so a run of digits is entered before posted work runs.
        for (int code : codes) a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns its rows' names ("num  name"). */
    private static List<String> rows(RecyclerView rv) {
        // Measuring and laying out at a fixed 1080 by 4000 makes the list bind its rows. The tall
        // height leaves room for every row of these small categories, so the result covers the
        // whole category.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_channel_item_name)).getText().toString());
        return names;
    }

    private static void waitRows(RecyclerView rv, String... names) {
        // The list is laid out again on every poll, so rows bound after a later load are picked
        // up. With no names given, the wait is for an empty list.
        waitFor(() -> rows(rv).equals(Arrays.asList(names)));
    }

    @Test
    public void userPicksANewsChannelAndItPlays() {
        LiveZalPlayer a = start();
        assertEquals("Favorite", a.tv_CategoryName.getText().toString());
        click(a.findViewById(R.id.video_view));
        assertEquals(View.VISIBLE, a.subMenu.getVisibility());
        // The screen starts on Favorite, and two right clicks step from it to News.
        click(a.right);
        click(a.right);
        assertEquals("News", a.tv_CategoryName.getText().toString());
        waitRows(a.rv_channels, "1  World News 24", "2  City News", "3  Business Today");

        // Child 1 is the second row, City News, so the stream is url(2), ending in 102.ts, and
        // channel id 2 is saved.
        click(a.rv_channels.getChildAt(1));
        assertEquals(url(2), playing(a));
        assertEquals(2, LavanaApp.getPreferencesHelper().getChannelId());
        assertEquals("2 - City News", a.tv_channel_name.getText().toString());
        assertEquals(View.VISIBLE, a.channel_info_root.getVisibility());
        assertEquals(View.GONE, a.subMenu.getVisibility());
    }

    @Test
    public void categoriesWrapRoundAtBothEnds() {
        LiveZalPlayer a = start();
        // Left from Favorite wraps to the last category, Kids. Right from Kids wraps back to
        // Favorite, which is empty here.
        click(a.left);
        assertEquals("Kids", a.tv_CategoryName.getText().toString());
        waitRows(a.rv_channels, "8  Cartoon Time", "9  Kids Club");
        click(a.right);
        assertEquals("Favorite", a.tv_CategoryName.getText().toString());
        waitRows(a.rv_channels);
    }

    @Test
    public void lastChannelPlaysOnStartAndUpDownZapWithinTheCategory() {
        // The saved id is set before start, so the activity plays channel 7 on launch.
        LavanaApp.getPreferencesHelper().setChannelId(7);
        LiveZalPlayer a = start();
        waitFor(() -> url(7).equals(playing(a)));
        assertEquals("7 - Tennis Channel", a.tv_channel_name.getText().toString());

        key(a, KeyEvent.KEYCODE_ENTER);
        for (int i = 0; i < 3; i++) click(a.right);
        assertEquals("Sports", a.tv_CategoryName.getText().toString());
        // Back closes the sub menu but leaves Sports as the current category. Down from 7 then
        // plays 4 and Up returns to 7, so zapping moves within the category's own order.
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, a.subMenu.getVisibility());
        key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        waitFor(() -> url(4).equals(playing(a)));
        key(a, KeyEvent.KEYCODE_DPAD_UP);
        waitFor(() -> url(7).equals(playing(a)));
    }

    @Test
    public void numberKeysZapAfterThePauseOrWarnOfAnUnknownNumber() {
        LiveZalPlayer a = start();
        key(a, KeyEvent.KEYCODE_7);
        assertEquals("7", a.tv_channel_number.getText().toString());
        assertEquals(View.VISIBLE, a.channelNumView.getVisibility());
        // A digit only shows the number overlay, and nothing plays until the pause has passed.
        assertEquals("", playing(a));
        // Advancing the looper clock by three seconds fires the delayed zap to channel 7 and hides
        // the overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> url(7).equals(playing(a)));
        assertEquals(View.GONE, a.channelNumView.getVisibility());

        // Two digits build up to 55. With no such channel, a toast warns, and channel 7 keeps
        // playing and stays saved.
        key(a, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_5);
        assertEquals("55", a.tv_channel_number.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "No channel with number 55".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(url(7), playing(a));
        assertEquals(7, LavanaApp.getPreferencesHelper().getChannelId());
    }

    @Test
    public void longPressTogglesFavouriteAndViewModeOutlivesARestart() {
        LiveZalPlayer a = start();
        key(a, KeyEvent.KEYCODE_ENTER);
        click(a.right);
        click(a.right);
        waitRows(a.rv_channels, "1  World News 24", "2  City News", "3  Business Today");
        // A long press opens the small dialog. Info fills the channel text, and Favorite sets the
        // channel's favorite flag to 1, read through offMain.
        a.rv_channels.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, a.smallDialog.getVisibility());
        click(a.linear_smallDialog_Info);
        assertTrue(a.tv_smallDialog_Channel_Info.getText().toString().contains("World News 24"));
        click(a.linear_smallDialog_Favorite);
        waitFor(() -> offMain(() -> dao().getChannelById(1).getFavorite()) == 1);
        assertEquals("Remove from favorites", a.tv_smallDialog_Channel_AddToFavorites.getText().toString());
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, a.smallDialog.getVisibility());
        click(a.left);
        click(a.left);
        assertEquals("Favorite", a.tv_CategoryName.getText().toString());
        waitRows(a.rv_channels, "1  World News 24");

        // A second Favorite toggle empties the Favorite list. View mode then saves grid, and a
        // freshly started activity uses a GridLayoutManager.
        a.rv_channels.getChildAt(0).performLongClick();
        click(a.linear_smallDialog_Favorite);
        waitRows(a.rv_channels);
        click(a.linear_smallDialog_ViewMode);
        assertEquals("grid", LavanaApp.getPreferencesHelper().getViewMode());
        assertTrue(start().rv_channels.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void backWalksThePanelsAndSearchPlaysAHit() {
        LiveZalPlayer a = start();
        // Back with no panel open shows the setting view with the clock filled in.
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.VISIBLE, a.settingView.getVisibility());
        assertTrue(a.tv_time.getText().length() > 0);
        click(a.searchImage);
        assertEquals(View.VISIBLE, a.searchView.getVisibility());
        a.ed_search.setText("sport");
        waitRows(a.rv_search, "4  Sport One", "5  Sport Two");
        // Back closes search and returns to the setting view, and a second Back closes that too.
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, a.searchView.getVisibility());
        assertEquals(View.VISIBLE, a.settingView.getVisibility());
        key(a, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, a.settingView.getVisibility());

        // Back reopens the setting view so the search icon can be reached. Tapping the second hit
        // plays channel 5 and closes both panels.
        key(a, KeyEvent.KEYCODE_BACK);
        click(a.searchImage);
        waitRows(a.rv_search, "4  Sport One", "5  Sport Two");
        click(a.rv_search.getChildAt(1));
        assertEquals(url(5), playing(a));
        assertEquals(View.GONE, a.searchView.getVisibility());
        assertEquals(View.GONE, a.settingView.getVisibility());
    }

    @Test
    public void signOutClearsPreferencesAndDatabaseAndOpensLogin() {
        LiveZalPlayer a = start();
        key(a, KeyEvent.KEYCODE_BACK);
        click(a.settingImage);
        assertEquals(View.VISIBLE, a.customizeSettingsView.getVisibility());
        // The reset item clears the user name, starts Login and finishes this activity. The
        // database is emptied of channels, movies and series, which the test polls through
        // offMain.
        click(a.linearRestApp);
        assertNull(LavanaApp.getPreferencesHelper().getUserName());
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
        waitFor(() -> offMain(() -> dao().getAllChannelsForChannelNumberSearch().isEmpty()
            && dao().getAllMovies().isEmpty() && dao().getAllSeries().isEmpty()));
    }
}
