/*
 * Full-screen consent pop-up that shows the channel's icon, app name and author credit from
 * UrlUtil, a text block with two tappable links that open the channel's privacy and terms pages
 * through an ACTION_VIEW intent, and Allow/Reject controls. The constructor builds the whole view
 * through initView, so the window is ready to show once created. Allow and Reject taps go to an
 * IPermissionAccessListener set later through setClickListener; taps made while no listener is set
 * do nothing. An inner tips panel is shown and hidden by its own icons.
 */
package com.galnero.hidden.object.difference.clue.cn.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnero.hidden.object.difference.clue.cn.R;
import com.galnero.hidden.object.difference.clue.cn.UrlUtil;
import com.priletec.ads.KKApplication;

/**
 * des:显示公约的弹窗
 */
public class PermissionAccessPop extends PopupWindow {
    /**
     * Used for inflating, resource strings, the UrlUtil lookups and starting the link activities.
     */
    private Context mContext;
    private ConstraintLayout mRootPopView;

    private IPermissionAccessListener listener;

    public PermissionAccessPop(Context context, boolean isFirstConfirm) {
        mContext = context;

        // Outside touches are not handled, and with clipping off the full-screen window may extend
        // past the screen bounds.
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setAnimationStyle(R.style.anim_popupWindow);

        initView(isFirstConfirm);
    }

    private void initView(boolean isFirstConfirm) {
        // Inflated with a null parent, so the XML root's layout params are dropped; the window
        // size is therefore set explicitly just below.
        View contentView = View.inflate(mContext, R.layout.pop_permission_access_splash, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mRootPopView = contentView.findViewById(R.id.root_pop);
        Button btnAllow = contentView.findViewById(R.id.btn_allow);
        TextView tvReject = contentView.findViewById(R.id.tv_reject);
        TextView tvTitle = contentView.findViewById(R.id.tv_1);
        ImageView ivIcon = contentView.findViewById(R.id.iv_1);

        ivIcon.setImageResource(UrlUtil.getAppIcon(mContext));
        TextView tvContent = contentView.findViewById(R.id.tv_content);

        btnAllow.setText(R.string.button_allow);
        tvTitle.setText("感谢您使用" + UrlUtil.getAppName(mContext));
        tvReject.setVisibility(View.VISIBLE);
        tvReject.setText(R.string.button_reject);
        tvReject.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClickReject();
            }
        });
        initTvContent(tvContent);
        btnAllow.setOnClickListener(view -> {
            // The button disables itself before notifying, so a quick double tap cannot call
            // onClickAllow twice.
            btnAllow.setClickable(false);
            if (listener != null) {
                listener.onClickAllow();
            }
        });
        RelativeLayout rlFcmTp = mRootPopView.findViewById(R.id.rl_fcm_tp);
        // The empty listener makes the tips panel consume taps so they do not reach the views
        // beneath it.
        rlFcmTp.setOnClickListener(view -> {
        });
        // The close icon hides the tips panel and the tips icon shows it again; both only toggle
        // visibility, so the panel keeps its contents.
        mRootPopView.findViewById(R.id.iv_fcm_close).setOnClickListener(view -> rlFcmTp.setVisibility(View.GONE));
        mRootPopView.findViewById(R.id.iv_fcm_tips).setOnClickListener(view -> rlFcmTp.setVisibility(View.VISIBLE));

        TextView tvAppAuthor = contentView.findViewById(R.id.tv_app_author);
        // The content_author format receives the author name first and the registration mark
        // second.
        tvAppAuthor.setText(mContext.getString(R.string.content_author, UrlUtil.getAppAuthorName(mContext),UrlUtil.getRegistrationMark(mContext)));

    }
    /**
     * Returns 0 when the package lookup fails; reads the int versionCode field of PackageInfo,
     * which Android has deprecated.
     */
    public int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            String packageName = context.getPackageName();
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    private static String getAppChannelNAME(Context context) {
        String ch = "";
        if (context == null) return ch;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                if (info.metaData != null) {
                    ch = info.metaData.getString("CHANNEL_NAME");
                    return ch;
                }
            }
        } catch (Exception ignored) {
        }
        return ch;
    }


    /**
     * Set in initView during construction, so callers get the inflated root layout.
     */
    public ConstraintLayout getPopContentView() {
        return mRootPopView;
    }

    /**
     * Builds the consent text as a fixed paragraph carrying two link spans, followed by a resource
     * string formatted with the app name.
     */
    private void initTvContent(TextView tvContent) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString1 = new SpannableString("我们非常重视您的个人隐私和隐私保护，在您使用我们的产品前，请务必阅读并理解《隐私政策》和《服务协议》,我们将严格按照经您同意的各项条款使用您的个人信息，以便更好的为您服务。\n\n");

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                try {
                    KKApplication.getChannelName(mContext, "CHANNEL_NAME");
                    // The URL depends on the channel; any exception from parsing or launching is
                    // caught and printed, so a tap on the link cannot crash the pop-up.
                    String uriString = UrlUtil.retrieveUrlForPrivacyPolicy(mContext);
                    Uri uri = Uri.parse(uriString);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (mContext != null) {
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 设置为不显示下划线
            }
        };
        // Offsets are UTF-16 indices into the fixed sentence: 37 is the opening bracket of the
        // privacy-policy title and 43 is one past its closing bracket, since the end is exclusive;
        // any edit to the sentence before or inside the titles shifts both ranges.
        spannableString1.setSpan(clickableSpan1, 37, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#3F77FD")), 37, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                try {
                    KKApplication.getChannelName(mContext, "CHANNEL_NAME");
                    // Same flow as the privacy link, but resolves the channel's terms-of-use page
                    // instead.
                    String uriString = UrlUtil.retrieveUrlForTermOfUse(mContext);
                    Uri uri = Uri.parse(uriString);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (mContext != null) {
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 设置为不显示下划线
            }
        };

        // 44 to 50 covers the service-agreement title, which starts right after the joining
        // character at index 43.
        spannableString1.setSpan(clickableSpan2, 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#3F77FD")), 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString2 = new SpannableString(mContext.getString(R.string.popup_window_value, UrlUtil.getAppName(mContext)));
        spannableStringBuilder.append(spannableString1).append(spannableString2);
        // 将修改后的SpannableStringBuilder设置给TextView
        tvContent.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpans would be drawn but never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces any earlier listener; passing null turns both Allow and Reject into no-ops.
     */
    public void setClickListener(IPermissionAccessListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the two consent choices; onClickAllow fires at most once per pop-up because the
     * Allow button disables itself first.
     */
    public interface IPermissionAccessListener {

        void onClickAllow();

        void onClickReject();
    }
}
