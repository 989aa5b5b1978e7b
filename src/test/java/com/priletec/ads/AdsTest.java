/*
 * Exercises the ad manager singleton against the game screen. Each test starts the game, calls a
 * show or query method, runs the main looper, then checks the views in the content frame and the
 * messages sent to the game and the tracker. The ad classes answer loads on the main looper, fail
 * when there is no network and report a show once their view is attached to a window. That is why
 * most checks come after an idle.
 */
package com.priletec.ads;

import static com.galnero.hidden.object.difference.clue.cn.TestApp.UNITY;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.count;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.engineGot;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.idle;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.idleFor;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.noNetwork;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.startGame;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.tracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galnero.hidden.object.difference.clue.cn.UnityPlayerActivity;
import com.ixsatra.feature.Reward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final AdsManager ads = AdsManager.instance();

    /**
     * The tests expect the game view at index 0 of this frame and whatever the manager lays on top
     * at index 1.
     */
    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void bannerIsLaidOverTheGameAndHidden() {
        ViewGroup content = content(startGame().get());
        ads.showBanner(false);
        idle();
        ViewGroup banner = (ViewGroup) content.getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        // The explicit measure and layout at 720x1280 give the banner's ad view a size. The ad
        // view's minimum width is the screen width, so its width should come out above zero.
        View window = content.getRootView();
        window.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
        assertTrue(banner.getChildAt(0).getWidth() > 0);
        // BANNER_IMPRESSION is sent only once the ad view is attached to the window, which
        // happened during the idle above.
        assertTrue(engineGot("BANNER_LOADED"));
        assertTrue(engineGot("BANNER_IMPRESSION"));
        assertTrue(tracked("six_banner_show"));

        // After hiding, the container is expected to stay in place with no children left.
        ads.hideBanner();
        idle();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void bannerSlotsAlternate() {
        startGame();
        // There is no idle between calls, because only the logged position ids are compared, not
        // the loads. The ids are expected to alternate, beginning with the first one.
        for (int i = 0; i < 4; i++) {
            ads.showBanner(true);
        }
        String prefix = "banner showBanner id:";
        // Keeps the log lines with the prefix and strips it, leaving each call's position id in
        // call order.
        assertEquals(Arrays.asList("banner_id_placeholder", "banner_small_id_placeholder",
                        "banner_id_placeholder", "banner_small_id_placeholder"),
                ShadowLog.getLogsForTag("ads").stream().map(log -> log.msg).filter(m -> m.startsWith(prefix))
                        .map(m -> m.substring(prefix.length())).collect(Collectors.toList()));
    }

    @Test
    public void closingTheGameScreenReleasesItsAds() {
        ActivityController<UnityPlayerActivity> game = startGame();
        ads.showBanner(true);
        idle();
        ViewGroup banner = (ViewGroup) content(game.get()).getChildAt(1);
        assertEquals(1, banner.getChildCount());
        // destroy() runs onDestroy. After the idle the banner container is expected to be empty.
        game.destroy();
        idle();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialShowsAndReloads() {
        startGame();
        // This is already true because startGame idles, which lets the interstitial load posted at
        // startup succeed.
        assertTrue(ads.hasInter());
        // showAd posts onAdShow and then onAdClose, so a single idle produces both OPEN and CLOSE.
        ads.showInter();
        idle();
        assertTrue(engineGot("INTERSTITIAL_OPEN"));
        assertTrue(engineGot("INTERSTITIAL_CLOSE"));
        assertTrue(tracked("six_interstitial_show"));
        // Two ready lines: one from the load at startup and one from the reload expected after the
        // close.
        assertEquals(2, count("Unity==vivo==inter", "onAdReady"));
        assertTrue(ads.hasInter());
    }

    @Test
    public void rewardedVideoClosesWithOmComplete() {
        Activity game = startGame().get();
        assertTrue(ads.hasRewardVideo());
        boolean[] completed = {false};
        // Reset to 0 so the later > 0 check shows that this show set it.
        AdsManager.downTime = 0;
        // The whole video runs in one posted task (show, start, completion, reward verify, close),
        // so the callback has fired after one idle.
        ads.showRewardVideo(() -> completed[0] = true);
        idle();
        assertTrue(completed[0]);
        for (String message : new String[]{"REWARD_SHOW", "REWARD_OPEN", "REWARD_COMPLETE", "REWARD_CLOSE"}) {
            assertTrue(message, engineGot(message));
        }
        assertTrue(AdsManager.downTime > 0);
        assertTrue(tracked("six_reward_show"));
        // Two loads: one at startup and one reload after the close.
        assertEquals(2, count(UNITY, "AdsCallbackCenter.OnMessage(REWARD_LOADED)"));

        boolean[] closedEarly = {false};
        // A Reward that is shown and then closed, with no video completion in between, must not
        // call its listener.
        Reward reward = new Reward(game);
        reward.setRewardListener(() -> closedEarly[0] = true);
        reward.onAdShow();
        reward.onAdClose();
        assertFalse(closedEarly[0]);
    }

    @Test
    public void withNoNetworkTheAdsFailAndTheVideoAsksToWait() {
        // Loads start with the game, so the network has to be cut first.
        noNetwork();
        startGame();
        assertTrue(engineGot("INTERSPAGE_FAILED"));
        assertTrue(engineGot("REWARD_FAILED"));
        assertFalse(ads.hasInter());
        assertFalse(ads.hasRewardVideo());
        // The latest toast is expected to be the message asking the player to wait.
        assertEquals("广告正在加载,请稍等...", ShadowToast.getTextOfLatestToast());
        // With no network no native ad has loaded, so the answer is false even for an empty
        // argument.
        assertFalse(ads.postHasNative(""));
    }

    @Test
    public void inGameSplashIsLaidOverAndRemoved() {
        ViewGroup content = content(startGame().get());
        ads.showSplash();
        idle();
        assertEquals(2, content.getChildCount());
        ((ViewGroup) content.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(1, content.getChildCount());

        ads.showSplash();
        idle();
        assertEquals(2, content.getChildCount());
        // The splash's time runs out 5000 ms after it shows, so idleFor(5000) reaches the
        // time-over callback and the overlay is removed.
        idleFor(5000);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void keyEventIsReportedWhenItsCountReachesNum() {
        startGame();
        // An empty config is expected to be accepted before the real one replaces it.
        ads.setKeyEventJson("");
        // With num 2, the event is expected only on the second interstitial show, not the first.
        ads.setKeyEventJson("[{\"adType\":2,\"num\":2,\"eventName\":\"second_inter\",\"pointName\":\"p\"}]");
        ads.showInter();
        idle();
        assertFalse(tracked("second_inter"));
        ads.showInter();
        idle();
        assertTrue(tracked("second_inter"));
    }
}
