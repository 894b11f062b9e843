package com.ss.union.game.sdk.core.realName.callback;

/** Stand-in for the SDK's real-name callback (stubs/). */
public interface LGRealNameCallback {
    void onSuccess(boolean isAuth, boolean isAdult);

    void onFail(int error, String errorMsg);
}
