package com.ss.union.game.sdk.core.antiAddiction.callback;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;

/** Stand-in for the SDK's anti-addiction callback (stubs/). */
public interface LGAntiAddictionGlobalCallback {
    void onTriggerAntiAddiction(LGAntiAddictionGlobalResult result);
}
