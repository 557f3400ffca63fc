package com.ixvavio.app.data;

import androidx.lifecycle.LiveData;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.series.Episodes.EpisodeModel;
import com.ixvavio.app.data.model.series.SeriesModel;

import java.util.List;
import java.util.Random;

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
        ResourceCallback<List<EpisodeModel>> callback = new ResourceCallback<List<EpisodeModel>>("Episodes") {
            @Override
            void onBody(List<EpisodeModel> episodes) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        LavanaApp.getDb().getDao().clearEpisodes();
                        LavanaApp.getDb().getDao().insertEpisodes(episodes.toArray(new EpisodeModel[]{}));
                        liveData.postValue(Resource.success(episodes));
                    }
                }.start();
            }
        };
        LavanaApp.getRetrofitService().episodes(url, userName, password, catId, serId, getNumber()).enqueue(callback);
        return callback.liveData;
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
