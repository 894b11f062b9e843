package com.ss.union.game.sdk.core;

import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

/**
 * Stand-in for the SDK core (stubs/). It has nothing to set up: its initialisation finishes on the
 * main looper's next turn, and every callback, added before or after, is then told.
 */
public final class LGSDKCore {
    public static void addSdkInitCallback(LGSdkInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onInitSuccess);
    }
}
