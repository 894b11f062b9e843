/*
 * Checks what the application class created by the host logs when the SDK reports anti-addiction
 * and real-name results to its global callbacks. Results are fed in through the real-name manager,
 * and the assertions compare the messages logged under the application's tag.
 */
package com.pririzo.ohayoocn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.realName.LGRealNameManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The host has created OhayoocnApplication from the manifest; the SDK reports to its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class OhayoocnApplicationTest {
    private final LGRealNameManager sdk = LGSDKDevKit.getRealNameManager();

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("OhayoocnApplication").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startUpCallbacksLogTheSdkResults() {
        // Idling first lets the SDK's start-up callback run, which logs the first of the three
        // messages.
        shadowOf(Looper.getMainLooper()).idle();
        // Code -5005 with 10 remaining is logged as a reminder that carries the 10 minutes.
        sdk.reportAntiAddiction(new LGAntiAddictionGlobalResult(-5005, "", 10, false));
        sdk.reportRealName(0, "", true, false);
        assertEquals(List.of("sdk初始化完成", "CP 自定义处理，前置提醒：游戏时长还剩10min", "realNameAuth onSuccess:true.isAdult:false"), logs());
    }

    @Test
    public void otherAntiAddictionCodesAndRealNameFailuresLogTheirCodes() {
        // Code -5001 is logged with its exit flag, code and message; it is the first line because
        // the looper was not idled, so no start-up message came before it.
        sdk.reportAntiAddiction(new LGAntiAddictionGlobalResult(-5001, "time is up", 0, true));
        sdk.reportRealName(-1, "refused", false, false);
        assertEquals("onTriggerAntiAddiction()：exit: true | errno : -5001 | errorMsg: time is up", logs().get(0));
        // A failed real-name result logs its code and message as the last line.
        assertEquals("realNameAuth onFail: code:-1,msg:refused", logs().get(logs().size() - 1));
    }
}
