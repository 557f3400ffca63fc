/*
 * Supplies the concrete database behind ZalDB. It builds the SQLite open helper, whose delegate
 * creates, drops and validates the seven tables. It watches those tables for changes so LiveData
 * queries re-run, wipes every row on request, and hands out one lazily built DAO. On open, the
 * delegate stores the database handle before starting change tracking. After a migration it
 * compares each table's real columns with the expected ones.
 */
package com.ixvavio.app.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ZalDB_Impl extends ZalDB {
  /**
   * Holds the single DAO instance. It is volatile so that the unlocked read in getDao sees a fully
   * built object when another thread created it.
   */
  private volatile ZalDao _zalDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 2 must equal the @Database version. For a new file, RoomOpenHelper calls
    // createAllTables. For an older file, it runs the registered migrations and then
    // validateMigration. On open, it compares the hash stored in room_master_table with the first
    // string passed after this delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so rerunning creation skips existing tables. Each
        // column's name, type, NOT NULL flag and key must agree with the TableInfo built for that
        // table in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`num` INTEGER, `name` TEXT, `favorite` INTEGER NOT NULL, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `live_url` TEXT, PRIMARY KEY(`num`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `moviesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` INTEGER, `added` TEXT, `categoryId` TEXT, `vodUrl` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`num` INTEGER NOT NULL, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `favorite` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        // Identical to the statement in MIGRATION_1_2, so a database created fresh and one
        // upgraded from version 1 end up with the same episode table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `seriesId` INTEGER, `name` TEXT, `cover` TEXT, `title` TEXT, `containerExtension` TEXT, `link` TEXT, `episodeNum` INTEGER, `season` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table keeps its row at the fixed id 42. INSERT OR REPLACE overwrites that
        // row, so running creation again never adds a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f6a6589a5d806749d039794c8daa282')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the seven entity tables but keeps room_master_table. Its hash row is rewritten
        // when createAllTables runs again after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `channel`");
        _db.execSQL("DROP TABLE IF EXISTS `moviesCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `movies`");
        _db.execSQL("DROP TABLE IF EXISTS `seriesCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `series`");
        _db.execSQL("DROP TABLE IF EXISTS `episode`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to each callback in the list, in list order. The null check skips the
        // loop when no list is set. The size is read once before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker, which installs change
        // tracking on this handle. Callbacks run last so they receive a database that is already
        // tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run, so a migration can
        // alter tables freely. None of these seven tables is declared as FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each of the seven blocks builds the expected shape of one table, reads the real shape,
        // and throws on the first mismatch. Once a table fails, later tables go unchecked. Column
        // arguments are the name, SQL type, not-null flag and primary key position, where 0 means
        // the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1));
        _columnsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // TableInfo.read takes columns, foreign keys and indices from the live schema. A table a
        // migration never created reads back with no columns, so the comparison below fails.
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        // Example: if an upgrade left out categoryName, the found shape has 2 columns against 3
        // expected. equals returns false, and the message prints both shapes for comparison.
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle category(com.ixvavio.app.data.model.liveCategories.LiveCategoryModel).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(13);
        // num is primary key position 1 but is not flagged not-null. This matches the CREATE
        // statement, where num INTEGER carries no NOT NULL. Changing only one side breaks
        // validation on the next migration.
        _columnsChannel.put("num", new TableInfo.Column("num", "INTEGER", false, 1));
        _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // favorite is the only NOT NULL column in channel, so each channel row must carry a value
        // for it.
        _columnsChannel.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsChannel.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0));
        _columnsChannel.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0));
        _columnsChannel.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0));
        _columnsChannel.put("added", new TableInfo.Column("added", "TEXT", false, 0));
        _columnsChannel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsChannel.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0));
        _columnsChannel.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", false, 0));
        _columnsChannel.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0));
        _columnsChannel.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", false, 0));
        _columnsChannel.put("live_url", new TableInfo.Column("live_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(_db, "channel");
        if (! _infoChannel.equals(_existingChannel)) {
          throw new IllegalStateException("Migration didn't properly handle channel(com.ixvavio.app.data.model.liveChannels.ChannelModel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsMoviesCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsMoviesCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1));
        _columnsMoviesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsMoviesCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoviesCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoviesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoviesCategory = new TableInfo("moviesCategory", _columnsMoviesCategory, _foreignKeysMoviesCategory, _indicesMoviesCategory);
        final TableInfo _existingMoviesCategory = TableInfo.read(_db, "moviesCategory");
        if (! _infoMoviesCategory.equals(_existingMoviesCategory)) {
          throw new IllegalStateException("Migration didn't properly handle moviesCategory(com.ixvavio.app.data.model.moviesCategories.MoviesCategoriesModel).\n"
                  + " Expected:\n" + _infoMoviesCategory + "\n"
                  + " Found:\n" + _existingMoviesCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsMovies = new HashMap<String, TableInfo.Column>(14);
        // As in channel, num is the key without a not-null flag, and favorite is the only column
        // marked not-null.
        _columnsMovies.put("num", new TableInfo.Column("num", "INTEGER", false, 1));
        _columnsMovies.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMovies.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0));
        _columnsMovies.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0));
        _columnsMovies.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0));
        _columnsMovies.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        // rating5based is INTEGER here but REAL in series. Each value must follow its own table's
        // CREATE statement, not the other table's.
        _columnsMovies.put("rating5based", new TableInfo.Column("rating5based", "INTEGER", false, 0));
        _columnsMovies.put("added", new TableInfo.Column("added", "TEXT", false, 0));
        _columnsMovies.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsMovies.put("vodUrl", new TableInfo.Column("vodUrl", "TEXT", false, 0));
        _columnsMovies.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0));
        _columnsMovies.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0));
        _columnsMovies.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0));
        _columnsMovies.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovies = new TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        final TableInfo _existingMovies = TableInfo.read(_db, "movies");
        if (! _infoMovies.equals(_existingMovies)) {
          throw new IllegalStateException("Migration didn't properly handle movies(com.ixvavio.app.data.model.movies.MoviesModel).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        final HashMap<String, TableInfo.Column> _columnsSeriesCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsSeriesCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1));
        _columnsSeriesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsSeriesCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesCategory = new TableInfo("seriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final TableInfo _existingSeriesCategory = TableInfo.read(_db, "seriesCategory");
        if (! _infoSeriesCategory.equals(_existingSeriesCategory)) {
          throw new IllegalStateException("Migration didn't properly handle seriesCategory(com.ixvavio.app.data.model.seriesCategory.SeriesCategoriesModel).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(16);
        // Unlike channel and movies, series declares num NOT NULL, so this flag is true. Making
        // series match the other two means editing both the CREATE statement and this line.
        _columnsSeries.put("num", new TableInfo.Column("num", "INTEGER", true, 1));
        _columnsSeries.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0));
        _columnsSeries.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsSeries.put("plot", new TableInfo.Column("plot", "TEXT", false, 0));
        _columnsSeries.put("cast", new TableInfo.Column("cast", "TEXT", false, 0));
        _columnsSeries.put("director", new TableInfo.Column("director", "TEXT", false, 0));
        _columnsSeries.put("genre", new TableInfo.Column("genre", "TEXT", false, 0));
        _columnsSeries.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0));
        _columnsSeries.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0));
        _columnsSeries.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsSeries.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0));
        _columnsSeries.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0));
        _columnsSeries.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0));
        _columnsSeries.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0));
        _columnsSeries.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.read(_db, "series");
        if (! _infoSeries.equals(_existingSeries)) {
          throw new IllegalStateException("Migration didn't properly handle series(com.ixvavio.app.data.model.series.SeriesModel).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(9);
        // Must stay in step with both createAllTables and MIGRATION_1_2. After a 1 to 2 upgrade,
        // this check sees only what that migration created.
        _columnsEpisode.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEpisode.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0));
        _columnsEpisode.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEpisode.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsEpisode.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsEpisode.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0));
        _columnsEpisode.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsEpisode.put("episodeNum", new TableInfo.Column("episodeNum", "INTEGER", false, 0));
        _columnsEpisode.put("season", new TableInfo.Column("season", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisode = new TableInfo("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final TableInfo _existingEpisode = TableInfo.read(_db, "episode");
        if (! _infoEpisode.equals(_existingEpisode)) {
          throw new IllegalStateException("Migration didn't properly handle episode(com.ixvavio.app.data.model.series.Episodes.EpisodeModel).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
      }
    }, "7f6a6589a5d806749d039794c8daa282", "c5ae77fea4ffa2192055dc789389382a");
    // Builds the platform helper configuration from the builder's context and file name, with the
    // Room callback attached. The factory chosen on the builder then creates the concrete helper
    // that opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the seven named
    // tables are watched. A write to any of them notifies the LiveData queries that read that
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","channel","moviesCategory","movies","seriesCategory","series","episode");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since deleting
    // every row and vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes run in one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction in the finally block rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `moviesCategory`");
      _db.execSQL("DELETE FROM `movies`");
      _db.execSQL("DELETE FROM `seriesCategory`");
      _db.execSQL("DELETE FROM `series`");
      _db.execSQL("DELETE FROM `episode`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction closes whether or not it succeeded. A full WAL checkpoint
      // copies logged pages into the main file. The cursor is closed at once because only the side
      // effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open. Otherwise it rebuilds the file and frees the space left by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ZalDao getDao() {
    // Double-checked locking. The fast path returns without locking once the DAO exists. The
    // second check inside the lock stops two racing threads from each creating an instance.
    if (_zalDao != null) {
      return _zalDao;
    } else {
      synchronized(this) {
        if(_zalDao == null) {
          _zalDao = new ZalDao_Impl(this);
        }
        return _zalDao;
      }
    }
  }
}
