/*
 * Room entity and Moshi shape for one series. @Json maps panel keys onto fields, Room keeps them
 * in the series table, and SeriesRepository sets favorite and rewrites the row on a background
 * thread. Most fields are strings copied as sent; only num, seriesId, rating5based and favorite
 * are numeric.
 */
package com.ixvavio.app.data.model.series;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A series. favorite (1 or 0) is kept locally only.
 */
@Entity(tableName = "series")
public class SeriesModel {

    /**
     * Primitive int primary key, unlike the boxed num in ChannelModel and MoviesModel, so a reply
     * without num stores the row under 0.
     */
    @PrimaryKey
    @Json(name = "num")
    private int num;
    @Json(name = "name")
    private String name;
    /**
     * Kept apart from num: num is the local primary key, while series_id is stored as a plain
     * column.
     */
    @Json(name = "series_id")
    private Integer seriesId;
    @Json(name = "cover")
    private String cover;
    @Json(name = "plot")
    private String plot;
    @Json(name = "cast")
    private String cast;
    @Json(name = "director")
    private String director;
    @Json(name = "genre")
    private String genre;
    /**
     * The JSON key is camelCase releaseDate here, whereas Info reads releasedate in lower case, so
     * the two mappings expect different spellings.
     */
    @Json(name = "releaseDate")
    private String releaseDate;
    @Json(name = "last_modified")
    private String lastModified;
    @Json(name = "rating")
    private String rating;
    /**
     * Double here, while MoviesModel maps rating_5based to Integer, so a fractional value such as
     * 3.5 parses into this model.
     */
    @Json(name = "rating_5based")
    private Double rating5based;
    @Json(name = "youtube_trailer")
    private String youtubeTrailer;
    @Json(name = "episode_run_time")
    private String episodeRunTime;
    /**
     * A String, matching the String category_id key of the category tables.
     */
    @Json(name = "category_id")
    private String categoryId;
    /**
     * Not mapped from the reply. 1 marks a favourite and 0 does not; AddSeriesToFavorites and
     * RemoveSeriesFromFavorites set it before the row is rewritten.
     */
    private int favorite;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public void setRating5based(Double rating5based) {
        this.rating5based = rating5based;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public void setEpisodeRunTime(String episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
