/*
 * Plays one video in a VLC-based player screen. Callers use start, which packs a type, a numeric
 * id and a URL into the intent; onCreate reads them back, sets the surface to fill mode and starts
 * playback of the URL. getComponents supplies the overlays the base activity shows, each pairing a
 * view with a presenter held by the activity's ViewModel store.
 */
package com.ixvavio.app.ui.vod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.iptv.player.SurfaceSize;
import com.iptv.player.VlcPlayerActivity;
import com.iptv.player.components.Component;
import com.iptv.player.components.controllers.ControllersPresenter;
import com.iptv.player.components.controllers.ControllersView;
import com.iptv.player.components.loading.LoadingPresenter;
import com.iptv.player.components.loading.LoadingView;
import com.iptv.player.components.signalStrength.SignalStrengthPresenter;
import com.iptv.player.components.signalStrength.SignalStrengthView;
import com.ixvavio.app.data.model.movies.MoviesModel;

import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends VlcPlayerActivity {

    private int movieId;
    private String type, movieUrl;

    private MoviesModel mMovie;
    /**
     * Extra keys here must match the ones read in onCreate: "type", "movieId" and "url".
     */
    public static void start(Context context, String type, Integer movieId, String movieUrl) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("movieId", movieId);
        intent.putExtra("url", movieUrl);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            // Defaults to -1 when the launching intent carried no id.
            movieId = getIntent().getIntExtra("movieId", -1);
            movieUrl = getIntent().getStringExtra("url");
        }


        // Fill mode is set before setAndPlay so the first frame already uses it.
        setScreenSize(SurfaceSize.SURFACE_FILL);
        setAndPlay(movieUrl);
    }

    @Override
    public List<Component> getComponents() {
        List<Component> components = new ArrayList<>();
        // Presenters come from ViewModelProviders.of(this), so each is scoped to this activity and
        // survives configuration changes while the views are created anew on each call.
        Component controllers = new Component<>(new ControllersView(), ViewModelProviders.of(this).get(ControllersPresenter.class));
        Component loading = new Component<>(new LoadingView(), ViewModelProviders.of(this).get(LoadingPresenter.class));
        Component signalStrength = new Component<>(new SignalStrengthView(), ViewModelProviders.of(this).get(SignalStrengthPresenter.class));
        // List order is controllers, loading, then signal strength.
        components.add(controllers);
        components.add(loading);
        components.add(signalStrength);
        return components;
    }
}
