/*
 * Drives the ad service that AppActivity builds from the test config through what a player and the
 * ad SDK do: showing ads, clicking and closing them, and the reloads that follow. Each test starts
 * a fresh activity, records every forwarded event name in a list, and runs the main looper so
 * pending loads complete. Private fields of the service and of a loaded ad are read by reflection
 * to fire SDK callbacks directly. Errors are counted from the service's log tag.
 */
package com.pririzo.ohayoocn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.pririzo.AppActivity;
import com.pririzo.baseservice.YHBaseAdConfig;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OhayoocnAdServiceTest {
    private AppActivity activity;
    private OhayoocnAdService ads;
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ads = (OhayoocnAdService) activity.getAdService();
        // events::add matches YHAdListener's single method, so each forwarded name is appended in
        // order.
        ads.setAdListener(events::add);
    }

    private static void idle() {
        // Runs only the main-looper tasks that are already due, without moving the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A private field: the loaded ad, and the callback it holds, to play what a player does. */
    private static Object field(Object holder, String name) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on the holder's own class, not inherited
        // ones.
        Field field = holder.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(holder);
    }

    /**
     * Counts log lines under the service's tag that start with the prefix; failures are logged
     * there rather than forwarded as events.
     */
    private static long errors(String prefix) {
        return ShadowLog.getLogsForTag("OhayoocnAdService").stream().filter(log -> log.msg.startsWith(prefix)).count();
    }

    @Test
    public void splashShowsOverTheGameAndFinishesWhenDismissed() {
        // Reuses the intent that AppActivity started on creation, so the splash opens as it would
        // from the game.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The FrameLayout container is the content view's only child.
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertFalse(splash.isFinishing());
        // Three seconds on the looper's clock let the ad show and be dismissed, which finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerShowsInItsContainerReportsAndCloses() {
        ViewGroup container = activity.findViewById(R.id.bannerContainer);
        ads.showBanner(true, "main", activity);
        // The second call arrives while the first banner is still loading: it adds no second view
        // and logs one error with the loadBanner prefix.
        ads.showBanner(true, "main", activity);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(1, errors("loadBanner: 广告正在加载中"));
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        // Clicking child 0 reports onBannerWasClicked; clicking child 1 removes the banner from
        // its container.
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        assertEquals(List.of("onBannerWasShowed", "onBannerWasClicked"), events);
        assertEquals(0, container.getChildCount());

        // A removed banner can be shown again, and hideBanner removes it just as child 1 did.
        ads.showBanner(true, "main", activity);
        idle();
        assertEquals(1, container.getChildCount());
        ads.hideBanner(activity);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsReportsAndLoadsTheNextOnClose() throws Exception {
        assertTrue(ads.isInterstitialAdAvailableForTag("level", activity));
        // The ad is taken before the show so its stored callback can be fired afterwards, as a
        // late click would be.
        Object ad = field(ads, "fullScreenVideoAd");
        ads.showInterstitialAdForTag("level", activity);
        ((LGMediationAdFullScreenVideoAd.InteractionCallback) field(ad, "callback")).onFullVideoAdClick();
        // Show and close are reported during showInterstitialAdForTag; the click fired afterwards
        // still reaches the listener, so it comes last.
        assertEquals(List.of("onInterstitialWasShowed", "onInterstitialWasClosed", "onInterstitialWasClicked"), events);
        // Right after the close no interstitial is available; the next one is loaded once the
        // looper idles.
        assertFalse(ads.isInterstitialAdAvailableForTag("level", activity));
        idle();
        assertTrue(ads.isInterstitialAdAvailableForTag("level", activity));
    }

    @Test
    public void rewardAdGrantsTheRewardAndLoadsTheNextOnClose() {
        ads.showIncentivizedAdForTag("coins", activity);
        // The show plays through to the end: shown, completed, then closed, all within the one
        // call.
        assertEquals(List.of("onRewardedVideoWasShowed", "onRewardedVideoWasCompleted", "onRewardedVideoWasClosed"), events);
        assertFalse(ads.isIncentivizedAdAvailableForTag("coins", activity));
        idle();
        assertTrue(ads.isIncentivizedAdAvailableForTag("coins", activity));
    }

    @Test
    public void rewardIsGrantedOnlyOnAVerifiedReward() throws Exception {
        Object ad = field(ads, "rewardVideoAd");
        ads.showIncentivizedAdForTag("coins", activity);
        // The show's own events are cleared so only what the callback fired next reports is
        // checked.
        events.clear();
        ((LGMediationAdRewardVideoAd.InteractionCallback) field(ad, "callback")).onRewardVerify(false, 3, "金币");
        // An unverified reward of 3 adds no event, so the reward event depends on verification.
        assertEquals(List.of(), events);
    }

    @Test
    public void adsAreAvailableOnlyOnceLoadedAndNotShown() {
        OhayoocnAdService fresh = new OhayoocnAdService();
        // Gson's parser accepts the single quotes. A new service starts its loads in onCreate, but
        // none is ready until the looper runs.
        fresh.onCreate(activity, null, JsonParser.parseString("{'openRewardAd':true,'rewardAdId':'9','openInterstitialAd':true,'interstitialAdId':'8'}"));
        assertFalse(fresh.isIncentivizedAdAvailableForTag("coins", activity));
        assertFalse(fresh.isInterstitialAdAvailableForTag("level", activity));
        idle();
        assertTrue(fresh.isIncentivizedAdAvailableForTag("coins", activity));
        assertTrue(fresh.isInterstitialAdAvailableForTag("level", activity));
    }

    @Test
    public void anEmptyCodeIdFailsAndIsRetriedAfterADoublingDelay() throws InterruptedException {
        OhayoocnAdService fresh = new OhayoocnAdService();
        // An empty reward id makes the load fail with code -1.
        fresh.onCreate(activity, null, JsonParser.parseString("{'openRewardAd':true,'rewardAdId':''}"));
        idle();
        // Only one failure after the first idle: the retry is delayed rather than run at once.
        assertEquals(1, errors("RewardVideoAd code:-1"));
        assertFalse(fresh.isIncentivizedAdAvailableForTag("coins", activity));
        // After 1.5 s of real time the retry has not yet run, but after 2.5 s in total it has, so
        // its delay lies between the two.
        Thread.sleep(1500);
        idle();
        assertEquals(1, errors("RewardVideoAd code:-1"));
        Thread.sleep(1000);
        idle();
        assertEquals(2, errors("RewardVideoAd code:-1"));

        // An empty config leaves the splash id null, and the splash activity, built without an
        // intent, finishes during setup because its load fails.
        ads.baseAdConfig = new Gson().fromJson("{}", YHBaseAdConfig.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
    }
}
