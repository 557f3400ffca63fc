/*
 * Moshi shape for the info object of a series-info reply. Five string fields are filled from JSON
 * keys and exposed through getters only, so nothing here changes them after parsing.
 */
package com.ixvavio.app.data.model.vodInfo;

import com.squareup.moshi.Json;

/**
 * The "info" part of a get_series_info reply, shown beside the episodes menu.
 */
public class Info {

    @Json(name = "releasedate")
    private String releasedate;
    @Json(name = "genre")
    private String genre;
    @Json(name = "plot")
    private String plot;
    @Json(name = "cast")
    private String cast;
    @Json(name = "director")
    private String director;

    public String getReleasedate() {
        return releasedate;
    }

    public String getGenre() {
        return genre;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }
}
