/*
 * Home-screen activity that picks a phone or TV layout, then opens live playback and finishes,
 * while the rest of its setup still runs. The string currentView records which panel is up (choice
 * tiles, settings or help). The click handlers switch panels and set it, and onKeyDown reads it so
 * that the back key closes the top panel before leaving. The settings panel reads and writes the
 * reboot flag and scale mode through the shared PreferencesHelper. Sign-out wipes preferences and
 * the view model's database before returning to login.
 */
package com.ixvavio.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.ixvavio.app.LavanaApp;
import com.ixvavio.app.R;
import com.ixvavio.app.data.sharedPreference.PreferencesHelper;
import com.ixvavio.app.ui.live.LiveZalPlayer;
import com.ixvavio.app.ui.login.Login;
import com.ixvavio.app.ui.vod.movies.MoviesActivity;
import com.ixvavio.app.ui.vod.series.SeriesActivity;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Choose extends AppCompatActivity {

    /**
     * Obtained in onCreate; in this class it is used only for clearDatabase on sign-out.
     */
    ChooseViewModel viewModel;

    public static final String MOBILE = "mobile";
    public static final String TABLET = "tablet";
    public static final String TV = "tv";
    /**
     * Set in onCreate: MOBILE for result 0, TV for 1 and 2; TABLET is never assigned in this
     * class.
     */
    public String device_type;

    private static final String CHOOSE = "choose";
    private static final String CUSTOMIZE_SETTINGS = "customize_settings";
    private static final String HELP = "help";
    /**
     * Panel state read by onKeyDown; it starts at CHOOSE and is changed only by the show and hide
     * methods for settings and help.
     */
    private String currentView = CHOOSE;

    @BindView(R.id.tv_Date)
    TextView tv_Date;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_App_Version)
    TextView tv_App_Version;
    @BindView(R.id.tv_OS_Version)
    TextView tv_OS_Version;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.linearLive)
    LinearLayout live;
    @BindView(R.id.linearMovies)
    LinearLayout movies;
    @BindView(R.id.linearSeries)
    LinearLayout series;
    @BindView(R.id.customizeSettingsView)
    LinearLayout customizeSettingsView;
    @BindView(R.id.help_View)
    LinearLayout help_View;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.linearRestApp)
    LinearLayout linearRestApp;
    @BindView(R.id.checkboxEPG)
    CheckBox checkboxEPG;
    @BindView(R.id.checkboxReboot)
    CheckBox checkboxReboot;
    @BindView(R.id.linearReboot)
    LinearLayout linearReboot;
    @BindView(R.id.img_setting_choose)
    ImageView img_setting_choose;
    @BindView(R.id.linearShowEPG)
    LinearLayout linearShowEPG;
    @BindView(R.id.linearClearDisk)
    LinearLayout linearClearDisk;

    /**
     * Copied from preferences at the end of onCreate and shown on the help panel; these copies are
     * not refreshed afterwards.
     */
    private String userName;
    private String password;
    /**
     * Keeps the latest aspect-ratio dialog so that its item listener can dismiss it.
     */
    AlertDialog alertDialog;
    private PreferencesHelper helper;

    @BindView(R.id.linearAspectRatio)
    LinearLayout linearAspectRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Device class from LavanaApp: 0 selects the phone layout, 1 and 2 both select the TV
        // layout. A layout must be set before ButterKnife.bind looks up the bound views.
        int result = LavanaApp.getDeviceType(this);
        switch (result) {
            case 0:
                device_type = MOBILE;
                setContentView(R.layout.activity_choose_phone);
                break;
            case 1:
                device_type = TV;
                setContentView(R.layout.activity_choose_tv);
                break;
            case 2:
                device_type = TV;
                setContentView(R.layout.activity_choose_tv);
                break;
        }
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(ChooseViewModel.class);

        // Live playback opens at once and this activity finishes, but finish() only schedules
        // teardown, so the focus, listener, screen flag and preference setup below still run.
        startActivity(new Intent(this, LiveZalPlayer.class));
        finish();


        live.requestFocus();
        // Swaps the settings icon between light and gray drawables as it gains or loses focus,
        // giving a visible focus cue.
        img_setting_choose.setOnFocusChangeListener((view, b) -> {
            if (b) {
                img_setting_choose.setImageDrawable(getResources().getDrawable(R.drawable.setting_light));
            } else {
                img_setting_choose.setImageDrawable(getResources().getDrawable(R.drawable.setting_gray));
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // helper must be set here, because every settings, help and sign-out handler reads it;
        // this is the app-wide instance from LavanaApp.
        helper = LavanaApp.getPreferencesHelper();
        Fabric.with(this, new Crashlytics());
        userName = helper.getUserName();
        password = helper.getPassword();


    }

    @OnClick(R.id.linearLive)
    void GoLive() {
        startActivity(new Intent(this, LiveZalPlayer.class));
    }

    @OnClick(R.id.linearMovies)
    void GoMovies() {
        startActivity(new Intent(this, MoviesActivity.class));
    }

    @OnClick(R.id.linearSeries)
    void GoSeries() {
        startActivity(new Intent(this, SeriesActivity.class));
    }

    /**
     * Hides the three content tiles and shows the settings panel, moving focus to the reboot row.
     * The checkbox mirrors the stored flag, and only the value 1 counts as checked.
     */
    @OnClick(R.id.linearSetting)
    void showCustomizeSettings() {
        live.setVisibility(View.GONE);
        movies.setVisibility(View.GONE);
        series.setVisibility(View.GONE);
        currentView = CUSTOMIZE_SETTINGS;
        customizeSettingsView.setVisibility(View.VISIBLE);
        linearReboot.requestFocus();
        if (helper.getReboot() == 1) {
            checkboxReboot.setChecked(true);
        } else {
            checkboxReboot.setChecked(false);
        }
    }

    /**
     * Reverses showCustomizeSettings and sets the state back to CHOOSE, so the next back press
     * leaves through onBackPressed.
     */
    private void hideCustomizeSettings() {
        live.setVisibility(View.VISIBLE);
        movies.setVisibility(View.VISIBLE);
        series.setVisibility(View.VISIBLE);
        currentView = CHOOSE;
        customizeSettingsView.setVisibility(View.GONE);
    }

    /**
     * Toggles the reboot flag: a checked box stores 0 and unchecks, an unchecked one stores 1 and
     * checks, which keeps the box and the preference in step.
     */
    @OnClick(R.id.linearReboot)
    void reboot() {
        if (checkboxReboot.isChecked()) {
            helper.setReboot(0);
            checkboxReboot.setChecked(false);
        } else {
            helper.setReboot(1);
            checkboxReboot.setChecked(true);
        }
    }

    /**
     * Flips the EPG checkbox on each click.
     */
    @OnClick(R.id.linearShowEPG)
    void showEPG() {
        if (checkboxEPG.isChecked()) {
            checkboxEPG.setChecked(false);
        } else {
            checkboxEPG.setChecked(true);
        }
    }


    /**
     * Deletes the app cache directory recursively. The toast shows whatever deleteDir returns;
     * only an exception skips it, and the exception is swallowed.
     */
    @OnClick(R.id.linearClearDisk)
    void clearDisk() {
        try {
            deleteDir(getCacheDir());
            Toast.makeText(this, "Disk Cleared", Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.linearAspectRatio)
    void showAspectRatio() {
        CreateAlertDialogWithRadioButtonGroup();
    }

    public void CreateAlertDialogWithRadioButtonGroup() {
        final CharSequence[] ScaleTypes = {" Original - Keep original aspect ratio ", " Stretch - stretch video to fit display"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Change Aspect Ratio.");
        // Preselects index 0 when the stored mode equals "original" and index 1 for any other
        // value; choosing an item stores "original" or "stretch" and closes the dialog.
        builder.setSingleChoiceItems(ScaleTypes, helper.getScaleMode().equals("original") ? 0 : 1, (dialog, item) -> {
            switch (item) {
                case 0:
                    helper.setScaleMode("original");
                    break;
                case 1:
                    helper.setScaleMode("stretch");
                    break;
            }
            // alertDialog is assigned by create() before the dialog is shown, so it is set
            // whenever this listener runs.
            alertDialog.dismiss();
        });
        alertDialog = builder.create();
        alertDialog.show();
    }


    @OnClick(R.id.linearHelp)
    void showHelp() {
        showHelpView();
    }

    private void showHelpView() {
        // Shows help on top of the settings panel, which stays visible, and fills it with the
        // cached credentials, the expiry and device details; the state becomes HELP, so back
        // returns to settings.
        help_View.setVisibility(View.VISIBLE);
        help_View.requestFocus();
        currentView = HELP;
        tv_App_Version.setText("1.5.1");
        tv_userName.setText(userName);
        tv_password.setText(password);
        // The expiry must be decimal digits for Long.parseLong; when it is absent the date field
        // keeps its previous text.
        String expirationDate = helper.getExpirationDate();
        if (expirationDate != null) {
            long date = Long.parseLong(expirationDate);
            String parsingDate = getDateCurrentTimeZone(date);
            tv_Date.setText(parsingDate);
        }
        String osVersion = android.os.Build.MODEL + " - " + android.os.Build.VERSION.RELEASE;
        tv_OS_Version.setText(osVersion);
        String manufacturer = android.os.Build.MANUFACTURER;
        tv_device.setText(manufacturer);
    }

    /**
     * Example with a UTC default zone: 90 becomes 90000 ms and formats as "1970-01-01 00:01",
     * because the pattern drops the seconds.
     */
    public static String getDateCurrentTimeZone(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // Seconds become milliseconds; the format shows that instant in the default zone.
        calendar.setTimeInMillis(timestamp * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(calendar.getTime());
    }

    /**
     * Closes help and returns to the settings state, whose panel is still showing; focus moves to
     * the help text view.
     */
    private void hideHelpView() {
        help_View.setVisibility(View.GONE);
        currentView = CUSTOMIZE_SETTINGS;
        customizeSettingsView.requestFocus();
        tv_help.requestFocus();
    }

    /**
     * Deletes depth-first, removing children before their parent. The first failed child stops the
     * walk and returns false, leaving the rest in place. null, or a path that is neither a file
     * nor a directory, gives false. Example: a directory holding one file deletes the file, then
     * itself, and returns true.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Clears every preference, saved credentials included, and the view model's database before
     * opening Login; finish() removes this screen so back does not return to it.
     */
    @OnClick(R.id.linearSignOut)
    void SignOut() {
        helper.clear();
        viewModel.clearDatabase();
        startActivity(new Intent(Choose.this, Login.class));
        finish();
    }

    /**
     * Hides the system bars.
     */
    private void hideSystemUI() {
        // Sticky immersive mode: the bars stay hidden and show only briefly after a swipe, and the
        // LAYOUT flags keep the content laid out as if the bars were hidden, so it does not jump.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the bars are hidden again after coming back from another
        // activity.
        super.onStart();
        hideSystemUI();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed by currentView. Up and down go to the default
        // handling in the three known states and are consumed otherwise. Every other key is logged
        // and passed on.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK: {
                // In CHOOSE back leaves through onBackPressed; on a panel it closes only the top
                // panel.
                switch (currentView) {
                    case CHOOSE:
                        onBackPressed();
                        break;

                    case CUSTOMIZE_SETTINGS:
                        hideCustomizeSettings();
                        break;

                    case HELP:
                        hideHelpView();
                        break;

                    default:
                        onBackPressed();
                        break;
                }
                return true;
            }

            case KeyEvent.KEYCODE_DPAD_DOWN: {
                switch (currentView) {
                    case CHOOSE:
                        return super.onKeyDown(keyCode, event);

                    case CUSTOMIZE_SETTINGS:

                        return super.onKeyDown(keyCode, event);

                    case HELP:
                        return super.onKeyDown(keyCode, event);
                }
                // Reached only when currentView holds a value other than the three constants.
                return true;
            }

            case KeyEvent.KEYCODE_DPAD_UP: {
                switch (currentView) {

                    case CHOOSE:
                        return super.onKeyDown(keyCode, event);

                    case CUSTOMIZE_SETTINGS:

                        return super.onKeyDown(keyCode, event);

                    case HELP:
                        return super.onKeyDown(keyCode, event);
                }
                return true;
            }

            default: {
                    Log.d("OnKey", String.valueOf(keyCode));
                    return super.onKeyDown(keyCode, event);


            }
        }


    }

}
