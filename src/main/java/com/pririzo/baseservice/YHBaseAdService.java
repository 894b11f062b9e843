/*
 * Base class for the channel ad services. onCreate parses the config section into baseAdConfig.
 * Subclasses call the protected hooks as their ads show, are clicked or close; each hook logs the
 * event name under this class's tag and forwards it to the listener given to setAdListener.
 * Showing ads and checking whether banner, interstitial, reward and native ads are ready are left
 * abstract for each channel.
 */
package com.pririzo.baseservice;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * The base of the channel ad services: reads the ad config and passes ad events to the game.
 */
public abstract class YHBaseAdService {
    private static final String TAG = "YHBaseAdService";
    /**
     * Public and mutable: SplashActivity reads the splash id from it and tests replace it
     * directly; it stays null until onCreate runs.
     */
    public YHBaseAdConfig baseAdConfig;
    private YHAdListener adListener;

    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement config) {
        // A section missing some keys leaves those flags false and those ids null.
        baseAdConfig = new Gson().fromJson(config, YHBaseAdConfig.class);
    }

    public void setAdListener(YHAdListener listener) {
        adListener = listener;
    }

    private void onAdEvent(String event) {
        Log.d(TAG, event);
        // The listener may be set late or never; until then events are only logged.
        if (adListener != null) {
            adListener.onAdEvent(event);
        }
    }

    protected void onBannerWasShowed() {
        onAdEvent("onBannerWasShowed");
    }

    protected void onBannerWasClicked() {
        onAdEvent("onBannerWasClicked");
    }

    protected void onRewardedVideoWasShowed() {
        onAdEvent("onRewardedVideoWasShowed");
    }

    protected void onRewardedVideoWasClicked() {
        onAdEvent("onRewardedVideoWasClicked");
    }

    protected void onRewardedVideoWasClosed() {
        onAdEvent("onRewardedVideoWasClosed");
    }

    protected void onRewardedVideoWasCompleted() {
        onAdEvent("onRewardedVideoWasCompleted");
    }

    protected void onInterstitialWasShowed() {
        onAdEvent("onInterstitialWasShowed");
    }

    protected void onInterstitialWasClicked() {
        onAdEvent("onInterstitialWasClicked");
    }

    protected void onInterstitialWasClosed() {
        onAdEvent("onInterstitialWasClosed");
    }

    public abstract void showBanner(boolean show, String tag, Activity context);

    public abstract void hideBanner(Activity context);

    public abstract void showInterstitialAdForTag(String tag, Activity context);

    public abstract boolean isInterstitialAdAvailableForTag(String placementTag, Activity context);

    public abstract void showIncentivizedAdForTag(String tag, Activity context);

    public abstract boolean isIncentivizedAdAvailableForTag(String placementTag, Activity context);

    public abstract boolean isNativeAdReady(Activity context);

    public abstract void showNativeAd(int i, Activity context);

    public abstract void hideNativeAd(Activity context);

    public abstract void ShowAdDebugger();
}
