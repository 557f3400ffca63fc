/*
 * Serves the live-TV screen: categories and channels come from the local database, and login
 * results come from LiveZalRepository. Login and channel lists are driven by trigger LiveData:
 * login and getChannelsByCategoryId set a trigger, and switchMap swaps the exposed LiveData to the
 * matching repository call or DAO query. Favourite changes, channel lookup by id and clearing go
 * straight to the repository.
 */
package com.ixvavio.app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.data.LiveZalRepository;
import com.ixvavio.app.data.db.ZalDB;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.liveCategories.LiveCategoryModel;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;
import com.ixvavio.app.data.model.login.LoginBody;
import com.ixvavio.app.data.model.login.LoginResponse;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;

import java.util.List;

public class LiveViewModel extends ViewModel {
    private PreferencesHelper helper;
    private LiveZalRepository repository;
    private ZalDB db;
    private LiveData<Resource<LoginResponse>> loginLiveData;
    private MutableLiveData<LoginBody> loginTrigger = new MutableLiveData<>();
    private LiveData<List<ChannelModel>> channelsLiveData;
    private MutableLiveData<String> channelsTrigger = new MutableLiveData<>();
    private String BASE_URL = "https://panel.example/tv/player_api2.php";
    private String userName;
    private String password;

    /**
     * The switchMap lambdas use repository, which is assigned a few lines later; this works
     * because they run only when a trigger gets a value while the result is observed, after the
     * constructor has finished.
     */
    public LiveViewModel() {
        loginLiveData = Transformations.switchMap(loginTrigger, loginBody ->  repository.getLoginLiveData(loginBody.getBaseUrl(), loginBody.getUsername(), loginBody.getPassword()));
        channelsLiveData = Transformations.switchMap(channelsTrigger,  s -> getChannelsLiveData(s));
        helper = LavanaApp.getPreferencesHelper();
        repository = LiveZalRepository.getInstance();
        db = LavanaApp.getDb();
        if (helper.getUserName() != null && helper.getPassword() != null) {
            userName = helper.getUserName();
            password = helper.getPassword();
        }
    }

    public void login(String user,String pass){
        // setValue must be called on the main thread; each call replaces the login source with a
        // fresh repository call for these credentials.
        loginTrigger.setValue(new LoginBody(BASE_URL,user,pass));
    }

    public LiveData<Resource<LoginResponse>> getLoginLiveData() {
        return loginLiveData;
    }

    public LiveData<List<LiveCategoryModel>> getCategoryLiveData() {
        return db.getDao().getAllCategories();
    }

    /**
     * The two sentinel ids from ChooseViewModel select the favourites or all-channels query, and
     * any other string is taken as a category id; for example "-1" returns favourites while "12"
     * returns that category's channels.
     */
    private LiveData<List<ChannelModel>> getChannelsLiveData(String id) {
        switch (id){
            case ChooseViewModel.FAVORITE_ID:
                return db.getDao().getFavoriteChannels();
            case ChooseViewModel.ALL_CHANNELS_ID:
                return db.getDao().getAllChannels();
            default:
                return db.getDao().getChannelsByCategoryId(id);
        }

    }

    /**
     * Uses the same id mapping but returns a plain List, so the query runs on the calling thread
     * instead of through LiveData.
     */
    public List<ChannelModel> getListChannelsByCategoryId(String id) {
        switch (id){
            case ChooseViewModel.FAVORITE_ID:
                return db.getDao().getFavoriteList();
            case ChooseViewModel.ALL_CHANNELS_ID:
                return db.getDao().getAllChannelsForChannelNumberSearch();
            default:
                return db.getDao().getListChannelsByCategoryId(id);
        }

    }

    public ChannelModel getChannelById(int id) {
        return repository.getChannelById(id);
    }

    public LiveData<List<ChannelModel>> getChannelsLiveData() {
        return channelsLiveData;
    }

    /**
     * A new id makes channelsLiveData drop the previous query and follow the new one.
     */
    public void getChannelsByCategoryId (String id){
        channelsTrigger.setValue(id);
    }

    public List<ChannelModel> getAllChannelsForChannelNumberSearch (){
        return repository.getAllChannelsForChannelNumberSearch();
    }

    public void AddChannelToFavorites(ChannelModel channel){
        repository.AddChannelToFavorites(channel);
    }

    public void RemoveChannelFromFavorites(ChannelModel channel){
        repository.RemoveChannelFromFavorites(channel);
    }

    public void clear(){
        repository.clearDB();
    }
}
