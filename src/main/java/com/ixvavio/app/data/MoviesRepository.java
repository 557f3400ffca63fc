package com.ixvavio.app.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.data.model.vodInfo.VodInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        MutableLiveData<Resource<VodInfo>> seriesInfoLiveData = new MutableLiveData<>();
        seriesInfoLiveData.postValue(Resource.loading(null));
        LavanaApp.getRetrofitService().getSeriesInfo(url, userName, password, action, seriesId).enqueue(new Callback<VodInfo>() {
            @Override
            public void onResponse(@NonNull Call<VodInfo> call, @NonNull Response<VodInfo> response) {
                if (!response.isSuccessful()) {
                    seriesInfoLiveData.postValue(Resource.error("Series info failed: server replied HTTP " + response.code(), null));
                } else if (response.body() == null) {
                    seriesInfoLiveData.postValue(Resource.error("Series info failed: empty reply from server", null));
                } else {
                    seriesInfoLiveData.postValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<VodInfo> call, @NonNull Throwable t) {
                seriesInfoLiveData.postValue(Resource.error("Series info failed: " + t.getMessage(), null));
            }
        });
        return seriesInfoLiveData;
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
