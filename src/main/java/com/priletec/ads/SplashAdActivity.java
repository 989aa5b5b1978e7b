/*
 * Runs a full-screen splash screen that loads one splash ad, settles a price bid once the ad is
 * ready and then shows the ad view in a container. initView builds the ad parameters and starts
 * loading, and from then on the listener callbacks drive the flow. A ready ad goes through
 * handlerBidding and then showAd. A failed load is reported to EventManager and AdsCallbackCenter
 * and then opens the game activity. A skip or timeout reports a dismissal and just finishes the
 * activity.
 */
package com.priletec.ads;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.feature_event.EventManager;
import com.example.feature_vivo.R;
import com.ixsatra.feature.BaseActivity;
import com.galnero.hidden.object.difference.clue.cn.Util;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class SplashAdActivity extends BaseActivity {

    protected static final String TAG = "UnifiedSplashPortrait";

    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;

    private static final String APP_TITLE = "ViVo广告联盟";
    private static final String APP_DESC = "让天下没有难做的广告";

    private boolean isForceMain = false;
    private ViewGroup mContainerView;
    private View adView;

    @Override
    protected void initAdParams() {

    }

    @Override
    protected int getLayoutRes() {
        // requestWindowFeature throws if it is called after content has been added, so this works
        // only if the layout id is requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.act_splash_ad;
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        initLandscapeParams();
        mContainerView = findViewById(R.id.container_splash_ad_view);
        initLandscapeParams();
        // adParams must already be built when the ad object is constructed. Load results arrive
        // through the listener callbacks below.
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();

    }

    private void initLandscapeParams() {
        // The ad slot id comes from the splash_id string resource. The fetch timeout is 5000 ms,
        // and orientation value 1 is passed to the SDK unchanged.
        String splashId = getString(R.string.splash_id);
        AdParams.Builder builder = new AdParams.Builder(splashId);
        builder.setFetchTimeout(5000);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "");
        builder.setBackUrlInfo(backUrlInfo);
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }

    @Override
    public void onBackPressed() {
        // 开屏期间屏蔽返回键
    }

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {

        @Override
        public void onAdShow() {
            Util.printAdLog("splash onAdShow :");
            EventManager.instance.onSplashAdShowed();
        }

        @Override
        public void onAdReady(View view) {
            // The view is kept so that showAd can attach it once bidding has been reported.
            adView = view;
            Util.printAdLog("splash onAdReady : ");
            handlerBidding();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // On failure, the SDK's error message goes to analytics and SPLASH_FAILED goes to the
            // engine; then the game activity is launched rather than the activity simply
            // finishing.
            EventManager.instance.onSplashAdLoadFailed(vivoAdError.getMsg());
            AdsCallbackCenter.sendMessageToEngine("SPLASH_FAILED");
            Util.printAdLog("splash onAdFailed : " + vivoAdError.getMsg());
            goToMainActivity();
        }

        @Override
        public void onAdClick() {
            Util.printAdLog("splash onAdClick : ");
            EventManager.instance.onSplashAdClicked();
            AdsCallbackCenter.sendMessageToEngine("SPLASH_CLICK");
        }

        // Skip and time-over are handled the same way: both count as a dismissal, send
        // SPLASH_IMPRESSION and finish without starting the game activity.
        @Override
        public void onAdSkip() {
            Util.printAdLog("splash onADDismissed");
            EventManager.instance.onSplashAdDismissed();
            AdsCallbackCenter.sendMessageToEngine("SPLASH_IMPRESSION");
            finish();
        }

        @Override
        public void onAdTimeOver() {
            Util.printAdLog("splash onADDismissed");
            EventManager.instance.onSplashAdDismissed();
            AdsCallbackCenter.sendMessageToEngine("SPLASH_IMPRESSION");
            finish();
        }
    };


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    private void goToMainActivity() {
        Util.printAdLog("splash goToMainActivity :");
        Intent intent = new Intent();
        // The target activity is named by its fully qualified class name inside this package, so
        // renaming that class would break the launch without any compile error.
        intent.setComponent(new ComponentName(getPackageName(), "com.galnero.hidden.object.difference.clue.cn.UnityPlayerActivity"));
        startActivity(intent);
        finish();
    }
    /**
     * The competing price the ad's bid is compared against; nothing in this class changes it from
     * 0.
     */
    private int otherAdPrice = 0;
    @Override
    protected void showAd() {
        super.showAd();
        Util.printAdLog("splash showAd : ");
            // Nothing is shown until an ad view has been delivered. removeAllViews clears any
            // earlier child so the container holds only this ad.
            if (adView != null) {
                mContainerView.setVisibility(View.VISIBLE);
                mContainerView.removeAllViews();
                mContainerView.addView(adView);
            }
    }

    /**
     * 上报竞价结果后展示广告
     */
    private void handlerBidding() {
        if (splashAd != null) {
            Log.d(TAG, "vivo ad price: " + splashAd.getPrice());
            // Worked example with otherAdPrice 0: an ad price of 50 wins with winPrice 1. An ad
            // price of 0 still wins because 0 >= 0, and winPrice starts at 1 but is capped to 0.
            if (splashAd.getPrice() >= otherAdPrice) {
                int winPrice = otherAdPrice + 1;
                if (winPrice > splashAd.getPrice()) {
                    //结算价格不超过自身的价格
                    winPrice = splashAd.getPrice();
                }
                //竞价成功
                splashAd.sendWinNotification(winPrice);
            } else {
                //竞价失败
                splashAd.sendLossNotification(1, otherAdPrice);
            }
        }
        // This runs even when splashAd is null, so displaying the ad does not depend on the bid
        // being reported.
        showAd();
    }
}
