/*
 * Holds the ad settings that Gson fills from the "ad" config section by matching field names: an
 * on/off flag and a code id for each of the splash, banner, reward and interstitial ads. It has no
 * setters, and keys missing from the JSON leave their flags false and their ids null.
 */
package com.pririzo.baseservice;

/**
 * The ad section of the app's config: which ads are open and their code ids.
 */
public class YHBaseAdConfig {
    private boolean openSplashAd;
    private boolean openBannerAd;
    private boolean openRewardAd;
    private boolean openInterstitialAd;
    private String splashAdId;
    private String bannerAdId;
    private String rewardAdId;
    private String interstitialAdId;

    public boolean isOpenSplashAd() {
        return openSplashAd;
    }

    public boolean isOpenBannerAd() {
        return openBannerAd;
    }

    public boolean isOpenRewardAd() {
        return openRewardAd;
    }

    public boolean isOpenInterstitialAd() {
        return openInterstitialAd;
    }

    public String getSplashAdId() {
        return splashAdId;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getRewardAdId() {
        return rewardAdId;
    }

    public String getInterstitialAdId() {
        return interstitialAdId;
    }
}
