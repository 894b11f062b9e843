package com.ss.union.game.sdk.account.stats;

import com.ss.union.game.sdk.core.base.event.PageStater;

/**
 * Stand-in for the login SDK's account analytics (stubs/): each event goes to the page stats.
 */
public final class AccountStats {
    public static void logClick(String button) {
        PageStater.V1.onEvent("click", button);
    }

    public static void logCloseClick(int loginType) {
        PageStater.V1.onEvent("close_click", "loginType " + loginType);
    }

    public static void logLoginWayClick(int loginType, String way) {
        PageStater.V1.onEvent("login_way_click", way + " loginType " + loginType);
    }

    public static void logAuthStart(String authType, String way) {
        PageStater.V1.onEvent("auth_start", authType + " " + way);
    }

    public static void logWindowShow(String window) {
        PageStater.V1.onEvent("window_show", window);
    }

    public static void logLoginResult(String way, boolean success, int code) {
        PageStater.V1.onEvent("login_result", way + " " + success + " " + code);
    }
}
