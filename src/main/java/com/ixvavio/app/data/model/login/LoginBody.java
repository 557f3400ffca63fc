/*
 * Bundles the server URL and credentials for a login request; the fields are package-private, so
 * classes in this package can change them directly, while other code goes through the getters.
 */
package com.ixvavio.app.data.model.login;

public class LoginBody {
    String baseUrl;
    String username;

    public LoginBody(String baseUrl, String username, String password) {
        this.baseUrl = baseUrl;
        this.username = username;
        Password = password;
    }

    String Password;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return Password;
    }
}
