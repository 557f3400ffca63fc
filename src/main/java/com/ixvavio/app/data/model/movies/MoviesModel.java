/*
 * Room entity and Moshi shape for one movie. @Json maps panel keys onto fields, Room keeps them in
 * the movies table, and MoviesRepository changes favorite and rewrites the row on a background
 * thread. getMovieStreamUrl joins the stored server base, the credentials, the stream id and the
 * container extension into a playback address.
 */
package com.ixvavio.app.data.model.movies;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A movie. vodUrl is the media server's base URL; favorite (1 or 0) is kept locally only.
 */
@Entity(tableName = "movies")
public class MoviesModel {

    /**
     * Primary key of the movies table; updateMovies matches the row it writes by this value.
     */
    @PrimaryKey
    @Json(name = "num")
    private Integer num;
    @Json(name = "name")
    private String name;
    @Json(name = "stream_type")
    private String streamType;
    /**
     * Boxed, so an unset stream id stays null, and getMovieStreamUrl would then print it as
     * "null".
     */
    @Json(name = "stream_id")
    private Integer streamId;
    @Json(name = "stream_icon")
    private String streamIcon;
    @Json(name = "rating")
    private String rating;
    @Json(name = "rating_5based")
    private Integer rating5based;
    @Json(name = "added")
    private String added;
    @Json(name = "category_id")
    private String categoryId;
    /**
     * Base address that getMovieStreamUrl appends "/movie/" to directly, so a trailing slash here
     * would give a double slash in the stream URL.
     */
    @Json(name = "vod_url")
    private String vodUrl;
    /**
     * Extension without the dot, such as mp4; getMovieStreamUrl adds the dot itself.
     */
    @Json(name = "container_extension")
    private String containerExtension;
    @Json(name = "custom_sid")
    private String customSid;
    @Json(name = "direct_source")
    private String directSource;
    /**
     * Not mapped from the reply. 1 marks a favourite and 0 does not; MoviesRepository sets it
     * before it rewrites the row.
     */
    private int favorite;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public Integer getRating5based() {
        return rating5based;
    }

    public void setRating5based(Integer rating5based) {
        this.rating5based = rating5based;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public String getDirectSource() {
        return directSource;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    /**
     * e.g. http://media-server.example/movie/user/pass/12.mp4
     */
    public String getMovieStreamUrl(String userName, String password) {
        return vodUrl + "/movie/" + userName + "/" + password + "/" + streamId + "." + containerExtension;
    }
}
