package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's interstitial (full screen video) ad (stubs/): it plays no video;
 * showing it reports a video watched to its end, then its close.
 */
public class LGMediationAdFullScreenVideoAd {
    private InteractionCallback callback;
    private boolean shown;

    public boolean isReady() {
        return !shown;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showFullScreenVideoAd(Activity activity) {
        shown = true;
        callback.onFullVideoAdShow();
        callback.onVideoComplete();
        callback.onFullVideoAdClosed();
    }

    public interface InteractionCallback {
        void onFullVideoAdShow();

        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }
}
