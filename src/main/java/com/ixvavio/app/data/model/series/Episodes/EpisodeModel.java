/*
 * Room entity and Moshi shape for one episode. On each successful episodes reply, SeriesRepository
 * clears the episode table and then inserts the reply's list, so after each fetch the table holds
 * only that reply's episodes.
 */
package com.ixvavio.app.data.model.series.Episodes;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * An episode of the series last opened; link is the URL it plays.
 */
@Entity(tableName = "episode")
public class EpisodeModel {

    /**
     * Primitive int primary key, so an unset id stays 0. Duplicate ids in one reply collide on
     * insert, and the result depends on the DAO's conflict strategy.
     */
    @PrimaryKey
    @Json(name = "id")
    private int id;
    @Json(name = "series_id")
    private Integer seriesId;
    @Json(name = "name")
    private String name;
    @Json(name = "cover")
    private String cover;
    @Json(name = "title")
    private String title;
    @Json(name = "container_extension")
    private String containerExtension;
    /**
     * Full playable address as the panel sends it; nothing here builds it from parts, unlike the
     * movie stream URL.
     */
    @Json(name = "link")
    private String link;
    @Json(name = "episode_num")
    private Integer episodeNum;
    /**
     * Boxed like episodeNum, so an episode whose reply lacks season is stored with a null season.
     */
    @Json(name = "season")
    private Integer season;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(Integer episodeNum) {
        this.episodeNum = episodeNum;
    }

    public Integer getSeason() {
        return season;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }
}
