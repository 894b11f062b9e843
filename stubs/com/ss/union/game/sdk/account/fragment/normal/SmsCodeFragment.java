package com.ss.union.game.sdk.account.fragment.normal;

import com.ss.union.game.sdk.common.dialog.TextPage;

/** Stand-in for the login SDK's SMS code page (stubs/): shows the number it was given. */
public class SmsCodeFragment extends TextPage {
    public static SmsCodeFragment newInstance(String mobile, String areaCode, int type, int loginType) {
        return withText(new SmsCodeFragment(), areaCode + " " + mobile + " type " + type + " loginType " + loginType);
    }
}
