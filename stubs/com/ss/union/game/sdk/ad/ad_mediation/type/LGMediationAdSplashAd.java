package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's splash ad (stubs/): a full-size placeholder that dismisses itself
 * after a few seconds.
 */
public class LGMediationAdSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private InteractionCallback callback;

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showSplashAd(ViewGroup container) {
        View view = LGMediationAdBannerAd.placeholder(container.getContext(), 0xFFE65100);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(view);
            callback.onAdDismiss();
        }, SHOW_MILLIS);
    }

    public interface InteractionCallback {
        void onAdShow();

        void onAdDismiss();
    }
}
