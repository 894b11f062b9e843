package com.ss.union.game.sdk.core.realName;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

/**
 * Stand-in for the SDK's real-name and anti-addiction manager (stubs/). It keeps the game's global
 * callbacks; the SDK's own checks, which are not here, report their results through it.
 */
public class LGRealNameManager {
    private LGAntiAddictionGlobalCallback antiAddictionCallback;
    private LGRealNameCallback realNameCallback;

    public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        antiAddictionCallback = callback;
    }

    public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
        realNameCallback = callback;
    }

    /** An anti-addiction check's result, as the SDK reports it. */
    public void reportAntiAddiction(LGAntiAddictionGlobalResult result) {
        if (antiAddictionCallback != null) {
            antiAddictionCallback.onTriggerAntiAddiction(result);
        }
    }

    /** A real-name check's result, as the SDK reports it: error code 0 is a success. */
    public void reportRealName(int errorCode, String errorMsg, boolean isAuth, boolean isAdult) {
        if (realNameCallback == null) {
            return;
        }
        if (errorCode == 0) {
            realNameCallback.onSuccess(isAuth, isAdult);
        } else {
            realNameCallback.onFail(errorCode, errorMsg);
        }
    }
}
