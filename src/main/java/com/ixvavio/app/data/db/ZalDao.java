/*
 * Declares the queries and writes on the seven tables, grouped as live categories and channels,
 * movie categories and movies, series categories and series, and episodes. Inserts replace any row
 * with the same primary key. Methods returning LiveData re-run when their table changes. Methods
 * returning a List or a single row run once and block, so they belong off the main thread unless
 * main-thread queries are allowed.
 */
package com.ixvavio.app.data.db;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvavio.app.data.model.liveCategories.LiveCategoryModel;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;
import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.data.model.moviesCategories.MoviesCategoriesModel;
import com.ixvavio.app.data.model.series.Episodes.EpisodeModel;
import com.ixvavio.app.data.model.series.SeriesModel;
import com.ixvavio.app.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.List;

@Dao
public interface ZalDao {

    /**
     * REPLACE deletes an existing row with the same categoryId and inserts the new one. Reloading
     * a category list therefore overwrites rows instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void insertCategory(LiveCategoryModel... categories);

    /**
     * Empties the table. The LiveData from getAllCategories then re-emits an empty list.
     */
    @Query("DELETE FROM category")
    void clearCategories();

    @Query("SELECT * FROM category")
    LiveData<List<LiveCategoryModel>> getAllCategories();




    @Insert(onConflict = REPLACE)
    void insertChannel(ChannelModel... channels);

    /**
     * Matches rows by the primary key num. A channel with no stored match changes nothing and is
     * not inserted.
     */
    @Update(onConflict = REPLACE)
    void updateChannel(ChannelModel... channels);

    @Query("DELETE FROM channel")
    void clearChannels();

    /**
     * Passing null matches no rows, because = with NULL is never true in SQL. Channels whose
     * categoryId is NULL are never returned.
     */
    @Query("SELECT * FROM channel WHERE categoryId = :categoryid")
    LiveData<List<ChannelModel>> getChannelsByCategoryId(String categoryid);

    @Query("SELECT * FROM channel WHERE categoryId = :categoryid")
    List<ChannelModel> getListChannelsByCategoryId(String categoryid);

    /**
     * Returns null when no channel has that num.
     */
    @Query("SELECT * FROM channel WHERE num = :number")
    ChannelModel getChannelById(int number);

    /**
     * favorite is stored as an integer, so comparing it with 1 selects the marked rows.
     */
    @Query("SELECT * FROM channel WHERE favorite= 1")
    LiveData<List<ChannelModel>> getFavoriteChannels();


    @Query("SELECT * FROM channel WHERE favorite= 1")
    List<ChannelModel> getFavoriteList();

    /**
     * The only channel query with a defined order. The other channel queries return rows in
     * whatever order SQLite scans them.
     */
    @Query("SELECT * FROM channel ORDER BY num")
    LiveData<List<ChannelModel>> getAllChannels();


    @Query("SELECT * FROM channel")
    List<ChannelModel> getAllChannelsForChannelNumberSearch();


    // movies category

    @Insert(onConflict = REPLACE)
    void insertMoviesCategory(MoviesCategoriesModel... moviesCategories);

    @Query("DELETE FROM moviesCategory")
    void clearMoviesCategories();

    @Query("SELECT * FROM moviesCategory")
    LiveData<List<MoviesCategoriesModel>> getAllMoviesCategories();

    //movies

    @Insert(onConflict = REPLACE)
    void insertMovies(MoviesModel... movies);

    /**
     * Like updateChannel, this writes only movies whose num already exists.
     */
    @Update(onConflict = REPLACE)
    void updateMovies(MoviesModel... movies);

    @Query("DELETE FROM movies")
    void clearMovies();

    @Query("SELECT * FROM movies WHERE categoryId = :categoryid")
    List<MoviesModel> getListMoviesByCategoryId(String categoryid);

    /**
     * Returns null when no movie has that num.
     */
    @Query("SELECT * FROM movies WHERE num = :id")
    MoviesModel getMovieById(int id);

    // series category

    @Insert(onConflict = REPLACE)
    void insertSeriesCategory(SeriesCategoriesModel... seriesCategories);

    @Query("DELETE FROM seriesCategory")
    void clearSeriesCategories();

    @Query("SELECT * FROM seriesCategory")
    LiveData<List<SeriesCategoriesModel>> getAllSeriesCategories();

    //series
    @Insert(onConflict = REPLACE)
    void insertSeries(SeriesModel... series);

    @Update(onConflict = REPLACE)
    void updateSeries(SeriesModel... series);

    @Query("DELETE FROM series")
    void clearSeries();

    @Query("SELECT * FROM series WHERE categoryId = :categoryid")
    List<SeriesModel> getListSeriesByCategoryId(String categoryid);

    /**
     * Returns null when no series has that num.
     */
    @Query("SELECT * FROM series WHERE num = :id")
    SeriesModel getSeriesById(int id);

    @Query("SELECT * FROM series WHERE favorite= 1")
    List<SeriesModel> getFavoriteSeries();

    /**
     * Reads the movies table, even though it sits among the series queries.
     */
    @Query("SELECT * FROM movies WHERE favorite= 1")
    List<MoviesModel> getFavoriteMovies();

    //episodes

    @Insert(onConflict = REPLACE)
    void insertEpisodes(EpisodeModel... episodes);

    @Query("DELETE FROM episode")
    void clearEpisodes();

    /**
     * Filters only on season, so episodes of every seriesId in the table come back together,
     * ordered by episodeNum. In ascending order SQLite puts NULL episode numbers first.
     */
    @Query("SELECT * FROM episode WHERE season = :season ORDER BY episodeNum")
    List<EpisodeModel> getEpisodesBySeason(Integer season);

    @Query("SELECT * FROM episode  ORDER BY episodeNum")
    LiveData<List<EpisodeModel>> getAllEpisodes();

    /**
     * Same filter and order as getEpisodesBySeason, but observed. It re-runs whenever the episode
     * table changes, including after clearEpisodes.
     */
    @Query("SELECT * FROM episode WHERE season = :season ORDER BY episodeNum")
    LiveData<List<EpisodeModel>> getEpisodesLiveDataBySeason(Integer season);

    //select season
    @Query("SELECT season FROM episode GROUP BY season ")
    List<Integer> getSeason();

    /**
     * Reads the whole series table once per call, with no ordering.
     */
    @Query("SELECT * FROM series")
    List<SeriesModel> getAllSeries();

    @Query("SELECT * FROM movies")
    List<MoviesModel> getAllMovies();

}
