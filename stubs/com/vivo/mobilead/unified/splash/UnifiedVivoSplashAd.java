// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: a splash delivered as an orange view with a skip
 * button; its time is over 5 s after it is shown. It carries no price.
 */
public class UnifiedVivoSplashAd extends BaseAd {
    private static final long SHOW_TIME_MS = 5000;
    private final UnifiedVivoSplashAdListener mListener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params);
        mListener = listener;
    }

    public void loadAd() {
        load(mListener::onAdFailed, () -> {
            Runnable timeOver = mListener::onAdTimeOver;
            FrameLayout view = adView(new FrameLayout(activity), Color.rgb(255, 152, 0), () -> {
                mListener.onAdShow();
                handler.postDelayed(timeOver, SHOW_TIME_MS);
            }, mListener::onAdClick);
            addButton(view, "跳过", () -> {
                handler.removeCallbacks(timeOver);
                mListener.onAdSkip();
            });
            mListener.onAdReady(view);
        });
    }

    public int getPrice() {
        return 0;
    }

    public String getPriceLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
        Log.i("vivo", "splash bidding won at " + price);
    }

    public void sendLossNotification(int reason, int winPrice) {
        Log.i("vivo", "splash bidding lost (" + reason + ") to " + winPrice);
    }
}
