/*
 * Checks the two game popups, with noNetwork supplying the cases that have no ad. PopMain shows
 * only when a native ad is ready, and closes when the ad does. PopBack fills three stars from its
 * data and shows an ad when one exists. Pressing next on PopBack messages the game and calls its
 * listener.
 */
package com.galnero.hidden.object.difference.clue.cn;

import static com.galnero.hidden.object.difference.clue.cn.TestApp.idle;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.logged;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.noNetwork;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.startGame;
import static com.galnero.hidden.object.difference.clue.cn.TestApp.tracked;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    private static View parent(UnityPlayerActivity game) {
        return game.getWindow().getDecorView();
    }

    /**
     * Reads, for each star, the drawable resource id its image was created from, in star1 to star3
     * order.
     */
    private static int[] stars(PopBack pop) {
        int[] ids = {R.id.star1, R.id.star2, R.id.star3};
        int[] stars = new int[3];
        for (int i = 0; i < 3; i++) {
            stars[i] = shadowOf(((ImageView) pop.getContentView().findViewById(ids[i])).getDrawable()).getCreatedFromResId();
        }
        return stars;
    }

    @Test
    public void popMainShowsTheNativeAdAndClosesWithIt() {
        UnityPlayerActivity game = startGame().get();
        PopMain pop = new PopMain(game);
        pop.show(game, parent(game));
        // AdsManager adds the ad in a posted task, so the looper must run before the checks.
        idle();
        assertTrue(pop.isShowing());
        ViewGroup container = pop.getContentView().findViewById(R.id.fl_native_container);
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        assertTrue(tracked("six_native_show"));
        // A click on the ad is reported as a native click, while a click on its first child closes
        // it.
        ad.performClick();
        assertTrue(tracked("six_native_click"));

        ad.getChildAt(0).performClick();
        idle();
        assertFalse(pop.isShowing());
        // Closing removes the ad view from its parent, leaving the container empty.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void popMainIsNotShownWithoutAnAd() {
        noNetwork();
        UnityPlayerActivity game = startGame().get();
        PopMain pop = new PopMain(game);
        pop.show(game, parent(game));
        idle();
        // Without a ready ad, the popup stays hidden.
        assertFalse(pop.isShowing());
    }

    @Test
    public void popBackShowsStarsAndAdAndItsButtonsMessageUnity() {
        UnityPlayerActivity game = startGame().get();
        boolean[] next = {false};
        PopBack pop = new PopBack(game, new PopBack.PopClick() {
            @Override
            public void toMiaoShowNv() {
            }

            @Override
            public void toNext() {
                next[0] = true;
            }
        });
        // A value of "2" gives xin1 to the first two star images and leaves xin4 on the third.
        pop.show(game, parent(game), new String[]{"2"});
        idle();
        assertArrayEquals(new int[]{R.drawable.xin1, R.drawable.xin1, R.drawable.xin4}, stars(pop));
        assertEquals(1, ((ViewGroup) pop.getContentView().findViewById(R.id.fl_native_container)).getChildCount());

        // Next dismisses the popup at once; the engine log and the listener flag then show it also
        // messaged Unity and called toNext.
        pop.getContentView().findViewById(R.id.next_tx).performClick();
        assertFalse(pop.isShowing());
        assertTrue(logged(TestApp.UNITY).contains("FinishUI(Clone).OnNextBtnPush()"));
        assertTrue(next[0]);
    }

    @Test
    public void popBackKeepsItsStarsWithNoOrBadData() {
        noNetwork();
        UnityPlayerActivity game = startGame().get();
        PopBack pop = new PopBack(game, null);
        int[] none = {R.drawable.xin4, R.drawable.xin4, R.drawable.xin4};
        // Neither an empty array nor a non-numeric value changes the stars.
        pop.show(game, parent(game), new String[0]);
        assertArrayEquals(none, stars(pop));
        // Dismissed first so that the same popup can be shown again.
        pop.dismiss();
        pop.show(game, parent(game), new String[]{"three"});
        assertArrayEquals(none, stars(pop));
        // With no ad, the container is hidden rather than left empty.
        assertEquals(View.GONE, pop.getContentView().findViewById(R.id.fl_native_container).getVisibility());
    }
}
