/*
 * Checks the launcher's consent flow. On a first launch, a consent popup appears: its allow button
 * stores consent and opens the game, while reject finishes and stores nothing. A later launch
 * skips the popup and opens the game after 3000 ms, unless the activity is destroyed first. The
 * popup's two policy links open web pages for the channel.
 */
package com.galnero.hidden.object.difference.clue.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles after setup so that posted work has run before the checks.
     */
    private SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.idle();
        return activity;
    }

    private View consentPopup() {
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    /**
     * Reads consent as stored by the splash screen; it is false when never written.
     */
    private boolean consentStored() {
        return app.getSharedPreferences("permission_access", Context.MODE_PRIVATE)
                .getBoolean("pop_permission_showed", false);
    }

    private void assertOpensGame(SplashActivity activity) {
        // The next started intent must name the game activity, and the splash must be finishing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsConsentAndAllowOpensGame() {
        SplashActivity activity = launch();
        View pop = consentPopup();
        // The texts come from the manifest's channel, which these tests leave unchanged.
        assertEquals("感谢您使用我眼神儿贼好", ((TextView) pop.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("著作权人：示例工作室丙，登记号：2020SR0349432",
                ((TextView) pop.findViewById(R.id.tv_app_author)).getText().toString());
        View tips = pop.findViewById(R.id.rl_fcm_tp);
        // The tips icon shows the tips panel, and its close icon hides it again.
        pop.findViewById(R.id.iv_fcm_tips).performClick();
        assertEquals(View.VISIBLE, tips.getVisibility());
        pop.findViewById(R.id.iv_fcm_close).performClick();
        assertEquals(View.GONE, tips.getVisibility());

        pop.findViewById(R.id.btn_allow).performClick();
        assertOpensGame(activity);
        assertTrue(consentStored());
        // Allow also sets the show_permission flag kept by SPFUtils.
        assertTrue(app.getSharedPreferences("spf_utils", Context.MODE_PRIVATE).getBoolean("show_permission", false));
    }

    @Test
    public void rejectFinishesWithoutStoringConsent() {
        SplashActivity activity = launch();
        consentPopup().findViewById(R.id.tv_reject).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(consentStored());
    }

    @Test
    public void laterLaunchSkipsConsentAndOpensGameAfterThreeSeconds() {
        launch();
        consentPopup().findViewById(R.id.btn_allow).performClick();
        PopupWindow first = shadowOf(app).getLatestPopupWindow();
        // Drains the intent queued by the first allow, so only later starts are seen.
        shadowOf(app).getNextStartedActivity();

        SplashActivity activity = launch();
        // Getting the same popup as before means the second launch opened none.
        assertSame(first, shadowOf(app).getLatestPopupWindow());
        // The start is timed from setup: nothing has happened at 2900 ms, and 100 ms more opens
        // the game.
        TestApp.idleFor(2900);
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestApp.idleFor(100);
        assertOpensGame(activity);

        // A splash destroyed before its delay ends starts nothing when the time passes.
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        TestApp.idleFor(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void policyLinksOpenTheChannelsPages() {
        SplashActivity activity = launch();
        TextView content = consentPopup().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        String[] expected = {
                "https://cdn.example/resource/file/service_policy/privacy-policy.html",
                "https://cdn.example/resource/file/service_policy/service-policy.html"};
        // Each link is looked up by a six-character range starting at these offsets in the popup
        // text, and exactly one clickable span must cover it.
        int[] starts = {37, 44};
        for (int i = 0; i < 2; i++) {
            ClickableSpan[] links = text.getSpans(starts[i], starts[i] + 6, ClickableSpan.class);
            assertEquals(1, links.length);
            // Clicking a span starts a view intent, for the privacy page first and then the terms
            // page.
            links[0].onClick(content);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(expected[i], intent.getDataString());
        }
    }
}
