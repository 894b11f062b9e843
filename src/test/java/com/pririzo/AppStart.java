package com.pririzo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pririzo.ohayoocn.SplashActivity;
import com.ss.union.game.sdk.account.fragment.normal.NormalLoginFragment;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, and does the host's part: the system's, the SDKs'
 * and a player's. Not a test: run it with
 * {@code mvn test -Dtest=AppStart -Drobolectric.logging=stdout}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The ad service started SplashActivity during setup. Its intent is taken here so the
        // splash runs as the system would start it.
        Intent next = shadowOf(game).getNextStartedActivity();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // The SDK's own checks report to the app's global callbacks.
        LGSDKDevKit.getRealNameManager().reportAntiAddiction(new LGAntiAddictionGlobalResult(-5005, "", 10, false));
        LGSDKDevKit.getRealNameManager().reportRealName(0, "", true, true);
        // The login SDK opens its login page over the game.
        game.getFragmentManager().beginTransaction().add(android.R.id.content, NormalLoginFragment.newInstance(1, true)).commit();
        // Advances the looper clock 5 s, past the 3 s after which the service test sees the splash
        // finish, so delayed tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Printed, not asserted, since this class only drives the app.
        System.out.println("splash finished: " + splash.isFinishing());
    }
}
