// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: a rewarded video that, when shown, plays through at
 * once: shown, video start, video completion, reward verified, closed.
 */
public class UnifiedVivoRewardVideoAd extends BaseAd {
    private final UnifiedVivoRewardVideoAdListener mListener;
    private MediaListener mMediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params);
        mListener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void loadAd() {
        load(mListener::onAdFailed, mListener::onAdReady);
    }

    public void showAd(Activity activity) {
        handler.post(() -> {
            mListener.onAdShow();
            mMediaListener.onVideoStart();
            mMediaListener.onVideoCompletion();
            mListener.onRewardVerify();
            mListener.onAdClose();
        });
    }
}
