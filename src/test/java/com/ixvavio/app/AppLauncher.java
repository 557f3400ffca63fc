/*
 * Drives the app as a user would under Robolectric. It opens the launcher screen, fills in and
 * clicks the login form, then opens each screen the app starts in turn until none is left. The
 * last screen opened is printed as text: the live player by walking its channel categories, any
 * other screen by its visible text views. Printing relies on settle giving the looper and worker
 * threads time to finish first.
 */
package com.ixvavio.app;

import static com.ixvavio.app.TestSupport.click;
import static com.ixvavio.app.TestSupport.nextStarted;
import static com.ixvavio.app.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app in Robolectric against the panel replacement, logs in with -Dlavana.user and
 * -Dlavana.pass, follows the screens the app opens and prints what the last one shows.
 * Not part of the test run: start it with -Dtest=AppLauncher (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Runs before the launch so the app starts against the panel.
        TestSupport.usePanel();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixvavio.app");
        Activity screen = open(intent);
        ((EditText) screen.findViewById(R.id.ed_userName)).setText(System.getProperty("lavana.user", TestSupport.USER));
        ((EditText) screen.findViewById(R.id.ed_Password)).setText(System.getProperty("lavana.pass", TestSupport.PASSWORD));
        click(screen.findViewById(R.id.tv_Login));
        // A final copy of the login screen for the lambda, since screen is reassigned below.
        Activity login = screen;
        // The login screen finishing means it moved on, and a toast means it stayed with a
        // message. If neither happens within ten seconds, the run fails.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // Each opened screen may start another. The loop stops once no started intent is left,
        // leaving screen on the last one.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            screen = open(next);
        }
        if (screen.findViewById(R.id.rv_channelsSubMenu) != null) {
            showChannelLists(screen);
        } else {
            print(screen);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        System.out.println("Opened " + activity.getClass().getSimpleName());
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name its component, whose class name picks the activity class to
            // build.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the channel list as OK does and prints each category with its channels. */
    private static void showChannelLists(Activity live) throws InterruptedException {
        TextView category = live.findViewById(R.id.tv_categoryNameSubMenu);
        // Sends OK to the activity, then waits for the sub-menu to show a category name.
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        waitFor(() -> category.getText().length() > 0);
        String first = category.getText().toString();
        // Clicks right before the first print. With categories A, B, C starting at A, it prints B,
        // C, then A and stops. It ends only when the arrow comes back to the first name.
        do {
            click(live.findViewById(R.id.img_right));
            settle();
            print(live.findViewById(R.id.frame_SubMenu));
        } while (!category.getText().toString().equals(first));
    }

    /** Lets the database queries finish and the screen lay out again. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // Twenty rounds advance the looper clock by one second in all, while the real sleeps
            // give worker threads time to write their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void print(Activity activity) throws InterruptedException {
        settle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree, and child order gives depth-first output.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
