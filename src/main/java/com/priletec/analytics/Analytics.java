package com.priletec.analytics;

import android.content.Context;

import org.json.JSONObject;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * The app's one door to ThinkingData: started with the app id, then hands each event on to the SDK.
 */
public class Analytics {
    private static final Analytics sInstance = new Analytics();

    private ThinkingAnalyticsSDK mThinkingData;

    public static Analytics instance() {
        return sInstance;
    }

    public void initThinkingData(Context context, String appId) {
        mThinkingData = ThinkingAnalyticsSDK.sharedInstance(context, appId);
    }

    public void setThinkingDataDebugLog() {
        ThinkingAnalyticsSDK.enableTrackLog(true);
    }

    public void setTrackingEvent(String eventName) {
        mThinkingData.track(eventName);
    }

    public void logThinkingDataEvent(String eventName, JSONObject properties) {
        mThinkingData.track(eventName, properties);
    }
}
