/*
 * Plays a movie, a series episode or a recorded item full screen with ExoPlayer, and for series
 * shows season and episode menus beside the player. onCreate picks a layout by device type, reads
 * the stored credentials and branches on the "type" intent extra. Movies are looked up on a worker
 * thread and then played, and recorded items play the URL they were given. Series ask the view
 * models for episodes and info, and once episodes arrive the season and episode lists are filled
 * from the local database. The string field currentView records which menu has focus, and the key
 * handler, the adapters' highlighting and the end-of-playback handling all read it.
 */
package com.ixvavio.app.ui.vod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.MoviesRepository;
import com.ixvavio.app.data.SeriesRepository;
import com.ixvavio.app.data.db.ZalDB;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.data.model.series.Episodes.EpisodeModel;
import com.ixvavio.app.data.model.vodInfo.VodInfo;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;
import com.ixvavio.app.ui.MoviesViewModel;
import com.ixvavio.app.ui.SeriesViewModel;
import com.ixvavio.app.ui.vod.series.AdapterEpisodesInPlayer;
import com.ixvavio.app.ui.vod.series.AdapterSeasonInPlayer;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class VodZalPlayer extends AppCompatActivity implements Player.EventListener, VideoListener,
    AdapterEpisodesInPlayer.SeasonCallback, AdapterSeasonInPlayer.SeasonCallback {
    ////////////////////////////////////////////////////////Constants
    private static final String TAG = "ZalApp";
    ////////////////////////////////////////////////////////Members
    private PreferencesHelper helper;
    /**
     * Scale-mode values compared with the stored preference, and only STRETCH changes how play()
     * sizes the video.
     */
    public static final String ORIGINAL = "original";
    public static final String STRETCH = "stretch";
    /**
     * Read once from preferences in onCreate and passed to the movie model to build its stream
     * URL.
     */
    private String password, userName;
    private SeriesViewModel seriesViewModel;
    private MoviesViewModel moviesViewModel;
    private SeriesRepository seriesRepository;
    private MoviesRepository moviesRepository;
    /**
     * Filled by onVideoSizeChanged and reset to an empty string after each use, so the movie start
     * in onCreate normally passes an empty size text.
     */
    private String mVideoSize = "";
    /**
     * Its DAO supplies the season numbers and the episodes of each season.
     */
    private ZalDB db;
     /**
      * Replaced by the DAO's season list in onEpisodesSuccess, and only when that list has
      * entries, so its first entry is the season whose episodes are listed first.
      */
     List<Integer> seasons=new ArrayList<>();
    int seasonInPlayer;
    /**
     * Shared list that the episode adapter is built over, so clearing and refilling this same
     * instance and then notifying the adapter is how the episode menu changes; it is changed on
     * the main thread.
     */
    private List<EpisodeModel> episodeModels=new ArrayList<>();
    /**
     * type holds the intent's "type" extra and is read again by the key handler and the
     * end-of-playback handler.
     */
    private String url,type;
    /////////////////////////////////////////////////Views
    @BindView(R.id.video_view)
    SimpleExoPlayerView playerView;
    @Nullable
    @BindView(R.id.movieImage)
    ImageView movieVodImage;
    @Nullable
    @BindView(R.id.releasedate)
    TextView releasedate;
    @Nullable
    @BindView(R.id.director)
    TextView director;
    @Nullable
    @BindView(R.id.genre)
    TextView genre;
    @Nullable
    @BindView(R.id.cast)
    TextView cast;
    @Nullable
    @BindView(R.id.plot)
    TextView plot;
    @Nullable
    @BindView(R.id.movieLinearInfo)
    LinearLayout movieLinearInfo;
    @Nullable
    @BindView(R.id.contentOfSeries)
    ConstraintLayout contentOfSeries;
    @Nullable
    @BindView(R.id.releasedateLayout)
    LinearLayout releasedateLayout;
    @Nullable
    @BindView(R.id.genreLayout)
    LinearLayout genreLayout;
    @Nullable
    @BindView(R.id.castLayout)
    LinearLayout castLayout;
    @Nullable
    @BindView(R.id.plotLayout)
    LinearLayout plotLayout;
    @Nullable
    @BindView(R.id.directorLayout)
    LinearLayout directorLayout;
    @Nullable
    @BindView(R.id.layoutInfo)
    ScrollView layoutInfo;
    @Nullable
    @BindView(R.id.progressInfo)
    ProgressBar progressInfo;
    @Nullable
    @BindView(R.id.rv_Seasons)
    RecyclerView rv_Seasons;
    @Nullable
    @BindView(R.id.rv_Episodes)
    RecyclerView rv_Episodes;
    @Nullable
    @BindView(R.id.rv_recorded)
    RecyclerView rv_recorded;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.tv_VideoSize)
    TextView tv_VideoSize;
    /////////////////////////////////////////////////members
    private SimpleExoPlayer player;
    private AudioManager audioManager;
    private EpisodeModel mEpisode;
    /**
     * Set on a worker thread in onCreate, and read for movies by onVideoSizeChanged to redraw the
     * title and size.
     */
    private MoviesModel mMovie;
    /**
     * The two type values this class branches on; "recorded" is compared as a literal.
     */
    private final static String SERIES = "series", MOVIES = "movies";
    /////menu
    //first menu
    private static final String MENU_SEAS = "menu_seas";
    /**
     * Created only after the DAO returns at least one season, so the key handler treats null as
     * meaning the menus are not ready.
     */
    private AdapterSeasonInPlayer adapterSeasonInPlayer;
    /**
     * Row position of the highlighted season, kept so a left or right press can restore the
     * highlight when focus moves between menus.
     */
    int selectedSeason;
    //second menu
    private static final String PLAYER = "player";
    private static final String MENU_EPIS = "menu_epis";
    private AdapterEpisodesInPlayer adapterEpisodesInPlayer;
    private static final String MENU_REC = "menu_recorded";
    /**
     * One of MENU_SEAS, MENU_EPIS, MENU_REC or PLAYER, and it decides what Back does and which
     * menu the adapters draw as focused.
     */
    private String currentView;
    int selectedEpisode = -1;
    private int seriesId, movieId, categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Device types 1 and 2 share the TV layout and 0 uses the phone layout; the layout must be
        // set before ButterKnife.bind below looks up the views.
        switch (LavanaApp.getDeviceType(this)) {
            case 1:
                setContentView(R.layout.activity_vod_zal_player_tv);
                break;
            case 2:
                setContentView(R.layout.activity_vod_zal_player_tv);
                break;
            case 0:
                setContentView(R.layout.activity_vod_zal_player_phone);
                break;
        }
        ButterKnife.bind(this);
        // Keeps the screen awake during playback and hides the status bar, while the system UI
        // flags are applied later in onStart and on focus.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        helper = LavanaApp.getPreferencesHelper();
        userName = helper.getUserName();
        password = helper.getPassword();
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Both view models are scoped to this activity, and their observers are registered before
        // any request below so that every response reaches its handler.
        moviesViewModel= ViewModelProviders.of(this).get(MoviesViewModel.class);
        seriesViewModel= ViewModelProviders.of(this).get(SeriesViewModel.class);
        // Series info comes from the movies view model, while episode lists come from the series
        // view model.
        moviesViewModel.getSeriesInfoLiveData().observe(this,(this::onSeriesInfoResponse));
        seriesViewModel.getEpisodesLiveData().observe(this, this::onEpisodesResponse);
        seriesViewModel.getEpisodeLiveData().observe(this, this::onEpisodesSuccess);

        seriesRepository = SeriesRepository.getInstance();
        moviesRepository = MoviesRepository.getInstance();
        db=LavanaApp.getDb();

        // Precondition: the "type" extra must be present. Only "series", "recorded" and "movies"
        // set up content here; any other value leaves currentView unset.
        type = getIntent().getStringExtra("type");
        if (type.equals(SERIES)) {
            currentView = MENU_SEAS;
            // contentOfSeries and movieVodImage are @Nullable fields, so the series branch needs a
            // layout that has them.
            contentOfSeries.setVisibility(View.VISIBLE);
            // A missing seriesId gives -1, in which case no episodes or info are requested and the
            // menus stay empty.
            seriesId=getIntent().getIntExtra("seriesId",-1);
            // categoryId arrives as a string and is parsed here, so a missing or non-numeric value
            // throws during onCreate.
            categoryId= Integer.parseInt(getIntent().getStringExtra("categoryId"));
            String seriesImg=getIntent().getStringExtra("seriesImg");
            RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
            Glide.with(this).load(seriesImg).apply(options).into(movieVodImage);
            if (seriesId != -1){
                // The thread only posts back to the main thread, so both calls run there, and
                // episodes are requested before the info trigger.
                new Thread(){
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            getSeriesEpisodes();
                            moviesViewModel.setSeriesInfoTrigger(String.valueOf(seriesId));

                        });
                    }
                }.start();
            }

        } else if (type.equals("recorded")) {
            // Recorded items start playback at once, and MENU_REC makes Back close the player
            // while left and right do nothing.
            play(getIntent().getStringExtra("url"));
            currentView = MENU_REC;
        } else if (type.equals(MOVIES)) {
            // movieId is the movie's num; PLAYER lets Back close the player.
            movieId = getIntent().getIntExtra("movieId", -1);
            currentView = PLAYER;
            new Thread() {
                @Override
                public void run() {
                    // The lookup runs off the main thread, and playback plus the title overlay are
                    // then started on the main thread with the result.
                    mMovie = moviesViewModel.getMovieById(movieId);
                    runOnUiThread(() -> {
                        play(mMovie.getMovieStreamUrl(userName, password));
                        ShowChannelsInfo(mMovie, mVideoSize);
                    });
                }
            }.start();
        }
        // Sets up crash reporting for this activity's process.
        Fabric.with(this, new Crashlytics());
    }

    private void onEpisodesResponse1(List<EpisodeModel> episodes) {
        adapterEpisodesInPlayer = new AdapterEpisodesInPlayer(this, episodeModels, this);
        rv_Seasons.setVisibility(View.VISIBLE);
        rv_Episodes.setVisibility(View.VISIBLE);
        layoutInfo.setVisibility(View.VISIBLE);

        rv_Episodes.setLayoutManager(new LinearLayoutManager(this));
        rv_Episodes.setHasFixedSize(true);
        rv_Episodes.setAdapter(adapterEpisodesInPlayer);

        new Thread() {
            @Override
            public void run() {

                List<EpisodeModel> seasonEpisodes = db.getDao().getEpisodesBySeason(seasons.get(0));
                if (seasonEpisodes.size() > 0) {
                    episodeModels.clear();
                    for (EpisodeModel i : seasonEpisodes) {
                        if (!episodeModels.contains(i))
                            episodeModels.add(i);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rv_Episodes.requestFocus();
                        progressInfo.setVisibility(View.GONE);

                    }
                });
            }
        }.start();

        if (episodes.size() > 0) {
            for (EpisodeModel i : episodes) {
                if (!episodeModels.contains(i))
                    episodeModels.add(i);
            }
        }
    }

    /**
     * Each time the window regains focus, for example after a dialog closes, the fullscreen and
     * sticky immersive flags are applied again so the navigation bar stays hidden.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }

    /**
     * Observer of the series episodes request. On SUCCESS with data it calls
     * getEpisodeBySeason(0), whose result comes through the episode LiveData that onCreate routes
     * to onEpisodesSuccess. On ERROR it shows the message as a toast, and a null resource or
     * LOADING does nothing.
     */
    private void onEpisodesResponse(Resource<List<EpisodeModel>> listResource) {
        Log.e("vodplayer","done");
        if (listResource != null) {
            switch (listResource.status) {
                case SUCCESS:
                    Log.e("vodplayerSUCCESS","done");
                    if (listResource.data != null) {
                        seriesViewModel.getEpisodeBySeason(0);
                    }
                    break;
                case ERROR:
                    Log.e("vodplayer","done");
                    MDToast.makeText(this, listResource.message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    break;
                case LOADING:
                    break;
            }
        }
    }

    /**
     * Runs on the main thread as a LiveData observer. A worker reads the season numbers, and when
     * there are any the main thread builds both adapters, shows the menus and sets focus to the
     * episode list. A second worker then loads the first season. If the DAO returns no seasons
     * nothing is built and the adapters stay null.
     */
    private void onEpisodesSuccess(List<EpisodeModel> episodes) {

        new Thread(){
            @Override
            public void run() {
                List<Integer> seasonModels = db.getDao().getSeason();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (seasonModels.size() > 0) {
                            // The field now refers to the DAO's list itself, so later reads such
                            // as seasons.get(0) use that list.
                            seasons = seasonModels;
                            adapterSeasonInPlayer = new AdapterSeasonInPlayer(VodZalPlayer.this, seasonModels, VodZalPlayer.this);
                            rv_Seasons.setLayoutManager(new LinearLayoutManager(VodZalPlayer.this));
                            rv_Seasons.setHasFixedSize(true);
                            rv_Seasons.setAdapter(adapterSeasonInPlayer);
                            currentView = MENU_EPIS;
                            // A new episode adapter is built over the same episodeModels instance
                            // every time, so filling that list later feeds this adapter.
                            adapterEpisodesInPlayer = new AdapterEpisodesInPlayer(VodZalPlayer.this, episodeModels, VodZalPlayer.this);
                            rv_Seasons.setVisibility(View.VISIBLE);
                            rv_Episodes.setVisibility(View.VISIBLE);
                            layoutInfo.setVisibility(View.VISIBLE);

                            rv_Episodes.setLayoutManager(new LinearLayoutManager(VodZalPlayer.this));
                            rv_Episodes.setHasFixedSize(true);
                            rv_Episodes.setAdapter(adapterEpisodesInPlayer);

                            new Thread(){
                                @Override
                                public void run() {

                                    // Loads the episodes of the first season only. The shared list
                                    // is replaced only when that season has rows; an empty result
                                    // keeps whatever was listed before. The list is changed on the
                                    // main thread, right before the adapter is told.
                                    List<EpisodeModel> seasonEpisodes = db.getDao().getEpisodesBySeason(seasons.get(0));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (seasonEpisodes.size() > 0) {
                                                episodeModels.clear();
                                                for (EpisodeModel i : seasonEpisodes) {
                                                    if (!episodeModels.contains(i))
                                                        episodeModels.add(i);
                                                }
                                            }
                                            adapterEpisodesInPlayer.notifyDataSetChanged();
                                            rv_Episodes.requestFocus();
                                            progressInfo.setVisibility(View.GONE);

                                        }
                                    });

                                }
                            }.start();

                            // This merge runs in the same main-thread task that started the worker
                            // above, so it always runs before the worker's posted replace. When
                            // the first season has rows, clear() then drops these merged items.
                            if (episodes.size() > 0) {
                                for (EpisodeModel i : episodes) {
                                    if (!episodeModels.contains(i))
                                        episodeModels.add(i);
                                }
                            }

                        }
                    }
                });
            }
        }.start();

        // Runs on the main thread before the season query posts back, so episodeModels already
        // holds the delivered episodes when the adapter is built over it. contains() depends on
        // EpisodeModel equality to skip duplicates.
        if (episodes.size() > 0) {
            for (EpisodeModel i : episodes) {
                if (!episodeModels.contains(i))
                    episodeModels.add(i);
            }
        }
    }

    /**
     * Queries one season on a worker thread, then on the main thread replaces the shared list and
     * refreshes the episode adapter with the current focus. An empty season keeps the previous
     * episodes on screen, and the adapter is only touched once it exists.
     */
    private void getEpisodesBySeason(Integer season) {
        new Thread() {
            @Override
            public void run() {
                List<EpisodeModel> seasonEpisodes = db.getDao().getEpisodesBySeason(season);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Changed on the main thread, so the list never shrinks under a layout.
                        if (seasonEpisodes.size() > 0) {
                            episodeModels.clear();
                            for (EpisodeModel i : seasonEpisodes) {
                                if (!episodeModels.contains(i))
                                    episodeModels.add(i);
                            }
                        }
                        if (adapterEpisodesInPlayer != null) {

                            adapterEpisodesInPlayer.setSeasons(true);
                            adapterEpisodesInPlayer.setCurrentView(currentView);

                            adapterEpisodesInPlayer.notifyDataSetChanged();

                        }

                    }
                });


            }
        }.start();
    }

    /**
     * Both ids are sent as strings, and the response comes back through the episodes LiveData
     * handled by onEpisodesResponse.
     */
    private void getSeriesEpisodes() {
        seriesViewModel.getSeriesEpisodes(String.valueOf(categoryId), String.valueOf(seriesId));

    }

    /**
     * Shows the movie as "num - name", for example 12 and "Heat" give "12 - Heat", together with
     * the size text. A worker then sleeps 3 seconds and a nested thread posts the hide to the main
     * looper, so the view changes on the main thread. If the sleep is interrupted, the hide is
     * posted at once.
     */
    private void ShowChannelsInfo(final MoviesModel movie, String videoSize) {
        String channelNameNumber = movie.getNum() + " - " + movie.getName();

        tv_channel_name.setText(channelNameNumber);
        tv_VideoSize.setText(videoSize);

        new Thread() {
            @Override
            public void run() {

                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        new Handler(LavanaApp.getAppContext().getMainLooper()).post(() -> tv_VideoSize.setVisibility(View.GONE));

                    }
                }.start();

            }
        }.start();
    }

    private void ShowSeriesInfo(final EpisodeModel episode, String videoSize) {
        String channelNameNumber = episode.getName();

        tv_channel_name.setText(channelNameNumber);
        tv_VideoSize.setText(videoSize);

        new Thread() {
            @Override
            public void run() {

                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        new Handler(LavanaApp.getAppContext().getMainLooper()).post(() -> tv_VideoSize.setVisibility(View.GONE));

                    }
                }.start();

            }
        }.start();
    }

    public void showDialog(Activity activity, String title, CharSequence message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        if (title != null) builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("Show Series Menu", (dialog, which) -> {

            rv_Seasons.setVisibility(View.VISIBLE);
            rv_Episodes.setVisibility(View.VISIBLE);
            layoutInfo.setVisibility(View.VISIBLE);
            rv_Episodes.requestFocus();

            currentView = MENU_EPIS;

        });
        builder.setPositiveButton("Close player", (dialog, which) -> finish());
        builder.show();
    }

    /**
     * Returning true consumes the key, so only keys in the default branch reach the system
     * handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Left and right do the same thing, which is to swap focus between the season and episode
        // menus. In the recorded view, or before the menus are built, they are consumed and do
        // nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_ALT_LEFT:
                if (adapterSeasonInPlayer == null) return true;
                switch (currentView) {
                    case MENU_EPIS:
                        currentView = MENU_SEAS;
                        adapterEpisodesInPlayer.setCurrentView(currentView);
                        adapterEpisodesInPlayer.notifyDataSetChanged();
                        adapterSeasonInPlayer.setCurrentView(currentView);
                        adapterSeasonInPlayer.setSelectSeason(selectedSeason);

                        adapterSeasonInPlayer.notifyDataSetChanged();

                        break;
                    case MENU_SEAS:
                        currentView = MENU_EPIS;
                        adapterEpisodesInPlayer.setCurrentView(currentView);
                        adapterEpisodesInPlayer.notifyDataSetChanged();
                        adapterSeasonInPlayer.setCurrentView(currentView);
                        adapterSeasonInPlayer.setSelectSeason(selectedSeason);

                        adapterSeasonInPlayer.notifyDataSetChanged();

                        break;
                    case MENU_REC:
                        break;
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                if (adapterSeasonInPlayer == null) return true;
                switch (currentView) {
                    case MENU_EPIS:
                        currentView = MENU_SEAS;
                        adapterEpisodesInPlayer.setCurrentView(currentView);
                        adapterEpisodesInPlayer.notifyDataSetChanged();

                        adapterSeasonInPlayer.setCurrentView(currentView);
                        adapterSeasonInPlayer.setSelectSeason(selectedSeason);
                        adapterSeasonInPlayer.notifyDataSetChanged();
                        break;
                    case MENU_SEAS:
                        currentView = MENU_EPIS;
                        adapterEpisodesInPlayer.setCurrentView(currentView);
                        adapterEpisodesInPlayer.notifyDataSetChanged();
                        adapterSeasonInPlayer.setCurrentView(currentView);
                        adapterSeasonInPlayer.setSelectSeason(selectedSeason);
                        adapterSeasonInPlayer.notifyDataSetChanged();
                        break;
                    case MENU_REC:

                        break;
                }
                return true;

            // From PLAYER, a series reopens the episode menu and anything else closes the
            // activity. From any menu Back closes the activity, and any other state consumes Back
            // without acting.
            case KeyEvent.KEYCODE_BACK:
                if (currentView.equals(PLAYER)) {
                    if (type.equals(SERIES)) {
                        currentView = MENU_EPIS;
                        rv_Seasons.setVisibility(View.VISIBLE);
                        rv_Episodes.setVisibility(View.VISIBLE);
                        layoutInfo.setVisibility(View.VISIBLE);

                        adapterEpisodesInPlayer.notifyDataSetChanged();

                        return true;
                    } else {
                        finish();
                        return true;
                    }
                } else if (currentView.equals(MENU_EPIS) || currentView.equals(MENU_SEAS) || currentView.equals(MENU_REC)) {
                    finish();
                    return true;
                }
                return true;

            // Unhandled keys, such as volume or the centre button, are logged and passed to the
            // superclass, so the system and the focused views still get them.
            default:
                Log.d("OnKey", String.valueOf(keyCode));
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the immersive flags to the player view every time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUi();

    }

    /**
     * The null check makes this safe to call twice, and nulling the field lets onPause, onResume
     * and play() tell that no player is active. It runs before each new stream and in onDestroy.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player.removeListener(this);
            player.removeVideoListener(this);
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Creates a new player for each URL after releasing the old one, with adaptive track selection
     * driven by a bandwidth meter. The URL goes through an extractor source, which reads a single
     * media file or stream. Playback starts as soon as enough data is buffered.
     */
    private void play(@NonNull String url) {
        releasePlayer();

        playerView.setVisibility(View.VISIBLE);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(factory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CloudinaryExoplayer"));
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        Log.e(TAG, "Video Url :" + url);
        Uri videoUrl = Uri.parse(url);
        // The null handler and listener mean the source reports no load events of its own;
        // failures reach onPlayerError through the player listener added below.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(videoUrl, dataSourceFactory, extractorsFactory, null, null);
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        playerView.setUseController(true);
        player.addListener(this);
        player.addVideoListener(this);
        // The stored scale mode must be non-null. STRETCH fills the view and crops the video to
        // fit, and any other value leaves the view's default resize mode.
        if (helper.getScaleMode().equals(STRETCH)) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }

    }

    /**
     * Pausing keeps the player and its position; onResume sets play-when-ready again, and the full
     * release only happens in onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) player.setPlayWhenReady(true);
    }

    /**
     * Hides the status and navigation bars over the player, and the sticky immersive flag makes a
     * swipe show them only for a short time.
     */
    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(

            View.SYSTEM_UI_FLAG_LOW_PROFILE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );

    }

    /**
     * The empty callbacks here and below are required by Player.EventListener and VideoListener
     * and have no effect in this activity.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Only the ended state acts. A series goes back to the episode menu with focus set to
     * MENU_EPIS, and any other type closes the activity. The other states are only logged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                Log.i(TAG, "playbackState:STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                Log.i(TAG, "playbackState:STATE_BUFFERING");
                break;
            case Player.STATE_READY:
                Log.i(TAG, "playbackState:STATE_READY");
                break;
            case Player.STATE_ENDED:
                Log.i(TAG, "playbackState:STATE_ENDED");
                if (type.equals(SERIES)) {
                    currentView = MENU_EPIS;
                    rv_Seasons.setVisibility(View.VISIBLE);
                    rv_Episodes.setVisibility(View.VISIBLE);
                    layoutInfo.setVisibility(View.VISIBLE);

                    adapterEpisodesInPlayer.notifyDataSetChanged();

                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    /**
     * Logs the error and shows a toast. The player is neither released nor retried, so the user
     * must pick something else or go back.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i(TAG, "error : " + error);
        MDToast.makeText(this, "Something went wrong while loading this channel\nplease change the channel or try again later.", 3).show();

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Builds the size label from the decoded frame, for example 1280 by 720 gives "1280 x 720 HD"
     * and 720 by 576 gives "720 x 576 SD", with 720 lines as the HD threshold. For movies it
     * redraws the overlay, which hides the label again after 3 seconds.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        mVideoSize = width + " x " + height;
        if (height >= 720) {

            mVideoSize += " HD";

        } else {

            mVideoSize += " SD";

        }

        tv_VideoSize.setVisibility(View.VISIBLE);

        if (type.equals(MOVIES)) {
            ShowChannelsInfo(mMovie, mVideoSize);
        } else if (type.equals(SERIES)) {

        }

        // Cleared after use so the next size change starts a new label instead of adding to this
        // one.
        mVideoSize = "";
    }

    @Override
    public void onRenderedFirstFrame() {

    }

    /**
     * Passes the episode's link to PlayerActivity with the type "movies" and id 0; the season
     * position is not used.
     */
    @Override
    public void episodeClicked(EpisodeModel episodeModel, int selectedSeason) {
        PlayerActivity.start(this, "movies", 0, episodeModel.getLink());
    }

    /**
     * selectedSeason is the row position used for highlighting, while season is the season number
     * passed to the database query. A click also redraws the season list; a focus change does not.
     */
    @Override
    public void seasonClicked(Integer season, int selectedSeason) {
        this.selectedSeason = selectedSeason;
        adapterSeasonInPlayer.setSelectSeason(this.selectedSeason);
        adapterSeasonInPlayer.notifyDataSetChanged();
        adapterEpisodesInPlayer.setSelectedEpisode(0);
        getEpisodesBySeason(season);
    }

    /**
     * Moving focus onto a season highlights it, resets the episode selection to the first row and
     * queries that season, so each focus move starts one database read.
     */
    @Override
    public void seasonFocused(Integer season, int selectedSeason) {
        this.selectedSeason = selectedSeason;
        adapterSeasonInPlayer.setSelectSeason(this.selectedSeason);
        adapterEpisodesInPlayer.setSelectedEpisode(0);
        getEpisodesBySeason(season);

    }
    /**
     * Routes the series info result by status. A null resource, or SUCCESS with null data, changes
     * nothing.
     */
    private void onSeriesInfoResponse(Resource<VodInfo> seriesInfoModelResource) {
        if (seriesInfoModelResource != null) {
            switch (seriesInfoModelResource.status) {
                case SUCCESS:
                    if (seriesInfoModelResource.data != null) {
                        onSeriesInfoSuccess(seriesInfoModelResource.data);
                    }
                    break;
                case ERROR:
                    onSeriesInfoError(seriesInfoModelResource.message);
                    break;
                case LOADING:
                    onSeriesInfoLoading();
                    break;
            }
        }
    }

    /**
     * The progress bar shown here is hidden by the episode loading in onEpisodesSuccess, not by
     * the info success handler.
     */
    private void onSeriesInfoLoading() {
        progressInfo.setVisibility(View.VISIBLE);
        movieLinearInfo.setVisibility(View.GONE);
    }

    /**
     * Needs getInfo() to be non-null; each text field shows the value as given, with no fallback
     * for missing fields.
     */
    private void onSeriesInfoSuccess(VodInfo movieInfo) {
        movieLinearInfo.setVisibility(View.VISIBLE);
        releasedate.setText(movieInfo.getInfo().getReleasedate());
        genre.setText(movieInfo.getInfo().getGenre());
        plot.setText(movieInfo.getInfo().getPlot());
        cast.setText(movieInfo.getInfo().getCast());
        director.setText(movieInfo.getInfo().getDirector());
    }

    private void onSeriesInfoError(String message) {
    }
}
