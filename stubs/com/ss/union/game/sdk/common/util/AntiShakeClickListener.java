package com.ss.union.game.sdk.common.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the login SDK's click guard (stubs/): passes a tap on and drops the taps that
 * follow it within a short interval.
 */
public class AntiShakeClickListener implements View.OnClickListener {
    private static final long INTERVAL_MILLIS = 500;
    private final View.OnClickListener listener;
    private long lastClickMillis = -INTERVAL_MILLIS;

    public AntiShakeClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickMillis >= INTERVAL_MILLIS) {
            lastClickMillis = now;
            listener.onClick(v);
        }
    }
}
