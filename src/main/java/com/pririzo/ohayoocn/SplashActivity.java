/*
 * Loads and shows one splash ad in a bare FrameLayout that fills the activity, using the splash
 * code id from the running AppActivity's ad config. launch starts it from any activity. The load
 * goes through the SDK's mediation ad service. The activity finishes on a load error or when the
 * shown ad is dismissed, and stays open in between.
 */
package com.pririzo.ohayoocn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.pririzo.AppActivity;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

/**
 * Shows one splash ad full screen over the game and finishes when it is dismissed or fails to load.
 */
public class SplashActivity extends Activity {
    private final String TAG = "SplashActivity";

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        LGMediationAdSplashAdDTO adDTO = new LGMediationAdSplashAdDTO();
        adDTO.context = this;
        // AppActivity must already have been created here; a null id makes the load fail and the
        // activity finish during setup, as OhayoocnAdServiceTest shows.
        adDTO.codeID = AppActivity.appActivity().getAdService().baseAdConfig.getSplashAdId();
        LGAdManager.getMediationAdService().loadSplashAd(this, adDTO, new LGMediationAdService.MediationSplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "load splash error code: " + code + " message: " + message);
                finish();
            }

            @Override
            public void onSplashAdLoad(LGMediationAdSplashAd splashAd) {
                splashAd.setInteractionCallback(new LGMediationAdSplashAd.InteractionCallback() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "SplashAd show");
                    }

                    @Override
                    public void onAdDismiss() {
                        Log.d(TAG, "SplashAd dismiss");
                        finish();
                    }
                });
                // The ad is drawn into the container that was set as the content view, so it
                // covers the whole activity.
                splashAd.showSplashAd(container);
            }
        });
    }
}
