/*
 * Declares one analytics channel as a set of callbacks. Setup comes first: a debug switch,
 * internal init, init with a channel name, and its success or failure. Then each ad format has
 * load, trigger, show, click and close hooks, and there is a free key-event report.
 * Implementations are fed through EventManager, which forwards only a subset of these.
 */
package com.example.feature_event.common;

import android.content.Context;

/**
 * One analytics channel: the app start, ad callbacks and key events it is told of.
 */
public interface IEvent {
    /**
     * Returns an IEvent so calls can be chained; the tested implementation returns itself.
     */
    IEvent debugMode(boolean isDebug);

    void internalInit(Context context);

    void onInit(Context context, String channel);

    void onInitFailed(String msg);

    void onInitSuc();

    void onRewardedVideoAdShowFailed(String result);

    void onBannerLoadFailed(String result);

    void onBannerLoaded();

    void onBannerImpression();

    void onBannerClick();

    void onInterstitialLoadFailed(String result);

    void onInterstitialLoaded();

    void onInterstitialTrigger();

    void onInterstitialImpression();

    void onInterstitialClick();

    void onInterstitialClose();

    void keyEventReport(String tag, String value);

    void onNativeAdLoad();

    /**
     * Overload of the no-argument load hook that also carries a result string.
     */
    void onNativeAdLoad(String result);

    void onNativeAdFailed(String result);

    void onNativeAdTrigger();

    void onNativeAdShowed();

    void onNativeAdClicked();

    void onNativeAdClosed();

    void onSplashTrigger();

    void onSplashAdLoad();

    void onSplashAdLoadFailed(String result);

    void onSplashAdShowed();

    void onSplashAdShowFailed(String result);

    void onSplashAdClicked();

    void onSplashAdDismissed();

    void onRewardVideoLoaded();

    void onRewardVideoTrigger();

    void onRewardVideoImpression();

    void onRewardVideoOpen();

    void onRewardVideoClick();

    void onRewardVideoClose();

    void onRewardVideoComplete();

    void onIntersPageLoadFailed(String result);

    void onIntersPageLoaded();

    void onIntersPageTrigger();

    void onIntersPageImpression();

    void onIntersPageClick();

    void onIntersPageClose();
}
