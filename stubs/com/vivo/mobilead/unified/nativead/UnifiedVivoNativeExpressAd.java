// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: a native express ad delivered as a purple view with a
 * close button.
 */
public class UnifiedVivoNativeExpressAd extends BaseAd {
    private final UnifiedVivoNativeExpressAdListener mListener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params);
        mListener = listener;
    }

    public void loadAd() {
        load(mListener::onAdFailed, () -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            adView(view, Color.rgb(156, 39, 176), () -> mListener.onAdShow(view),
                    () -> mListener.onAdClick(view));
            addButton(view, "关闭", () -> mListener.onAdClose(view));
            mListener.onAdReady(view);
        });
    }
}
