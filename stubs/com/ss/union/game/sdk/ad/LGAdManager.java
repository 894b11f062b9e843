package com.ss.union.game.sdk.ad;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;

/**
 * Stand-in for the ad SDK's entry point (stubs/): hands out the one mediation ad service.
 */
public final class LGAdManager {
    private static final LGMediationAdService MEDIATION_AD_SERVICE = new LGMediationAdService();

    public static LGMediationAdService getMediationAdService() {
        return MEDIATION_AD_SERVICE;
    }
}
