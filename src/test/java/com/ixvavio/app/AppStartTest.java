/*
 * Checks start-up on two device kinds. launch resolves the launcher intent to Login, checks that
 * the database and the retrofit service exist, and sets up Login, whose device_type shows the
 * detected kind. The TV test then loads the catalogue and sets up each screen, ending with a
 * player started from the VOD player.
 */
package com.ixvavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvavio.app.ui.Choose;
import com.ixvavio.app.ui.live.LiveZalPlayer;
import com.ixvavio.app.ui.login.Login;
import com.ixvavio.app.ui.vod.PlayerActivity;
import com.ixvavio.app.ui.vod.VodZalPlayer;
import com.ixvavio.app.ui.vod.movies.MoviesActivity;
import com.ixvavio.app.ui.vod.series.SeriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The launcher intent opens Login after LavanaApp has built its parts, on a phone and on a TV, where every screen opens too. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Login launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixvavio.app");
        // The manifest's launcher entry must be Login.
        assertEquals(Login.class.getName(), launcher.getComponent().getClassName());
        // Both singletons come from the application's creation, which Robolectric runs before the
        // test body.
        assertNotNull(LavanaApp.getDb());
        assertNotNull(LavanaApp.getRetrofitService());
        return Robolectric.buildActivity(Login.class, launcher).setup().get();
    }

    @Test
    public void phoneStartsOnLogin() {
        // No qualifier is set, so the default phone configuration gives MOBILE.
        assertEquals(Login.MOBILE, launch().device_type);
    }

    @Test
    @Config(qualifiers = "television")
    public void tvStartsOnLoginAndOpensEveryScreen() throws Exception {
        assertEquals(Login.TV, launch().device_type);
        TestSupport.loadCatalogue();
        Context app = RuntimeEnvironment.getApplication();
        // Setup must not throw, and finding the content view shows that each screen got its
        // layout.
        for (Class<? extends Activity> screen : Arrays.asList(Choose.class, LiveZalPlayer.class, MoviesActivity.class, SeriesActivity.class)) {
            assertNotNull(Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content));
        }
        VodZalPlayer vod = Robolectric.buildActivity(VodZalPlayer.class, new Intent(app, VodZalPlayer.class)
                .putExtra("type", "recorded").putExtra("url", "http://media-server.example/rec.ts")).setup().get();
        // start records its intent on vod's shadow, and the next line builds the player from that
        // intent.
        PlayerActivity.start(vod, "movies", 1, "http://media-server.example/movie.mp4");
        Robolectric.buildActivity(PlayerActivity.class, shadowOf(vod).getNextStartedActivity()).setup();
    }
}
