/*
 * Wraps one private SharedPreferences file with typed getters and setters for credentials, view
 * and scale modes, the last channel id, a reboot flag and an expiry string. The handle is static,
 * so every instance shares whatever the latest constructor stored, and an instance must be built
 * before any method runs. Each setter commits with apply(), which updates memory at once and
 * writes to disk in the background.
 */
package com.ixvavio.app.data.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    private static final String FILE_NAME = "zal_file";
    private static final String USERNAME = "userName";
    private static final String PASSWORD = "password";
    private static final String VIEW_MODE = "view_mode";
    private static final String REBOOT = "reboot";
    private static final String CHANNEL_ID = "channelId";
    private static final String EXPIRATION_DATE = "expiration_date";
    private static final String SCALE_MODE = "scale_mode";

    /**
     * Static and reassigned by each constructor call; all instances read and write through this
     * one field.
     */
    private static SharedPreferences mSharedPreferences;

    public PreferencesHelper(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    // clear file
    public void clear() {
        // Removes every key, after which each getter returns its default.
        mSharedPreferences.edit()
                .clear()
                .apply();
    }

    // save userName
    public void setUserName(String UserName) {
        mSharedPreferences
                .edit()
                .putString(USERNAME, UserName)
                .apply();
    }

    // get userName
    public String getUserName() {
        // null means no username has been saved.
        return mSharedPreferences.getString(USERNAME, null);
    }

    // save password
    public void setPassword(String password) {
        mSharedPreferences
                .edit()
                .putString(PASSWORD, password)
                .apply();
    }

    // get password
    public String getPassword() {
        return mSharedPreferences.getString(PASSWORD, null);
    }

    public void setViewMode(String viewMode) {
        mSharedPreferences
                .edit()
                .putString(VIEW_MODE, viewMode)
                .apply();
    }

    public String getViewMode() {
        // Falls back to "list" when unset.
        return mSharedPreferences.getString(VIEW_MODE, "list");
    }

    public void setChannelId(int channelId) {
        mSharedPreferences
                .edit()
                .putInt(CHANNEL_ID, channelId)
                .apply();
    }

    public int getChannelId() {
        // Returns -1 when no channel has been stored.
        return mSharedPreferences.getInt(CHANNEL_ID, -1);
    }

    public void setReboot(int reboot) {
        mSharedPreferences
                .edit()
                .putInt(REBOOT, reboot)
                .apply();
    }

    public int getReboot() {
        // 0 unless set; Choose treats only 1 as enabled.
        return mSharedPreferences.getInt(REBOOT, 0);
    }

    public void setExpirationDate(String expirationDate) {
        mSharedPreferences
                .edit()
                .putString(EXPIRATION_DATE, expirationDate)
                .apply();
    }

    public String getExpirationDate() {
        // Choose parses this as a string of Unix seconds; null when unset.
        return mSharedPreferences.getString(EXPIRATION_DATE, null);
    }

    public void setScaleMode(String scaleMode) {
        mSharedPreferences
                .edit()
                .putString(SCALE_MODE, scaleMode)
                .apply();
    }

    public String getScaleMode() {
        // Defaults to "original"; Choose preselects the stretch option for any other value.
        return mSharedPreferences.getString(SCALE_MODE, "original");
    }
}
