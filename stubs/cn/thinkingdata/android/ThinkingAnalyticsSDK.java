// Stand-in for the ThinkingData analytics SDK, which cannot be had here (see README).
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the ThinkingData analytics SDK, which cannot be had here: instead of sending an
 * event it writes it, with its properties, to the log under the tag "ThinkingData".
 */
public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingData";
    private final String mAppId;

    private ThinkingAnalyticsSDK(String appId) {
        mAppId = appId;
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId) {
        return new ThinkingAnalyticsSDK(appId);
    }

    public static void enableTrackLog(boolean enable) {
        Log.i(TAG, "track log " + (enable ? "on" : "off"));
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "[" + mAppId + "] " + eventName + (properties == null ? "" : " " + properties));
    }
}
