package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

/**
 * Stand-in for the ad SDK's mediation service (stubs/). There is no ad network: a load answers on
 * the main looper's next turn, with an error when the DTO has no code id and otherwise with a
 * placeholder ad made from the DTO.
 */
public class LGMediationAdService {
    public static final int ERROR_NO_CODE_ID = -1;

    private static void answer(LGMediationAdBaseConfigAdDTO dto, ErrorListener listener, Runnable load) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(dto.codeID)) {
                listener.onError(ERROR_NO_CODE_ID, "codeID is empty");
            } else {
                load.run();
            }
        });
    }

    public void loadBannerAd(Activity activity, LGMediationAdNativeBannerAdDTO dto, MediationBannerAdListener listener) {
        answer(dto, listener, () -> listener.onBannerAdLoad(new LGMediationAdBannerAd(dto)));
    }

    public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO dto, MediationRewardVideoAdListener listener) {
        answer(dto, listener, () -> {
            LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd(dto);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO dto, MediationFullScreenVideoAdListener listener) {
        answer(dto, listener, () -> {
            LGMediationAdFullScreenVideoAd ad = new LGMediationAdFullScreenVideoAd();
            listener.onFullVideoAdLoad(ad);
            listener.onFullVideoCached(ad);
        });
    }

    public void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO dto, MediationSplashAdListener listener) {
        answer(dto, listener, () -> listener.onSplashAdLoad(new LGMediationAdSplashAd()));
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface MediationBannerAdListener extends ErrorListener {
        void onBannerAdLoad(LGMediationAdBannerAd mediationBannerAd);
    }

    public interface MediationRewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd mediationRewardVideoAd);

        void onRewardVideoCached(LGMediationAdRewardVideoAd mediationRewardVideoAd);
    }

    public interface MediationFullScreenVideoAdListener extends ErrorListener {
        void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd mediationFullScreenVideoAd);

        void onFullVideoCached(LGMediationAdFullScreenVideoAd mediationFullScreenVideoAd);
    }

    public interface MediationSplashAdListener extends ErrorListener {
        void onSplashAdLoad(LGMediationAdSplashAd mediationSplashAd);
    }
}
