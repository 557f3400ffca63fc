package com.ixvavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.ixvavio.app.ui.login.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J1: the launcher intent opens Login after LavanaApp has built its parts, on a phone and on a TV. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Login launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixvavio.app");
        assertEquals(Login.class.getName(), launcher.getComponent().getClassName());
        assertNotNull(LavanaApp.getDb());
        assertNotNull(LavanaApp.getRetrofitService());
        return Robolectric.buildActivity(Login.class, launcher).setup().get();
    }

    @Test
    public void phoneStartsOnLogin() {
        assertEquals(Login.MOBILE, launch().device_type);
    }

    @Test
    @Config(qualifiers = "television")
    public void tvStartsOnLogin() {
        assertEquals(Login.TV, launch().device_type);
    }
}
