package com.ixvavio.app.data;

import androidx.lifecycle.LiveData;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.data.model.vodInfo.VodInfo;

/**
 * Series info from the panel, and movie favourites.
 */
public class MoviesRepository {
    private static MoviesRepository instance;

    private MoviesRepository() {
    }

    public static synchronized MoviesRepository getInstance() {
        if (instance == null) {
            instance = new MoviesRepository();
        }
        return instance;
    }

    /**
     * Posts LOADING at once, then SUCCESS with the reply, or ERROR when the call fails, the reply
     * is not 2xx or has no body.
     */
    public LiveData<Resource<VodInfo>> getSeriesInfoLiveData(String url, String userName, String password, String action, String seriesId) {
        ResourceCallback<VodInfo> callback = new ResourceCallback<>("Series info");
        LavanaApp.getRetrofitService().getSeriesInfo(url, userName, password, action, seriesId).enqueue(callback);
        return callback.liveData;
    }

    public void AddMovieToFavorites(MoviesModel movie) {
        movie.setFavorite(1);
        updateMovie(movie);
    }

    public void RemoveMovieFromFavorites(MoviesModel movie) {
        movie.setFavorite(0);
        updateMovie(movie);
    }

    private void updateMovie(MoviesModel movie) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                LavanaApp.getDb().getDao().updateMovies(movie);
            }
        }.start();
    }
}
