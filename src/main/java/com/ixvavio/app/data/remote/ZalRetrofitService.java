/*
 * Retrofit endpoints for the app's server: each call posts to a full URL given at call time, and
 * the credentials and parameters travel in the query string rather than in a body. Replies decode
 * into the model types, as lists for categories, channels, movies, series and episodes, and as
 * single objects for login and series info. Every method sends a no-cache header and returns an
 * unexecuted Call that the caller must execute or enqueue.
 */
package com.ixvavio.app.data.remote;

import com.ixvavio.app.data.model.liveCategories.LiveCategoryModel;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;
import com.ixvavio.app.data.model.login.LoginResponse;
import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.data.model.moviesCategories.MoviesCategoriesModel;
import com.ixvavio.app.data.model.series.Episodes.EpisodeModel;
import com.ixvavio.app.data.model.series.SeriesModel;
import com.ixvavio.app.data.model.seriesCategory.SeriesCategoriesModel;
import com.ixvavio.app.data.model.vodInfo.VodInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ZalRetrofitService {

    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<LiveCategoryModel>> categories(@Url String url, @Query("username") String userName, @Query("password") String password, @Query("action") String action
            , @Query("number") int number);
    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<ChannelModel>> channels(@Url String url, @Query("username") String userName, @Query("password") String password, @Query("action") String action
            , @Query("number") int number);
    /**
     * Unlike the listing calls, login sends no action value, only the credentials and number.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<LoginResponse> login(@Url String url, @Query("username") String userName, @Query("password") String password
            , @Query("number") int number);
    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<MoviesCategoriesModel>> moviesCategories(@Url String url, @Query("username") String userName, @Query("password") String password, @Query("action") String action
            , @Query("number") int number);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<MoviesModel>> movies(@Url String url, @Query("username") String userName, @Query("password") String password, @Query("action") String action
            , @Query("number") int number);

    /**
     * Returns one VodInfo object and sends series_id in place of number.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<VodInfo> getSeriesInfo(@Url String url, @Query("username") String userName, @Query("password") String password
            , @Query("action") String action, @Query("series_id") String series_id);


    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<SeriesCategoriesModel>> seriesCategories(@Url String url, @Query("username") String userName, @Query("password") String password, @Query("action") String action
            , @Query("number") int number);

    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<SeriesModel>> series(@Url String url, @Query("username") String userName, @Query("password") String password, @Query("action") String action
            , @Query("number") int number);


    /**
     * Uses other query names (user, pass, cat, ser) than the rest of the calls, so the server gets
     * these values under those keys.
     */
    @Headers("Cache-control: no-cache")
    @POST()
    Call<List<EpisodeModel>> episodes(@Url String url, @Query("user") String userName, @Query("pass") String password, @Query("cat") String category_id
            , @Query("ser") String series_id, @Query("number") int number);

}
