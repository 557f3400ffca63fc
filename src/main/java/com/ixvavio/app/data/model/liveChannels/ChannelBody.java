/*
 * Carries the server URL, username, password and action string for a channel request; the values
 * are set once in the constructor and then only read through the getters.
 */
package com.ixvavio.app.data.model.liveChannels;

public class ChannelBody {

    private String baseUrl;
    private String userName;
    private String Password;
    private String action;

    public ChannelBody(String baseUrl, String userName, String password, String action) {
        this.baseUrl = baseUrl;
        this.userName = userName;
        Password = password;
        this.action = action;
    }


    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return Password;
    }

    public String getAction() {
        return action;
    }


}
