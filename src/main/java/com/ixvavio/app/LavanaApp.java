package com.ixvavio.app;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.room.Room;

import com.ixvavio.app.data.db.ZalDB;
import com.ixvavio.app.data.remote.ZalRetrofitService;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the app-wide singletons once, in onCreate: preferences, the Room database and the
 * Retrofit service.
 */
public class LavanaApp extends Application {
    private static final String DB_NAME = "zal_db";
    // Every call passes its own @Url, so the base URL only has to be valid.
    private static final String BASE_URL = "https://panel.example/";
    // e.g. -Dlavana.server=http://127.0.0.1:8080
    private static final String SERVER_PROPERTY = "lavana.server";

    private static Context appContext;
    private static PreferencesHelper preferencesHelper;
    private static ZalDB db;
    private static ZalRetrofitService retrofitService;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        preferencesHelper = new PreferencesHelper(appContext);
        db = Room.databaseBuilder(appContext, ZalDB.class, DB_NAME)
                .addMigrations(ZalDB.MIGRATION_1_2)
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(LavanaApp::redirectToServer)
                .build();
        retrofitService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(ZalRetrofitService.class);
    }

    /**
     * When the server property is set, sends the request to its scheme, host and port, keeping
     * path and query. Read on every request, so it can be set after start.
     */
    private static Response redirectToServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    public static ZalDB getDb() {
        return db;
    }

    public static ZalRetrofitService getRetrofitService() {
        return retrofitService;
    }

    /**
     * 2 in television UI mode, 1 on a large or xlarge screen, else 0 (phone).
     */
    public static int getDeviceType(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        Configuration configuration = context.getResources().getConfiguration();
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                || (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            return 2;
        }
        int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return 1;
        }
        return 0;
    }
}
