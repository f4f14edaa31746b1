/*
 * Helpers shared by the Robolectric tests. They launch RegistrationActivity, drive the paused main
 * looper until asynchronous results land, read and fill views, and synthesise lifts for the
 * drawable-tap and dropdown logic. They also launch the Python server script and POST to it
 * directly. startBackend has to run before post or any screen action that reaches the network,
 * since both expect the server on the fixed port.
 */
package com.zalravio.publicityworld;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import com.weiwangcn.betterspinner.library.BetterSpinner;
import com.zalravio.publicityworld.view.RegistrationActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Waits on the main looper, taps views, and runs the backend stand-in of stubs/. */
public final class TestSupport {

    /**
     * This is the fixed loopback address that post sends to, and the script started by
     * startBackend has to listen on this port.
     */
    public static final String BACKEND = "http://127.0.0.1:18089/";

    private TestSupport() {
    }

    public static RegistrationActivity start(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the layout exists and any
        // request made in onCreate has already been issued when this returns.
        return Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
    }

    /** Runs the main looper (and Picasso's delays) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This is a wall-clock deadline. Each pass sleeps at least 20 ms, so the loop runs at most
        // about 500 times before fail throws and ends it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Advancing the looper clock by 250 ms runs posted and delayed tasks, such as network
            // callbacks and image loader work. The sleep then gives background threads time to
            // finish their HTTP calls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
    }

    /** The message of the AlertDialog on screen, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog counts, so a progress dialog or a dismissed alert reads as
        // null; the text comes from the framework message view.
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A finger lifted at x (screen coordinates) on the view. */
    public static void tapAt(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP at y = 1 is sent, with no matching down, because the listeners these
        // tests exercise act on the lift.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    /** Taps the picker open and chooses the entry at position. */
    public static void choose(BetterSpinner picker, int position) {
        // A lift at the left edge opens the dropdown, and the assert stops the test right away if
        // it did not open.
        tapAt(picker, picker.getLeft());
        assertTrue(picker.isPopupShowing());
        // The click goes to the newest list popup Robolectric tracked, which is the one just
        // opened, with position doubling as the row id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView()
                .performItemClick(null, position, position);
    }

    public static Process startBackend() throws Exception {
        // Merging stderr into stdout means an error printed by a failing script becomes the first
        // line, and the fail message then shows it.
        Process backend = new ProcessBuilder("python3", "stubs/backend.py").redirectErrorStream(true).start();
        // readLine blocks until the script prints its first line, so this also waits for the
        // script to reach that point.
        String line = new BufferedReader(new InputStreamReader(backend.getInputStream())).readLine();
        if (line == null || !line.startsWith("backend stand-in on port")) {
            backend.destroy();
            // fail throws an AssertionError, so the return below is reached only after the
            // expected banner.
            fail("backend stand-in did not start: " + line);
        }
        return backend;
    }

    public static JSONObject post(String endpoint, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BACKEND + endpoint).openConnection();
        // With output enabled, getOutputStream turns the request into a POST carrying the JSON
        // text as its body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body as one token. Only the object
            // under data is returned, so callers read fields such as code and regId from there.
            return new JSONObject(in.useDelimiter("\\A").next()).getJSONObject("data");
        }
    }
}
