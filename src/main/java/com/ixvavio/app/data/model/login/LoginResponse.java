/*
 * Target type for decoding the login reply with Moshi: the @Json names map the snake_case keys
 * user_info and server_info, plus update and version, onto these fields, and the two nested
 * objects become UserInfo and ServerInfo.
 */
package com.ixvavio.app.data.model.login;

import com.squareup.moshi.Json;

public class LoginResponse {

    /**
     * A key missing from the JSON leaves its field null, so check each getter's result before
     * using it.
     */
    @Json(name = "user_info")
    private UserInfo userInfo;

    @Json(name = "server_info")
    private ServerInfo serverInfo;
    @Json(name = "update")
    private String update;
    @Json(name = "version")
    private String version;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }



}
