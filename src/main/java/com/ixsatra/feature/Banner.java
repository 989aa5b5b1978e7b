/*
 * Shows a Vivo banner in a container placed over the activity's content and relays each ad
 * callback to the engine as a message. showBanner(boolean) picks the slot id and builds the ad
 * params. It then attaches the container at the top or bottom on the main thread and calls
 * loadBanner, which swaps any earlier ad object for a new one with this object as listener. When
 * the SDK delivers a view, onAdReady puts it into the same container. hideBanner empties the
 * container and destroys the ad but leaves the container attached.
 */
package com.ixsatra.feature;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.feature_event.EventManager;
import com.example.feature_vivo.R;
import com.galnero.hidden.object.difference.clue.cn.Util;
import com.priletec.ads.AdsCallbackCenter;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class Banner implements UnifiedVivoBannerAdListener {
    /**
     * Main-thread handler. showBanner's attach and load, hideBanner's teardown and the adding of
     * the ad view are all posted through it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private AdParams adParams;
    /**
     * Created by the first showBanner call and reused by every later one. A repeated show moves it
     * rather than recreating it.
     */
    private ViewGroup bannerContainer;
    private String mBannerId;
    private UnifiedVivoBannerAd vivoBannerAd;
    /**
     * Counter for the slot rotation in showBanner.
     */
    int num;

    public Banner(final Activity activity) {
        this.activity = activity;
        // This value only decides whether showBanner runs. showBanner reads the resources again
        // before each load.
        mBannerId = activity.getString(R.string.banner_id);
        Util.printLog("Unity==vivoBanner==id", mBannerId + "--kk");
    }

    @Override
    public void onAdReady(View view) {
        Util.printLog("Unity==vivo==banner", "onAdReady");
        AdsCallbackCenter.sendMessageToEngine("BANNER_LOADED");
        showBanner(activity, bannerContainer,view);
    }

    @Override
    public void onAdShow() {
        EventManager.instance.onBannerImpression();
        Util.printLog("Unity==vivo==banner", "onAdShow");
        AdsCallbackCenter.sendMessageToEngine("BANNER_IMPRESSION");
    }

    @Override
    public void onAdClose() {
        Util.printLog("Unity== onAdClose ==id");
        AdsCallbackCenter.sendMessageToEngine("BANNER_CLOSE");
    }

    @Override
    public void onAdClick() {
        AdsCallbackCenter.sendMessageToEngine("BANNER_CLICK");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Util.printAdLog("banner onAdFailed" + vivoAdError.getMsg());
        Util.printLog("Unity==vivo==banner", vivoAdError);
        AdsCallbackCenter.sendMessageToEngine("BANNER_FAILED");

    }

    public void showBanner(boolean top) {
        Util.printAdLog("showBannerssss");
        // An empty id ends the call before anything changes, so num does not advance.
        if (TextUtils.isEmpty(this.mBannerId)) {
            return;
        }
        // With num 0 the first call uses banner_id and leaves num 1, and the second uses
        // banner_small_id and leaves num 2. The third takes the else branch, resets num to 0 and
        // uses banner_id, and the increment makes num 1 again, so calls go big, small, big, small.
        if (this.num == 0) {
            this.mBannerId = this.activity.getString(R.string.banner_id);
        } else if (this.num == 1) {
            this.mBannerId =  this.activity.getString(R.string.banner_small_id);
        } else {
            this.mBannerId = this.activity.getString(R.string.banner_id);
            this.num = 0;
        }
        this.num++;
        AdParams.Builder builder = new AdParams.Builder(mBannerId);
        Util.printAdLog("banner showBanner id:" + this.mBannerId);
        // The SDK refreshes the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        if (bannerContainer == null) {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer = new FrameLayout(activity);
            bannerContainer.setLayoutParams(layoutParams);
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        if (top) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        mHandler.post(() -> {
            // Adding a view that still has a parent throws IllegalStateException, so the container
            // is detached from any earlier parent first.
            if (bannerContainer.getParent() != null) {
                ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
            }
            activity.addContentView(bannerContainer, params);
            // The load starts only once the container is in the layout, where onAdReady will place
            // the view.
            loadBanner();
        });
    }


    /**
     * Uses the adParams from the latest showBanner call. Destroying the previous ad first keeps
     * only one live ad object.
     */
    public void loadBanner() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }

        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, this);
        vivoBannerAd.loadAd();
    }

    public void hideBanner() {
        // The container stays attached but empty, so a later showBanner reattaches it and loads a
        // new ad.
        mHandler.post(() -> {
            if (null != bannerContainer) {
                bannerContainer.removeAllViews();
            }
            if (vivoBannerAd != null) {
                vivoBannerAd.destroy();
                vivoBannerAd = null;
            }
        });
    }

    private void showBanner(Activity activity, ViewGroup container, View view) {
        if (Util.isActivityInvalid(activity)) {
            return;
        }

        // Old views are cleared immediately, while adding the new view is posted to the main
        // thread.
        container.removeAllViews();
        if (view != null) {
            mHandler.post(() -> container.addView(view));
        }
    }

}
