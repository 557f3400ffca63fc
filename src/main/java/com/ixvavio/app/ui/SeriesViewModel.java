/*
 * Serves series data from the local database and loads episodes from the server, exposing both
 * through LiveData. Category, series and favorite lookups query the DAO directly, and favorite
 * changes go through the shared repository. Episode loading is driven by a trigger:
 * getSeriesEpisodes wraps the fixed endpoint, the stored credentials and the ids in an
 * EpisodesBody, and the switchMap passes it to the repository. A second trigger, seasonNum,
 * switches the episode list shown from the database between one season and all episodes.
 */
package com.ixvavio.app.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.data.SeriesRepository;
import com.ixvavio.app.data.db.ZalDB;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.series.Episodes.EpisodeModel;
import com.ixvavio.app.data.model.series.Episodes.EpisodesBody;
import com.ixvavio.app.data.model.series.SeriesModel;
import com.ixvavio.app.data.model.seriesCategory.SeriesCategoriesModel;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;

import java.util.List;

public class SeriesViewModel extends ViewModel {
    private ZalDB db;
    private SeriesRepository repository;
    private String userName;
    private String password;
    private PreferencesHelper helper;
    private String BASE_URL = "http://control-server.example/control/apimagic.php";
    private MutableLiveData<EpisodesBody> episodesTrigger = new MutableLiveData<>();
    /**
     * Each EpisodesBody carries its own endpoint and credentials, so a request uses the values
     * captured when getSeriesEpisodes ran. A newer body replaces the previous source.
     */
    private LiveData<Resource<List<EpisodeModel>>> episodesLiveData = Transformations.switchMap(episodesTrigger, new Function<EpisodesBody, LiveData<Resource<List<EpisodeModel>>>>() {
        @Override
        public LiveData<Resource<List<EpisodeModel>>> apply(EpisodesBody body) {
            return repository.getEpisodesLiveData(body.getUrl(), body.getUserName(), body.getPassword(), body.getCatId(), body.getSerId());
        }
    });
    private MutableLiveData<Integer> seasonNum = new MutableLiveData<>();
    /**
     * Switches between DAO queries for each season value; null selects every stored episode.
     */
    private LiveData<List<EpisodeModel>> EpisodeLiveData = Transformations.switchMap(seasonNum, season -> getEpisodesBySeason(season));

    public SeriesViewModel() {
        helper = LavanaApp.getPreferencesHelper();
        db = LavanaApp.getDb();
        repository = SeriesRepository.getInstance();
        // The credentials are copied once here, so a later change in preferences is not seen by
        // this instance.
        userName = helper.getUserName();
        password = helper.getPassword();
    }

    /**
     * Returns nothing despite its name: it only posts a new body, and the results arrive through
     * getEpisodesLiveData. Because it uses setValue, it must be called on the main thread.
     */
    public void getSeriesEpisodes(String catId, String serId) {
        EpisodesBody episodesBody = new EpisodesBody("https://media-server.example/tv/apiseries2.php", userName, password, catId, serId);
        episodesTrigger.setValue(episodesBody);
    }

    public LiveData<Resource<List<EpisodeModel>>> getEpisodesLiveData() {
        return episodesLiveData;
    }

    public LiveData<List<SeriesCategoriesModel>> getSeriesCategoryLiveData() {
        return db.getDao().getAllSeriesCategories();
    }

    /**
     * A null categoryId throws NullPointerException from the string switch.
     */
    public List<SeriesModel> getListSeriesByCategoryId(String categoryId) {
        switch (categoryId) {
            case ChooseViewModel.FAVORITE_ID:
                return db.getDao().getFavoriteSeries();
            default:
                return db.getDao().getListSeriesByCategoryId(categoryId);
        }
    }

    public void AddSeriesToFavorites(SeriesModel series) {
        repository.AddSeriesToFavorites(series);
    }

    public void RemoveSeriesFromFavorites(SeriesModel series) {
        repository.RemoveSeriesFromFavorites(series);
    }

    public List<SeriesModel> getAllSeries() {
        return db.getDao().getAllSeries();
    }

    public SeriesModel getSeriesById(int id) {
        return db.getDao().getSeriesById(id);
    }

    private LiveData<List<EpisodeModel>> getEpisodesBySeason(Integer season) {
        if (season == null){
            return db.getDao().getAllEpisodes();
        }
        return db.getDao().getEpisodesLiveDataBySeason(season);
    }

    /**
     * Pass null to list all episodes; the results arrive through getEpisodeLiveData, and setValue
     * needs the main thread.
     */
    public void getEpisodeBySeason(Integer season) {
        seasonNum.setValue(season);
    }

    public LiveData<List<EpisodeModel>> getEpisodeLiveData() {
        return EpisodeLiveData;
    }
}
