/*
 * A do-nothing IEvent: every callback has an empty body, so it satisfies the interface without
 * starting an SDK or reporting anything, unlike EventTk, which forwards events to Analytics.
 */
package com.galnero.hidden.object.difference.clue.cn;

import android.content.Context;

import com.example.feature_event.common.IEvent;

public class ReportIEvent implements IEvent {
    @Override
    public IEvent debugMode(boolean isDebug) {
        // Returns null, not this instance, so callers must not chain on the result.
        return null;
    }

    /**
     * No SDK is started here, so the later callbacks have nothing to report to.
     */
    @Override
    public void internalInit(Context context) {

    }

    /**
     * Neither the context nor the channel is kept.
     */
    @Override
    public void onInit(Context context, String channel) {

    }

    @Override
    public void onInitFailed(String msg) {

    }

    @Override
    public void onInitSuc() {

    }

    /**
     * result is unused here, as in every other callback that takes a parameter.
     */
    @Override
    public void onRewardedVideoAdShowFailed(String result) {

    }

    @Override
    public void onBannerLoadFailed(String result) {

    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerImpression() {

    }

    @Override
    public void onBannerClick() {

    }

    @Override
    public void onInterstitialLoadFailed(String result) {

    }

    @Override
    public void onInterstitialLoaded() {

    }

    @Override
    public void onInterstitialTrigger() {

    }

    @Override
    public void onInterstitialImpression() {

    }

    @Override
    public void onInterstitialClick() {

    }

    @Override
    public void onInterstitialClose() {

    }

    /**
     * Both tag and value are discarded.
     */
    @Override
    public void keyEventReport(String tag, String value) {

    }

    @Override
    public void onNativeAdLoad() {

    }

    /**
     * IEvent declares both onNativeAdLoad overloads, so each needs its own empty override.
     */
    @Override
    public void onNativeAdLoad(String result) {

    }

    @Override
    public void onNativeAdFailed(String result) {

    }

    @Override
    public void onNativeAdTrigger() {

    }

    @Override
    public void onNativeAdShowed() {

    }

    @Override
    public void onNativeAdClicked() {

    }

    @Override
    public void onNativeAdClosed() {

    }

    @Override
    public void onSplashTrigger() {

    }

    @Override
    public void onSplashAdLoad() {

    }

    @Override
    public void onSplashAdLoadFailed(String result) {

    }

    @Override
    public void onSplashAdShowed() {

    }

    @Override
    public void onSplashAdShowFailed(String result) {

    }

    @Override
    public void onSplashAdClicked() {

    }

    @Override
    public void onSplashAdDismissed() {

    }

    @Override
    public void onRewardVideoLoaded() {

    }

    @Override
    public void onRewardVideoTrigger() {

    }

    @Override
    public void onRewardVideoImpression() {

    }

    @Override
    public void onRewardVideoOpen() {

    }

    @Override
    public void onRewardVideoClick() {

    }

    @Override
    public void onRewardVideoClose() {

    }

    @Override
    public void onRewardVideoComplete() {

    }

    /**
     * The page-style ad callbacks are empty, and EventTk reports none of them either.
     */
    @Override
    public void onIntersPageLoadFailed(String result) {

    }

    @Override
    public void onIntersPageLoaded() {

    }

    @Override
    public void onIntersPageTrigger() {

    }

    @Override
    public void onIntersPageImpression() {

    }

    @Override
    public void onIntersPageClick() {

    }

    @Override
    public void onIntersPageClose() {

    }
}
