/*
 * Downloads six catalogues from the panel using the credentials saved in preferences: live
 * categories, live channels, movie categories, movies, series categories and series. It rewrites
 * each cached table from its download. The constructor starts all six requests at once, and each
 * successful response hands its list to an insert method, which starts a background thread that
 * clears that table and inserts the new rows. For channels, movies and series, that thread first
 * reads the saved favourites and, after inserting, starts a second thread that writes those rows
 * back. LiveViewModel reads the two public sentinel category ids to pick its favourites and
 * all-channels queries.
 */
package com.ixvavio.app.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.data.db.ZalDB;
import com.ixvavio.app.data.model.liveCategories.LiveCategoryModel;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;
import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.data.model.moviesCategories.MoviesCategoriesModel;
import com.ixvavio.app.data.model.series.SeriesModel;
import com.ixvavio.app.data.model.seriesCategory.SeriesCategoriesModel;
import com.ixvavio.app.data.remote.ZalRetrofitService;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the local catalogue: on creation it downloads the live, movie and series catalogues
 * (categories and items) and replaces each cached table with its download, which other screens
 * then read.
 */
public class ChooseViewModel extends ViewModel {
    /**
     * Endpoint shared by all six requests; only the action parameter differs between them.
     */
    private String BASE_URL = "https://panel.example/tv/player_api2.php";
    private static final String CATEGORY_ACTION = "get_live_categories";
    private static final String CHANNEL_ACTION = "get_live_streams";
    private static final String SERIES_CATEGORY_ACTION = "get_series_categories";
    private static final String SERIES_ACTION = "get_series";
    private static final String MOVIES_CATEGORY_ACTION = "get_vod_categories";
    private static final String MOVIES_ACTION = "get_vod_streams";
    /**
     * Sentinel ids for the synthetic categories placed in front of downloaded lists; LiveViewModel
     * switches on these two strings, so changing them here changes which query its favourites and
     * all-channels entries run.
     */
    public static final String FAVORITE_ID = "-1";
    public static final String ALL_CHANNELS_ID = "-2";

    /**
     * Helper, database and Retrofit service all come from the application object, so the
     * constructor takes no arguments.
     */
    private PreferencesHelper helper;
    private ZalDB db;
    private ZalRetrofitService retrofitService;
    private String userName;
    private String password;

    public ChooseViewModel() {
        helper = LavanaApp.getPreferencesHelper();
        db = LavanaApp.getDb();
        retrofitService = LavanaApp.getRetrofitService();
        // Requests start only when both saved credentials are non-null; otherwise nothing is
        // downloaded and the cached tables keep their old rows.
        if (helper.getUserName() != null && helper.getPassword() != null) {
            userName = helper.getUserName();
            password = helper.getPassword();
            // Each insert thread clears its own table just before inserting, after reading its
            // favourites, so no clear can land on a finished download.
            getCategoryFromServer(BASE_URL, userName, password,CATEGORY_ACTION);
            getChannelsFromServer(BASE_URL, userName, password,CHANNEL_ACTION);
            getMoviesCategoriesFromServer(BASE_URL, userName, password,MOVIES_CATEGORY_ACTION);
            getMoviesFromServer(BASE_URL, userName, password,MOVIES_ACTION);
            getSeriesCategoriesFromServer(BASE_URL, userName, password,SERIES_CATEGORY_ACTION);
            getSeriesFromServer(BASE_URL, userName, password,SERIES_ACTION);
        }
    }

    /**
     * Enqueues the live-category request and, on a non-null body, adds the two synthetic
     * categories before storing. A failure or null body leaves the stored categories as they were,
     * because clearing happens only inside insertCategories.
     */
    private void getCategoryFromServer(String baseUrl, String username, String password, String action) {
        retrofitService.categories(baseUrl,username,password,action,getNumber()).enqueue(new Callback<List<LiveCategoryModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<LiveCategoryModel>> call, @NonNull Response<List<LiveCategoryModel>> response) {
                // Retrofit gives a null body for a non-2xx response, so an error status is handled
                // the same way as a failed call: nothing is stored.
                List<LiveCategoryModel> categoryModelList = response.body();
                if (categoryModelList != null) {
                    Log.i("LavanaApp", "Live Categories count " + categoryModelList.size());
                    // Favorite goes to index 0 and All Channels to index 1, ahead of the server's
                    // order; for example, 20 downloaded categories become 22 rows with the two
                    // sentinels first.
                    categoryModelList.add(0,new LiveCategoryModel(FAVORITE_ID,"Favorite",0));
                    categoryModelList.add(1,new LiveCategoryModel(ALL_CHANNELS_ID,"All Channels",0));
                    insertCategories(categoryModelList);
                }
            }

            // Failures are ignored here, with no retry and no message, and the table is not
            // touched.
            @Override
            public void onFailure(@NonNull Call<List<LiveCategoryModel>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * The callback only logs the count and passes the list on; all database work happens on the
     * thread that insertChannels starts.
     */
    private void getChannelsFromServer(String baseUrl, String username, String password, String action) {
        retrofitService.channels(baseUrl,username,password,action,getNumber()).enqueue(new Callback<List<ChannelModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ChannelModel>> call, @NonNull Response<List<ChannelModel>> response) {
                List<ChannelModel> channelModels = response.body();
                if (channelModels != null) {
                    Log.i("LavanaApp", "Live Channels count " + channelModels.size());
                    insertChannels(channelModels);

                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ChannelModel>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Favorites are read before the table is cleared and refilled, so the saved rows can be written
     * back over the freshly inserted ones.
     */
    private void insertChannels( List<ChannelModel> channels){
        // A new thread per call keeps the database work off the thread running the Retrofit
        // callback, which on Android is the main thread by default.
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Must run before clearChannels, because once the table is cleared the favourite
                // rows are gone and could not be read back.
                List<ChannelModel> favoriteList = db.getDao().getFavoriteList();
                db.getDao().clearChannels();
                db.getDao().insertChannel(channels.toArray(new ChannelModel[]{}));
                // The write-back is started only after insertChannel returns, so the update is
                // issued once the new rows are in the table; with no saved favourites it passes an
                // empty array.
                SyncFavoriteChannels(favoriteList);
            }
        }.start();
    }

    /**
     * The objects sent to updateChannel are the ones read before the clear, so their field values
     * are the old stored ones, not the downloaded ones.
     */
    private void SyncFavoriteChannels(List<ChannelModel> favorites){
        new Thread(){
            @Override
            public void run() {
                super.run();
                db.getDao().updateChannel(favorites.toArray(new ChannelModel[]{}));
            }
        }.start();
    }
    /**
     * Live categories carry no favourites, so this is a plain clear then insert on one background
     * thread.
     */
    private void insertCategories(List<LiveCategoryModel> categories){
        new Thread(){
            @Override
            public void run() {
                super.run();
                db.getDao().clearCategories();
                db.getDao().insertCategory(categories.toArray(new LiveCategoryModel[]{}));
            }
        }.start();
    }

    /**
     * Series categories get only the Favorite entry at index 0 and no all-items entry, so n
     * downloaded rows become n + 1.
     */
    private void getSeriesCategoriesFromServer(String baseUrl, String username, String password, String action) {
        retrofitService.seriesCategories(baseUrl,username,password,action,getNumber()).enqueue(new Callback<List<SeriesCategoriesModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<SeriesCategoriesModel>> call, @NonNull Response<List<SeriesCategoriesModel>> response) {
                List<SeriesCategoriesModel> categoriesModelList = response.body();
                if (categoriesModelList != null) {
                    Log.i("LavanaApp", "Series Categories count " + categoriesModelList.size());
                    categoriesModelList.add(0,new SeriesCategoriesModel(FAVORITE_ID,"Favorite",0));
                    insertSeriesCategories(categoriesModelList);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SeriesCategoriesModel>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Same plain clear then insert as insertCategories, for the series-category table.
     */
    private void insertSeriesCategories(List<SeriesCategoriesModel> seriesCategories){
        new Thread(){
            @Override
            public void run() {
                super.run();
                db.getDao().clearSeriesCategories();
                db.getDao().insertSeriesCategory(seriesCategories.toArray(new SeriesCategoriesModel[]{}));
            }
        }.start();
    }

    /**
     * Mirrors getChannelsFromServer for series: log the count and hand a non-null list to
     * insertSeries.
     */
    private void getSeriesFromServer(String baseUrl, String username, String password, String action) {
        retrofitService.series(baseUrl,username,password,action,getNumber()).enqueue(new Callback<List<SeriesModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<SeriesModel>> call, @NonNull Response<List<SeriesModel>> response) {
                List<SeriesModel> seriesModels = response.body();
                if (seriesModels != null) {
                    Log.i("LavanaApp", "Series count " + seriesModels.size());
                    insertSeries(seriesModels);

                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SeriesModel>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Same capture, clear, insert, write-back order as insertChannels, applied to series.
     */
    private void insertSeries( List<SeriesModel> series){
        new Thread(){
            @Override
            public void run() {
                super.run();
                List<SeriesModel> favoriteSeries = db.getDao().getFavoriteSeries();
                db.getDao().clearSeries();
                db.getDao().insertSeries(series.toArray(new SeriesModel[]{}));
                SyncFavoriteSeries(favoriteSeries);
            }
        }.start();
    }

    /**
     * Writes the series captured before the clear back in one updateSeries call on its own thread.
     */
    private void SyncFavoriteSeries(List<SeriesModel> favorites){
        new Thread(){
            @Override
            public void run() {
                super.run();
                db.getDao().updateSeries(favorites.toArray(new SeriesModel[]{}));
            }
        }.start();
    }

    /**
     * Like the series categories, movie categories get only the Favorite entry at index 0.
     */
    private void getMoviesCategoriesFromServer(String baseUrl, String username, String password,String action) {
        retrofitService.moviesCategories(baseUrl,username,password,action,getNumber()).enqueue(new Callback<List<MoviesCategoriesModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<MoviesCategoriesModel>> call, @NonNull Response<List<MoviesCategoriesModel>> response) {
                List<MoviesCategoriesModel> moviesCategoriesModelList = response.body();
                if (moviesCategoriesModelList != null) {
                    Log.i("LavanaApp", "Movies Categories count " + moviesCategoriesModelList.size());
                    moviesCategoriesModelList.add(0,new MoviesCategoriesModel(FAVORITE_ID,"Favorite",0));
                    insertMoviesCategories(moviesCategoriesModelList);
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<MoviesCategoriesModel>> call, @NonNull Throwable t) {

            }
        });
    }

    private void insertMoviesCategories(List<MoviesCategoriesModel> moviesCategories){
        new Thread(){
            @Override
            public void run() {
                super.run();
                db.getDao().clearMoviesCategories();
                db.getDao().insertMoviesCategory(moviesCategories.toArray(new MoviesCategoriesModel[]{}));
            }
        }.start();
    }

    /**
     * Same flow as the other downloads, with an extra pass that logs movies lacking a category id.
     */
    private void getMoviesFromServer(String baseUrl, String username, String password, String action ) {
        retrofitService.movies(baseUrl,username,password,action,getNumber()).enqueue(new Callback<List<MoviesModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<MoviesModel>> call, @NonNull Response<List<MoviesModel>> response) {
                List<MoviesModel> moviesModelList = response.body();
                if (moviesModelList != null) {

                    Log.i("LavanaApp", "Movies count " + moviesModelList.size());
                    // This loop only logs movies whose category id is null; it neither removes nor
                    // changes them, so they are inserted with the rest.
                    for (MoviesModel moviesModel : moviesModelList){
                        if(moviesModel.getCategoryId()==null){
                            Log.i("LavanaApp","Category Id Null "+moviesModel.getNum());
                        }
                    }
                    insertMovies(moviesModelList);

                }
            }

            @Override
            public void onFailure(@NonNull Call<List<MoviesModel>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Same capture, clear, insert, write-back order as insertChannels, applied to movies.
     */
    private void insertMovies( List<MoviesModel> movies){
        new Thread(){
            @Override
            public void run() {
                super.run();
                List<MoviesModel> favoriteMovies = db.getDao().getFavoriteMovies();
                db.getDao().clearMovies();
                db.getDao().insertMovies(movies.toArray(new MoviesModel[]{}));
                SyncFavoriteMovies(favoriteMovies);
            }
        }.start();
    }

    /**
     * Writes the movies captured before the clear back in one updateMovies call on its own thread.
     */
    private void SyncFavoriteMovies(List<MoviesModel> favorites){
        new Thread(){
            @Override
            public void run() {
                super.run();
                db.getDao().updateMovies(favorites.toArray(new MoviesModel[]{}));
            }
        }.start();
    }

    /**
     * Clears all six tables one after another on a single background thread. It reads no
     * favourites first, so unlike the insert methods nothing is written back afterwards.
     */
    void clearDatabase() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                db.getDao().clearCategories();
                db.getDao().clearChannels();
                db.getDao().clearMovies();
                db.getDao().clearMoviesCategories();
                db.getDao().clearSeries();
                db.getDao().clearSeriesCategories();

            }
        }.start();
    }

    // Random value from 5 to 1000, sent along with every request
    private int getNumber(){
        // nextInt(996) returns 0 to 995, so adding 5 maps 0 to 5 and 995 to 1000.
        Random random = new Random();
        return random.nextInt(996) + 5;
    }

}
