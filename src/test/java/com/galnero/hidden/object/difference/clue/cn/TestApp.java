/*
 * Shared helpers for the Robolectric tests: they start the game screen, run the main looper, cut
 * the network and read back what the app logged. Tests check results through log text. Messages to
 * the game appear under the "Unity" tag as "(message)", and analytics events appear under
 * "ThinkingData" after "] ". Ad loads and callbacks are posted to the main looper, so a test must
 * call idle or idleFor after an action before it checks the result.
 */
package com.galnero.hidden.object.difference.clue.cn;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.stream.Collectors;

/** The game screen as SplashActivity opens it, the main looper, and what the app logged. */
public final class TestApp {
    public static final String UNITY = "Unity";
    public static final String THINKING_DATA = "ThinkingData";

    /**
     * setup() drives the activity through create, start and resume. The idle that follows runs the
     * work posted during startup, such as the first ad loads, before the caller checks anything.
     */
    public static ActivityController<UnityPlayerActivity> startGame() {
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        idle();
        return game;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper clock and runs every task that falls due in that span. For example,
     * idleFor(5000) reaches a callback posted with a 5000 ms delay.
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * With no active network info, ad loads report a failure. Call this before startGame so the
     * first loads already see it.
     */
    public static void noNetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    /** Whether the game was sent this message through AdsCallbackCenter. */
    public static boolean engineGot(String message) {
        // The parentheses stop a partial match: "(REWARD)" does not match a line ending in
        // "(REWARD_SHOW)".
        return logged(UNITY).contains("(" + message + ")");
    }

    public static boolean tracked(String event) {
        // Tracked lines read "[appId] event ...", so "] " ties the name to where the event starts.
        // It is still a prefix match.
        return logged(THINKING_DATA).contains("] " + event);
    }

    public static String logged(String tag) {
        // Every message under the tag, one per line; the result is empty if nothing was logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    /**
     * Counts exact matches only, unlike the contains checks above.
     */
    public static int count(String tag, String msg) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
    }
}
