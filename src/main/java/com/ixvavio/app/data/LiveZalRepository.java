package com.ixvavio.app.data;

import androidx.lifecycle.LiveData;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.data.model.Resource;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;
import com.ixvavio.app.data.model.login.LoginResponse;

import java.util.List;
import java.util.Random;

/**
 * Login and live channels. The list getters are synchronous DAO calls, so callers run them off
 * the main thread.
 */
public class LiveZalRepository {
    private static LiveZalRepository instance;

    private LiveZalRepository() {
    }

    public static synchronized LiveZalRepository getInstance() {
        if (instance == null) {
            instance = new LiveZalRepository();
        }
        return instance;
    }

    /**
     * Posts LOADING at once, then SUCCESS with the reply, or ERROR when the call fails, the reply
     * is not 2xx (wrong credentials) or has no body.
     */
    public LiveData<Resource<LoginResponse>> getLoginLiveData(String url, String userName, String password) {
        ResourceCallback<LoginResponse> callback = new ResourceCallback<LoginResponse>("Login") {
            @Override
            String rejected(int code) {
                return "wrong user name or password (HTTP " + code + ")";
            }
        };
        LavanaApp.getRetrofitService().login(url, userName, password, getNumber()).enqueue(callback);
        return callback.liveData;
    }

    /**
     * Returns null when no channel has this number.
     */
    public ChannelModel getChannelById(int number) {
        return LavanaApp.getDb().getDao().getChannelById(number);
    }

    public List<ChannelModel> getAllChannelsForChannelNumberSearch() {
        return LavanaApp.getDb().getDao().getAllChannelsForChannelNumberSearch();
    }

    public void AddChannelToFavorites(ChannelModel channel) {
        channel.setFavorite(1);
        updateChannel(channel);
    }

    public void RemoveChannelFromFavorites(ChannelModel channel) {
        channel.setFavorite(0);
        updateChannel(channel);
    }

    private void updateChannel(ChannelModel channel) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                LavanaApp.getDb().getDao().updateChannel(channel);
            }
        }.start();
    }

    /**
     * Empties every table, on a background thread.
     */
    public void clearDB() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                LavanaApp.getDb().clearAllTables();
            }
        }.start();
    }

    // Random value from 5 to 1000, sent along with the request
    private int getNumber() {
        return new Random().nextInt(996) + 5;
    }
}
