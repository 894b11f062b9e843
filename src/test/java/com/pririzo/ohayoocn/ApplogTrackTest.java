/*
 * Checks what the tracker built by AppActivity sends to AppLog for each Track overload, and that
 * the base class logs each call. Each test records how many events AppLog already holds when the
 * test instance is made, then compares only the events added after that count.
 */
package com.pririzo.ohayoocn;

import static org.junit.Assert.assertEquals;

import com.bytedance.embedapplog.AppLog;
import com.pririzo.AppActivity;
import com.pririzo.baseservice.YHBaseAppTrack;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplogTrackTest {
    private final YHBaseAppTrack track = Robolectric.buildActivity(AppActivity.class).setup().get().getAppTrack();
    /**
     * Taken at construction, after the activity's start-up, so events from start-up and from
     * earlier tests are left out.
     */
    private final int sent = AppLog.getEvents().size();

    private List<String> newEvents() {
        List<String> events = AppLog.getEvents();
        return events.subList(sent, events.size());
    }

    @Test
    public void eachEventGoesToTheBaseTrackerThenToAppLog() {
        HashMap<String, String> data = new HashMap<>();
        data.put("coins", "5");
        track.Track("start");
        track.Track("level", "3");
        track.Track("shop", data);
        // A single value is sent under the key param, while a map is sent as its own JSON object.
        assertEquals(List.of("start", "level {\"param\":\"3\"}", "shop {\"coins\":\"5\"}"), newEvents());
        // Index 3 because the onCreate line is logged first, followed by one line per Track call.
        assertEquals("Track: shop {coins=5}", ShadowLog.getLogsForTag("YHBaseAppTrack").get(3).msg);
    }

    @Test
    public void onlyARegisterEventIsPrecededByAWeChatRegistration() {
        track.Track("register");
        track.Track("login", "wechat");
        // Only register gets a game_register event sent before it; login with a value is sent like
        // any other single-value event.
        assertEquals(List.of("game_register {\"method\":\"wechat\",\"is_success\":true}", "register", "login {\"param\":\"wechat\"}"), newEvents());
    }
}
