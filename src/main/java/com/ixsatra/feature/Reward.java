/*
 * Drives the Vivo rewarded video. loadRewardVideo creates and loads one ad on the main thread
 * unless a load is in progress, onAdReady marks it loaded, and showRewardVideo shows it only when
 * loaded. isCompleted is cleared in onAdShow and set by onVideoCompletion or onRewardVerify.
 * onAdClose reads it before starting the next load. SDK events also go to EventManager and to the
 * engine, and show, click and verify send codes 0, 1 and 6 to AdsManager.
 */
package com.ixsatra.feature;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.feature_event.EventManager;
import com.example.feature_vivo.R;
import com.ixsatra.RewardListener;
import com.galnero.hidden.object.difference.clue.cn.Util;
import com.priletec.ads.AdsCallbackCenter;
import com.priletec.ads.AdsManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * Keeps one rewarded video preloaded and tells rewardListener when the ad closes after the video
 * completed.
 */
public class Reward implements UnifiedVivoRewardVideoAdListener, MediaListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String mRewardId;

    private AdParams adParams;
    private UnifiedVivoRewardVideoAd rewardVideoAd;
    private RewardListener rewardListener;

    /**
     * Set only by onAdReady. Cleared when a load starts, when it fails and when the shown ad
     * closes.
     */
    private boolean rewardIsLoaded;
    /**
     * True from the start of a load until onAdReady or onAdFailed. It stops the posted load from
     * running twice.
     */
    private boolean rewardIsLoading;

    private boolean isCompleted;

    public RewardListener getRewardListener() {
        return rewardListener;
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public Reward(Activity activity) {
        this.activity = activity;
        mRewardId = activity.getString(R.string.reward_id);
        adParams = new AdParams.Builder(mRewardId).build();
        Util.printLog("Unity==vivo==id", mRewardId + "--kk");
        // The first load starts at construction.
        loadRewardVideo();
    }

    private void loadRewardVideo() {
        mHandler.post(() -> {
            if (Util.isActivityInvalid(activity)) {
                return;
            }
            if (rewardIsLoading) {
                return;
            }

            rewardIsLoaded = false;
            rewardIsLoading = true;
            rewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, this);
            rewardVideoAd.setMediaListener(this);
            rewardVideoAd.loadAd();

        });
    }

    /**
     * 显示广告
     */
    public void showRewardVideo(Activity activity, String ext) {
        mHandler.post(() -> {
            // The trigger event and REWARD_SHOW are sent before the readiness check. A request
            // with no loaded ad still reports them but shows nothing.
            onRewardVideoTrigger();
            if (rewardVideoAd != null && rewardIsLoaded) {
                // Shows on the activity passed in, which may differ from the one the ad was
                // created with.
                rewardVideoAd.showAd(activity);
            }
        });

    }

    private void onRewardVideoTrigger() {
        EventManager.instance.onRewardVideoTrigger();
        AdsCallbackCenter.sendMessageToEngine("REWARD_SHOW");
    }

    public boolean hasRewardVideo() {
        // An invalid activity returns false without a toast or a load.
        if (Util.isActivityInvalid(activity)) {
            return false;
        }
        boolean isReady = (rewardVideoAd != null && rewardIsLoaded);
        if (!isReady) {
            // Repeated calls while loading show the toast each time, but the loading flag stops a
            // second load from starting.
            Toast.makeText(activity, "广告正在加载,请稍等...", Toast.LENGTH_SHORT).show();
            loadRewardVideo();
        }
        return isReady;
    }

    @Override
    public void onVideoPlay() {

    }


    @Override
    public void onVideoPause() {

    }


    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        EventManager.instance.onRewardedVideoAdShowFailed(vivoAdError.getMsg());
        AdsCallbackCenter.sendMessageToEngine("REWARD_PLAY_ERROR");
    }

    @Override
    public void onVideoCompletion() {
        Util.printLog("Unity==oppo==reward", "onVideoCompletion 广告播放完成 ");
        // downTime is set to five seconds before now, both here and in onAdClose.
        AdsManager.downTime = System.currentTimeMillis() - 5000;
        EventManager.instance.onRewardVideoComplete();
        isCompleted = true;
        AdsCallbackCenter.sendMessageToEngine("REWARD_COMPLETE");
    }

    @Override
    public void onVideoCached() {
        EventManager.instance.onRewardVideoClose();
    }

    @Override
    public void onAdReady() {
        rewardIsLoading = false;
        rewardIsLoaded = true;
        AdsCallbackCenter.sendMessageToEngine("REWARD_LOADED");
        Util.printLog("Unity==oppo==reward", "onAdReady");
    }

    @Override
    public void onAdFailed(VivoAdError adError) {
        rewardIsLoading = false;
        // A failed load clears both flags and starts no retry. The next hasRewardVideo call starts
        // one.
        rewardIsLoaded = false;
        EventManager.instance.onRewardedVideoAdShowFailed(adError.getMsg());
        AdsCallbackCenter.sendMessageToEngine("REWARD_FAILED");
        Util.printLog("Unity==oppo==reward", "onAdFailed==" + adError);
    }

    @Override
    public void onAdShow() {
        EventManager.instance.onRewardVideoOpen();
        AdsManager.instance().postEvent(0);
        AdsCallbackCenter.sendMessageToEngine("REWARD_OPEN");
        // Reset at open, so a completion left over from an earlier ad cannot carry into this one.
        isCompleted = false;
    }

    @Override
    public void onAdClick() {
        EventManager.instance.onRewardVideoClick();
        AdsManager.instance().postEvent(1);
        AdsCallbackCenter.sendMessageToEngine("REWARD_CLICK");
    }

    @Override
    public void onAdClose() {
        AdsManager.downTime = System.currentTimeMillis() - 5000;
        EventManager.instance.onRewardVideoClose();

        AdsCallbackCenter.sendMessageToEngine("REWARD_CLOSE");
        // Marks the closed ad as used, so hasRewardVideo reports false until the next onAdReady.
        rewardIsLoaded = false;
        // omComplete is called only when the video completed or the reward was verified.
        if (isCompleted && getRewardListener() != null) {
            getRewardListener().omComplete();
        }
        // Runs after the listener call. The listener sees the close before the next load, which is
        // itself posted.
        loadRewardVideo();
    }

    @Override
    public void onRewardVerify() {
        // Verification counts as completion even if onVideoCompletion never fires.
        isCompleted = true;
        EventManager.instance.onRewardVideoImpression();
        AdsManager.instance().postEvent(6);
    }


}
