/*
 * Full-screen popup that sets up to three star images from a count, can embed a native ad, and
 * relays button presses to a Unity scene. The constructor inflates the layout and wires each
 * button. Every button dismisses the window first. The navigation buttons then send a message to
 * the Unity object FinishUI(Clone) through sendUnityMessage and call the optional PopClick
 * callback. show must be called after construction to apply the stars, decide on the ad and
 * display the window at the top-left of parent's window.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.priletec.ads.AdsManager;

import java.lang.reflect.Method;

public class PopBack extends PopupWindow implements View.OnClickListener {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private ImageView mClose;
    private final FrameLayout flNativeContainer;
    ImageView star1, star2, star3;

    public void show(Activity activity, View parent, String[] datas) {
        // datas must not be null. An empty array leaves the stars as the layout defines them, and
        // a non-numeric first entry is caught, so the popup still shows with the stars unchanged.
        if (datas.length != 0) {
            try {
                changeStar(Integer.parseInt(datas[0]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // When a native ad is available the container is shown and filled, and the runnable given
        // to showNative hides the container and close button again when AdsManager runs it. With
        // no ad both stay hidden and the popup still shows.
        if (AdsManager.instance().postHasNative("")) {
            flNativeContainer.setVisibility(View.VISIBLE);
            AdsManager.instance().showNative(flNativeContainer, null, new Runnable() {
                @Override
                public void run() {
                    flNativeContainer.setVisibility(View.GONE);
                    mClose.setVisibility(View.GONE);
                }
            });
        } else {
            flNativeContainer.setVisibility(View.GONE);
            mClose.setVisibility(View.GONE);
        }
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Each star at a position up to data gets xin1 and the rest get xin4. Example: data 2 gives
     * star1 and star2 xin1 and star3 xin4; 0 or below gives all xin4; 3 or more gives all xin1.
     */
    private void changeStar(int data) {
        int xin1 = R.drawable.xin1;
        int xin4 = R.drawable.xin4;

        if (data >= 1) {
            star1.setImageResource(xin1);
        } else {
            star1.setImageResource(xin4);
        }

        if (data >= 2) {
            star2.setImageResource(xin1);
        } else {
            star2.setImageResource(xin4);
        }

        if (data >= 3) {
            star3.setImageResource(xin1);
        } else {
            star3.setImageResource(xin4);
        }

    }

    public PopBack(Context context, PopClick click) {
        super(context);
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_centenr_back_native, null);

        flNativeContainer = rootView.findViewById(R.id.fl_native_container);

        mClose = rootView.findViewById(R.id.close);
        star1 = rootView.findViewById(R.id.star1);
        star2 = rootView.findViewById(R.id.star2);
        star3 = rootView.findViewById(R.id.star3);

        // The miao button calls tomiao on the Unity object and then toMiaoShowNv. click may be
        // null, in which case only the Unity message is sent.
        rootView.findViewById(R.id.miao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sendUnityMessage("FinishUI(Clone)", "tomiao", "");
                if (click != null) {
                    click.toMiaoShowNv();
                }
            }
        });

        rootView.findViewById(R.id.closepop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootView.findViewById(R.id.back_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sendUnityMessage("FinishUI(Clone)", "OnBackHomeBtnPush", "");
            }
        });
        rootView.findViewById(R.id.next_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sendUnityMessage("FinishUI(Clone)", "OnNextBtnPush", "");
                if (click != null) {
                    click.toNext();
                }
            }
        });

        mClose.setVisibility(View.GONE);

        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView);
        // With clipping off the popup can extend past the normal screen bounds and cover the whole
        // display.
        setClippingEnabled(false);
        setBackgroundDrawable(null);
    }

    @Override
    public void onClick(View v) {

    }

    public interface PopClick {
        void toMiaoShowNv();

        void toNext();
    }

    /**
     * Calls UnityPlayer.UnitySendMessage through reflection, so this class has no compile-time
     * link to Unity. An empty obj or func returns early. Any exception, including a missing Unity
     * class, is swallowed and the message is dropped silently.
     */
    private static void sendUnityMessage(String obj, String func, String msg) {
        if (obj.length() == 0) {
            return;
        }
        if (func.length() == 0) {
            return;
        }

        try {
            Class<?> jClass = Class.forName("com.unity3d.player.UnityPlayer");
            Method jMethod = jClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
            jMethod.invoke(null, obj, func, msg);
        } catch (Exception e) {
        }
    }
}
