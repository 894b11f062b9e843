/*
 * Runs three ad formats through the ad mediation SDK for an AppActivity: a banner placed in the
 * activity's banner container, a rewarded video, and a full-screen video used as the interstitial.
 * onCreate sizes the banner, may launch the splash screen, and starts loading the rewarded and
 * full-screen ads when the base config enables them. Each format has a loading flag that blocks
 * overlapping requests and a field holding the loaded ad. The show methods check that field before
 * attaching callbacks that report to the base class hooks. Failed rewarded and full-screen loads
 * retry on a Timer with a growing delay, and closing either ad starts the next load.
 */
package com.pririzo.ohayoocn;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.pririzo.AppActivity;
import com.pririzo.baseservice.YHBaseAdService;

import java.util.Timer;
import java.util.TimerTask;

public class OhayoocnAdService extends YHBaseAdService {
    /**
     * Intent extra, default false, read in onCreate to decide whether the rewarded ad is requested
     * as a template ad.
     */
    public static final String KEY_IS_EXPRESS = "key_is_express";//广告位类型，判断是不是模板广告
    private final String TAG = "OhayoocnAdService";
    private LGMediationAdFullScreenVideoAd fullScreenVideoAd;
    //是否正在加载插屏广告
    private boolean isLoadingInterAd = false;
    //是否是模板插屏广告
    private boolean isExpressInterAd = false;
    private LGMediationAdRewardVideoAd rewardVideoAd;
    //是否正在加载激励视频广告
    private boolean isLoadingRewardAd = false;
    //是否是模板激励广告
    private boolean isExpressRewardAd = false;
    private FrameLayout mBannerContainer;
    int mScreenWidthPixels;
    /**
     * Reference used by the retry TimerTasks to call the load methods on this service.
     */
    OhayoocnAdService mThis;
    //横幅广告高度(像素)
    int mBannerHeight;
    AppActivity mThisActivity;
    private LGMediationAdBannerAd mBannerAd;
    //是否正在加载banner广告
    private boolean isLoadingBannerAd = false;
    //是否正在展示banner广告
    private boolean isShowingBannerAd = false;
    /**
     * Retry delays in milliseconds for failed rewarded and full-screen loads; they grow on each
     * failure and go back to 1000 when a load succeeds.
     */
    private int mRewardRetryDelay = 1000;
    private int mInterRetryDelay = 1000;

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState,JsonElement config) {
        super.onCreate(activity, savedInstanceState,config);
        mThis = this;
        // The cast requires the host activity to be an AppActivity; the banner container is looked
        // up inside its ad view.
        mThisActivity = (AppActivity) activity;
        mBannerContainer = mThisActivity.getAdView().findViewById(R.id.bannerContainer);
        mScreenWidthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        // Banner height is 15% of the screen width; for example, 1080 px wide gives
        // (int)(1080*0.15f) = 162 px, and both values feed expectedImageSize in loadBannerAd.
        mBannerHeight = (int) (mScreenWidthPixels*0.15f);
        //开屏广告
        if(baseAdConfig.isOpenSplashAd()){
            SplashActivity.launch(mThisActivity);
        }
        // Read before loadRewardAd below, so the first rewarded request already uses the chosen ad
        // type.
        isExpressRewardAd = AppActivity.appActivity().getIntent().getBooleanExtra(KEY_IS_EXPRESS, false);
        //加载激励视频广告
        if (baseAdConfig.isOpenRewardAd()){
            loadRewardAd();
        }
        //加载插屏广告
        if (baseAdConfig.isOpenInterstitialAd()){
            loadFullScreenVideo();
        }
    }

    //加载横幅广告
    void loadBannerAd() {
        // Does nothing when banners are disabled, a load is in flight, or a banner is already
        // showing, so repeated showBanner calls make at most one request at a time.
        if (!baseAdConfig.isOpenBannerAd()) {
            return;
        }
        if (isLoadingBannerAd) {
            Log.d(TAG, "loadBanner: 广告正在加载中...");
            return;
        }
        if (isShowingBannerAd) {
            Log.d(TAG, "loadBanner: 广告已经展示");
            return;
        }
        LGMediationAdNativeBannerAdDTO adDTO = new LGMediationAdNativeBannerAdDTO();
        //传入广告位id
        adDTO.codeID = baseAdConfig.getBannerAdId();
        //传入广告期望数量
        adDTO.requestAdCount = 1;
        //传入广告的轮播时间
        adDTO.refreshTime = 30;
        //允许展示关闭按钮
        adDTO.allowShowCloseBtn = true;

        adDTO.context = mThisActivity;
        adDTO.expectedImageSize = new LGMediationAdBaseConfigAdDTO.ExpectedImageSize(mScreenWidthPixels, mBannerHeight);
        // Set before the request and cleared in both callbacks; a failed banner load is not
        // retried, so a new banner needs another showBanner call.
        isLoadingBannerAd = true;
        LGAdManager.getMediationAdService().loadBannerAd(mThisActivity, adDTO, new LGMediationAdService.MediationBannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "load banner error code: " + code + " message: " + message);
                isLoadingBannerAd = false;
            }

            @Override
            public void onBannerAdLoad(LGMediationAdBannerAd mediationBannerAd) {
                Log.d(TAG, "load banner success");
                mBannerAd = mediationBannerAd;
                isLoadingBannerAd = false;
                // Showing changes the container's views, so it is posted to the UI thread.
                mThisActivity.runOnUiThread(() -> {
                    showBannerAd();
                });
            }
        });
    }

    void showBannerAd() {
        // Requires a loaded banner that is not yet shown; callbacks are attached before show so
        // that shows and clicks reach the base class hooks.
        if (isLoadingBannerAd) {
            Log.d(TAG, "showBannerAd: 广告正在加载中...");
            return;
        }
        if (mBannerAd == null) {
            Log.d(TAG, "showBannerAd: 请先加载广告");
            return;
        }
        if (isShowingBannerAd) {
            Log.d(TAG, "showBannerAd: 广告已经展示");
            return;
        }
        mBannerAd.setInteractionCallback(new LGMediationAdBannerAd.InteractionCallback() {
            @Override
            public void onAdOpened() {
                Log.d(TAG, "BannerAd onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "BannerAd onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "BannerAd close");
                // After the user closes the banner, clearing both fields lets the next
                // loadBannerAd request a fresh one.
                mBannerAd = null;
                isShowingBannerAd = false;
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "BannerAd  click");
                onBannerWasClicked();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "BannerAd show");
                onBannerWasShowed();
            }
        });

        // Any earlier banner view is cleared before the new ad renders into the container, and
        // isShowingBannerAd is set right after show, without waiting for onAdShow.
        mBannerContainer.removeAllViews();
        mBannerContainer.setVisibility(View.VISIBLE);
        mBannerAd.show(mBannerContainer);
        isShowingBannerAd = true;
    }
    private void loadRewardAd() {
        // Only one rewarded request runs at a time; both the retry timer and the close callback
        // re-enter here, and this flag stops them from overlapping.
        if (isLoadingRewardAd) {
            Log.d(TAG, "loadRewardAd: 广告正在加载中...");
            return;
        }
        LGMediationAdRewardVideoAdDTO adDTO = new LGMediationAdRewardVideoAdDTO();
        //传入广告位id
        adDTO.codeID = baseAdConfig.getRewardAdId();
        // These fixed reward details are sent with every request; onRewardVerify later checks only
        // the verify flag before calling the completion hook.
        String userID = "user123";//用户id
        String rewardName = "金币";//奖励名称
        int rewardAmount = 3;//奖励数量
        adDTO.context = mThisActivity;
        adDTO.userID = userID;
        adDTO.rewardName = rewardName;
        adDTO.rewardAmount = rewardAmount;
        adDTO.videoPlayOrientation = 1;  //广告方向
        adDTO.videoOption = VideoOptionUtil.getRewardVideoOption();  //视频参数配置
        adDTO.supDeepLink = true;
        adDTO.mediaExtra = "media_extra";
        if (isExpressRewardAd) {
            adDTO.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD; // 是否展示模板广告
        }
        isLoadingRewardAd = true;
        LGAdManager.getMediationAdService().loadRewardVideoAd(mThisActivity, adDTO, new LGMediationAdService.MediationRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingRewardAd = false;
                Log.d(TAG, "RewardVideoAd code:" + code + ",message:" + message);
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // The retry runs on the Timer thread, not the UI thread; the one-shot
                        // Timer's thread ends after it.
                        timer.cancel();
                        mThis.loadRewardAd();
                    }
                };
                // The compound assignment doubles the delay first and schedules with the new
                // value, so from the 1000 ms start the waits run 2000, 4000, then 8000 ms until a
                // load succeeds.
                timer.schedule(task,mRewardRetryDelay*=2);
            }
            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd mediationRewardVideoAd) {
                isLoadingRewardAd = false;
                Log.d(TAG, "onRewardVideoAdLoad");
                rewardVideoAd = mediationRewardVideoAd;
                mRewardRetryDelay = 1000;
            }

            // Both the load and cached callbacks store the ad and clear the loading flag, so
            // showRewardAd works after whichever arrives; only the load callback resets the retry
            // delay.
            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd mediationRewardVideoAd) {
                isLoadingRewardAd = false;
                Log.d(TAG, "RewardVideoAd onRewardVideoCached");
                rewardVideoAd = mediationRewardVideoAd;
            }
        });
    }

    private void showRewardAd() {
        // Shows only an ad that exists and reports isReady; otherwise it only logs, and no base
        // class hook is called.
        if (isLoadingRewardAd) {
            Log.d(TAG, "showRewardAd: 广告正在加载中...");
            return;
        }
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            // Callbacks are set again on every show and translate SDK events into the base class
            // hooks.
            rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
                @Override
                public void onRewardedAdShow() {
                    Log.d(TAG, "RewardVideoAd show");
                    onRewardedVideoWasShowed();
                }

                @Override
                public void onRewardClick() {
                    Log.d(TAG, "RewardVideoAd bar click");
                    onRewardedVideoWasClicked();
                }

                @Override
                public void onRewardedAdClosed() {
                    Log.d(TAG, "RewardVideoAd close");
                    // The ad is single-use: clearing it makes isIncentivizedAdAvailableForTag
                    // return false until the reload started here succeeds.
                    rewardVideoAd = null;
                    onRewardedVideoWasClosed();
                    loadRewardAd();
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "RewardVideoAd complete");
                    rewardVideoAd = null;
                }

                @Override
                public void onVideoError() {
                    Log.d(TAG, "RewardVideoAd error");
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                    Log.d(TAG, "RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    rewardVideoAd = null;
                    // The reward hook fires only when the SDK verifies the reward; an unverified
                    // result just clears the ad.
                    if (rewardVerify) {
                        //发放奖励
                        onRewardedVideoWasCompleted();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG, "RewardVideoAd onSkippedVideo");
                    rewardVideoAd = null;
                }
            });
            rewardVideoAd.showRewardVideoAd(mThisActivity);
        } else {
            Log.d(TAG, "showRewardAd: 请先加载广告");
        }
    }

    private void loadFullScreenVideo() {
        // Works like loadRewardAd for the full-screen video used as the interstitial, with its own
        // loading flag, template-type flag and retry delay.
        if (isLoadingInterAd) {
            Log.d(TAG, "loadFullScreenVideo: 广告正在加载中...");
            return;
        }
        LGMediationAdFullScreenVideoAdDTO adSlot = new LGMediationAdFullScreenVideoAdDTO();
        adSlot.context = mThisActivity;
        //传入广告位id
        adSlot.codeID = baseAdConfig.getInterstitialAdId();
        adSlot.supDeepLink = true;
        adSlot.videoPlayOrientation = 1;  //广告方向
        //视频参数配置
        adSlot.videoOption = VideoOptionUtil.getVideoOption();
        if (isExpressInterAd) {
            adSlot.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD; // 是否展示模板广告
        }
        isLoadingInterAd = true;
        LGAdManager.getMediationAdService().loadFullScreenVideoAd(mThisActivity, adSlot, new LGMediationAdService.MediationFullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingInterAd = false;
                Log.d(TAG, "FullVideoAd onError: code:" + code + ",message:" + message);
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        mThis.loadFullScreenVideo();
                    }
                };
                // Doubles the same way as the rewarded retry; only onFullVideoAdLoad resets this
                // delay, not onFullVideoCached.
                timer.schedule(task,mInterRetryDelay*=2);
            }

            @Override
            public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd mediationFullScreenVideoAd) {
                isLoadingInterAd = false;
                Log.d(TAG, "onFullVideoAdLoad");
                fullScreenVideoAd = mediationFullScreenVideoAd;
                mInterRetryDelay = 1000;
            }

            @Override
            public void onFullVideoCached(LGMediationAdFullScreenVideoAd mediationFullScreenVideoAd) {
                isLoadingInterAd = false;
                Log.d(TAG, "onFullVideoCached");
                fullScreenVideoAd = mediationFullScreenVideoAd;
            }
        });
    }

    private void showFullScreenVideo() {
        if (isLoadingInterAd) {
            Log.d(TAG, "showFullScreenVideo: 广告正在加载中...");
            return;
        }
        // Same check as the rewarded path: the ad must exist and report isReady before it is
        // shown.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isReady()) {
            fullScreenVideoAd.setInteractionCallback(new LGMediationAdFullScreenVideoAd.InteractionCallback() {
                @Override
                public void onFullVideoAdShow() {
                    Log.d(TAG, "FullVideoAd show");
                    onInterstitialWasShowed();
                }

                @Override
                public void onFullVideoAdClick() {
                    Log.d(TAG, "onFullVideoAdClick");
                    // A click clears the ad reference at once; the later close callback still
                    // reports the close and starts a reload.
                    fullScreenVideoAd = null;
                    onInterstitialWasClicked();
                }

                @Override
                public void onFullVideoAdClosed() {
                    Log.d(TAG, "FullVideoAd close");
                    fullScreenVideoAd = null;
                    onInterstitialWasClosed();
                    loadFullScreenVideo();
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "FullVideoAd complete");
                    fullScreenVideoAd = null;
                }

                @Override
                public void onVideoError() {
                    Log.d(TAG, "FullVideoAd error");
                    fullScreenVideoAd = null;
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG, "FullVideoAd skipped");
                    fullScreenVideoAd = null;
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(mThisActivity);
        } else {
            Log.d(TAG, "showFullScreenVideo: 请先加载广告");
        }
    }

    @Override
    public void showBanner(boolean show, String tag, Activity context) {
        // showBanner requests a fresh banner unless one is showing. The show, tag and context
        // arguments are not used; the banner appears once its load succeeds.
        loadBannerAd();
    }

    @Override
    public void hideBanner(Activity context) {
        // Acts only when a banner has been loaded; clearing isShowingBannerAd lets the next
        // showBanner call start a new load.
        if (mBannerAd != null) {
            mBannerAd.remove();
            mBannerContainer.removeAllViews();
            isShowingBannerAd = false;
        }
    }

    @Override
    public void showInterstitialAdForTag(String tag, Activity context) {
        // Availability checks only that an interstitial is stored; showFullScreenVideo
        // additionally requires isReady, and the tag plays no part in the choice.
        if (!this.isInterstitialAdAvailableForTag(tag, context))
            return;
        showFullScreenVideo();
    }

    @Override
    public boolean isInterstitialAdAvailableForTag(String placementTag, Activity context) {
        return (fullScreenVideoAd != null);
    }

    @Override
    public void showIncentivizedAdForTag(String tag, Activity context) {
        if (!this.isIncentivizedAdAvailableForTag(tag, context))
            return;

        showRewardAd();
    }

    @Override
    public boolean isIncentivizedAdAvailableForTag(String placementTag, Activity context) {
        // Like the interstitial check, a non-null rewarded ad counts as available; readiness is
        // checked only in showRewardAd.
        return (rewardVideoAd != null);
    }

    @Override
    public boolean isNativeAdReady(Activity context) {
        // Native ads always report not ready, and the native show, native hide and debugger
        // overrides below do nothing.
        return false;
    }

    @Override
    public void showNativeAd(int i, Activity context) {}

    @Override
    public void hideNativeAd(Activity context) {}

    @Override
    public void ShowAdDebugger() {}
}
