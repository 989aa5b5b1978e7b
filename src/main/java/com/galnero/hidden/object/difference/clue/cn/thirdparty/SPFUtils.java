package com.galnero.hidden.object.difference.clue.cn.thirdparty;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The splash screen's flags, kept across launches: whether the user allowed the privacy terms,
 * and whether this is the first start of the game.
 */
public class SPFUtils {
    private static final String NAME = "spf_utils";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setShowPermission(Context context, boolean allowed) {
        sp(context).edit().putBoolean("show_permission", allowed).apply();
    }

    public static boolean getFirstInit(Context context) {
        return sp(context).getBoolean("first_init", true);
    }

    public static void setFirstInit(Context context, boolean firstInit) {
        sp(context).edit().putBoolean("first_init", firstInit).apply();
    }
}
