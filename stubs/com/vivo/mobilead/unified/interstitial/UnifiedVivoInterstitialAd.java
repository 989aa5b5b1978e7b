// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: an interstitial that, when shown, reports that it
 * showed and then that it closed. It plays no video.
 */
public class UnifiedVivoInterstitialAd extends BaseAd {
    private final UnifiedVivoInterstitialAdListener mListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        mListener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadVideoAd() {
        load(mListener::onAdFailed, mListener::onAdReady);
    }

    public void showAd() {
        handler.post(mListener::onAdShow);
        handler.post(mListener::onAdClose);
    }
}
