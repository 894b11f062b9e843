package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

/**
 * Stand-in for the ad SDK's reward video ad (stubs/): it plays no video; showing it reports a
 * video watched to its end and a verified reward, then its close.
 */
public class LGMediationAdRewardVideoAd {
    private final LGMediationAdRewardVideoAdDTO dto;
    private InteractionCallback callback;
    private boolean shown;

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO dto) {
        this.dto = dto;
    }

    public boolean isReady() {
        return !shown;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        shown = true;
        callback.onRewardedAdShow();
        callback.onVideoComplete();
        callback.onRewardVerify(true, dto.rewardAmount, dto.rewardName);
        callback.onRewardedAdClosed();
    }

    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
