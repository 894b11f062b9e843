package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Stand-in for the ad SDK's splash request (stubs/).
 */
public class LGMediationAdSplashAdDTO extends LGMediationAdBaseConfigAdDTO {
}
