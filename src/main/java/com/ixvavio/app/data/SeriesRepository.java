package com.ixvavio.app.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.series.Episodes.EpisodeModel;
import com.ixvavio.app.data.model.series.SeriesModel;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Episodes of one series from the panel, and series favourites.
 */
public class SeriesRepository {
    private static SeriesRepository instance;

    private SeriesRepository() {
    }

    public static synchronized SeriesRepository getInstance() {
        if (instance == null) {
            instance = new SeriesRepository();
        }
        return instance;
    }

    /**
     * Posts LOADING at once. On a 2xx reply with a body, the episode table's rows are replaced by
     * the reply before SUCCESS is posted, since VodZalPlayer reads seasons and episodes back from
     * that table. Otherwise posts ERROR.
     */
    public LiveData<Resource<List<EpisodeModel>>> getEpisodesLiveData(String url, String userName, String password, String catId, String serId) {
        MutableLiveData<Resource<List<EpisodeModel>>> episodesLiveData = new MutableLiveData<>();
        episodesLiveData.postValue(Resource.loading(null));
        LavanaApp.getRetrofitService().episodes(url, userName, password, catId, serId, getNumber()).enqueue(new Callback<List<EpisodeModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<EpisodeModel>> call, @NonNull Response<List<EpisodeModel>> response) {
                List<EpisodeModel> episodes = response.body();
                if (!response.isSuccessful()) {
                    episodesLiveData.postValue(Resource.error("Episodes failed: server replied HTTP " + response.code(), null));
                } else if (episodes == null) {
                    episodesLiveData.postValue(Resource.error("Episodes failed: empty reply from server", null));
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            LavanaApp.getDb().getDao().clearEpisodes();
                            LavanaApp.getDb().getDao().insertEpisodes(episodes.toArray(new EpisodeModel[]{}));
                            episodesLiveData.postValue(Resource.success(episodes));
                        }
                    }.start();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<EpisodeModel>> call, @NonNull Throwable t) {
                episodesLiveData.postValue(Resource.error("Episodes failed: " + t.getMessage(), null));
            }
        });
        return episodesLiveData;
    }

    public void AddSeriesToFavorites(SeriesModel series) {
        series.setFavorite(1);
        updateSeries(series);
    }

    public void RemoveSeriesFromFavorites(SeriesModel series) {
        series.setFavorite(0);
        updateSeries(series);
    }

    private void updateSeries(SeriesModel series) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                LavanaApp.getDb().getDao().updateSeries(series);
            }
        }.start();
    }

    // Random value from 5 to 1000, sent along with the request
    private int getNumber() {
        return new Random().nextInt(996) + 5;
    }
}
