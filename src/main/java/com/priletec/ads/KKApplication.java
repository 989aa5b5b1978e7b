/*
 * Sets up the application process: onCreate stores this instance in a static field and registers
 * an analytics event tracker with EventManager. The static helpers then use that field, or a
 * Context passed in, to check for a game database file, read a manifest meta-data value and look
 * up a process name by pid. The static field is assigned only in onCreate, so hasUnityGameDb
 * depends on onCreate having already run.
 */
package com.priletec.ads;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.example.feature_event.EventManager;
import com.example.feature_event.common.IEvent;
import com.example.feature_event.thingking.EventTk;
import com.galnero.hidden.object.difference.clue.cn.BuildConfig;

import java.io.File;
import java.util.Iterator;
import java.util.List;


public class KKApplication extends Application {
    /**
     * Null until onCreate assigns it, so helpers that read it must run after application start.
     */
    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        String processName = getProcessName(this, android.os.Process.myPid());
        if (!getPackageName().equalsIgnoreCase(processName)) {
        }
        // The tracker's debug mode follows the build's DEBUG flag. It is initialized with this
        // Application before EventManager registers it, so the tracker is already initialized when
        // it is registered.
        IEvent eventTk = new EventTk().debugMode(BuildConfig.DEBUG);
        eventTk.internalInit(this);
        EventManager.instance.register(eventTk);
    }

    public static void init() {
    }

    private static void toAddReportEvent() {

    }

    /**
     * 判断本地是否存在游戏数据库
     */
    public static boolean hasUnityGameDb() {
        // The file is <external files dir>/gamedb/db_user.dat, and the result reports only whether
        // that file exists; its contents are never read.
        String path = application.getExternalFilesDir(null).getAbsolutePath() + "/gamedb/db_user.dat";
        File file = new File(path);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 从manifest中获取不同渠道的值
     */
    public static String getChannelName(Context context, String key) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any exception, such as a missing package entry or an absent meta-data bundle, is
            // caught and yields an empty string. An existing bundle without the key returns null
            // instead.
            return applicationInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据pid获取进程名
     */
    public static String getProcessName(Context context, int pid) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null if the service is unavailable, if no process list is returned or if no
        // entry matches. Otherwise it returns the name of the first entry whose pid matches.
        if (am == null) return processName;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return processName;
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            if (info.pid == pid) {
                processName = info.processName;
                return processName;
            }
        }
        return processName;
    }

}
