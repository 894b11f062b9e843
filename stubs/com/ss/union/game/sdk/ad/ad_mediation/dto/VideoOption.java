package com.ss.union.game.sdk.ad.ad_mediation.dto;

/**
 * Stand-in for the ad SDK's video playing options (stubs/).
 */
public class VideoOption {
    public boolean muted;
}
