/*
 * Plays live TV channels in a full-screen ExoPlayer and drives everything from touch or remote
 * keys. Categories and channels come from LiveViewModel LiveData. categoryIndex picks a category,
 * showCategory asks the view model for its channels, and they return through onChannels into the
 * list the adapter shares. Every way of starting a channel (list click, typed number, up/down
 * zapping, the last channel at startup) ends in playChannel, which saves the number and builds a
 * new player through play. Lookups by number or category run on plain threads and post results
 * back with runOnUiThread. The panels form a stack tracked by currentView, which closeTopPanel
 * unwinds one step per Back press.
 */
package com.ixvavio.app.ui.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.model.liveCategories.LiveCategoryModel;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;
import com.ixvavio.app.ui.Choose;
import com.ixvavio.app.ui.LiveViewModel;
import com.ixvavio.app.ui.login.Login;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Live TV: plays a channel full screen, with the channel list, small dialog, settings bar, search,
 * settings and help as panels over it. currentView names the top open panel so Back closes one
 * panel at a time.
 */
public class LiveZalPlayer extends AppCompatActivity implements Player.EventListener, VideoListener,
    AdapterChannels.ChannelsCallback {
    /**
     * Tag used for the log lines in play and onPlayerError.
     */
    private static final String TAG = "ZalApp";
    /**
     * Compared against the stored scale mode in play and written by the aspect-ratio dialog; the
     * dialog's other stored value is "original".
     */
    public static final String STRETCH = "stretch";
    /**
     * Stored through helper.setViewMode; applyViewMode treats any value other than GRID as list.
     */
    private static final String LIST = "list", GRID = "grid";
    ////////////////////////////////////////////////////////panels
    private static final String PLAYER = "player";
    private static final String SUB_MENU = "sub_menu";
    private static final String SMALL_DIALOG = "small_dialog";
    private static final String SETTING_BAR = "setting_bar";
    private static final String SEARCH = "search";
    private static final String CUSTOMIZE_SETTINGS = "customize_settings";
    private static final String HELP = "help";
    /**
     * Starts at PLAYER so digits and zapping work at once; each panel that opens sets it, and
     * onKeyDown passes non-Back keys to the system whenever it is not PLAYER.
     */
    private String currentView = PLAYER;
    /////////////////////////////////////////////////Views
    @BindView(R.id.zalPlayerLoadingView)
    FrameLayout zalPlayerLoadingView;
    @BindView(R.id.zalPlayerProgressBar)
    ProgressBar progressBar;
    /**
     * Channel list panel for the current category, opened by showSubMenu and closed by Back or a
     * channel click.
     */
    @BindView(R.id.frame_SubMenu)
    FrameLayout subMenu;
    /**
     * Settings bar with the TV, search, settings and exit icons; Back on the bare player opens it.
     */
    @BindView(R.id.settingView)
    RelativeLayout settingView;
    @BindView(R.id.tv_categoryNameSubMenu)
    TextView tv_CategoryName;
    @BindView(R.id.rv_channelsSubMenu)
    RecyclerView rv_channels;
    /**
     * Long-press menu for selectedChannel with info, favourite and view-mode rows.
     */
    @BindView(R.id.frame_smallDialog)
    FrameLayout smallDialog;
    @BindView(R.id.tv_smallDialog_Channel_Info)
    TextView tv_smallDialog_Channel_Info;
    @BindView(R.id.tv_smallDialog_ChannelName)
    TextView tv_smallDialog_ChannelName;
    @BindView(R.id.img_smallDialog_favorite)
    ImageView img_smallDialog_favorite;
    @BindView(R.id.tv_smallDialog_Channel_AddToFavorites)
    TextView tv_smallDialog_Channel_AddToFavorites;
    @BindView(R.id.img_smallDialog_ViewMode)
    ImageView img_smallDialog_ViewMode;
    @BindView(R.id.tv_smallDialog_Channel_ViewMode)
    TextView tv_smallDialog_Channel_ViewMode;
    @BindView(R.id.linear_smallDialog_Info)
    LinearLayout linear_smallDialog_Info;
    @BindView(R.id.linear_smallDialog_Favorite)
    LinearLayout linear_smallDialog_Favorite;
    @BindView(R.id.linear_smallDialog_ViewMode)
    LinearLayout linear_smallDialog_ViewMode;
    @BindView(R.id.img_left)
    ImageView left;
    @BindView(R.id.img_right)
    ImageView right;
    @BindView(R.id.channel_info_root)
    CardView channel_info_root;
    @BindView(R.id.tv_channel_name)
    TextView tv_channel_name;
    @BindView(R.id.channel_info_logo)
    ImageView channel_info_logo;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_VideoSize)
    TextView tv_VideoSize;
    /**
     * Shows the digits typed so far; playTypedNumber hides it.
     */
    @BindView(R.id.channelNumView)
    FrameLayout channelNumView;
    @BindView(R.id.tv_channel_number)
    TextView tv_channel_number;
    @BindView(R.id.img_tv_settings)
    ImageView tvImage;
    @BindView(R.id.tv_tv_setting)
    TextView tvText;
    @BindView(R.id.img_search_settings)
    ImageView searchImage;
    @BindView(R.id.tv_search_setting)
    TextView searchText;
    @BindView(R.id.img_setting_settings)
    ImageView settingImage;
    @BindView(R.id.tv_setting_setting)
    TextView settingText;
    @BindView(R.id.img_exit_settings)
    ImageView exitImage;
    @BindView(R.id.tv_exit_setting)
    TextView exitText;
    @BindView(R.id.tv_message_setting)
    TextView tv_message_setting;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.searchView)
    LinearLayout searchView;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.help_View)
    LinearLayout help_View;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.tv_OS_Version)
    TextView tv_OS_Version;
    @BindView(R.id.tv_Date)
    TextView tv_Date;
    @BindView(R.id.tv_App_Version)
    TextView tv_App_Version;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_password)
    TextView tv_password;
    /**
     * Settings panel opened from the settings icon; help opens over it.
     */
    @BindView(R.id.customizeSettingsView)
    LinearLayout customizeSettingsView;
    @BindView(R.id.linearReboot)
    LinearLayout linearReboot;
    @BindView(R.id.linearShowEPG)
    LinearLayout linearShowEPG;
    @BindView(R.id.checkboxEPG)
    CheckBox checkboxEPG;
    @BindView(R.id.checkboxReboot)
    CheckBox checkboxReboot;
    @BindView(R.id.linearAspectRatio)
    LinearLayout linearAspectRatio;
    @BindView(R.id.linearRestApp)
    LinearLayout linearRestApp;
    @BindView(R.id.linearClearDisk)
    LinearLayout linearClearDisk;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.playerActivity)
    CoordinatorLayout playerActivity;
    /////////////////////////////////////////////////members
    private LiveViewModel viewModel;
    /**
     * Holds the last channel number, view mode, scale mode, reboot flag, credentials and
     * expiration value read here.
     */
    private PreferencesHelper helper;
    private SimpleExoPlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Both adapters report clicks and long presses back to this activity through ChannelsCallback.
     */
    private AdapterChannels channelsAdapter, searchAdapter;
    // The adapters hold these same lists, so they are only cleared and refilled in place.
    private final List<ChannelModel> channels = new ArrayList<>();
    private final List<ChannelModel> searchResults = new ArrayList<>();
    /**
     * Replaced as a whole each time search opens; empty until then, so typing before the first
     * load finds nothing.
     */
    private List<ChannelModel> allChannels = new ArrayList<>();
    private List<LiveCategoryModel> categories = new ArrayList<>();
    /**
     * Index into categories; onCategories and the modulo arithmetic in the arrow handlers keep it
     * in range.
     */
    private int categoryIndex;
    /**
     * currentChannel is the one playing and zap starts from it; selectedChannel is the last
     * long-pressed one, which the small-dialog rows act on.
     */
    private ChannelModel currentChannel, selectedChannel;
    /**
     * Digits typed on the remote, kept as text until playTypedNumber parses and clears them.
     */
    private String typedNumber = "";
    /**
     * Bound to the main looper, so both runnables below touch views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can cancel the pending hide before a new one is
     * posted.
     */
    private final Runnable hideInfo = () -> channel_info_root.setVisibility(View.GONE);
    /**
     * A field rather than an inline method reference, because removeCallbacks only cancels the
     * same Runnable object that was posted.
     */
    private final Runnable zapToNumber = this::playTypedNumber;
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 selects the phone layout; 1 and 2 both use the TV layout.
        switch (LavanaApp.getDeviceType(this)) {
            case 0:
                setContentView(R.layout.activity_live_zal_player_phone);
                break;
            case 1:
            case 2:
                setContentView(R.layout.activity_live_zal_player_tv);
                break;
        }
        // Must follow setContentView, since the bindings look up views in the chosen layout.
        ButterKnife.bind(this);
        // Keeps the screen awake while watching, and the next line hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        helper = LavanaApp.getPreferencesHelper();
        // The view model is scoped to this activity, so its LiveData survives configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(LiveViewModel.class);

        // The binding has no field for the player view, so it is looked up. A tap on the picture
        // opens the channel list, as OK does on a remote.
        playerView = findViewById(R.id.video_view);
        playerView.setOnClickListener(v -> {
            if (currentView.equals(PLAYER)) showSubMenu();
        });

        // The adapter keeps a reference to channels, which onChannels refills in place.
        channelsAdapter = new AdapterChannels(this, channels, this);
        rv_channels.setAdapter(channelsAdapter);
        // Sets rv_channels' layout manager from the stored mode before any data arrives.
        applyViewMode(helper.getViewMode());
        searchAdapter = new AdapterChannels(this, searchResults, this);
        // Search results always use a vertical list, whatever the stored view mode.
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setAdapter(searchAdapter);
        // Only afterTextChanged does work, so each edit refilters the results at once.
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                filterChannels();
            }
        });
        // Focus from the remote switches each icon between its light and gray image.
        searchImage.setOnFocusChangeListener((view, b) -> searchImage.setImageResource(b ? R.drawable.search_light : R.drawable.search_gray));
        settingImage.setOnFocusChangeListener((view, b) -> settingImage.setImageResource(b ? R.drawable.setting_light : R.drawable.setting_gray));

        // Both observers follow the activity lifecycle; categories arriving call showCategory,
        // which makes the channels LiveData emit.
        viewModel.getCategoryLiveData().observe(this, this::onCategories);
        viewModel.getChannelsLiveData().observe(this, this::onChannels);

        // -1 means no channel was played yet.
        int channelId = helper.getChannelId();
        if (channelId != -1) {
            // The lookup runs off the main thread, and playback is posted back because views and
            // the player are used on the UI thread.
            new Thread() {
                @Override
                public void run() {
                    ChannelModel channel = viewModel.getChannelById(channelId);
                    // If no channel has the stored number any more, nothing plays and the screen
                    // stays empty.
                    if (channel != null) runOnUiThread(() -> playChannel(channel));
                }
            }.start();
        }
        // Starts crash reporting for this activity.
        Fabric.with(this, new Crashlytics());
    }

    // Re-emitted whenever the category table changes; the shown index is kept while it exists.
    private void onCategories(List<LiveCategoryModel> list) {
        // A null list counts as empty, and the early return leaves the channel list showing what
        // it had.
        categories = list != null ? list : new ArrayList<>();
        if (categories.isEmpty()) return;
        // For example, index 5 after the list shrinks to 3 categories resets to 0.
        if (categoryIndex >= categories.size()) categoryIndex = 0;
        showCategory();
        // The last channel may have started before the names were known.
        if (currentChannel != null) tv_group_name.setText(categoryName(currentChannel.getCategoryId()));
    }

    private void showCategory() {
        // Callers guarantee categories is non-empty and categoryIndex is within it.
        LiveCategoryModel category = categories.get(categoryIndex);
        tv_CategoryName.setText(category.getCategoryName());
        // The channels do not come back here; they arrive later through the channels LiveData in
        // onChannels.
        viewModel.getChannelsByCategoryId(category.getCategoryId());
    }

    private void onChannels(List<ChannelModel> list) {
        // Cleared and refilled rather than replaced, since channelsAdapter holds this same list.
        channels.clear();
        if (list != null) channels.addAll(list);
        channelsAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan by id; returns an empty string for an unknown id or before categories load.
     */
    private String categoryName(String categoryId) {
        for (LiveCategoryModel category : categories)
            if (category.getCategoryId().equals(categoryId)) return category.getCategoryName();
        return "";
    }

    @OnClick(R.id.img_left)
    void categoriesOnLeft() {
        if (categories.isEmpty()) return;
        // Adding size keeps the value non-negative: at index 0 of 4, (0 - 1 + 4) % 4 = 3 wraps to
        // the last category.
        categoryIndex = (categoryIndex - 1 + categories.size()) % categories.size();
        showCategory();
    }

    @OnClick(R.id.img_right)
    void categoriesOnRight() {
        if (categories.isEmpty()) return;
        // At index 3 of 4, (3 + 1) % 4 = 0 wraps to the first.
        categoryIndex = (categoryIndex + 1) % categories.size();
        showCategory();
    }

    // From the channel list or the search results: plays it and closes the panels.
    @Override
    public void channelClicked(ChannelModel channel, int position) {
        // The settings and help panels are not hidden here, but currentView becomes PLAYER either
        // way.
        smallDialog.setVisibility(View.GONE);
        subMenu.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        settingView.setVisibility(View.GONE);
        currentView = PLAYER;
        playChannel(channel);
    }

    private void playChannel(ChannelModel channel) {
        currentChannel = channel;
        // The channel number is saved as the id that onCreate later passes to getChannelById.
        helper.setChannelId(channel.getNum());
        // play releases any previous player and builds a new one for this URL.
        play(channel.getLiveUrl());
        showChannelsInfo(channel);
    }

    // Shows the info overlay and hides it again 4 s after the last call.
    private void showChannelsInfo(ChannelModel channel) {
        tv_channel_name.setText(channel.getNum() + " - " + channel.getName());
        tv_group_name.setText(categoryName(channel.getCategoryId()));
        // Cleared so the old stream's size is not shown; onVideoSizeChanged fills it in for the
        // new one.
        tv_VideoSize.setText("");
        Glide.with(this).load(channel.getStreamIcon()).apply(new RequestOptions().placeholder(R.drawable.default_icon)).into(channel_info_logo);
        channel_info_root.setVisibility(View.VISIBLE);
        // Cancelling first restarts the delay: zapping at 0 s and again at 3 s hides the overlay
        // at 7 s, not at 4 s.
        handler.removeCallbacks(hideInfo);
        handler.postDelayed(hideInfo, 4000);
    }

    ////////////////////////////////////////////////////////small dialog
    @Override
    public void channelLongClicked(ChannelModel channel, int position) {
        // Every small-dialog row handler relies on this being set before the dialog is shown.
        selectedChannel = channel;
        tv_smallDialog_ChannelName.setText(channel.getNum() + " - " + channel.getName());
        // The info text stays hidden until the Info row is clicked.
        tv_smallDialog_Channel_Info.setVisibility(View.GONE);
        showFavoriteState();
        smallDialog.setVisibility(View.VISIBLE);
        // Gives remote focus to the first row so the D-pad can move through the dialog.
        linear_smallDialog_Info.requestFocus();
        currentView = SMALL_DIALOG;
    }

    @OnClick(R.id.linear_smallDialog_Info)
    void showChannelInfo() {
        ChannelModel channel = selectedChannel;
        tv_smallDialog_Channel_Info.setText("Number: " + channel.getNum() + "\nName: " + channel.getName()
            + "\nCategory: " + categoryName(channel.getCategoryId()) + "\nStream: " + channel.getStreamType() + " " + channel.getStreamId());
        tv_smallDialog_Channel_Info.setVisibility(View.VISIBLE);
    }

    // The repository sets the flag and writes it; the Favorite category's query then re-emits.
    @OnClick(R.id.linear_smallDialog_Favorite)
    void updateFavoriteState() {
        // A favourite flag of 1 means favourite; any other value is treated as not.
        if (selectedChannel.getFavorite() == 1) {
            viewModel.RemoveChannelFromFavorites(selectedChannel);
        } else {
            viewModel.AddChannelToFavorites(selectedChannel);
        }
        // Redraws the row from selectedChannel's flag, and both lists redraw so any row showing
        // this channel updates.
        showFavoriteState();
        channelsAdapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
    }

    private void showFavoriteState() {
        boolean favorite = selectedChannel.getFavorite() == 1;
        img_smallDialog_favorite.setImageResource(favorite ? R.drawable.fav_on : R.drawable.fav_off);
        tv_smallDialog_Channel_AddToFavorites.setText(favorite ? "Remove from favorites" : "Add to favorites");
    }

    @OnClick(R.id.linear_smallDialog_ViewMode)
    void switchViewMode() {
        // Toggles between the two; any stored value that is not GRID switches to GRID.
        String viewMode = helper.getViewMode().equals(GRID) ? LIST : GRID;
        helper.setViewMode(viewMode);
        applyViewMode(viewMode);
    }

    // The dialog row offers the other mode.
    private void applyViewMode(String viewMode) {
        boolean grid = viewMode.equals(GRID);
        // Grid mode uses three columns, and a new layout manager is set on each switch.
        rv_channels.setLayoutManager(grid ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        img_smallDialog_ViewMode.setImageResource(grid ? R.drawable.view_list : R.drawable.view_grid);
        tv_smallDialog_Channel_ViewMode.setText(grid ? "List view" : "Grid view");
    }

    ////////////////////////////////////////////////////////zapping
    private void showSubMenu() {
        // Other panels are left as they are; the list is simply shown over them.
        subMenu.setVisibility(View.VISIBLE);
        currentView = SUB_MENU;
        // Focus goes to the list so the remote can move through the channels.
        rv_channels.requestFocus();
    }

    // Digits gather in channelNumView; 2 s after the last one the channel with that number plays.
    private void typeNumber(int digit) {
        // Each digit is appended as text, so 1 then 2 gives "12".
        typedNumber += digit;
        tv_channel_number.setText(typedNumber);
        channelNumView.setVisibility(View.VISIBLE);
        // Restarting the delay lets digits chain: 1 then 2 within two seconds plays channel 12 two
        // seconds after the 2.
        handler.removeCallbacks(zapToNumber);
        handler.postDelayed(zapToNumber, 2000);
    }

    private void playTypedNumber() {
        channelNumView.setVisibility(View.GONE);
        // typedNumber is non-empty here, since this only runs after typeNumber has appended a
        // digit.
        final int number = Integer.parseInt(typedNumber);
        // Reset before the lookup, so digits typed meanwhile start a new number.
        typedNumber = "";
        new Thread() {
            @Override
            public void run() {
                // Looked up off the main thread; the result or the error toast is posted back to
                // the UI thread.
                ChannelModel channel = viewModel.getChannelById(number);
                runOnUiThread(() -> {
                    if (channel != null) {
                        playChannel(channel);
                    } else {
                        MDToast.makeText(LiveZalPlayer.this, "No channel with number " + number, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                });
            }
        }.start();
    }

    /**
     * Plays the channel step places away in the current category, wrapping round at both ends. A
     * channel from outside the category starts at its first channel.
     */
    private void zap(int step) {
        if (categories.isEmpty()) return;
        // Category and playing number are captured before the thread starts, so later arrow or
        // channel changes do not affect this zap.
        final String categoryId = categories.get(categoryIndex).getCategoryId();
        // Null when nothing is playing; Objects.equals never matches it, so the first channel
        // plays.
        final Integer playing = currentChannel != null ? currentChannel.getNum() : null;
        new Thread() {
            @Override
            public void run() {
                List<ChannelModel> list = viewModel.getListChannelsByCategoryId(categoryId);
                // An empty category does nothing.
                if (list.isEmpty()) return;
                int index = -1;
                for (int i = 0; i < list.size(); i++)
                    if (Objects.equals(list.get(i).getNum(), playing)) index = i;
                // With 5 channels, index 4 and step 1 give (4 + 1 + 5) % 5 = 0; index 0 and step
                // -1 give (0 - 1 + 5) % 5 = 4.
                ChannelModel channel = list.get(index == -1 ? 0 : (index + step + list.size()) % list.size());
                runOnUiThread(() -> playChannel(channel));
            }
        }.start();
    }

    ////////////////////////////////////////////////////////settings bar
    @OnClick(R.id.img_tv_settings)
    void showTvGuide() {
        // The bar closes and the list opens with currentView SUB_MENU, so the next Back returns to
        // the player.
        settingView.setVisibility(View.GONE);
        showSubMenu();
    }

    // Reloads every channel each time, so favourites and a refreshed list are current.
    @OnClick(R.id.img_search_settings)
    void showAppSearch() {
        // The panel opens at once; until the reload arrives, filtering uses the previous
        // allChannels.
        searchView.setVisibility(View.VISIBLE);
        currentView = SEARCH;
        ed_search.requestFocus();
        new Thread() {
            @Override
            public void run() {
                List<ChannelModel> list = viewModel.getAllChannelsForChannelNumberSearch();
                runOnUiThread(() -> {
                    // Assigned on the UI thread, where filterChannels also reads it.
                    allChannels = list;
                    filterChannels();
                });
            }
        }.start();
    }

    // Lists the channels whose name contains the typed text, ignoring case; no text lists none.
    private void filterChannels() {
        // Both sides are lowercased, so "news" matches "World News HD".
        String text = ed_search.getText().toString().toLowerCase();
        searchResults.clear();
        if (!text.isEmpty()) {
            for (ChannelModel channel : allChannels)
                if (channel.getName().toLowerCase().contains(text)) searchResults.add(channel);
        }
        searchAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.img_setting_settings)
    void showAppSetting() {
        // Opens over the settings bar; Back returns focus to the settings icon.
        customizeSettingsView.setVisibility(View.VISIBLE);
        currentView = CUSTOMIZE_SETTINGS;
        linearReboot.requestFocus();
        // Syncs the checkbox with the stored flag each time the panel opens.
        checkboxReboot.setChecked(helper.getReboot() == 1);
    }

    @OnClick(R.id.img_exit_settings)
    void exitApp() {
        // Finishes this activity and all below it in the task, leaving the app.
        finishAffinity();
    }

    ////////////////////////////////////////////////////////settings panel, as on Choose
    @OnClick(R.id.linearReboot)
    void reboot() {
        // Flips the stored flag between 1 and 0 and the checkbox with it, judging the current
        // state from the checkbox that showAppSetting synced.
        if (checkboxReboot.isChecked()) {
            helper.setReboot(0);
            checkboxReboot.setChecked(false);
        } else {
            helper.setReboot(1);
            checkboxReboot.setChecked(true);
        }
    }

    @OnClick(R.id.linearShowEPG)
    void showEPG() {
        // Only the checkbox changes; nothing is stored.
        checkboxEPG.setChecked(!checkboxEPG.isChecked());
    }

    @OnClick(R.id.linearClearDisk)
    void clearDisk() {
        try {
            // Deletes the cache directory's contents; if that throws, no toast is shown and
            // nothing else happens.
            Choose.deleteDir(getCacheDir());
            Toast.makeText(this, "Disk Cleared", Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.linearAspectRatio)
    void showAspectRatio() {
        final CharSequence[] ScaleTypes = {" Original - Keep original aspect ratio ", " Stretch - stretch video to fit display"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Aspect Ratio.");
        // Preselects "Original" only when the stored mode is "original", and "Stretch" for any
        // other value.
        builder.setSingleChoiceItems(ScaleTypes, helper.getScaleMode().equals("original") ? 0 : 1, (dialog, item) -> {
            // Only saves the choice; play reads it, so it takes effect when the next channel
            // starts.
            helper.setScaleMode(item == 0 ? "original" : STRETCH);
            // alertDialog is assigned before show, so it is set by the time an item can be
            // clicked.
            alertDialog.dismiss();
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.tv_help)
    void showHelp() {
        // Help opens over the settings panel, so Back returns there with focus on the help row.
        help_View.setVisibility(View.VISIBLE);
        help_View.requestFocus();
        currentView = HELP;
        tv_App_Version.setText("1.5.1");
        tv_userName.setText(helper.getUserName());
        tv_password.setText(helper.getPassword());
        // Stored as a decimal count of seconds; absent leaves the date text unchanged.
        String expirationDate = helper.getExpirationDate();
        if (expirationDate != null) {
            tv_Date.setText(Choose.getDateCurrentTimeZone(Long.parseLong(expirationDate)));
        }
        // Shows the device model with the Android release, and below it the manufacturer.
        tv_OS_Version.setText(android.os.Build.MODEL + " - " + android.os.Build.VERSION.RELEASE);
        tv_device.setText(android.os.Build.MANUFACTURER);
    }

    @OnClick(R.id.linearRestApp)
    void SignOut() {
        // Clears all preferences and, on a background thread, the database.
        helper.clear();
        // The view model clears the database, then Login opens and finish removes this screen so
        // Back cannot return to it.
        viewModel.clear();
        startActivity(new Intent(this, Login.class));
        finish();
    }

    ////////////////////////////////////////////////////////keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so it never finishes the activity; leaving goes through the
        // exit icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeTopPanel();
            return true;
        }
        // Digits, zapping and OK act only while no panel is open.
        if (!currentView.equals(PLAYER)) return super.onKeyDown(keyCode, event);
        // Key codes 0 to 9 are consecutive, so KEYCODE_7 - KEYCODE_0 gives 7.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            typeNumber(keyCode - KeyEvent.KEYCODE_0);
            return true;
        }
        switch (keyCode) {
            // Up plays the previous channel in the category and down plays the next.
            case KeyEvent.KEYCODE_DPAD_UP:
                zap(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                zap(1);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                showSubMenu();
                return true;
            default:
                // Unhandled keys are logged and passed on to the system.
                Log.d("OnKey", String.valueOf(keyCode));
                return super.onKeyDown(keyCode, event);
        }
    }

    // Back closes one level; with nothing open it opens the settings bar with the time.
    private void closeTopPanel() {
        // SMALL_DIALOG returns to the list it came from; SUB_MENU and SETTING_BAR return to
        // PLAYER; SEARCH and CUSTOMIZE_SETTINGS return to SETTING_BAR; HELP returns to
        // CUSTOMIZE_SETTINGS.
        switch (currentView) {
            case SMALL_DIALOG:
                smallDialog.setVisibility(View.GONE);
                // A long press can come from the search results or the channel list, so the
                // visible search panel decides which one Back returns to.
                currentView = searchView.getVisibility() == View.VISIBLE ? SEARCH : SUB_MENU;
                break;
            case SUB_MENU:
                subMenu.setVisibility(View.GONE);
                currentView = PLAYER;
                break;
            case SEARCH:
                searchView.setVisibility(View.GONE);
                currentView = SETTING_BAR;
                searchImage.requestFocus();
                break;
            case CUSTOMIZE_SETTINGS:
                customizeSettingsView.setVisibility(View.GONE);
                currentView = SETTING_BAR;
                settingImage.requestFocus();
                break;
            case HELP:
                help_View.setVisibility(View.GONE);
                currentView = CUSTOMIZE_SETTINGS;
                tv_help.requestFocus();
                break;
            case SETTING_BAR:
                settingView.setVisibility(View.GONE);
                currentView = PLAYER;
                break;
            default:
                // Shows the current time as 24-hour hours and minutes each time the bar opens.
                tv_time.setText(new SimpleDateFormat("HH:mm").format(new Date()));
                settingView.setVisibility(View.VISIBLE);
                currentView = SETTING_BAR;
                tvImage.requestFocus();
                break;
        }
    }

    ////////////////////////////////////////////////////////player, as in VodZalPlayer
    public void releasePlayer() {
        // Does nothing when there is no player, so play and onDestroy can call it without
        // checking.
        if (player != null) {
            player.release();
            player.removeListener(this);
            player.removeVideoListener(this);
            // Setting it to null makes onPause and onResume skip the player until play builds a
            // new one.
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending hide or zap so neither runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        super.onDestroy();
    }

    private void play(@NonNull String url) {
        // Each channel gets a fresh player; the old one is released first.
        releasePlayer();

        playerView.setVisibility(View.VISIBLE);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive track selection picks quality from the measured bandwidth.
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(factory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "CloudinaryExoplayer"));
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        Log.e(TAG, "Video Url :" + url);
        Uri videoUrl = Uri.parse(url);
        // ExtractorMediaSource reads a single progressive stream at the URL with the default
        // extractors.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(videoUrl, dataSourceFactory, extractorsFactory, null, null);
        player.prepare(videoSource);
        // Playback starts as soon as enough is buffered.
        player.setPlayWhenReady(true);
        // Live streams have nothing to seek, so no controller.
        playerView.setUseController(false);
        player.addListener(this);
        player.addVideoListener(this);
        // Only STRETCH changes resize and scaling; any other mode keeps the view's defaults.
        if (helper.getScaleMode().equals(STRETCH)) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is in the background; onResume starts it again.
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Visible only while buffering.
        zalPlayerLoadingView.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i(TAG, "error : " + error);
        // The loading overlay is hidden so it does not stay up after a failed load.
        zalPlayerLoadingView.setVisibility(View.GONE);
        MDToast.makeText(this, "Something went wrong while loading this channel\nplease change the channel or try again later.", 3).show();
    }

    // A height of 720 or more counts as HD, e.g. "1280 x 720 HD".
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Fills the size line that showChannelsInfo cleared when the channel started.
        tv_VideoSize.setText(width + " x " + height + (height >= 720 ? " HD" : " SD"));
    }
}
