/*
 * Keeps one Vivo interstitial preloaded, shows it on request and forwards its events to the engine
 * and to the event and ad managers. loadInter creates a new ad on the main thread unless one is
 * already loading, and onAdReady marks it ready. hasInter reports readiness and starts a load when
 * no ad is ready. showInter shows only a ready ad, and a closed ad triggers the next load.
 */
package com.ixsatra.feature;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.example.feature_event.EventManager;
import com.example.feature_vivo.R;
import com.galnero.hidden.object.difference.clue.cn.Util;
import com.priletec.ads.AdsCallbackCenter;
import com.priletec.ads.AdsManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class Inter implements UnifiedVivoInterstitialAdListener, MediaListener {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String mInterId;

    private AdParams videoAdParams;
    private UnifiedVivoInterstitialAd interstitialAd;
    /**
     * True from the start of a load until onAdReady or onAdFailed. While true, further loadInter
     * calls from hasInter or onAdClose do nothing.
     */
    private boolean isInterLoading;

    /**
     * Set by onAdReady and cleared only when the next load begins. It therefore stays true while
     * the ad is on screen, until onAdClose's posted reload runs.
     */
    private boolean isInterAdReady;

    public Inter(final Activity activity) {
        this.activity = activity;
        mInterId = activity.getString(R.string.inter_id);
        videoAdParams = new AdParams.Builder(mInterId).build();

        Util.printLog("Unity==vivo==id", mInterId + "--kk");

        // Preloading at construction lets the first showInter find an ad ready.
        loadInter();// 先加载一个

    }

    private void loadInter() {
        mHandler.post(() -> {
            // An invalid activity skips the load without setting isInterLoading, so a later call
            // can try again.
            if (Util.isActivityInvalid(activity)) {
                return;
            }
            if (isInterLoading) {
                return;
            }
            isInterAdReady = false;
            isInterLoading = true;
            interstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, this);
            interstitialAd.setMediaListener(this);
            interstitialAd.loadVideoAd();
        });
    }

    public void showInter() {
        mHandler.post(() -> {
            // hasInter starts a load when no ad is ready, so a show request that finds none also
            // begins preloading.
            if (hasInter()) {
                interstitialAd.showAd();
            }
        });
    }

    public boolean hasInter() {
        boolean isReady = (interstitialAd != null && isInterAdReady);
        if (!isReady) {
            loadInter();
        }
        return isReady;
    }

    @Override
    public void onAdReady() {
        isInterLoading = false;
        isInterAdReady = true;
        Util.printLog("Unity==vivo==inter", "onAdReady");
    }

    @Override
    public void onAdClose() {
        Util.printLog("Unity==vivo==inter", "onAdClose");
        loadInter();
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_CLOSE");
    }

    @Override
    public void onAdFailed(VivoAdError adError) {
        // Clearing the loading flag lets the next hasInter or showInter call retry. No load is
        // started here.
        isInterLoading = false;
        Util.printLog("Unity==vivo==inter", "onAdFailed==" + adError);
        AdsCallbackCenter.sendMessageToEngine("INTERSPAGE_FAILED");

    }

    @Override
    public void onAdShow() {
        EventManager.instance.onInterstitialImpression();
        // Codes 2 here and 4 in onAdClick are the adType values KeyEvent files interstitial show
        // and click beans under.
        AdsManager.instance().postEvent(2);
        Util.printLog("Unity==vivo==inter", "onAdShow");
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_OPEN");
    }

    @Override
    public void onAdClick() {
        EventManager.instance.onInterstitialClick();
        AdsManager.instance().postEvent(4);
        AdsCallbackCenter.sendMessageToEngine("INTERSTITIAL_CLICK");
    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        Util.printLog("Unity==vivo==inter", "onAdFailed==" + vivoAdError);
        AdsCallbackCenter.sendMessageToEngine("INTERSPAGE_PLAY_ERROR");
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoCompletion() {

    }

    @Override
    public void onVideoCached() {

    }
}
