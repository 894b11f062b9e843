package com.ss.union.game.sdk.core.base.event;

import android.util.Log;

/**
 * Stand-in for the SDK's page analytics (stubs/): there is no server, so each event is logged.
 */
public final class PageStater {
    public static final class V1 {
        private static final String TAG = "PageStater";

        public static void onEvent(String event, String value) {
            Log.d(TAG, event + ": " + value);
        }
    }
}
