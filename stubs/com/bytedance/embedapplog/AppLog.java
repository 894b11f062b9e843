package com.bytedance.embedapplog;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK (stubs/). There is no server: each event that it would upload is
 * kept in memory, in order, as its name followed by its parameters.
 */
public final class AppLog {
    private static final String TAG = "AppLog";
    private static final List<String> EVENTS = new ArrayList<>();
    private static boolean enableLog;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void onEvent(String event) {
        keep(event);
    }

    public static void onEventV3(String event, JSONObject params) {
        keep(event + " " + params);
    }

    private static synchronized void keep(String event) {
        EVENTS.add(event);
        if (enableLog) {
            Log.d(TAG, "event: " + event);
        }
    }

    /** The events kept so far, oldest first. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
