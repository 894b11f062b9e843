package com.bytedance.applog.game;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK's game reports (stubs/): a registration is sent as an event.
 */
public final class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        JSONObject params = new JSONObject();
        try {
            params.put("method", method);
            params.put("is_success", isSuccess);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        AppLog.onEventV3("game_register", params);
    }
}
