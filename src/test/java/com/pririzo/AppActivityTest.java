/*
 * Checks that starting AppActivity under Robolectric builds the classes named by the test config
 * and runs their start-up. It asserts the static instance, the reward code id parsed into
 * baseAdConfig, and that a SplashActivity was requested. It also asserts that reward and
 * interstitial ads are ready after setup, and checks the tracker's first log line.
 */
package com.pririzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pririzo.ohayoocn.ApplogTrack;
import com.pririzo.ohayoocn.OhayoocnAdService;
import com.pririzo.ohayoocn.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startCreatesTheAdServiceAndTrackerThatTheConfigNames() {
        // setup() runs create, start, resume and visible, so onCreate has already built both
        // services.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, AppActivity.appActivity());
        // The cast fails the test if the config names a different ad class.
        OhayoocnAdService ads = (OhayoocnAdService) activity.getAdService();
        assertEquals("100000003", ads.baseAdConfig.getRewardAdId());
        // The config opens every ad: the splash shows and a reward ad and an interstitial wait.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ads.isIncentivizedAdAvailableForTag("start", activity));
        assertTrue(ads.isInterstitialAdAvailableForTag("start", activity));
        assertTrue(activity.getAppTrack() instanceof ApplogTrack);
        assertEquals("onCreate: ", ShadowLog.getLogsForTag("OhayoocnApplogTrack").get(0).msg);
    }
}
