// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.unified.base;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: why an ad failed.
 */
public class VivoAdError {
    private final String mMsg;

    public VivoAdError(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    @Override
    public String toString() {
        return "VivoAdError{msg=" + mMsg + "}";
    }
}
