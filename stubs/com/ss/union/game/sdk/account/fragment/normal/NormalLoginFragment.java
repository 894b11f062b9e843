package com.ss.union.game.sdk.account.fragment.normal;

import android.os.Bundle;

import com.ss.union.game.sdk.account.fragment.base.BaseNormalLoginFragment;

/**
 * Stand-in for the login SDK's own login page (stubs/): login type 1 logs in, 2 binds an
 * account, 3 switches accounts.
 */
public class NormalLoginFragment extends BaseNormalLoginFragment {
    private static final String KEY_LOGIN_TYPE = "key_login_type";

    public static NormalLoginFragment newInstance(int loginType, boolean showCloseBtn) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_LOGIN_TYPE, loginType);
        arguments.putBoolean(keyShowCloseBtn, showCloseBtn);
        NormalLoginFragment page = new NormalLoginFragment();
        page.setArguments(arguments);
        return page;
    }

    @Override
    protected String getTitleText() {
        return isBindLogin() ? "绑定手机号" : isSwitchLogin() ? "切换账号" : "手机号登录";
    }

    @Override
    protected String getOtherWayText() {
        return isBindLogin() ? "其他绑定方式" : "其他登录方式";
    }

    @Override
    protected int getLoginType() {
        return getArguments().getInt(KEY_LOGIN_TYPE);
    }
}
