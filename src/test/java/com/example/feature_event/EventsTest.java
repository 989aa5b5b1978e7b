/*
 * Checks, under Robolectric, three things about event reporting. Calls on EventManager must reach
 * ThinkingData as tracked events. The ThinkingData channel's debug switch must only toggle
 * logging. KeyEvent must report a configured event only once its own ad type is posted.
 */
package com.example.feature_event;

import static com.galnero.hidden.object.difference.clue.cn.TestApp.THINKING_DATA;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.logged;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.tracked;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.feature_event.thingking.EventTk;
import com.ixsatra.feature.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void adCallbacksAndKeyEventsReachThinkingData() {
        // These pass only if some channel is registered with EventManager, which does nothing
        // without one; dismissal is expected to leave no trace.
        EventManager.instance.onSplashAdShowed();
        EventManager.instance.onRewardVideoClick();
        EventManager.instance.onSplashAdDismissed();
        EventManager.instance.keyEventReport("level_5", "p");
        assertTrue(tracked("six_launch_show"));
        assertTrue(tracked("six_reward_click"));
        assertTrue(tracked("level_5"));
        assertFalse(logged(THINKING_DATA).contains("dismiss"));
    }

    @Test
    public void debugModeOnlySwitchesTheLogOn() {
        EventTk eventTk = new EventTk();
        assertSame(eventTk, eventTk.debugMode(false));
        assertFalse(logged(THINKING_DATA).contains("track log"));
        eventTk.debugMode(true);
        assertTrue(logged(THINKING_DATA).contains("track log on"));
    }

    @Test
    public void keyEventsAreSortedByAdTypeAndBadInputIsDropped() {
        KeyEvent keyEvent = new KeyEvent(RuntimeEnvironment.getApplication());
        // Invalid JSON must not throw, and the valid array set next is what counts.
        keyEvent.setSerJson("not json");
        keyEvent.setSerJson("[{\"adType\":7,\"num\":0,\"eventName\":\"type_7\"},"
                + "{\"adType\":3,\"num\":0,\"eventName\":\"native_0\"}]");
        // Every type but 3 is posted first, so native_0 must wait for type 3; the adType 7 entry
        // is expected to stay unreported even after type 7 is posted.
        for (int type : new int[]{0, 1, 2, 4, 5, 6, 7}) {
            keyEvent.postEvent(type);
        }
        assertFalse(logged(THINKING_DATA).contains("native_0"));
        keyEvent.postEvent(3);
        assertTrue(tracked("native_0"));
        assertFalse(logged(THINKING_DATA).contains("type_7"));
    }
}
