// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: the view of a native express ad.
 */
public class VivoNativeExpressView extends FrameLayout {

    public VivoNativeExpressView(Context context) {
        super(context);
    }
}
