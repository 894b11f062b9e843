package com.ss.union.game.sdk.common.util;

import android.content.res.Resources;

/**
 * Stand-in for the login SDK's screen unit helper (stubs/).
 */
public final class UIUtils {
    public static int dip2Px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
