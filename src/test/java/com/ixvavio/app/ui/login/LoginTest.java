/*
 * Checks the login screen against the panel server that TestSupport.usePanel sets up. loginAs
 * fills both fields and clicks the login button. assertOpensHome waits for the activity to finish
 * and checks that Choose was started. The tests cover a good login and what it stores, empty-field
 * and wrong-password refusals, a panel reporting a newer version, and auto login from stored
 * credentials.
 */
package com.ixvavio.app.ui.login;

import static com.ixvavio.app.TestSupport.PASSWORD;
import static com.ixvavio.app.TestSupport.USER;
import static com.ixvavio.app.TestSupport.click;
import static com.ixvavio.app.TestSupport.nextStarted;
import static com.ixvavio.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.TestSupport;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;
import com.ixvavio.app.ui.Choose;
import com.ixvavio.panel.PanelServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Login against the panel replacement, its field checks, wrong credentials, update dialog and auto login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Read after each action to see what login stored or left empty.
     */
    private PreferencesHelper helper;

    @Before
    public void setUp() throws Exception {
        TestSupport.usePanel();
        helper = LavanaApp.getPreferencesHelper();
    }

    /**
     * Returns the same activity, so one screen can take several attempts in a row.
     */
    private Login loginAs(Login login, String user, String password) {
        ((EditText) login.findViewById(R.id.ed_userName)).setText(user);
        ((EditText) login.findViewById(R.id.ed_Password)).setText(password);
        click(login.findViewById(R.id.tv_Login));
        return login;
    }

    private void assertOpensHome(Login login) {
        waitFor(login::isFinishing);
        assertEquals(Choose.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginStoresUserAndOpensHome() {
        Login login = loginAs(Robolectric.buildActivity(Login.class).setup().get(), USER, PASSWORD);
        assertOpensHome(login);
        assertEquals(USER, helper.getUserName());
        assertEquals(PASSWORD, helper.getPassword());
        assertEquals("1893456000", helper.getExpirationDate());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        Login login = loginAs(Robolectric.buildActivity(Login.class).setup().get(), "", PASSWORD);
        // Each empty field gets its own error text, and no toast appears for either attempt.
        assertEquals("Empty UserName Field", ((EditText) login.findViewById(R.id.ed_userName)).getError().toString());
        loginAs(login, USER, "");
        assertEquals("Empty Password Field", ((EditText) login.findViewById(R.id.ed_Password)).getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A wrong password gives a toast containing 401. The activity stays open and no user name
        // is stored.
        loginAs(login, USER, "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("401"));
        assertFalse(login.isFinishing());
        assertNull(helper.getUserName());
    }

    @Test
    public void newerPanelVersionOffersTheUpdate() throws Exception {
        // A copy of the stub panel data with its version raised to 1.6.0 is served by a second
        // PanelServer. The lavana.server property points the app at that server.
        File data = File.createTempFile("panel", ".json");
        String json = new String(Files.readAllBytes(new File("stubs/panel/panel.json").toPath()), StandardCharsets.UTF_8);
        Files.write(data.toPath(), json.replace("\"version\": \"1.5.1\"", "\"version\": \"1.6.0\"").getBytes(StandardCharsets.UTF_8));
        PanelServer newer = new PanelServer(data);
        newer.start();
        System.setProperty("lavana.server", newer.getUrl());
        try {
            Login login = loginAs(Robolectric.buildActivity(Login.class).setup().get(), USER, PASSWORD);
            // The update dialog's positive button starts a VIEW intent for the update APK and
            // finishes login without storing a user name.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            Intent update = nextStarted();
            assertEquals(Intent.ACTION_VIEW, update.getAction());
            assertEquals("http://media-server.example/update.apk", update.getDataString());
            assertTrue(login.isFinishing());
            assertNull(helper.getUserName());
        } finally {
            // Stopping the server and calling usePanel again restores the default panel for later
            // tests, even when an assertion fails.
            newer.stop();
            TestSupport.usePanel();
        }
    }

    @Test
    public void storedCredentialsLogInByThemselves() {
        // With credentials already stored, setup alone logs in without any click.
        helper.setUserName(USER);
        helper.setPassword(PASSWORD);
        assertOpensHome(Robolectric.buildActivity(Login.class).setup().get());
    }
}
