package com.ss.union.game.sdk.account.manager;

import android.util.Log;

import com.ss.union.game.sdk.core.base.account.model.User;

/**
 * Stand-in for the login SDK's account manager (stubs/): keeps the logged-in user or the last
 * failure, and logs it.
 */
public class AccountManager {
    private static final String TAG = "AccountManager";
    private static final AccountManager INSTANCE = new AccountManager();
    private User user;
    private int failureCode;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void onLoginSuccess(User user, int loginType) {
        this.user = user;
        failureCode = 0;
        Log.d(TAG, "login success: " + user + " loginType: " + loginType);
    }

    public void onLoginFailure(int code, String message, int loginType) {
        user = null;
        failureCode = code;
        Log.d(TAG, "login failure: " + code + " " + message + " loginType: " + loginType);
    }

    public void finishLogin() {
        Log.d(TAG, "login finished: " + user);
    }

    public User getUser() {
        return user;
    }

    public int getFailureCode() {
        return failureCode;
    }
}
