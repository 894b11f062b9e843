package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Stand-in for the ad SDK's interstitial (full screen video) request (stubs/).
 */
public class LGMediationAdFullScreenVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
}
