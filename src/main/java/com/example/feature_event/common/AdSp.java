package com.example.feature_event.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How many times each ad type has been shown or clicked, kept across launches.
 */
public class AdSp {
    private static final String NAME = "ad_show_num";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getADShowNum(Context context, int type) {
        return sp(context).getInt("type_" + type, 0);
    }

    public static void addADShowNum(Context context, int type) {
        sp(context).edit().putInt("type_" + type, getADShowNum(context, type) + 1).apply();
    }
}
