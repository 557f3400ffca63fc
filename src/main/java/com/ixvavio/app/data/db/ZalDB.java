/*
 * Declares the Room database over seven entity tables at schema version 2 and exposes one DAO for
 * all reads and writes. ZalDB_Impl supplies the open helper and the DAO instance.
 */
package com.ixvavio.app.data.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixvavio.app.data.model.liveCategories.LiveCategoryModel;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;
import com.ixvavio.app.data.model.movies.MoviesModel;
import com.ixvavio.app.data.model.moviesCategories.MoviesCategoriesModel;
import com.ixvavio.app.data.model.series.Episodes.EpisodeModel;
import com.ixvavio.app.data.model.series.SeriesModel;
import com.ixvavio.app.data.model.seriesCategory.SeriesCategoriesModel;

@Database(entities = {LiveCategoryModel.class,
        ChannelModel.class,
        MoviesCategoriesModel.class,
        MoviesModel.class,
        SeriesCategoriesModel.class,
        SeriesModel.class,
        EpisodeModel.class},
        exportSchema = false, version = 2)
public abstract class ZalDB extends RoomDatabase {

    // Moves a version 1 file to version 2 by adding only the episode table. Its SQL must match the
    // episode shape checked in validateMigration, or opening fails. Room runs it only when it is
    // passed to the database builder.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `seriesId` INTEGER, `name` TEXT, `cover` TEXT, `title` TEXT, `containerExtension` TEXT, `link` TEXT, `episodeNum` INTEGER, `season` INTEGER, PRIMARY KEY(`id`))");
        }
    };

    public abstract ZalDao getDao();
}
