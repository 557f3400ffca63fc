/*
 * Holds the server URL, username, password and action string for a movie-category request; the
 * constructor sets them and the class offers only getters.
 */
package com.ixvavio.app.data.model.moviesCategories;

public class MoviesCategoriesBody {

    private String baseUrl;
    private String userName;
    private String Password;
    private String action;

    public MoviesCategoriesBody(String baseUrl, String userName, String password, String action) {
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
