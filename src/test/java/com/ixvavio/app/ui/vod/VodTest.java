/*
 * Exercises the movies screen, the series screen, PlayerActivity and VodZalPlayer as a user would,
 * against the catalogue loaded before each test. shown reads row texts straight from RecyclerView
 * children by text view id, and row picks the child showing a given text. await waits for an
 * expected value; if the wait fails, it repeats the check with assertEquals so the failure reports
 * both values. Screen changes are checked through the next started intent. The series player's
 * current menu is read by reflection through menu.
 */
package com.ixvavio.app.ui.vod;

import static com.ixvavio.app.TestSupport.click;
import static com.ixvavio.app.TestSupport.dao;
import static com.ixvavio.app.TestSupport.loadCatalogue;
import static com.ixvavio.app.TestSupport.nextStarted;
import static com.ixvavio.app.TestSupport.offMain;
import static com.ixvavio.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.Player;
import com.ixvavio.app.R;
import com.ixvavio.app.ui.SeriesViewModel;
import com.ixvavio.app.ui.vod.movies.MoviesActivity;
import com.ixvavio.app.ui.vod.series.SeriesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** Movies, movie playback, the series screen and the series player, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class VodTest {
    /**
     * Base of the movie URLs the tests expect; a stream number and .mp4 are appended to it.
     */
    private static final String MOVIE = "http://media-server.example/movie/demo/demo123/";
    /**
     * Text view ids of a category row in the movie and series lists, as passed to shown and row.
     */
    private static final int MOVIE_CAT = R.id.tv_movie_category_name_item, SERIES_CAT = R.id.tv_series_category_name_item;

    @Before
    public void setUp() throws Exception {
        loadCatalogue();
    }

    /** The texts (view textId) of the rows the list shows, in order. */
    private static List<String> shown(RecyclerView rv, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    private static View row(RecyclerView rv, int textId, String text) {
        int i = shown(rv, textId).indexOf(text);
        // A missing text fails here with the shown texts in the message, instead of looking up
        // child -1.
        assertTrue(text + " not in " + shown(rv, textId), i >= 0);
        return rv.getChildAt(i);
    }

    private static <T> void await(T expected, Supplier<T> actual) {
        try {
            // An AssertionError from the wait is replaced by one from assertEquals that shows both
            // values. If the value arrives in between, that second check passes.
            waitFor(() -> expected.equals(actual.get()));
        } catch (AssertionError e) {
            assertEquals(expected, actual.get());
        }
    }

    private static List<String> list(String... texts) {
        return Arrays.asList(texts);
    }

    /**
     * Collects the text of every TextView in the tree, depth first with the parent before its
     * children, so a check does not depend on where a text sits.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    private static void key(Activity activity, int code) {
        // Only the down event is sent, and the looper is not idled here, so anything checked right
        // after must happen inside onKeyDown.
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private static void assertStarted(Class<?> screen, Intent started) {
        assertNotNull("nothing started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static VodZalPlayer player(Intent intent) {
        return Robolectric.buildActivity(VodZalPlayer.class, intent).setup().get();
    }

    private static Intent playerIntent(String type) {
        // The player's mode comes from the type extra; these tests use series, movies and
        // recorded.
        return new Intent(RuntimeEnvironment.getApplication(), VodZalPlayer.class).putExtra("type", type);
    }

    /** The player for series 301 as the series screen opens it, once both menus are filled. */
    private static VodZalPlayer seriesPlayer() {
        // Series 301 in category 20 with an empty image, the same extras the series screen sends
        // for Coastline.
        VodZalPlayer player = player(playerIntent("series").putExtra("seriesId", 301)
                .putExtra("categoryId", "20").putExtra("seriesImg", ""));
        await(list("Season 1", "Season 2"), () -> shown(player.rv_Seasons, R.id.tv_season_name));
        // The menu build may append the view model's rows after the first season's (VodZalPlayer says so).
        await(list("Coastline S01E01 Low Tide", "Coastline S01E02 The Pier"), () -> {
            List<String> rows = shown(player.rv_Episodes, R.id.tv_episode_name);
            // Only the first two rows are compared, since more rows may follow them. A shorter
            // list is returned whole, so the wait keeps polling.
            return rows.size() < 2 ? rows : rows.subList(0, 2);
        });
        return player;
    }

    @Test
    public void movieCategoryListsItsMoviesAndAClickPlaysOne() {
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.rv_MoviesCategories), grid = activity.findViewById(R.id.rv_Movies);
        await(list("Favorite", "Action", "Comedy"), () -> shown(categories, MOVIE_CAT));
        // Action shows its three movies. Steel Horizon then starts PlayerActivity with the URL
        // ending in 202.mp4.
        click(row(categories, MOVIE_CAT, "Action"));
        await(list("Harbour Run", "Steel Horizon", "Night Convoy"), () -> shown(grid, R.id.movieName));
        click(row(grid, R.id.movieName, "Steel Horizon"));
        Intent started = nextStarted();
        assertStarted(PlayerActivity.class, started);
        assertEquals(MOVIE + "202.mp4", started.getStringExtra("url"));
    }

    @Test
    public void playerActivityShowsItsUrlAndComponents() {
        String url = MOVIE + "201.mp4";
        // start is given a plain activity as context, and the intent it launches is built into a
        // real PlayerActivity.
        PlayerActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "movies", 1, url);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, nextStarted()).setup().get();
        List<String> texts = texts(activity.getWindow().getDecorView());
        // containsAll ignores order and any extra texts, and the full list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(list(url, "Controls", "Loading", "Signal")));
    }

    @Test
    public void seriesCategoryListsItsSeriesAndAClickOpensThePlayer() {
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.rv_SeriesCategories), grid = activity.findViewById(R.id.rv_Series);
        await(list("Favorite", "Drama", "Documentary"), () -> shown(categories, SERIES_CAT));
        // A tap while a data change is pending, when the row has no adapter position, is ignored.
        categories.getAdapter().notifyDataSetChanged();
        click(row(categories, SERIES_CAT, "Drama"));
        // The ignored first click leaves the grid hidden. The second click, made once the change
        // has been applied, opens Drama.
        assertEquals(View.GONE, grid.getVisibility());
        click(row(categories, SERIES_CAT, "Drama"));
        await(list("Coastline", "Quiet Valley"), () -> shown(grid, R.id.seriesName));
        click(row(grid, R.id.seriesName, "Coastline"));
        Intent started = nextStarted();
        assertStarted(VodZalPlayer.class, started);
        assertEquals("series", started.getStringExtra("type"));
        assertEquals(301, started.getIntExtra("seriesId", -1));
        assertEquals("20", started.getStringExtra("categoryId"));
        assertEquals("", started.getStringExtra("seriesImg"));
    }

    @Test
    public void seriesPlayerShowsInfoSwitchesSeasonAndPlaysAnEpisode() {
        // A phone: rows are tapped, not focused first.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        VodZalPlayer player = seriesPlayer();
        // The five info fields fill once the series details arrive, so they are compared together
        // in one wait.
        await(list("2019-03-01", "Drama", "A harbour town keeps its secrets.", "Ann Reed, Tom Hale", "Mara Quinn"),
                () -> list(player.releasedate.getText().toString(), player.genre.getText().toString(),
                        player.plot.getText().toString(), player.cast.getText().toString(), player.director.getText().toString()));
        // Season 2 replaces the episode list, and tapping its second episode starts PlayerActivity
        // with that episode's URL.
        click(row(player.rv_Seasons, R.id.tv_season_name, "Season 2"));
        await(list("Coastline S02E01 Storm Season", "Coastline S02E02 Lighthouse"), () -> shown(player.rv_Episodes, R.id.tv_episode_name));
        click(row(player.rv_Episodes, R.id.tv_episode_name, "Coastline S02E02 Lighthouse"));
        Intent started = nextStarted();
        assertStarted(PlayerActivity.class, started);
        assertEquals("http://media-server.example/series/demo/demo123/1004.mp4", started.getStringExtra("url"));
        // The view model lists the season it is asked for.
        SeriesViewModel model = ViewModelProviders.of(player).get(SeriesViewModel.class);
        model.getEpisodeBySeason(2);
        await(list("Coastline S02E01 Storm Season", "Coastline S02E02 Lighthouse"), () -> {
            List<String> names = new ArrayList<>();
            // The live data holds null until the model publishes, so an empty list is returned and
            // the wait keeps polling.
            if (model.getEpisodeLiveData().getValue() != null) model.getEpisodeLiveData().getValue().forEach(e -> names.add(e.getName()));
            return names;
        });
    }

    @Test
    public void longPressPutsMovieAndSeriesInFavoriteAndBackStepsBack() {
        MoviesActivity movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        RecyclerView categories = movies.findViewById(R.id.rv_MoviesCategories), grid = movies.findViewById(R.id.rv_Movies);
        await(list("Favorite", "Action", "Comedy"), () -> shown(categories, MOVIE_CAT));
        click(row(categories, MOVIE_CAT, "Comedy"));
        await(list("Sunday Kitchen", "The Lost Umbrella"), () -> shown(grid, R.id.movieName));
        // The long press toggles the movie into favorites; the favorite count, read through
        // offMain, becomes 1.
        row(grid, R.id.movieName, "The Lost Umbrella").performLongClick();
        await(1, () -> offMain(() -> dao().getFavoriteMovies().size()));
        // Back from the grid hides it and shows the categories again. Favorite then lists the
        // movie with its favorite icon visible.
        key(movies, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, categories.getVisibility());
        click(row(categories, MOVIE_CAT, "Favorite"));
        await(list("The Lost Umbrella"), () -> shown(grid, R.id.movieName));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imgMovieFav).getVisibility());

        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView seriesCategories = series.findViewById(R.id.rv_SeriesCategories), seriesGrid = series.findViewById(R.id.rv_Series);
        await(list("Favorite", "Drama", "Documentary"), () -> shown(seriesCategories, SERIES_CAT));
        click(row(seriesCategories, SERIES_CAT, "Documentary"));
        await(list("Ocean Worlds"), () -> shown(seriesGrid, R.id.seriesName));
        row(seriesGrid, R.id.seriesName, "Ocean Worlds").performLongClick();
        await(1, () -> offMain(() -> dao().getFavoriteSeries().size()));
        // The series screen behaves the same way: Back hides the grid, and Favorite lists the
        // series just added.
        key(series, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, seriesGrid.getVisibility());
        click(row(seriesCategories, SERIES_CAT, "Favorite"));
        await(list("Ocean Worlds"), () -> shown(seriesGrid, R.id.seriesName));
    }

    @Test
    public void searchNarrowsTheMoviesAndAHitPlaysInVodZalPlayer() {
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        click(activity.findViewById(R.id.img_search_movies));
        RecyclerView hits = activity.findViewById(R.id.rv_search_movies);
        // Opening search shows five movies before anything is typed. Typing night narrows the list
        // to Night Convoy.
        await(5, () -> hits.getChildCount());
        ((EditText) activity.findViewById(R.id.ed_search_movies)).setText("night");
        await(list("Night Convoy"), () -> shown(hits, R.id.movieName));
        click(row(hits, R.id.movieName, "Night Convoy"));
        Intent started = nextStarted();
        assertStarted(VodZalPlayer.class, started);
        assertEquals("movies", started.getStringExtra("type"));
        // The hit opens VodZalPlayer in movies mode with movie id 3, which shows the URL ending in
        // 203.mp4. Back then finishes the player.
        assertEquals(3, started.getIntExtra("movieId", -1));
        VodZalPlayer player = player(started);
        await(list(MOVIE + "203.mp4"), () -> texts(player.playerView));
        key(player, KeyEvent.KEYCODE_BACK);
        assertTrue(player.isFinishing());
    }

    /**
     * The menus' rows ask for focus while RecyclerView rebinds them detached, which the phone
     * configuration's default touch mode refuses here, so the current menu is read from the player.
     */
    private static String menu(VodZalPlayer player) {
        return ReflectionHelpers.getField(player, "currentView");
    }

    @Test
    public void seriesPlayerSwapsMenusReturnsToThemAtTheEndAndBackCloses() {
        VodZalPlayer player = seriesPlayer();
        // Left opens the seasons menu and right the episodes, and right again returns to seasons,
        // so right toggles between the two.
        key(player, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("menu_seas", menu(player));
        key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("menu_epis", menu(player));
        key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("menu_seas", menu(player));
        // With the episodes hidden, an ended playback brings the episode menu back, visible,
        // without finishing the player.
        player.rv_Episodes.setVisibility(View.GONE);
        player.onPlayerStateChanged(false, Player.STATE_ENDED);
        assertEquals("menu_epis", menu(player));
        assertEquals(View.VISIBLE, player.rv_Episodes.getVisibility());
        assertFalse(player.isFinishing());
        key(player, KeyEvent.KEYCODE_BACK);
        assertTrue(player.isFinishing());

        // A series without episodes builds no menus: left and right do nothing.
        VodZalPlayer empty = player(playerIntent("series").putExtra("seriesId", 303)
                .putExtra("categoryId", "21").putExtra("seriesImg", ""));
        // Waiting for the release date makes sure the details have loaded before the keys are
        // sent, and the menu stays at menu_seas.
        await("2018-05-20", () -> empty.releasedate.getText().toString());
        key(empty, KeyEvent.KEYCODE_DPAD_LEFT);
        key(empty, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("menu_seas", menu(empty));

        String url = "http://media-server.example/recorded/demo/7.ts";
        // Recorded playback shows its URL and, unlike series playback, finishes the player when
        // playback ends.
        VodZalPlayer recorded = player(playerIntent("recorded").putExtra("url", url));
        await(list(url), () -> texts(recorded.playerView));
        recorded.onPlayerStateChanged(false, Player.STATE_ENDED);
        assertTrue(recorded.isFinishing());
    }
}
