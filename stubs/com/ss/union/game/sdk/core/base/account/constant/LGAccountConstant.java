package com.ss.union.game.sdk.core.base.account.constant;

/** Stand-in for the SDK's account constants (stubs/). */
public final class LGAccountConstant {
    public enum LoginType {
        GUEST,
        DOUYIN
    }
}
