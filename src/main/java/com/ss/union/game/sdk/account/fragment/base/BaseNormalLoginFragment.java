/*
 * Base screen for phone-number login. It finds the layout views in initView and wires their clicks
 * in initListener. Phone submission, guest login and Douyin login are handed to a LoginPresenter
 * built from getLoginType(). The presenter answers through the LoginContract.View2 methods, which
 * open SmsCodeFragment, show a toast, or close the screen and report the result to the
 * AccountManager singleton. Subclasses supply the title, the caption for other login ways and the
 * login type, where 1, 2 and 3 mean normal, bind and switch login; that number decides which
 * entries are shown and which stats events are logged. The selected area code is shared state: it
 * sets the input length limit, the validity check that enables the next button, and the code sent
 * with the SMS request.
 */
package com.ss.union.game.sdk.account.fragment.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ss.union.game.sdk.account.stats.AccountStats;
import com.ss.union.game.sdk.account.manager.AccountManager;
import com.ss.union.game.sdk.account.area.AreaCode;
import com.ss.union.game.sdk.account.login.LoginContract;
import com.ss.union.game.sdk.account.login.LoginPresenter;
import com.ss.union.game.sdk.account.fragment.normal.SmsCodeFragment;
import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.mvp.IPresenter;
import com.ss.union.game.sdk.common.ui.LGFormattedEditText;
import com.ss.union.game.sdk.common.util.AntiShakeClickListener;
import com.ss.union.game.sdk.common.util.KeyboardUtils;
import com.ss.union.game.sdk.common.util.ResourceUtils;
import com.ss.union.game.sdk.common.util.SpannableStringUtils;
import com.ss.union.game.sdk.common.util.UIUtils;
import com.ss.union.game.sdk.core.age_tips.AgeTipsImageView;
import com.ss.union.game.sdk.core.age_tips.LGAgeTipsDetailFragment;
import com.ss.union.game.sdk.core.base.account.constant.LGAccountConstant;
import com.ss.union.game.sdk.core.base.account.model.User;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.constant.CoreUrls;
import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.core.base.utils.DanJuanUtils;
import com.ss.union.game.sdk.core.browser.BrowserFragment;

public abstract class BaseNormalLoginFragment extends BaseFragment implements LoginContract.View2 {
    /**
     * Bundle key read in initArgument; if the bundle is null or lacks the key, the close button
     * stays hidden.
     */
    protected static String keyShowCloseBtn = "key_is_show_close_btn";

    private View loginRoot;
    private View loginContent;
    private View backButton;
    private View closeButton;
    private TextView titleText;
    private TextView phoneAreaText;
    private View phoneAreaSelect;
    private LGFormattedEditText phoneInput;
    private View clearPhoneButton;
    private TextView nextButton;
    private View thirdTitleContainer;
    private TextView otherWayText;
    private View thirdContainer;
    private View visitorView;
    private View douyinView;

    private TextView privacyText;

    private View areaSelectRoot;
    private View areaSelectCn;
    private View areaSelectTwn;
    private View areaSelectHk;
    private View areaSelectMacao;

    /**
     * Created in initListener and released in onDestroyView, so it is null if the view was never
     * fully set up.
     */
    private KeyboardUtils.KeyboardObserver keyboardObserver;

    private AgeTipsImageView ageTipsImage;

    // 手机区域号
    private AreaCode currentArea = AreaCode.CN;
    // 是否显示关闭按钮
    private boolean showCloseButton = false;

    @Override
    protected IPresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Overrides must still return a LoginPresenter, because submitPhone, loginAsGuest and
     * loginWithDouyin cast mPresenter to that type.
     */
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(getLoginType());
    }

    @Override
    protected String getLayoutId() {
        // Picks the layout variant with a logo when the product check in ConfigManager.AppConfig
        // is true; both layouts must contain every id looked up in initView.
        return ConfigManager.AppConfig.appIsOhayooProduct() ? "lg_fragment_normal_login_logo" : "lg_fragment_normal_login";
    }

    @Override
    protected boolean initArgument(Bundle bundle) {
        if (bundle != null) {
            // 是否显示关闭按钮
            showCloseButton = bundle.getBoolean(keyShowCloseBtn, showCloseButton);
        }
        // Always returns true, so a missing or empty bundle never stops the fragment from being
        // built.
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Apart from ageTipsImage, none of these views is null-checked later, so each id must
        // exist in the layout or initView and initListener will throw.
        loginRoot = findViewById("lg_login_root");
        loginContent = findViewById("lg_login_content");
        backButton = findViewById("lg_btn_back");
        closeButton = findViewById("lg_btn_close");
        titleText = (TextView) findViewById("lg_tt_ss_base_container_title");

        phoneAreaText = (TextView) findViewById("lg_tv_phone_area");
        phoneAreaSelect = findViewById("lg_btn_input_phone_select");
        phoneInput = (LGFormattedEditText) findViewById("lg_et_input_phone");
        clearPhoneButton = findViewById("lg_slice_iv");
        nextButton = (TextView) findViewById("lg_btn_next");

        thirdTitleContainer = findViewById("lg_tt_ss_login_third_title_container");
        otherWayText = (TextView) findViewById("lg_tv_login_other_way");
        thirdContainer = findViewById("lg_tt_ss_login_third_container");
        // 游客登录入口
        visitorView = findViewById("lg_login_visitor_view");
        // 抖音登录入口
        douyinView = findViewById("lg_login_dy_view");

        privacyText = (TextView) findViewById("lg_tt_ss_login_phone_privacy_container");

        areaSelectRoot = findViewById("lg_ll_area_select_root");
        areaSelectCn = findViewById("lg_ll_area_select_cn");
        areaSelectTwn = findViewById("lg_ll_area_select_twn");
        areaSelectHk = findViewById("lg_ll_area_select_hk");
        areaSelectMacao = findViewById("lg_ll_area_select_macao");

        // 年龄提示
        ageTipsImage = (AgeTipsImageView) findViewById("lg_tt_ss_base_container_age_tips");
        // The age tips image is only initialised for the logo product variant, but initListener
        // attaches its click handler whenever the view exists.
        if (ageTipsImage != null && ConfigManager.AppConfig.appIsOhayooProduct()) {
            ageTipsImage.init(getActivity(), 2);
        }

        // The span ranges are character offsets into the fixed sentence: "登录即表明同意" takes 0–6 and a
        // space takes 7, so 8–12 covers "用户协议"; then a space, "和" and a space take 12–14, so 15–19
        // covers "隐私政策". Changing the wording means changing these offsets too.
        privacyText.setText(
                SpannableStringUtils.create("登录即表明同意 用户协议 和 隐私政策")
                .setUnderLine(8, 12)
                .setClickable(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        navigation(BrowserFragment.newInstance(CoreUrls.Privacy.getUserAgreementUrl()));
                        // 登录窗口点击用户隐私协议
                        AccountStats.logClick("user_agreement");
                    }

                    // Leaving this empty stops ClickableSpan from applying its default link colour
                    // and underline, so the underline comes only from the setUnderLine calls.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // do nothing
                    }
                }, 8, 12)
                .setUnderLine(15, 19)
                .setClickable(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        navigation(BrowserFragment.newInstance(CoreUrls.Privacy.getPrivacyPolicy()));
                        // 登录窗口点击手机号页面隐私政策
                        AccountStats.logClick("phone_privacy");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // do nothing
                    }
                }, 15, 19)
                .makeText()
        );
        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight stops the tapped link from flashing a background colour.
        privacyText.setHighlightColor(Color.TRANSPARENT);
        privacyText.setMovementMethod(new LinkMovementMethod());

        // Must run after the views above are found, because it ends with switchArea, which uses
        // areaSelectRoot, phoneInput and phoneAreaText.
        initPhoneInput();

        // 文案
        titleText.setText(getTitleText());
        otherWayText.setText(getOtherWayText());

        // When hidden, the close button is set INVISIBLE so it keeps its layout space, and it is
        // also disabled so it cannot be clicked.
        if (showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.INVISIBLE);
            closeButton.setEnabled(false);
        }
        // Guest login is offered only for type 1 (normal login); bind and switch login hide it.
        if (1 == getLoginType()) {
            visitorView.setVisibility(View.VISIBLE);
        } else {
            visitorView.setVisibility(View.GONE);
        }
        // 在单卷虚拟环境中运行时不展示抖音登录入口
        if (DanJuanUtils.isRunningDanJuanVirtual()) {
            douyinView.setVisibility(View.GONE);
            // 并且不显示登录方式区域
            if (1 != getLoginType()) {
                thirdTitleContainer.setVisibility(View.GONE);
                thirdContainer.setVisibility(View.GONE);
            }
        }
        // This code only ever makes the back button visible; otherwise it keeps whatever
        // visibility the layout gives it.
        if (canShowBack()) {
            backButton.setVisibility(View.VISIBLE);
        }

        // 曝光记录
        if (isNormalLogin()) {
            // One exposure event is logged per view creation; a login type outside 1–3 logs none.
            AccountStats.logWindowShow("window_show_normal");
        } else if (isSwitchLogin()) {
            AccountStats.logWindowShow("window_show_switch");
        } else if (isBindLogin()) {
            AccountStats.logWindowShow("window_show_bind");
        }
    }

    @Override
    protected void initListener() {
        // Tapping anywhere on the root closes the area dropdown without changing the selected
        // area.
        loginRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaSelectRoot.setVisibility(View.GONE);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
                // 点击手机返回按钮
                AccountStats.logClick("phone_back_button");
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
                // Closing is reported to AccountManager as a failure with code -1004 and a cancel
                // message, so the caller learns the login ended without a user.
                notifyLoginFailure(-1004, "您好，您已取消操作");
                AccountStats.logCloseClick(getLoginType());
            }
        });
        phoneAreaSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaSelectRoot.setVisibility(View.VISIBLE);
            }
        });
        clearPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the TextWatcher, which recomputes whether the next
                // button is enabled.
                phoneInput.setText("");
                clearPhoneButton.setVisibility(View.INVISIBLE);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击手机登录按钮
                submitPhone();
                AccountStats.logLoginWayClick(getLoginType(), "phone");
                AccountStats.logClick("phone_next_step");
            }
        });

        // 游客登录
        visitorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAsGuest();
                AccountStats.logAuthStart("guest", "guest");
                AccountStats.logLoginWayClick(getLoginType(), "guest");
            }
        });

        // 抖音登录
        douyinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithDouyin();
                AccountStats.logAuthStart("douyin", "douyin");
                AccountStats.logLoginWayClick(getLoginType(), "douyin");
            }
        });


        // Each area option goes through switchArea, which also closes the dropdown and clears the
        // typed number.
        areaSelectCn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchArea(AreaCode.CN);
            }
        });

        areaSelectTwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchArea(AreaCode.TWN);
            }
        });

        areaSelectHk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchArea(AreaCode.HK);
            }
        });

        areaSelectMacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchArea(AreaCode.Macao);
            }
        });

        // 年龄提示
        if (this.ageTipsImage != null) {
            ageTipsImage.setOnClickListener(new AntiShakeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LGAgeTipsDetailFragment.show(BaseNormalLoginFragment.this);
                }
            }));
        }

        // 监听键盘
        keyboardObserver = KeyboardUtils.observeKeyboard(getContext(), getWindow(), new KeyboardUtils.OnKeyboardChangeListener() {
            @Override
            public void keyboardShow(int height) {
                // 键盘弹出的时候，整体向上移动一次
                if (loginRoot.getScrollY() < (UIUtils.dip2Px(85) / 2)) {
                    loginRoot.scrollBy(0, UIUtils.dip2Px(85));
                }
            }

            @Override
            public void keyboardHide(int height) {
                // Hiding the keyboard always restores the unscrolled position, however far the
                // root had moved.
                loginRoot.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The observer is null if initListener never ran; otherwise it is released so it no longer
        // watches the destroyed view.
        if (keyboardObserver != null) {
            keyboardObserver.release();
        }
    }

    private void initPhoneInput() {
        phoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action submits just like the next button, but it does not
                // check whether that button is enabled and logs no click stats. Returning false
                // lets the IME's default handling continue.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPhone();
                }
                return false;
            }
        });

        // Only digits can be entered through the keyboard; formatting by LGFormattedEditText may
        // still add spaces, which submitPhone strips.
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows for any non-empty text. The next button is enabled only
                // when AreaCode.isValidPhone accepts the raw text, spaces included, for the
                // current area code.
                boolean isEnabled = s.length() > 0;
                if (isEnabled) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneButton.setVisibility(View.INVISIBLE);
                }
                nextButton.setEnabled(AreaCode.isValidPhone(s.toString(), currentArea.code));
            }
        });

        // The hint is styled over its whole length at 16 dp (the true flag means dip) in the
        // default typeface, so its size does not depend on the input's text size.
        SpannableString spannableString = new SpannableString(ResourceUtils.getString("lg_error_mobile_empty"));
        AbsoluteSizeSpan fontSpan = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(new TypefaceSpan("default"), 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(fontSpan, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneInput.setHint(new SpannedString(spannableString));

        // Sets CN as the starting area and applies its length filter; this also logs a phone_area
        // event when the screen opens.
        switchArea(AreaCode.CN);
    }

    private void switchArea(AreaCode areaCode) {
        // currentArea is assigned before the text is cleared, so the TextWatcher triggered by
        // setText("") already checks validity against the new area.
        areaSelectRoot.setVisibility(View.GONE);
        currentArea = areaCode;
        phoneInput.setText("");
        // The limit is two characters more than the digit count. For example, a phoneLength of 11
        // allows 13 characters, leaving room for the separators that submitPhone removes.
        int inputPhoneNumberLength = areaCode.phoneLength + 2;
        phoneInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(inputPhoneNumberLength) });
        phoneAreaText.setText(areaCode.code);
        PageStater.V1.onEvent("phone_area", areaCode.areaName);
    }

    protected void submitPhone() {
        // Spaces are removed before sending, so the presenter gets digits plus the separate area
        // code.
        String mobile = phoneInput.getText().toString().replace(" ", "");
        ((LoginPresenter) mPresenter).requestSmsCode(mobile, currentArea.code);
    }

    private void loginAsGuest() {
        ((LoginPresenter) mPresenter).guestLogin();
    }

    private void loginWithDouyin() {
        // Only bind login (type 2) logs the extra click_bind event; every type still goes to
        // douyinLogin.
        if (getLoginType() == 2) {
            PageStater.V1.onEvent("click_bind", "DOUYIN_AUTH");
        }
        ((LoginPresenter) mPresenter).douyinLogin();
    }


    // *********************************************************************************************
    // #region LoginContract.View2 相关


    /**
     * 前往验证码 Page
     * @param mobile 手机号
     * @param areaCode 手机区间码
     */
    @Override
    public void navigateToSmsCode(String mobile, String areaCode, int type) {
        // Passing this screen's login type lets the SMS code page report its result under the same
        // type.
        navigation(SmsCodeFragment.newInstance(mobile, areaCode, type, this.getLoginType()));
    }

    /**
     * 展示错误信息
     */
    @Override
    public void showError(int code, String msg) {
        // Errors are only toasted; the screen stays open so the user can correct the number and
        // retry.
        toast(msg);
    }

    /**
     * 游客登录成功
     */
    @Override
    public void onGuestLoginSuccess(User data) {
        // The screen is closed before AccountManager is told about the success, the same order
        // used for Douyin success.
        close();
        notifyLoginSuccess(data);
        // 游客注册成功
        AccountStats.logLoginResult("guest", true, 0);
    }

    /**
     * 游客登录失败
     */
    @Override
    public void onGuestLoginFailed(int code, String message) {
        // A failed guest login leaves the screen open and logs the presenter's error code.
        toast(message);
        // 游客注册失败
        AccountStats.logLoginResult("guest", false, code);
    }

    /**
     * 获取到用户信息
     */
    @Override
    public void onUserLoaded(User user) {
    }

    /**
     * 登录流程结束
     */
    @Override
    public void onLoginFinished() {
        // Closes this screen and tells AccountManager the whole login flow has ended, separately
        // from any success or failure report.
        close();
        AccountManager.getInstance().finishLogin();
    }

    /* 登录失败 */
    @Override
    public void onLoginError(int code, String message) { }

    /**
     * The loginType argument is not used; the result is reported under this fragment's own
     * getLoginType().
     */
    @Override
    public void onDouyinLoginSuccess(User data, LGAccountConstant.LoginType loginType) {
        close();
        notifyLoginSuccess(data);
        // 抖音登录成功
        AccountStats.logLoginResult("douyin", true , 0);
    }

    @Override
    public void onDouyinLoginFailed(int code, String message, LGAccountConstant.LoginType loginType) {
        // As with guest failure, the screen stays open so another login way can be tried.
        toast(message);
        // 抖音登录失败
        AccountStats.logLoginResult("douyin", false , code);
    }

    private void notifyLoginSuccess(User data) {
        // Every success report carries this fragment's login type, so AccountManager can tell
        // normal, bind and switch results apart.
        AccountManager.getInstance().onLoginSuccess(data, getLoginType());
    }
    private void notifyLoginFailure(int code, String message) {
        AccountManager.getInstance().onLoginFailure(code, message, getLoginType());
    }

    /**
     * 获取标题文案
     */
    protected abstract String getTitleText();

    /**
     * 获取其他登录方式标题
     */
    protected abstract String getOtherWayText();

    /**
     * 登录类型
     */
    protected abstract int getLoginType();

    // #endregion

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading indicator whenever the screen comes back to the foreground, for
        // example after returning from the browser or SMS page.
        hideLoading();
    }

    /**
     * The login type numbers map as 1 normal, 3 switch and 2 bind; any other value matches none of
     * these checks.
     */
    protected boolean isNormalLogin() {
        return getLoginType() == 1;
    }

    protected boolean isSwitchLogin() {
        return getLoginType() == 3;
    }

    protected boolean isBindLogin() {
        return getLoginType() == 2;
    }
}
