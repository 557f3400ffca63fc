/*
 * Moshi target for the series-info reply: the info and movie_data keys become an Info object and a
 * MovieData object; getSeriesInfo in the service returns this type.
 */
package com.ixvavio.app.data.model.vodInfo;

import com.squareup.moshi.Json;

public class VodInfo {

    @Json(name = "info")
    private Info info;
    @Json(name = "movie_data")
    private MovieData movieData;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public MovieData getMovieData() {
        return movieData;
    }

    public void setMovieData(MovieData movieData) {
        this.movieData = movieData;
    }

}
