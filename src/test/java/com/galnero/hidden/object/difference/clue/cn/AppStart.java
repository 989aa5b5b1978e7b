/*
 * Drives one scripted session of the app under Robolectric and prints a running account instead of
 * asserting. Each step idles the main looper and dumps a text outline of the given screen. It then
 * echoes only the log lines added since the previous step under the Unity, ThinkingData and vivo
 * tags. The session goes launcher, consent popup, game activity, then banner, interstitial,
 * rewarded video, the two popups, splash and SplashAdActivity. Steps share the log cursor, so they
 * must run in this order.
 */
package com.galnero.hidden.object.difference.clue.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priletec.ads.AdsManager;
import com.priletec.ads.SplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start, not a test: Robolectric starts the app as Android does (KKApplication, then the
 * launcher activity), a user allows the consent popup, and the game then calls each ad entry once.
 * It prints what the screen shows and each engine message and analytics event that comes back.
 * Run it with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Count of ShadowLog entries already handled, so each step prints only the new ones.
     */
    private int seenLogs;

    @Test
    public void start() throws Exception {
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launcher is expected to show the consent popup at once; if it does not,
        // getLatestPopupWindow returns null and this line throws.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        step("launcher " + splash.getClass().getSimpleName() + " with the consent popup", popup);

        popup.findViewById(R.id.btn_allow).performClick();
        // open builds whichever activity the allow click started, and its class name is printed
        // below.
        Activity game = open(shadowOf(app).getNextStartedActivity());
        step("allowed: " + game.getClass().getSimpleName(), game.getWindow().getDecorView());

        AdsManager ads = AdsManager.instance();
        // One key event for ad type 2 at count 1, set before any ad is shown so that shows made
        // during the run are checked against it.
        ads.setKeyEventJson("[{\"adType\":2,\"num\":1,\"eventName\":\"first_interstitial\",\"pointName\":\"p1\"}]");
        ads.showBanner(false);
        step("game: showBanner(false)", game.getWindow().getDecorView());
        // Takes the content frame's second child, and that child's first child, as the banner; if
        // that layer is absent getChildAt gives null and this throws.
        View banner = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1)).getChildAt(0);
        int[] at = new int[2];
        // Fills at with the x and y position in the window; only y is printed.
        banner.getLocationInWindow(at);
        System.out.println("  banner: " + banner.getWidth() + "x" + banner.getHeight() + " px at y " + at[1]
                + " of a " + game.getWindow().getDecorView().getHeight() + " px window");
        // Show calls are guarded by availability, so with no ad loaded the step prints only the
        // logs.
        if (ads.hasInter()) {
            ads.showInter();
        }
        step("game: hasInter, showInter", null);
        if (ads.hasRewardVideo()) {
            ads.showRewardVideo(() -> System.out.println("  RewardListener.omComplete"));
        }
        step("game: hasRewardVideo, showRewardVideo", null);

        PopMain popMain = new PopMain(game);
        popMain.show(game, game.getWindow().getDecorView());
        step("game: PopMain.show", popMain.getContentView());
        ((ViewGroup) ((ViewGroup) popMain.getContentView().findViewById(R.id.fl_native_container))
                .getChildAt(0)).getChildAt(0).performClick();
        // The click before this hits the first child of the ad view, which is treated as its close
        // control; the line below shows whether the popup closed with it.
        step("native ad closed", null);
        System.out.println("  PopMain showing: " + popMain.isShowing());

        PopBack popBack = new PopBack(game, null);
        popBack.show(game, game.getWindow().getDecorView(), new String[]{"2"});
        step("game: PopBack.show with 2 stars", popBack.getContentView());
        popBack.getContentView().findViewById(R.id.next_tx).performClick();
        step("PopBack next pressed", null);

        ads.hideBanner();
        ads.showSplash();
        step("game: hideBanner, showSplash", game.getWindow().getDecorView());
        // Moves the looper clock on by 5 s so that posts delayed by up to 5 s run before the next
        // outline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        step("5 s later", game.getWindow().getDecorView());

        Activity splashAd = open(new Intent(app, SplashAdActivity.class));
        step("SplashAdActivity started by intent", splashAd.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        step("5 s later", null);
        System.out.println("  SplashAdActivity finishing: " + splashAd.isFinishing());
    }

    /**
     * Builds the activity named by an explicit intent through create, start, resume and visible,
     * then drains the main looper; an intent without a component throws NullPointerException.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void step(String title, View screen) {
        System.out.println("== " + title);
        shadowOf(Looper.getMainLooper()).idle();
        if (screen != null) {
            System.out.println("  screen: " + describe(screen));
        }
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem log : logs.subList(seenLogs, logs.size())) {
            if (log.tag.equals("Unity") || log.tag.equals("ThinkingData") || log.tag.equals("vivo")) {
                System.out.println("  " + log.tag + ": " + log.msg);
            }
        }
        seenLogs = logs.size();
    }

    /** The visible views: texts in quotes, other views by class, groups in braces. */
    private static String describe(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons are TextViews too, so they print as their quoted label.
        if (view instanceof TextView) {
            return "\"" + ((TextView) view).getText() + "\"";
        }
        StringBuilder text = new StringBuilder(view.getClass().getSimpleName());
        // Only groups with children get braces, and each visible child is followed by a space.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            text.append('{');
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = describe(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    text.append(child).append(' ');
                }
            }
            text.setLength(text.length() - 1);
            text.append('}');
        }
        return text.toString();
    }
}
