package com.ixvavio.app.data.model.login;

import com.squareup.moshi.Json;

/**
 * The "user_info" part of the login reply. expDate is the expiry in seconds, as a decimal string.
 */
public class UserInfo {

    @Json(name = "username")
    private String username;
    @Json(name = "password")
    private String password;
    @Json(name = "exp_date")
    private String expDate;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getExpDate() {
        return expDate;
    }
}
