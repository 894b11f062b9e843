package com.ss.union.game.sdk.core.antiAddiction.bean;

/**
 * Stand-in for the SDK's anti-addiction result (stubs/): error number and message, the minutes
 * left to play, and whether the SDK shows its own dialog.
 */
public class LGAntiAddictionGlobalResult {
    private final int errNo;
    private final String errMsg;
    public int canPlayTime;
    public boolean autoPopup;

    public LGAntiAddictionGlobalResult(int errNo, String errMsg, int canPlayTime, boolean autoPopup) {
        this.errNo = errNo;
        this.errMsg = errMsg;
        this.canPlayTime = canPlayTime;
        this.autoPopup = autoPopup;
    }

    public int getErrNo() {
        return errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
