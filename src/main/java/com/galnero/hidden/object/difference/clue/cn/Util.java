/*
 * Static helpers shared by the app: an activity liveness check, manifest meta-data readers, debug
 * logging and an MD5 hex digest. They keep no state; the meta-data readers query PackageManager on
 * each call and fall back to an empty string when the lookup fails.
 */
package com.galnero.hidden.object.difference.clue.cn;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {
    /**
     * True for a null or destroyed activity, so callers can guard UI work with one check; an
     * activity that is finishing but not yet destroyed still counts as valid.
     */
    public static boolean isActivityInvalid(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isDestroyed();
    }

    /**
     * get an int or String value in manifest meta-data by key, as a String
     *
     * @param context
     * @param key
     * @param type int.class or String.class
     * @return the value, or "" if it cannot be read
     */
    public static <T> String getValueFromManifest(Context context, String key, Class<T> type) {
        // A missing bundle or an unsupported type yields ""; a missing int key yields "0" because
        // getInt defaults to 0, so an absent key cannot be told apart from a stored zero.
        try {
            Bundle metaData = context.getApplicationContext().getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                if (int.class.equals(type)) {
                    return String.valueOf(metaData.getInt(key, 0));
                } else if (String.class.equals(type)) {
                    return metaData.getString(key, "");
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * msg must be non-null, since toString is called on it directly.
     */
    public static void printLog(String tag, Object msg) {
        Log.d(tag, msg.toString());
    }

    public static void printLog(Object msg) {
    }

    /**
     * Ad traces, under the tag "ads".
     */
    public static void printAdLog(String msg) {
        Log.d("ads", msg);
    }

    /**
     * Same lookup as UrlUtil.getChannelName: never null, and "" when the key, the bundle or the
     * package lookup is missing.
     */
    public static String getChannelName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String channelName = "";
        try {
            Bundle metaData = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData.getString("CHANNEL_NAME") != null) {
                channelName = metaData.getString("CHANNEL_NAME");
            }
        } catch (Exception e) {
            Log.e("===", "readValueFromManifest: "+e );
            e.printStackTrace();
            return "";
        }
        return channelName;
    }

    /**
     * MD5 as lowercase hex
     *
     * @param str
     * @return
     */
    public static String md5(String str) {
        // Null or empty input returns "" at once, without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0–255 before formatting, e.g. -1
                // becomes "ff"; one-digit values get a leading zero (10 becomes "0a"), so the 16
                // digest bytes always give 32 hex characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
