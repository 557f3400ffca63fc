package com.ixvavio.app.data.model.vodInfo;

import com.squareup.moshi.Json;

/**
 * The "movie_data" part of a get_series_info reply; other keys are ignored.
 */
public class MovieData {

    @Json(name = "stream_id")
    private Integer streamId;
    @Json(name = "name")
    private String name;
    @Json(name = "container_extension")
    private String containerExtension;

    public Integer getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public String getContainerExtension() {
        return containerExtension;
    }
}
