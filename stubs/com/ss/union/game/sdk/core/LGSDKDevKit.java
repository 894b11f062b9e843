package com.ss.union.game.sdk.core;

import com.ss.union.game.sdk.core.realName.LGRealNameManager;

/**
 * Stand-in for the SDK core's tool kit (stubs/): hands out the real-name manager.
 */
public final class LGSDKDevKit {
    private static final LGRealNameManager REAL_NAME_MANAGER = new LGRealNameManager();

    public static LGRealNameManager getRealNameManager() {
        return REAL_NAME_MANAGER;
    }
}
