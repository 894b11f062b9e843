package com.pririzo.ohayoocn;

import com.ss.union.game.sdk.ad.ad_mediation.dto.VideoOption;

/**
 * The video options that the ad requests carry: reward videos play with sound, interstitials muted.
 */
public class VideoOptionUtil {
    public static VideoOption getRewardVideoOption() {
        VideoOption option = new VideoOption();
        option.muted = false;
        return option;
    }

    /**
     * Each call builds a new option, so a caller may change it without touching other requests.
     */
    public static VideoOption getVideoOption() {
        VideoOption option = new VideoOption();
        option.muted = true;
        return option;
    }
}
