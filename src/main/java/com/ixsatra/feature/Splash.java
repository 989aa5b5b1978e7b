/*
 * Fetches a Vivo splash ad and lays its view over the activity's content, removing it when skipped
 * or timed out. fetchSplashAd builds the params, creates the ad with an inline listener and starts
 * the load. When the ad carries a price or price level, onAdReady sends a bid notice before
 * calling showAd, which keeps the view in mView for later removal. Only an exception during setup
 * sends SPLASH_FAILED; a failed load is only logged.
 */
package com.ixsatra.feature;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.feature_vivo.R;
import com.galnero.hidden.object.difference.clue.cn.Util;
import com.priletec.ads.AdsCallbackCenter;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class Splash {
    protected static final String TAG = "ads";

    private final Activity mActivity;
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;

    /**
     * Set by showAd. onAdSkip and onAdTimeOver detach it from its parent, so they rely on showAd
     * having run first.
     */
    private View mView;

    //需要传入竞败方的出价信息
    private int otherAdPrice = 0;

    public Splash(Activity activity) {
        mActivity = activity;
    }

    public void showAd(View view) {
        mView = view;
        mActivity.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void fetchSplashAd() {
        try {
            initLandscapeParams();
            splashAd = new UnifiedVivoSplashAd(mActivity, new UnifiedVivoSplashAdListener() {

                @Override
                public void onAdShow() {
                    Log.d(TAG, "SplashonAdShow");
                }

                @Override
                public void onAdFailed(VivoAdError error) {
                    Log.d(TAG, "SplashonAdFailed" + error.getMsg());
                }

                @Override
                public void onAdReady(View view) {
                    Log.d(TAG, "SplashonAdReady");
                    // Ads with neither a price nor a price level are shown without any win or loss
                    // notice.
                    if (splashAd.getPrice() > 0 || !TextUtils.isEmpty(splashAd.getPriceLevel())) {
                        handlerBidding();
                    }
                    showAd(view);
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdSkip() {
                    // 移除广告
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }

                @Override
                public void onAdTimeOver() {
                    // 移除广告
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
            }, adParams);
            splashAd.loadAd();
        } catch (Exception e) {
            Util.printAdLog("splash Exception :" + e.getMessage());
            AdsCallbackCenter.sendMessageToEngine("SPLASH_FAILED");
        }
    }

    private void handlerBidding() {
        if (splashAd != null) {
            Log.d(TAG, "vivo ad price: " + splashAd.getPrice());
            // The win price is one above the competing price, capped at the ad's own price. With
            // price 50 and otherAdPrice 0 it sends 1. With price 0 the first branch is still
            // taken, and since 1 exceeds 0 it sends 0.
            if (splashAd.getPrice() >= otherAdPrice) {
                int winPrice = otherAdPrice + 1;
                if (winPrice > splashAd.getPrice()) {
                    winPrice = splashAd.getPrice();
                }
                splashAd.sendWinNotification(winPrice);
            } else {
                splashAd.sendLossNotification(1, otherAdPrice);
            }
        }
    }

    private void initLandscapeParams() {
        String splashId = mActivity.getString(R.string.splash_id);
        AdParams.Builder builder = new AdParams.Builder(splashId);
        // The SDK gets 3000 ms to fetch an ad.
        builder.setFetchTimeout(3000);
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }
}
