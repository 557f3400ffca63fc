/*
 * Shows a movie library in three modes on one screen: a category list, a grid of one category's
 * movies, and a search grid over all movies. Categories arrive through the view model's LiveData.
 * Picking a category loads its movies on a worker thread and switches to the grid. The search icon
 * loads every movie on another thread and filters them as the user types. currentView records the
 * active mode, and the back key steps from the grid or search back to categories before it reaches
 * the default handling. Clicks start playback, and long clicks toggle a movie's favorite flag.
 */
package com.ixvavio.app.ui.vod.movies;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.data.model.moviesCategories.MoviesCategoriesModel;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;
import com.ixvavio.app.ui.MoviesViewModel;
import com.ixvavio.app.ui.vod.PlayerActivity;
import com.ixvavio.app.ui.vod.VodZalPlayer;
import com.ixvavio.app.ui.vod.movies.search.AdapterMoviesSearch;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class MoviesActivity extends AppCompatActivity implements AdapterMoviesCategories.ICategoriesCallback, AdapterMovies.MoviesCallback, AdapterMoviesSearch.MoviesSearchCallback {

    /**
     * Values of currentView; onKeyDown switches on these strings to decide where back leads.
     */
    private static final String CATEGORIES = "categories";
    private static final String MOVIES = "movies";
    private static final String SEARCH = "search";
    @BindView(R.id.rv_Movies)
    RecyclerView rv_Movies;
    @BindView(R.id.rv_MoviesCategories)
    RecyclerView rv_MoviesCategories;
    @BindView(R.id.img_search_movies)
    ImageView img_search_movies;
    @BindView(R.id.ed_search_movies)
    EditText ed_search_movies;
    @BindView(R.id.rv_search_movies)
    RecyclerView rv_search_movies;
    @BindView(R.id.linearMoviesSearch)
    LinearLayout linearMoviesSearch;

    @BindView(R.id.imgMovies)
    ImageView imgMovies;

    /**
     * Set to CATEGORIES in onCreate before any key can arrive, and changed only by showCategories,
     * showMovies and showSearch.
     */
    private String currentView;

    private List<MoviesCategoriesModel> categories = new ArrayList<>();
    /**
     * Filled on the search worker thread, then handed to the search adapter on the UI thread.
     */
    List<MoviesModel> allMovies = new ArrayList<>();

    /**
     * The same list object is handed to adapterMovies, so clicked refills it in place rather than
     * assigning a new list.
     */
    private List<MoviesModel> movies = new ArrayList<>();

    RecyclerView.LayoutManager layoutManager;
    RecyclerView.LayoutManager moviesLayoutManager;

    PreferencesHelper helper;
    /**
     * Read once in onCreate and used to build stream URLs in MoviesCliced.
     */
    String userName, password;

    MoviesViewModel viewModel;
    private AdapterMoviesCategories adapterMoviesCategories;
    private AdapterMovies adapterMovies;
    AdapterMoviesSearch adapterMoviesSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Device type 0 uses the phone layout, 1 and 2 use the TV layout
        int deviceType = LavanaApp.getDeviceType(this);
        if (deviceType == 0) {
            setContentView(R.layout.activity_movies_phone);
        } else if (deviceType == 1 || deviceType == 2) {
            setContentView(R.layout.activity_movies_tv);
        }
        ButterKnife.bind(this);

        helper = LavanaApp.getPreferencesHelper();
        userName = helper.getUserName();
        password = helper.getPassword();

        viewModel = ViewModelProviders.of(this).get(MoviesViewModel.class);
        // The observer is bound to this activity's lifecycle, so values are delivered only while
        // it is started, and observation ends when it is destroyed.
        viewModel.getMoviesCategoryLiveData().observe(this, moviesCategoriesModels -> onMoviesCategoriesResponse(moviesCategoriesModels));

        //Setup
        layoutManager = new LinearLayoutManager(this);
        rv_MoviesCategories.setLayoutManager(layoutManager);
        rv_MoviesCategories.setHasFixedSize(true);
        // categories is still empty here; rows appear once onMoviesCategoriesResponse copies in a
        // LiveData value and notifies the adapter.
        adapterMoviesCategories = new AdapterMoviesCategories(this, categories, this);
        rv_MoviesCategories.setAdapter(adapterMoviesCategories);

        if (deviceType == 0) {
            // Phones get three movie columns and TV layouts get four; the search grid in
            // showSearch uses the same counts.
            moviesLayoutManager = new GridLayoutManager(this, 3);
        } else if (deviceType == 1 || deviceType == 2) {
            moviesLayoutManager = new GridLayoutManager(this, 4);
        }
        rv_Movies.setHasFixedSize(true);
        rv_Movies.setLayoutManager(moviesLayoutManager);

        adapterMovies = new AdapterMovies(movies, this, this);
        rv_Movies.setAdapter(adapterMovies);

        // Starts in category mode, which also gives currentView a value before onKeyDown can
        // switch on it.
        showCategories();

        // On TV the search icon is reached by D-pad focus, so the light drawable marks it as
        // focused and the gray one as unfocused.
        img_search_movies.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                img_search_movies.setImageDrawable(getResources().getDrawable(R.drawable.search_light));
            } else {
                img_search_movies.setImageDrawable(getResources().getDrawable(R.drawable.search_gray));
            }
        });

        // Crash reporting is started only after the views, adapters and observer are in place.
        Fabric.with(this, new Crashlytics());
    }
    private void hideSystemUI() {
        // Sticky immersive mode with hidden system bars
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Applied on every start, not only on creation, so the bars are hidden again each time the
        // activity becomes visible.
        hideSystemUI();
    }



    /**
     * Called through the binding's debounced click listener. It hides the category pane and search
     * icon, shows the search panel and moves focus to the text field.
     */
    @OnClick(R.id.img_search_movies)
    void showSearch() {
        imgMovies.setVisibility(View.GONE);
        rv_MoviesCategories.setVisibility(View.GONE);
        img_search_movies.setVisibility(View.GONE);
        currentView = SEARCH;

        linearMoviesSearch.setVisibility(View.VISIBLE);

        ed_search_movies.requestFocus();

        new Thread(){
            @Override
            public void run() {
                // The full list is loaded off the UI thread, and its size is logged before it is
                // used.
                allMovies = viewModel.getAllMovies();


                Log.i("LavanaApp", "All Movies count "+allMovies.size());

                // Views, the adapter and the text listener must be touched on the UI thread, so
                // all setup after the load is posted there.
                runOnUiThread(() -> {

                    rv_search_movies.setHasFixedSize(true);

                    int deviceType = LavanaApp.getDeviceType(MoviesActivity.this);
                    if (deviceType == 0) {
                        rv_search_movies.setLayoutManager(new GridLayoutManager(MoviesActivity.this, 3));
                    } else if (deviceType == 1 || deviceType == 2) {
                        rv_search_movies.setLayoutManager(new GridLayoutManager(MoviesActivity.this, 4));
                    }
                    adapterMoviesSearch = new AdapterMoviesSearch(allMovies, MoviesActivity.this, MoviesActivity.this);
                    rv_search_movies.setAdapter(adapterMoviesSearch);

                    ed_search_movies.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                            // Only non-empty text is passed to the adapter's Filter, which matches
                            // in the background and publishes results on the UI thread.
                            if (!TextUtils.isEmpty(text))
                                adapterMoviesSearch.getFilter().filter(text);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Filters again with the field's final content once the edit is
                            // applied, again skipping empty text.
                            if (!TextUtils.isEmpty(editable))
                                adapterMoviesSearch.getFilter().filter(editable.toString());
                        }
                    });

                });
            }
        }.start();




    }

    /**
     * Clearing the text means the next search opens with an empty field; the category pane comes
     * back through showCategories, which onKeyDown calls right after this.
     */
    private void hideSearch() {
        linearMoviesSearch.setVisibility(View.GONE);
        ed_search_movies.setText("");
    }

    private void onMoviesCategoriesResponse(List<MoviesCategoriesModel> moviesCategoriesModels) {
        // A null value is ignored, so the categories already on screen stay.
        if (moviesCategoriesModels != null) {
            // Cleared and refilled in place because this field still holds the list object passed
            // to the adapter in onCreate.
            categories.clear();
            categories.addAll(moviesCategoriesModels);
            adapterMoviesCategories.notifyDataSetChanged();
        }
    }

    @Override
    public void clicked(MoviesCategoriesModel moviesCategoriesModel) {

        // The category's movies are loaded on a worker thread. The list is replaced, the adapter
        // refreshed and the grid shown only after the load, on the UI thread.
        new Thread(){
            @Override
            public void run() {
                List<MoviesModel> listMoviesByCategoryId = viewModel.getListMoviesByCategoryId(moviesCategoriesModel.getCategoryId());
                runOnUiThread(()->{
                    movies.clear();
                    movies.addAll(listMoviesByCategoryId);
                    adapterMovies.notifyDataSetChanged();

                    showMovies();
                });

            }

        }.start();

    }


    @Override
    public void MoviesCliced(MoviesModel moviesModel) {

        // The URL is built from the movie together with the user name and password read from
        // preferences in onCreate.
        String movieStreamUrl = moviesModel.getMovieStreamUrl(userName, password);

        // The player receives the type "movies", the movie's number and the built URL.
        PlayerActivity.start(this, "movies", moviesModel.getNum(), movieStreamUrl);
    }

    @Override
    public void MoviesLongCliced(MoviesModel moviesModel, int position) {
        // A favorite value of 1 means the movie is a favorite, so a long click removes it; any
        // other value adds it.
        if (moviesModel.getFavorite() == 1) {
            viewModel.RemoveMovieFromFavorites(moviesModel);
        } else {
            viewModel.AddMovieToFavorites(moviesModel);
        }
        // Only the pressed row is redrawn, at the position the adapter passed in.
        adapterMovies.notifyItemChanged(position);
    }


    /**
     * Shows the header image, category list and search icon and hides the grid; it leaves the
     * search panel alone, which is why the search branch of onKeyDown calls hideSearch first.
     */
    private void showCategories() {
        currentView = CATEGORIES;
        imgMovies.setVisibility(View.VISIBLE);
        rv_MoviesCategories.setVisibility(View.VISIBLE);
        img_search_movies.setVisibility(View.VISIBLE);
        rv_MoviesCategories.requestFocus();
        rv_Movies.setVisibility(View.GONE);
    }

    /**
     * Hides every other pane, including the search panel, so the grid is the only visible list and
     * takes focus.
     */
    private void showMovies() {
        currentView = MOVIES;
        imgMovies.setVisibility(View.GONE);
        linearMoviesSearch.setVisibility(View.GONE);
        rv_MoviesCategories.setVisibility(View.GONE);
        img_search_movies.setVisibility(View.GONE);
        rv_Movies.setVisibility(View.VISIBLE);
        rv_Movies.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back steps out one level: from the grid to categories, and from search to
                // categories with the query cleared. Only in category mode is the key passed to
                // the default handling.
                switch (currentView) {
                    case MOVIES:
                        showCategories();
                        return true;
                    case SEARCH:
                        hideSearch();
                        showCategories();
                        return true;
                    case CATEGORIES:
                        return super.onKeyDown(keyCode, event);
                }

            default:
                // Any other key is logged with its code and left to the default handling.
                Log.d("OnKey", String.valueOf(keyCode));
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void SearchMoviesCliced(MoviesModel moviesModel) {
        // Search results open VodZalPlayer with only the type and movie number, unlike
        // MoviesCliced, which passes a built stream URL to PlayerActivity.
        Intent intent = new Intent(this, VodZalPlayer.class);
        intent.putExtra("type", "movies");
        intent.putExtra("movieId", moviesModel.getNum());
        startActivity(intent);
    }

    @Override
    public void SearchMoviesLongCliced(MoviesModel moviesModel, int position) {
        // Same favorite toggle as MoviesLongCliced, but the row is redrawn in the search adapter.
        if (moviesModel.getFavorite() == 1) {
            viewModel.RemoveMovieFromFavorites(moviesModel);
        } else {
            viewModel.AddMovieToFavorites(moviesModel);
        }
        adapterMoviesSearch.notifyItemChanged(position);
    }

}
