package com.priletec.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.feature_event.EventManager;
import com.example.feature_event.common.AdSp;
import com.example.feature_vivo.R;
import com.galnero.hidden.object.difference.clue.cn.Util;
import com.ixsatra.RewardListener;
import com.ixsatra.feature.Banner;
import com.ixsatra.feature.Inter;
import com.ixsatra.feature.KeyEvent;
import com.ixsatra.feature.Reward;
import com.ixsatra.feature.Splash;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * The one entry the game calls for ads. Set up with the game activity, it holds the banner, the
 * interstitial, the rewarded video, the key events and one preloaded native ad.
 */
public class AdsManager implements UnifiedVivoNativeExpressAdListener {
    // The last time a rewarded video finished or closed, less 5000 ms.
    public static long downTime;

    private static AdsManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    private Banner mBanner;
    private Inter mInter;
    private Reward mReward;
    private KeyEvent mKeyEvent;

    private VivoNativeExpressView mNativeReady;
    private View mNativeShown;
    private Runnable mNativeClose;

    public static AdsManager instance() {
        if (sInstance == null) {
            sInstance = new AdsManager();
        }
        return sInstance;
    }

    public void setup(Activity activity) {
        mActivity = activity;
        mKeyEvent = new KeyEvent(activity.getApplicationContext());
        mBanner = new Banner(activity);
        mInter = new Inter(activity);
        mReward = new Reward(activity);
        loadNative();
    }

    public void showBanner(boolean top) {
        mBanner.showBanner(top);
    }

    public void hideBanner() {
        mBanner.hideBanner();
    }

    public boolean hasInter() {
        return mInter.hasInter();
    }

    public void showInter() {
        mInter.showInter();
    }

    public boolean hasRewardVideo() {
        return mReward.hasRewardVideo();
    }

    public void showRewardVideo(RewardListener listener) {
        mReward.setRewardListener(listener);
        mReward.showRewardVideo(mActivity, "");
    }

    public void showSplash() {
        new Splash(mActivity).fetchSplashAd();
    }

    /** The server's key-event configuration, a JSON array of KeyEventBean. */
    public void setKeyEventJson(String serverJson) {
        mKeyEvent.setSerJson(serverJson);
    }

    /** Counts one more show or click of the ad type, then reports the key events it reaches. */
    public void postEvent(int type) {
        AdSp.addADShowNum(KKApplication.application, type);
        mKeyEvent.postEvent(type);
    }

    private void loadNative() {
        mNativeReady = null;
        AdParams params = new AdParams.Builder(mActivity.getString(R.string.native_id)).build();
        new UnifiedVivoNativeExpressAd(mActivity, params, this).loadAd();
    }

    /** Whether a native ad is ready; when none is, one is loaded. */
    public boolean postHasNative(String placement) {
        if (mNativeReady == null) {
            loadNative();
        }
        return mNativeReady != null;
    }

    public void showNative(ViewGroup container, String placement, Runnable onClose) {
        postShowNative(placement, container, false, onClose);
    }

    /**
     * Shows the ready native ad in the container, at its top or centre; onClose runs when the ad
     * closes. The next native ad is loaded at once.
     */
    public void postShowNative(String placement, ViewGroup container, boolean top, Runnable onClose) {
        mHandler.post(() -> {
            if (mNativeReady == null) {
                return;
            }
            mNativeShown = mNativeReady;
            mNativeReady = null;
            mNativeClose = onClose;
            container.removeAllViews();
            container.addView(mNativeShown, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.CENTER));
            loadNative();
        });
    }

    /** Takes the shown native ad away and runs its close callback. */
    public void onDismissNative() {
        if (mNativeShown != null && mNativeShown.getParent() != null) {
            ((ViewGroup) mNativeShown.getParent()).removeView(mNativeShown);
        }
        mNativeShown = null;
        Runnable onClose = mNativeClose;
        mNativeClose = null;
        if (onClose != null) {
            onClose.run();
        }
    }

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        mNativeReady = view;
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        Util.printAdLog("native onAdFailed " + error.getMsg());
    }

    @Override
    public void onAdShow(VivoNativeExpressView view) {
        EventManager.instance.onNativeAdShowed();
        postEvent(3);
    }

    @Override
    public void onAdClick(VivoNativeExpressView view) {
        EventManager.instance.onNativeAdClicked();
        postEvent(5);
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        onDismissNative();
    }

    /** Releases what setup made for this activity. */
    public void onDestroy(Activity activity) {
        if (activity != mActivity) {
            return;
        }
        mBanner.hideBanner();
        mActivity = null;
        mBanner = null;
        mInter = null;
        mReward = null;
        mNativeReady = null;
        onDismissNative();
    }
}
