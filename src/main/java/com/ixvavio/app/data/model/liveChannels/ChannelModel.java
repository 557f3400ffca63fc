/*
 * Room entity and Moshi shape for one live channel. @Json maps the panel's keys onto fields, and
 * Room stores the same fields as columns of the channel table. LiveZalRepository changes favorite
 * and then writes the whole row back on its own thread.
 */
package com.ixvavio.app.data.model.liveChannels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.squareup.moshi.Json;

/**
 * A live channel. favorite (1 or 0) is kept locally only; liveUrl is the URL the live screen plays.
 */
@Entity(tableName = "channel")
public class ChannelModel {

    /**
     * num is the primary key, so getChannelById finds a channel by the number shown in the list,
     * and two channels with the same num cannot be stored as separate rows.
     */
    @PrimaryKey
    @Json(name = "num")
    private Integer num;
    @Json(name = "name")
    private String name;
    private int favorite;
    @Json(name = "stream_type")
    private String streamType;
    @Json(name = "stream_id")
    private Integer streamId;
    @Json(name = "stream_icon")
    private String streamIcon;
    @Json(name = "added")
    private String added;
    @Json(name = "category_id")
    private String categoryId;
    @Json(name = "custom_sid")
    private String customSid;
    @Json(name = "tv_archive")
    private Integer tvArchive;
    @Json(name = "direct_source")
    private String directSource;
    @Json(name = "tv_archive_duration")
    private Integer tvArchiveDuration;
    @ColumnInfo(name = "live_url")
    @Json(name = "live_url")
    private String liveUrl;

    /**
     * Boxed, so the adapter's text concatenation prints "null" rather than failing when num is
     * unset.
     */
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

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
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

    public String getCustomSid() {
        return customSid;
    }

    public void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(Integer tvArchive) {
        this.tvArchive = tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public void setTvArchiveDuration(Integer tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}
