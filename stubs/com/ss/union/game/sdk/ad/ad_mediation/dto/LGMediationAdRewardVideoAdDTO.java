package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Stand-in for the ad SDK's reward video request (stubs/).
 */
public class LGMediationAdRewardVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
    public String userID;
    public String rewardName;
    public int rewardAmount;
    public String mediaExtra;
}
