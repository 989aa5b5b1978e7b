/*
 * Runs the splash activity on its own, with no game screen in front of it. One test follows a
 * loaded ad through its 5 s display to the finish, and the other follows a load that fails with no
 * network and hands over to the game screen. start() idles after setup so that the posted load
 * result is delivered before any check.
 */
package com.priletec.ads;

import static com.galnero.hidden.object.difference.clue.cn.TestApp.engineGot;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.idle;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.idleFor;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.logged;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.noNetwork;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.tracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.example.feature_vivo.R;
import com.galnero.hidden.object.difference.clue.cn.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    /**
     * The splash load reports its result on the main looper, so without this idle the container
     * would still be empty.
     */
    private SplashAdActivity start() {
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void showsTheAdReportsTheBidAndFinishesWhenTimeIsOver() {
        SplashAdActivity activity = start();
        ViewGroup container = activity.findViewById(R.id.container_splash_ad_view);
        assertEquals(1, container.getChildCount());
        // The ad's getPrice returns 0, so a win notice at 0 shows that the activity reported the
        // bid outcome.
        assertTrue(logged("vivo").contains("splash bidding won at 0"));
        assertTrue(tracked("six_launch_show"));
        // Back is expected to be ignored while the ad is on screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Time over fires 5000 ms after the ad view is attached. By then the impression must have
        // been sent and the activity must be finishing.
        idleFor(5000);
        assertTrue(engineGot("SPLASH_IMPRESSION"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadOpensTheGameScreen() {
        // Cutting the network before start makes the first splash load fail.
        noNetwork();
        SplashAdActivity activity = start();
        assertTrue(engineGot("SPLASH_FAILED"));
        // On failure, the next activity started must be the game screen, and the splash itself
        // must finish.
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
