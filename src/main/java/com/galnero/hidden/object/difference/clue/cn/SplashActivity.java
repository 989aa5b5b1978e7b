/*
 * Launch screen that shows the app icon and author line, shows a permission popup until a launch
 * reaches Unity, and then hands over to UnityPlayerActivity. onCreate chooses between the popup
 * and startMain using a flag in the permission_access preferences. startMain waits 3 seconds on
 * every launch except the first. toUnity records the flag, starts the Unity activity and finishes
 * this one. mHandler carries the queued and delayed steps, which onDestroy cancels.
 */
package com.galnero.hidden.object.difference.clue.cn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galnero.hidden.object.difference.clue.cn.thirdparty.SPFUtils;
import com.galnero.hidden.object.difference.clue.cn.view.PermissionAccessPop;

/**
 * 闪屏界面
 */
public class SplashActivity extends AppCompatActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private View root;
    private static final String KEY_FOR_POP_PERMISSION_SHOWED = "pop_permission_showed";

    //隐私弹窗
    private PermissionAccessPop mPermissionAccessPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        root = findViewById(R.id.unity_root);
        TextView tvAppAuthor = findViewById(R.id.tv_app_author);
        ImageView icon = findViewById(R.id.cion);
        icon.setImageResource(UrlUtil.getAppIcon(SplashActivity.this));

        tvAppAuthor.setText(getString(R.string.content_author,UrlUtil.getAppAuthorName(SplashActivity.this),UrlUtil.getRegistrationMark(SplashActivity.this)));

        // Below API 23 the popup is never shown and startMain runs at once. From API 23 on, it
        // shows on each launch until the flag is recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPopShow()) {
                showPermissionPop(true);
            } else {
                mHandler.post(this::startMain);
            }
        } else {
            startMain();
        }

    }

    //检查是否需要弹窗显示
    private boolean checkPopShow() {
        // Defaults to false, so a fresh install or cleared app data shows the popup again.
        return getApplicationContext().getSharedPreferences("permission_access",
                Context.MODE_PRIVATE).getBoolean(KEY_FOR_POP_PERMISSION_SHOWED, false);
    }

    //存储弹窗显示状态
    private void recordPopShowState() {
        getApplicationContext().getSharedPreferences("permission_access",
                Context.MODE_PRIVATE).edit().putBoolean(KEY_FOR_POP_PERMISSION_SHOWED, true).apply();
    }

    private void showPermissionPop(boolean isShowAllowBtn) {
        mPermissionAccessPop = new PermissionAccessPop(this, isShowAllowBtn);
        mPermissionAccessPop.setClickListener(new PermissionAccessPop.IPermissionAccessListener() {
            @Override
            public void onClickAllow() {
                // The popup is not dismissed here; startMain leads to finish, and onDestroy
                // dismisses it.
                SPFUtils.setShowPermission(SplashActivity.this, true);
                startMain();
            }

            @Override
            public void onClickReject() {
                // Rejecting finishes the activity without recording the flag, so the popup returns
                // on the next launch.
                if (mPermissionAccessPop != null) {
                    mPermissionAccessPop.dismiss();
                }
                finish();
            }
        });
        if (root != null) {
            // Posting on root defers the call until the view is attached, because showAtLocation
            // needs the decor view's window token. If root is null the popup never shows.
            root.post(() -> mPermissionAccessPop.showAtLocation(getWindow().getDecorView(),
                    Gravity.NO_GRAVITY, 0, 0));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 goes on to startMain whatever grantResults hold.
        if (requestCode == 101) {
            startMain();
        }
    }

    private void startMain() {
        // The first launch goes to Unity at once and later launches wait 3000 ms. setFirstInit
        // still runs after toUnity, because finish does not end this method.
        if (SPFUtils.getFirstInit(this)) {
            toUnity();
            SPFUtils.setFirstInit(this, false);
        } else {
            mHandler.postDelayed(() -> {
                toUnity();
            }, 3000);
        }
    }

    private void toUnity() {
        // Recording here rather than on Allow sets the flag on every path that reaches Unity.
        recordPopShowState();
        Intent bootIntent = new Intent(SplashActivity.this, UnityPlayerActivity.class);
            startActivity(bootIntent);
            // Finishing removes the splash from the back stack, so Back from Unity does not return
            // here.
            finish();
    }


    private void startSettingPage() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mPermissionAccessPop != null) {
            mPermissionAccessPop.dismiss();
        }
        // Drops the startMain still queued from onCreate and the delayed toUnity of a later launch.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    public void logE(String title, Object msg) {
    }
}
