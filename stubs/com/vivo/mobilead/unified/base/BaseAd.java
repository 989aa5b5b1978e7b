// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: what its ads share. A load posts its result to the main
 * looper: a failure when the position id is empty or the device has no active network, else the
 * ad is ready. The ad itself is a plain coloured view; nothing is fetched and no price is set.
 */
public abstract class BaseAd {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    private final AdParams mParams;
    protected boolean destroyed;

    protected BaseAd(Activity activity, AdParams params) {
        this.activity = activity;
        mParams = params;
    }

    protected void load(Consumer<VivoAdError> onFailed, Runnable onReady) {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            NetworkInfo network = ((ConnectivityManager) activity.getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (TextUtils.isEmpty(mParams.getPositionId())) {
                onFailed.accept(new VivoAdError("empty position id"));
            } else if (network == null || !network.isConnected()) {
                onFailed.accept(new VivoAdError("no active network"));
            } else {
                onReady.run();
            }
        });
    }

    /**
     * Colours the view that stands for the ad; it reports onShow once it is first attached to a
     * window, and onClick on a tap.
     */
    protected static <V extends FrameLayout> V adView(V view, int color, Runnable onShow, Runnable onClick) {
        view.setBackgroundColor(color);
        view.setMinimumHeight(160);
        view.setOnClickListener(v -> onClick.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    onShow.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** Puts a button with the given word in the ad's top right corner. */
    protected static void addButton(FrameLayout ad, String word, Runnable onClick) {
        TextView button = new TextView(ad.getContext());
        button.setText(word);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.DKGRAY);
        button.setPadding(16, 8, 16, 8);
        button.setOnClickListener(v -> onClick.run());
        ad.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
