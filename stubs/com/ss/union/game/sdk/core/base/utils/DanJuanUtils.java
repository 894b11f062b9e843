package com.ss.union.game.sdk.core.base.utils;

/**
 * Stand-in for the SDK's virtual container check (stubs/): the container is not here, so the app
 * counts as running in it only where the system property danjuan.virtual is true.
 */
public final class DanJuanUtils {
    public static boolean isRunningDanJuanVirtual() {
        return Boolean.getBoolean("danjuan.virtual");
    }
}
