package com.ss.union.game.sdk.account.login;

import com.ss.union.game.sdk.core.base.account.constant.LGAccountConstant;
import com.ss.union.game.sdk.core.base.account.model.User;

/** Stand-in for the login SDK's login contract (stubs/): what the presenter tells the page. */
public interface LoginContract {
    interface View2 {
        void navigateToSmsCode(String mobile, String areaCode, int type);

        void showError(int code, String msg);

        void onGuestLoginSuccess(User data);

        void onGuestLoginFailed(int code, String message);

        void onUserLoaded(User user);

        void onLoginFinished();

        void onLoginError(int code, String message);

        void onDouyinLoginSuccess(User data, LGAccountConstant.LoginType loginType);

        void onDouyinLoginFailed(int code, String message, LGAccountConstant.LoginType loginType);
    }
}
