/*
 * Forwards ad lifecycle callbacks from the IEvent interface to the Analytics singleton as
 * ThinkingData events. internalInit starts ThinkingData with the app id from the tk_app_id string
 * resource, and debugMode can turn on its debug log. Each trigger, show or click callback for
 * banner, interstitial, native, splash and reward ads goes through reportEvent with a fixed "six_"
 * event name and no properties. Load, fail and close callbacks report nothing, and neither do any
 * of the page-style ad callbacks. keyEventReport takes a separate path through setTrackingEvent.
 */
package com.example.feature_event.thingking;

import android.content.Context;

import com.example.feature_event.R;
import com.example.feature_event.common.IEvent;
import com.priletec.analytics.Analytics;

import org.json.JSONObject;

public class EventTk implements IEvent {

    public EventTk(){

    }

    @Override
    public IEvent debugMode(boolean isDebug) {
        // Only true changes anything, so passing false does not switch off a debug log enabled
        // earlier. It returns this so calls can be chained, e.g.
        // debugMode(true).internalInit(ctx).
        if (isDebug) {
            Analytics.instance().setThinkingDataDebugLog();
        }
        return this;
    }

    @Override
    public void internalInit(Context context) {
        // The app id is read from the tk_app_id string resource, so pointing at another
        // ThinkingData project means changing that resource, not this code.
        Analytics.instance().initThinkingData(context, context.getString(R.string.tk_app_id));
    }

    //region java 回调
    @Override
    public void onInit(Context context, String channel) {
        // 不需要处理
    }

    @Override
    public void onInitFailed(String msg) {
        // 不需要处理
    }

    @Override
    public void onInitSuc() {
        // 不需要处理
    }

    @Override
    public void onRewardedVideoAdShowFailed(String placement) {
        // ignored
    }

    @Override
    public void onBannerLoadFailed(String placement) {
        // ignored
    }

    @Override
    public void onBannerLoaded() {
        // ignored
    }

    @Override
    public void onBannerImpression() {
        // The interface has no banner trigger callback, so banners report only show and click.
        reportEvent("six_banner_show", null);
    }

    @Override
    public void onBannerClick() {
        reportEvent("six_banner_click", null);
    }

    @Override
    public void onInterstitialLoadFailed(String placement) {
        // ignored
    }

    @Override
    public void onInterstitialLoaded() {
        // ignored
    }

    @Override
    public void onInterstitialTrigger() {
        reportEvent("six_interstitial_trigger", null);
    }

    @Override
    public void onInterstitialImpression() {
        reportEvent("six_interstitial_show", null);
    }

    @Override
    public void onInterstitialClick() {
        reportEvent("six_interstitial_click", null);
    }

    @Override
    public void onInterstitialClose() {
        // ignored
    }

    @Override
    public void onNativeAdLoad() {
        // ignored
    }

    @Override
    public void onNativeAdLoad(String placement) {
        // ignored
    }

    @Override
    public void onNativeAdFailed(String placement) {
        // ignored
    }

    @Override
    public void onNativeAdTrigger() {
        reportEvent("six_native_trigger", null);
    }

    @Override
    public void onNativeAdShowed() {
        reportEvent("six_native_show", null);
    }

    @Override
    public void onNativeAdClicked() {
        reportEvent("six_native_click", null);
    }

    @Override
    public void onNativeAdClosed() {
        // ignored
    }

    @Override
    public void onSplashTrigger() {
        // Splash events use "launch" in their names: six_launch_trigger, six_launch_show and
        // six_launch_click.
        reportEvent("six_launch_trigger", null);
    }

    @Override
    public void onSplashAdLoad() {
        // ignored
    }

    @Override
    public void onSplashAdLoadFailed(String placement) {
        // ignored
    }

    @Override
    public void onSplashAdShowed() {
        reportEvent("six_launch_show", null);
    }

    @Override
    public void onSplashAdShowFailed(String placement) {
        // ignored
    }

    @Override
    public void onSplashAdClicked() {
        reportEvent("six_launch_click", null);
    }

    @Override
    public void onSplashAdDismissed() {
        // ignored
    }

    @Override
    public void onRewardVideoLoaded() {
        // ignored
    }

    @Override
    public void onRewardVideoTrigger() {
        reportEvent("six_reward_trigger", null);
    }

    @Override
    public void onRewardVideoImpression() {
        reportEvent("six_reward_show", null);
    }

    @Override
    public void onRewardVideoOpen() {
        // 不需要关注
    }

    @Override
    public void onRewardVideoClick() {
        reportEvent("six_reward_click", null);
    }

    @Override
    public void onRewardVideoClose() {

    }

    @Override
    public void onRewardVideoComplete() {
        // 不需要处理
    }

    // 页状广告
    @Override
    public void onIntersPageLoadFailed(String placement) {
        // ignored
    }

    @Override
    public void onIntersPageLoaded() {
        // ignored
    }

    /**
     * Unlike the other ad types, page-style ads send no trigger, show or click event.
     */
    @Override
    public void onIntersPageTrigger() {
        // ignored
    }

    @Override
    public void onIntersPageImpression() {
        // ignored
    }

    @Override
    public void onIntersPageClick() {
        // ignored
    }

    @Override
    public void onIntersPageClose() {
        // ignored
    }
    //endregion

    @Override
    public void keyEventReport(String eventName, String params) {
        // Only eventName is passed on and params is dropped. The call goes to setTrackingEvent,
        // not the ThinkingData logger used by reportEvent.
        Analytics.instance().setTrackingEvent(eventName);
    }

    // 不同的事件环绕
    private void reportEvent(String eventName , JSONObject data){
        // Every caller in this class passes null data, so each event is logged by name alone.
        Analytics.instance().logThinkingDataEvent(eventName,data);
    }
}
