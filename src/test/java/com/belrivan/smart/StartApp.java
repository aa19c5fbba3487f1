/*
 * Prints one start of the app instead of checking anything: it starts the stub backend, publishes
 * its URLs, builds SplashActivity, idles the main looper so the splash can start its successor,
 * builds that successor from the recorded intent, and prints the resulting screen's class and
 * visible texts. Nothing is asserted, so the run only fails on an exception.
 */
package com.belrivan.smart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivan.smart.stub.BackendServer;
import com.belrivan.smart.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of a start (not a test): Robolectric creates MyApplication from the manifest and launches the
 * launcher activity with the backend replacement running; this prints the screen that then shows and its texts.
 * Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BackendServer server = BackendServer.start();
        System.setProperty("belrivan.api.url", server.baseUrl());
        System.setProperty("belrivan.update.url", server.updateUrl());
        // setup() takes the activity through create, start and resume; idling afterwards runs work
        // posted to the main looper, so a start it posts gets recorded.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed; when the splash starts nothing, the splash itself is printed.
        if (next != null) {
            activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the target by the component's class name; a missing class is rethrown
            // unchecked so the run fails.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint in brackets; with neither text nor hint the
            // concatenation yields "(null)", and such views are left out.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!"(null)".equals(shown)) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
