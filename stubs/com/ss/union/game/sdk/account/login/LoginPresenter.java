package com.ss.union.game.sdk.account.login;

import com.ss.union.game.sdk.account.area.AreaCode;
import com.ss.union.game.sdk.common.mvp.IPresenter;
import com.ss.union.game.sdk.core.base.account.constant.LGAccountConstant;
import com.ss.union.game.sdk.core.base.account.model.User;

/**
 * Stand-in for the login SDK's login presenter (stubs/). There is no account server and no SMS:
 * a valid number goes on to the code page, and guest and Douyin logins succeed with a new user.
 */
public class LoginPresenter implements IPresenter<LoginContract.View2> {
    public static final int ERROR_INVALID_MOBILE = -1;
    private final int loginType;
    private LoginContract.View2 view;

    public LoginPresenter(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public void attachView(LoginContract.View2 view) {
        this.view = view;
    }

    public void requestSmsCode(String mobile, String areaCode) {
        if (AreaCode.isValidPhone(mobile, areaCode)) {
            view.navigateToSmsCode(mobile, areaCode, loginType);
        } else {
            view.showError(ERROR_INVALID_MOBILE, "请输入正确的手机号");
        }
    }

    public void guestLogin() {
        view.onGuestLoginSuccess(new User(LGAccountConstant.LoginType.GUEST));
    }

    public void douyinLogin() {
        view.onDouyinLoginSuccess(new User(LGAccountConstant.LoginType.DOUYIN), LGAccountConstant.LoginType.DOUYIN);
    }
}
