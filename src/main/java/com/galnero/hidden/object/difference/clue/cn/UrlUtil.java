/*
 * Maps the build's distribution channel, read from the CHANNEL_NAME entry of the application's
 * manifest meta-data, to per-channel branding: privacy and terms page URLs, author name,
 * registration mark, app name, icon resource, icon type and icon background colour. Every public
 * lookup calls getChannelName afresh and switches on the result, so nothing is cached between
 * calls. Channels are grouped differently in each method, so a new channel needs a case in each
 * switch. An unknown or empty channel lands in each switch's default branch.
 */
package com.galnero.hidden.object.difference.clue.cn;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class UrlUtil {

    /**
     * Picks the privacy policy page for the current channel. Unlisted channels get the default
     * page. The channel is read through getChannelName below, as for the branding.
     */
    public static String retrieveUrlForPrivacyPolicy(Context context){
        String url = null;
        String channelName = getChannelName(context);
        // getChannelName returns "" rather than null when the key, the bundle or the package
        // lookup is missing, so this switch never throws on a null key, and "" falls through to
        // default.
        switch (channelName){
            case "xiaomi":
            case "hw_cn":
            case "vivo":
            case "yshw":
                url="https://cdn.example/resource/file/service_policy/privacy-policy.html";
                break;
            case "vivoel":
                url="https://cdn.example/document/xiaozhendazhentan/privacy_policy.html";
                break;
            case "xw_hw":
                url="https://cdn.example/document/quanmindazhentan/privacy_policy.html ";
                break;
            case "ttt":
                url="https://cdn.example/document/yanshen233/privacyPolicy.html";
                break;
            case "xw_qm":
                url="https://cdn.example/document/quanmindazhentan/huawei/privacy_policy.html";
                break;
            case "oppo":
            case "xiaomiqm":
                url="https://cdn.example/document/quanmindazhentan/v2/privacy_policy.html";
                break;
            default:
                url="https://cdn.example/resource/file/service_policy/xunwudazhentan/privacy-policy.html";
                break;
        }
        return url;
    }

    /**
     * Same scheme as the privacy lookup but with its own grouping: "ttt" has a dedicated privacy
     * page yet here shares the service-policy page with "yshw", so the two switches cannot be
     * merged.
     */
    public static String retrieveUrlForTermOfUse(Context context){
        String url = null;
        String channelName = getChannelName(context);
        switch (channelName){
            case "xiaomi":
            case "yshw":
            case "hw_cn":
            case "ttt":
            case "vivo":
                url="https://cdn.example/resource/file/service_policy/service-policy.html";
                break;
            case "vivoel":
                url="https://cdn.example/document/xiaozhendazhentan/service_policy.html";
                break;
            case "xw_qm":
                url="https://cdn.example/document/quanmindazhentan/huawei/user_agreement.html";
                break;
            case "xw_hw":
                url="https://cdn.example/document/quanmindazhentan/terms-of-use.html";
                break;
            case "oppo":
            case "xiaomiqm":
                url="https://cdn.example/document/quanmindazhentan/v2/user_agreement.html";
                break;
            default:
                url="https://cdn.example/resource/file/service_policy/xunwudazhentan/service-policy.html";
                break;
        }
        return url;
    }
    /**
     * The default label sits inside the first case group, so unknown channels and the five listed
     * ones all get the same author name; for example "xw_hw" gets this name even though it has its
     * own app name and registration mark.
     */
    public static String getAppAuthorName(Context context){
        String name;
        String channelName = getChannelName(context);
        switch (channelName){
            case "xiaomi":
            case "yshw":
            case "ttt":
            case "vivo":
            case "xw_hw":
            default:
                name="示例工作室丙";
                break;
            case "vivoel":
                name="示例工作室乙";
                break;
            case "xiaomiqm":
            case "xw_qm":
            case "oppo":
                name="示例工作室甲";
                break;
        }
        return name;
    }

    /**
     * Returns one fixed registration string per channel group; the consent pop-up shows it beside
     * the author name in its credit line.
     */
    public static String getRegistrationMark(Context context){
        String mark;
        String channelName = getChannelName(context);
        switch (channelName){
            case "xiaomi":
            case "yshw":
            case "ttt":
            case "vivo":
                mark="2020SR0349432";
                break;
            case "vivoel":
                mark="2023SRE000179";
                break;
            case "xiaomiqm":
            case "xw_qm":
            case "oppo":
                mark="2022SRE020721";
                break;
            case "xw_hw":
                mark="2020SR0848018";
                break;
            default:
                mark="2022SRE026314";
                break;
        }
        return mark;
    }

    /**
     * Used for the consent pop-up title and its closing text; the grouping matches
     * getRegistrationMark case for case (for example "xw_qm" gets the same branch in both), so the
     * name and mark shown together stay consistent.
     */
    public static String getAppName(Context context){
        String name;
        String channelName = getChannelName(context);
        switch (channelName){
            case "xiaomi":
            case "yshw":
            case "ttt":
            case "vivo":
                name="我眼神儿贼好";
                break;
            case "vivoel":
                name="小镇大侦探";
                break;
            case "xiaomiqm":
            case "xw_qm":
            case "oppo":
                name="全民大侦探";
                break;
            case "xw_hw":
                name="寻物大侦探";
                break;
            default:
                name="解压模拟器";
                break;
        }
        return name;
    }

    /**
     * Returns a resource id from the generated R class, mixing drawable and mipmap ids, both of
     * which ImageView.setImageResource accepts. The default is placed mid-switch but matches only
     * unlisted channels, so "xw_hw" gets the default logo.
     */
    public static int getAppIcon(Context context){
        int icon;
        String channelName = getChannelName(context);
        switch (channelName){
            case "xiaomi":
            case "vivo":
                icon=R.drawable.findzi;
                break;
            default:
                icon=R.mipmap.xunwu_logo;
                break;
            case "vivoel":
                icon=R.mipmap.xzdzt_icon;
                break;
            case "ttt":
                icon=R.drawable.img;
                break;
            case "xiaomiqm":
            case "xw_qm":
            case "oppo":
                icon=R.mipmap.qm_logo;
                break;
            case "yshw":
                icon=R.mipmap.ziimg;
                break;

        }
        return icon;
    }

    /**
     * Splits channels into two groups returned as the strings "1" and "2": "xw_qm" or "xw_hw"
     * gives "2", while "ttt" or an unknown channel gives "1".
     */
    public static String getAppIconForType(Context context){
        String type;
        String channelName = getChannelName(context);
        switch (channelName){
            case "xiaomiqm":
            case "xw_qm":
            case "xw_hw":
            case "oppo":
                type="2";
                break;
            case "xiaomi":
            case "vivo":
            case "vivoel":
            case "ttt":
            case "yshw":
            default:
                type="1";
                break;
        }
        return type;
    }

    /**
     * Returns a "#RRGGBB" string in the form Color.parseColor reads; unlisted channels take the
     * first colour because default shares that case group.
     */
    public static String getAppIconBg(Context context){
        String color;
        String channelName = getChannelName(context);
        switch (channelName){
            case "xiaomi":
            case "vivo":
            case "xw_hw":
            case "ttt":
            case "yshw":
            default:
                color="#DC9AFF";
                break;
            case "vivoel":
            case "xiaomiqm":
            case "xw_qm":
            case "oppo":
                color="#FDD068";
                break;
        }
        return color;
    }


    /**
     * Reads CHANNEL_NAME from this package's application meta-data. A missing key leaves the
     * initial ""; a missing bundle makes getString throw a NullPointerException, which the catch
     * also turns into "", so the result is never null.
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
}
