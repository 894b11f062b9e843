package com.pririzo.baseservice;

/**
 * The game's listener for ad events; "onRewardedVideoWasCompleted" is where it grants the reward.
 */
public interface YHAdListener {
    /**
     * The event is the name of the YHBaseAdService method that sent it.
     */
    void onAdEvent(String event);
}
