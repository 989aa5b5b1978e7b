/*
 * Provides static lifecycle hooks that host activities can call. Only onDestroy does any work: it
 * passes the activity to the AdsManager singleton. The other hooks have empty bodies, so calling
 * them has no effect.
 */
package com.dalrevex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.priletec.ads.AdsManager;

public class UnionManager {

    private static ImageView wonderFulIcon;

    public static void initSdk(Application context) {
    }

    public static void onDestroy(Activity activity) {
        AdsManager.instance().onDestroy(activity);
    }

    public static void init(final Activity activity) {
    }

    public static void onResume(Activity activity) {
    }


    public static void onActivityResult(View view, Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
