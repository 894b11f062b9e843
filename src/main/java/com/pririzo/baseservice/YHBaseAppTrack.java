/*
 * Default tracker that only writes each call to the log under its tag, together with its config,
 * value or map. Channel trackers build on it, and ApplogTrackTest shows their events still pass
 * through these methods.
 */
package com.pririzo.baseservice;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonElement;

import java.util.HashMap;

/**
 * The base of the channel trackers: logs each event before the channel sends it.
 */
public class YHBaseAppTrack {
    private static final String TAG = "YHBaseAppTrack";

    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement config) {
        Log.d(TAG, "onCreate: " + config);
    }

    public void Track(String event) {
        Log.d(TAG, "Track: " + event);
    }

    public void Track(String event, String value) {
        Log.d(TAG, "Track: " + event + " " + value);
    }

    /**
     * The map is printed in HashMap's toString form, for example {coins=5}.
     */
    public void Track(String event, HashMap<String, String> data) {
        Log.d(TAG, "Track: " + event + " " + data);
    }
}
