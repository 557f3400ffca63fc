/*
 * Serves movie data from the local database to the UI and fetches series info from the server on
 * request. Category, movie and favorite lookups read the database DAO directly, while adding or
 * removing favorites goes through the shared repository. Series info works through a trigger:
 * setSeriesInfoTrigger pushes an id, and the switchMap asks the repository again with the stored
 * credentials. Observers of getSeriesInfoLiveData therefore only see the result for the latest id.
 */
package com.ixvavio.app.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.data.MoviesRepository;
import com.ixvavio.app.data.db.ZalDB;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.data.model.moviesCategories.MoviesCategoriesModel;
import com.ixvavio.app.data.model.vodInfo.VodInfo;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;

import java.util.List;

public class MoviesViewModel extends ViewModel {
    private ZalDB db;
    private MoviesRepository repository;
    private String userName;
    private String password;
    private PreferencesHelper helper;
    private String BASE_URL = "https://media-server.example/tv/player_api2.php";
    private MutableLiveData<String> SeriesInfoTrigger = new MutableLiveData<>();
    /**
     * The function reads repository and the credentials when it runs, not when the field is set
     * up, so it sees the values the constructor assigned. Each new id drops the LiveData of the
     * previous request.
     */
    private LiveData<Resource<VodInfo>> SeriesInfoLiveData = Transformations.switchMap(SeriesInfoTrigger, new Function<String, LiveData<Resource<VodInfo>>>() {
        @Override
        public LiveData<Resource<VodInfo>> apply(String seriesId) {
            return repository.getSeriesInfoLiveData(BASE_URL, userName, password, "get_series_info", seriesId);
        }
    });

    public MoviesViewModel() {
        helper = LavanaApp.getPreferencesHelper();
        db = LavanaApp.getDb();
        repository = MoviesRepository.getInstance();
        // If either stored value is null, both fields stay null, and later series-info requests
        // are sent with null credentials.
        if (helper.getUserName() != null && helper.getPassword() != null) {
            userName = helper.getUserName();
            password = helper.getPassword();
        }
    }

    public LiveData<List<MoviesCategoriesModel>> getMoviesCategoryLiveData() {
        return db.getDao().getAllMoviesCategories();
    }

    public List<MoviesModel> getListMoviesByCategoryId(String categoryId) {
        // A null categoryId throws NullPointerException from the string switch.
        switch (categoryId) {
            case ChooseViewModel.FAVORITE_ID:
                return db.getDao().getFavoriteMovies();
            default:
                return db.getDao().getListMoviesByCategoryId(categoryId);
        }
    }

    public void AddMovieToFavorites(MoviesModel movie) {
        repository.AddMovieToFavorites(movie);
    }

    public void RemoveMovieFromFavorites(MoviesModel movie) {
        repository.RemoveMovieFromFavorites(movie);
    }

    public List<MoviesModel> getAllMovies() {
        return db.getDao().getAllMovies();
    }

    public MoviesModel getMovieById(int id) {
        return db.getDao().getMovieById(id);
    }

    /**
     * Uses setValue, so it must be called on the main thread; the result arrives through
     * getSeriesInfoLiveData.
     */
    public void setSeriesInfoTrigger(String seriesId) {
        SeriesInfoTrigger.setValue(seriesId);
    }

    public LiveData<Resource<VodInfo>> getSeriesInfoLiveData() {
        return SeriesInfoLiveData;
    }
}
