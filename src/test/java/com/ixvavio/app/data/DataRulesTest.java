/*
 * Builds a version 1 database by hand from the current file and reopens the app over it. It then
 * checks the live category ids through both the direct list call and the LiveData path of
 * LiveViewModel.
 */
package com.ixvavio.app.data;

import static com.ixvavio.app.TestSupport.dao;
import static com.ixvavio.app.TestSupport.offMain;
import static com.ixvavio.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.TestSupport;
import com.ixvavio.app.data.model.liveChannels.ChannelModel;
import com.ixvavio.app.ui.LiveViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The database rules the jobs rest on: the 1 to 2 migration and the live category id switch. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void versionOneDatabaseOpensThroughTheMigration() {
        Application app = RuntimeEnvironment.getApplication();
        // The first query makes Room create the database file, whose path is read next.
        offMain(() -> dao().getAllChannelsForChannelNumberSearch());
        File file = new File(LavanaApp.getDb().getOpenHelper().getWritableDatabase().getPath());
        // Closed so the file can be edited directly without Room holding it.
        LavanaApp.getDb().close();
        SQLiteDatabase v1 = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Dropping the episode table and setting version 1 makes the file look older, so reopening
        // must run the migration.
        v1.execSQL("DROP TABLE episode");
        v1.execSQL("INSERT INTO channel (num, name, favorite) VALUES (?, ?, ?)", new Object[]{5, "Kept", 1});
        v1.setVersion(1);
        v1.close();

        // Rerunning the application setup reopens the database over the edited file.
        app.onCreate();
        List<ChannelModel> channels = offMain(() -> dao().getAllChannelsForChannelNumberSearch());
        // The row inserted earlier survives, so the migration keeps existing data. The empty
        // season result shows the season query works again.
        assertEquals("Kept", channels.get(0).getName());
        assertEquals(0, (int) offMain(() -> dao().getSeason().size()));
    }

    @Test
    public void liveCategoryIdsPickFavoritesAllOrOneCategory() throws Exception {
        TestSupport.loadCatalogue();
        offMain(() -> {
            ChannelModel channel = dao().getChannelById(4);
            channel.setFavorite(1);
            dao().updateChannel(channel);
            return null;
        });
        LiveViewModel viewModel = new LiveViewModel();
        // An id of -1 gives the favourites, here only channel 4. An id of -2 gives all nine
        // channels. Any other id gives that category's channels.
        assertEquals(4, (int) offMain(() -> viewModel.getListChannelsByCategoryId("-1")).get(0).getNum());
        assertEquals(9, offMain(() -> viewModel.getListChannelsByCategoryId("-2")).size());
        assertEquals(3, offMain(() -> viewModel.getListChannelsByCategoryId("1")).size());

        AtomicReference<List<ChannelModel>> shown = new AtomicReference<>();
        viewModel.getChannelsLiveData().observeForever(shown::set);
        viewModel.getChannelsByCategoryId("-1");
        // The LiveData path delivers later, so each check idles the main looper until a list of
        // the expected size arrives.
        waitFor(() -> shown.get() != null && shown.get().size() == 1);
        viewModel.getChannelsByCategoryId("-2");
        waitFor(() -> shown.get().size() == 9);
        viewModel.getChannelsByCategoryId("3");
        waitFor(() -> shown.get().size() == 2);
    }
}
