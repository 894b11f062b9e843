/*
 * Forwards game tracking events to the analytics SDK. Each Track overload first runs the base
 * class handling. It then reports a registration to the game report helper when the event name is
 * exactly "register", and finally sends the event with no payload, with one "param" string, or
 * with the map's entries as JSON fields.
 */
package com.pririzo.ohayoocn;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.embedapplog.AppLog;
import com.google.gson.JsonElement;
import com.pririzo.baseservice.YHBaseAppTrack;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplogTrack extends YHBaseAppTrack {
    private final String TAG = "OhayoocnApplogTrack";

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement config) {
        super.onCreate(activity, savedInstanceState, config);
        Log.d(TAG, "onCreate: " );
        // SDK logging is switched off here, after the base class has handled the config.
        AppLog.setEnableLog(false); // 是否开启日志
    }
    @Override
    public void Track(String event) {
        super.Track(event);
        // event must not be null, since contentEquals is called on it; a "register" event is
        // reported both to the registration helper and as a normal event.
        if(event.contentEquals("register")){
            GameReportHelper.onEventRegister("wechat", true);
        }
        Log.d(TAG, "Track: 1");
        AppLog.onEvent(event);
    }

    @Override
    public void Track(String event, String value) {
        super.Track(event, value);

        if(event.contentEquals("register")){
            GameReportHelper.onEventRegister("wechat", true);
        }
            Log.d(TAG, "Track: 2");
        JSONObject log = new JSONObject();
        try {
            log.put("param", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(event, log);
    }

    @Override
    public void Track(String event, HashMap<String,String>data) {
        super.Track(event, data);

        if(event.contentEquals("register")){
            GameReportHelper.onEventRegister("wechat", true);
        }
        Log.d(TAG, "Track: 3");
        JSONObject log = new JSONObject();
        try {
            // If put fails partway, the keys added so far are kept and the event is still sent
            // below; data must not be null.
            for(String key :data.keySet()){
                log.put(key,data.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(event, log);
    }
}
