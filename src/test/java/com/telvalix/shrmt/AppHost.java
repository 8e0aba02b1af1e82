package com.telvalix.shrmt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalix.shrmt.android.ui.login.RmShLoginActivity;
import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a phone would: the stub server behind the app's one setting, the launcher
 * activity from the manifest, and each activity the app starts built in turn.
 */
public final class AppHost {
    public static final StubServer SERVER = StubServer.start();

    static {
        System.setProperty("shrmt.server", SERVER.url());
    }

    private AppHost() {
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the app from its launcher and lets the splash run out: the main screen. */
    public static MainActivity main() {
        launch();
        return (MainActivity) next(15000);
    }

    /** Logs the mobile in through the login screen, with the code the stub server sent it. */
    public static void login(String mobile) {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), RmShLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        login.findViewById(R.id.tv_click_code).performClick();
        waitUntil(() -> SERVER.lastCode(mobile) != null, 5000);
        ((EditText) login.findViewById(R.id.et_code)).setText(SERVER.lastCode(mobile));
        login.findViewById(R.id.btn_click_login).performClick();
        waitUntil(login::isFinishing, 5000);
    }

    /** Builds, creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app has started another activity, then starts it. */
    public static Activity next(long millis) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return start(next[0]);
    }

    /** Runs the main looper, as background work (network, timers) posts to it, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // moves the clock too, so delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + millis + " ms");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts that the activity shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new java.util.ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
