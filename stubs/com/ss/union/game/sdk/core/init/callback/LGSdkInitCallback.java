package com.ss.union.game.sdk.core.init.callback;

/** Stand-in for the SDK's initialisation callback (stubs/). */
public interface LGSdkInitCallback {
    void onInitSuccess();
}
