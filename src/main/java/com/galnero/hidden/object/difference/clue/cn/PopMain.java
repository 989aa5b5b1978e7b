/*
 * Full-screen popup that only hosts a native ad. show displays the window only when AdsManager
 * reports that a native ad is available, and otherwise dismisses any window already showing. The
 * ad's completion callback and the close button both dismiss it.
 */
package com.galnero.hidden.object.difference.clue.cn;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.priletec.ads.AdsManager;

public class PopMain extends PopupWindow implements View.OnClickListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final FrameLayout flNativeContainer;
    private long timeNative;
    private final View close;

    public void show(Activity activity, View parent) {
        if (AdsManager.instance().postHasNative("")) {
            flNativeContainer.setVisibility(View.VISIBLE);
            timeNative = System.currentTimeMillis();
            // dismiss is posted to the main looper, so it runs on the UI thread whichever thread
            // AdsManager calls this runnable on.
            AdsManager.instance().postShowNative("", flNativeContainer, false, new Runnable() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            });

            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        } else {
            // isShowing guards the dismiss, so a call with no ad and no open window does nothing.
            if (isShowing()){
                dismiss();
            }
        }
    }

    public PopMain(Context context) {
        super(context);
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_centenr_native, null);
        flNativeContainer = rootView.findViewById(R.id.fl_native_container);

        close = rootView.findViewById(R.id.close);
        close.setVisibility(View.GONE);

        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This close path is the only one here that calls onDismissNative; the ad callback
                // in show only dismisses the window.
                AdsManager.instance().onDismissNative();
                dismiss();
            }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView);
        setClippingEnabled(false);
        setBackgroundDrawable(null);
    }

    @Override
    public void onClick(View v) {

    }

}
