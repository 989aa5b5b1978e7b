// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: where the ad sends the user back to. The stand-in
 * opens no ad page, so it keeps nothing.
 */
public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
    }
}
