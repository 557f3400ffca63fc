package com.ixvavio.app.data.model.login;

import com.squareup.moshi.Json;

/**
 * The "server_info" part of the login reply.
 */
public class ServerInfo {

    @Json(name = "url")
    private String url;
    @Json(name = "port")
    private String port;
    @Json(name = "timezone")
    private String timezone;

    public String getUrl() {
        return url;
    }

    public String getPort() {
        return port;
    }

    public String getTimezone() {
        return timezone;
    }
}
