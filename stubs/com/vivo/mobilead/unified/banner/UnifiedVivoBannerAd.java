// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: a banner, delivered as a blue view as
 * wide as the screen.
 */
public class UnifiedVivoBannerAd extends BaseAd {
    private final UnifiedVivoBannerAdListener mListener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        mListener = listener;
    }

    /** The banner view is as wide as the screen, as a real banner has a width of its own. */
    public void loadAd() {
        load(mListener::onAdFailed, () -> {
            FrameLayout view = adView(new FrameLayout(activity), Color.rgb(66, 133, 244),
                    mListener::onAdShow, mListener::onAdClick);
            view.setMinimumWidth(activity.getResources().getDisplayMetrics().widthPixels);
            mListener.onAdReady(view);
        });
    }

    /** A load still pending is not delivered. */
    public void destroy() {
        destroyed = true;
    }
}
