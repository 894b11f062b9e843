package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Stand-in for the ad SDK's banner request (stubs/).
 */
public class LGMediationAdNativeBannerAdDTO extends LGMediationAdBaseConfigAdDTO {
    public int requestAdCount;
    public int refreshTime;
    public boolean allowShowCloseBtn;
}
