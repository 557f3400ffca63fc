package com.ixvavio.app.data.model.vodInfo;

/**
 * The "movie_data" part of a get_series_info reply; none of its keys is read.
 */
public class MovieData {
}
