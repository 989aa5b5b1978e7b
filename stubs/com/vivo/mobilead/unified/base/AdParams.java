// Stand-in for the vivo ad SDK, which cannot be had here (see README).
package com.vivo.mobilead.unified.base;

/**
 * Stand-in for the vivo ad SDK, which cannot be had here: the ad request. The stand-in uses only the position id;
 * the other settings are taken and have no effect on it.
 */
public class AdParams {
    private final String mPositionId;

    private AdParams(String positionId) {
        mPositionId = positionId;
    }

    public String getPositionId() {
        return mPositionId;
    }

    public static class Builder {
        private final String mPositionId;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setFetchTimeout(int timeoutMs) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setBackUrlInfo(com.vivo.mobilead.model.BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public AdParams build() {
            return new AdParams(mPositionId);
        }
    }
}
