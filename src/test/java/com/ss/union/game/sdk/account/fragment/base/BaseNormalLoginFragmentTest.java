/*
 * Exercises the SDK's normal login page inside AppActivity under Robolectric, checking its texts,
 * buttons, links and the pages it opens. Each test adds a NormalLoginFragment to the content
 * container with a login type and a close-button flag, and idles the looper so the transaction
 * runs. It then taps views by id and checks which fragment is on top. Page statistics are read
 * back from the PageStater log tag and toasts from ShadowToast. The danjuan.virtual system
 * property selects the virtual-environment layout and is cleared after each test.
 */
package com.ss.union.game.sdk.account.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Insets;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pririzo.AppActivity;
import com.pririzo.ohayoocn.R;
import com.ss.union.game.sdk.account.fragment.normal.NormalLoginFragment;
import com.ss.union.game.sdk.account.fragment.normal.SmsCodeFragment;
import com.ss.union.game.sdk.account.manager.AccountManager;
import com.ss.union.game.sdk.common.util.UIUtils;
import com.ss.union.game.sdk.core.age_tips.LGAgeTipsDetailFragment;
import com.ss.union.game.sdk.core.base.account.constant.LGAccountConstant;
import com.ss.union.game.sdk.core.browser.BrowserFragment;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The login page opened over the game as the login SDK opens it. */
@RunWith(RobolectricTestRunner.class)
public class BaseNormalLoginFragmentTest {
    /**
     * JUnit creates a new instance per test, so every test gets a fresh activity.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    /**
     * Not added to the back stack, so when the page removes itself top() returns null.
     */
    private NormalLoginFragment open(int loginType, boolean showCloseBtn) {
        NormalLoginFragment page = NormalLoginFragment.newInstance(loginType, showCloseBtn);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        idle();
        return page;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private Fragment top() {
        // The fragment most recently added to the content container, or null once none is left.
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static String stats() {
        // Lines are joined with newlines, so a test can match several consecutive stat events as
        // one substring.
        return ShadowLog.getLogsForTag("PageStater").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    private void tap(int id) {
        view(id).performClick();
        idle();
    }

    @After
    public void leaveTheVirtualEnvironment() {
        // System properties outlive a test; left set, the flag would change the pages of later
        // tests.
        System.clearProperty("danjuan.virtual");
    }

    @Test
    public void pageShowsWithItsTextsAndPrivacyLinks() {
        open(1, true);
        // Type 1 gives this title, while type 2 gives the bind title checked in a test below.
        assertEquals("手机号登录", ((TextView) view(R.id.lg_tt_ss_base_container_title)).getText().toString());
        assertEquals("其他登录方式", ((TextView) view(R.id.lg_tv_login_other_way)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.lg_btn_close).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.lg_login_visitor_view).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.lg_login_dy_view).getVisibility());
        // No page lies below this one on the back stack, so the back button stays hidden.
        assertEquals(View.GONE, view(R.id.lg_btn_back).getVisibility());
        assertTrue(stats().contains("window_show: window_show_normal"));

        // The privacy text holds two clickable spans; each opens a BrowserFragment showing its own
        // address, and popping the back stack returns to the login page.
        for (int link = 0; link < 2; link++) {
            TextView privacy = view(R.id.lg_tt_ss_login_phone_privacy_container);
            ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class)[link].onClick(privacy);
            idle();
            assertTrue(top() instanceof BrowserFragment);
            assertEquals(link == 0 ? "https://example.com/user_agreement" : "https://example.com/privacy_policy", ((TextView) top().getView()).getText().toString());
            activity.getFragmentManager().popBackStack();
            idle();
        }
        // The newline after user_agreement means the event name must end exactly there.
        assertTrue(stats().contains("click: user_agreement\n"));
        assertTrue(stats().contains("click: phone_privacy"));
    }

    @Test
    public void aValidNumberGoesToTheSmsCodePage() {
        open(1, true);
        EditText phone = view(R.id.lg_et_input_phone);
        // The spaced number reaches the next page as 13800138000 under +86, so spaces are removed
        // before it is passed on.
        assertEquals(InputType.TYPE_CLASS_NUMBER, phone.getInputType());
        phone.setText("138 0013 8000");
        // Any text shows the clear icon; this 11-digit number enables Next, while the 7 and 8
        // digit numbers below do not.
        assertEquals(View.VISIBLE, view(R.id.lg_slice_iv).getVisibility());
        assertTrue(view(R.id.lg_btn_next).isEnabled());
        tap(R.id.lg_btn_next);
        assertTrue(top() instanceof SmsCodeFragment);
        assertEquals("+86 13800138000 type 1 loginType 1", ((TextView) top().getView()).getText().toString());
    }

    @Test
    public void clearAndAnInvalidNumberKeepThePage() {
        open(1, true);
        EditText phone = view(R.id.lg_et_input_phone);
        phone.setText("1380013");
        assertFalse(view(R.id.lg_btn_next).isEnabled());
        // IME done with an invalid number shows a toast and keeps the page, just as the disabled
        // Next button does.
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The clear icon empties the field and becomes invisible rather than gone, so its space in
        // the layout is kept.
        tap(R.id.lg_slice_iv);
        assertEquals("", phone.getText().toString());
        assertEquals(View.INVISIBLE, view(R.id.lg_slice_iv).getVisibility());
    }

    @Test
    public void areaPickerSetsTheAreaCodeAndItsLength() {
        open(1, true);
        View picker = view(R.id.lg_ll_area_select_root);
        tap(R.id.lg_btn_input_phone_select);
        assertEquals(View.VISIBLE, picker.getVisibility());
        // Tapping the page root closes the picker without choosing an area.
        tap(R.id.lg_login_root);
        assertEquals(View.GONE, picker.getVisibility());

        EditText phone = view(R.id.lg_et_input_phone);
        phone.setText("12345678");
        assertFalse(view(R.id.lg_btn_next).isEnabled());
        tap(R.id.lg_btn_input_phone_select);
        // Choosing +852 clears the number and sets a length filter of 10; 8 digits then enable
        // Next, and 12 digits are cut to 10.
        tap(R.id.lg_ll_area_select_hk);
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals("+852", ((TextView) view(R.id.lg_tv_phone_area)).getText().toString());
        assertEquals("", phone.getText().toString());
        assertEquals(10, ((InputFilter.LengthFilter) phone.getFilters()[0]).getMax());
        phone.setText("12345678");
        assertTrue(view(R.id.lg_btn_next).isEnabled());
        phone.setText("123456789012");
        assertEquals("1234567890", phone.getText().toString());
    }

    @Test
    public void guestAndDouyinLoginsCloseThePageAndHandOnTheUser() {
        open(1, true);
        // Guest login removes the page and leaves a GUEST user on AccountManager; the other entry
        // does the same with its own type.
        tap(R.id.lg_login_visitor_view);
        assertNull(top());
        assertEquals(LGAccountConstant.LoginType.GUEST, AccountManager.getInstance().getUser().loginType);
        open(1, true);
        tap(R.id.lg_login_dy_view);
        assertNull(top());
        assertEquals(LGAccountConstant.LoginType.DOUYIN, AccountManager.getInstance().getUser().loginType);
        // For guest the stats come in this order: login result, auth start, then the login way
        // clicked.
        assertTrue(stats().contains("login_result: guest true 0\nauth_start: guest guest\nlogin_way_click: guest loginType 1"));
        assertTrue(stats().contains("login_result: douyin true 0"));
    }

    @Test
    public void loginFailureShowsAToastAndCloseReportsACancel() {
        NormalLoginFragment page = open(1, true);
        // Called directly to play a failed guest login: its message becomes the toast and the
        // stats record code -2.
        page.onGuestLoginFailed(-2, "网络错误");
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertTrue(stats().contains("login_result: guest false -2"));
        tap(R.id.lg_btn_close);
        assertNull(top());
        // Closing without logging in leaves failure code -1004 on AccountManager.
        assertEquals(-1004, AccountManager.getInstance().getFailureCode());
    }

    @Test
    public void bindLoginHidesTheGuestEntryAndTheCloseButtonByArgument() {
        // Type 2 with the flag false: the close button is invisible and disabled, and the guest
        // entry is gone.
        open(2, false);
        assertEquals("绑定手机号", ((TextView) view(R.id.lg_tt_ss_base_container_title)).getText().toString());
        assertEquals(View.INVISIBLE, view(R.id.lg_btn_close).getVisibility());
        assertFalse(view(R.id.lg_btn_close).isEnabled());
        assertEquals(View.GONE, view(R.id.lg_login_visitor_view).getVisibility());
        assertTrue(stats().contains("window_show: window_show_bind"));
    }

    @Test
    public void virtualEnvironmentHidesDouyinAndForOtherTypesTheThirdPartyArea() {
        // Set before opening, so the first page already sees the flag.
        System.setProperty("danjuan.virtual", "true");
        open(1, true);
        assertEquals(View.GONE, view(R.id.lg_login_dy_view).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.lg_tt_ss_login_third_container).getVisibility());
        // With the flag set, type 3 hides the whole third-party area including its title, whereas
        // type 1 hid only lg_login_dy_view.
        activity.getFragmentManager().beginTransaction().replace(android.R.id.content, NormalLoginFragment.newInstance(3, true)).commit();
        idle();
        assertEquals(View.GONE, view(R.id.lg_tt_ss_login_third_title_container).getVisibility());
        assertEquals(View.GONE, view(R.id.lg_tt_ss_login_third_container).getVisibility());
    }

    @Test
    public void backButtonShowsWhenAPageLiesBelow() {
        // Added with addToBackStack, which shows the back button; tapping it pops the page,
        // leaving nothing on top.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, NormalLoginFragment.newInstance(3, true)).addToBackStack(null).commit();
        idle();
        assertEquals(View.VISIBLE, view(R.id.lg_btn_back).getVisibility());
        tap(R.id.lg_btn_back);
        assertNull(top());
    }

    @Test
    public void ageTipsImageOpensTheAgeTipsPage() {
        open(1, true);
        // The age tips image is visible on the page, and tapping it puts LGAgeTipsDetailFragment
        // on top.
        assertEquals(View.VISIBLE, view(R.id.lg_tt_ss_base_container_age_tips).getVisibility());
        tap(R.id.lg_tt_ss_base_container_age_tips);
        assertTrue(top() instanceof LGAgeTipsDetailFragment);
    }

    @Test
    public void keyboardScrollsThePageUpUntilItHidesAndIsReleasedWithTheView() {
        open(1, true);
        View root = view(R.id.lg_login_root);
        View window = activity.getWindow().getDecorView();
        // A keyboard inset of 800 px at the bottom of the window.
        WindowInsets keyboard = new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 800)).build();
        window.dispatchApplyWindowInsets(keyboard);
        // With the keyboard up the root scrolls by UIUtils.dip2Px(85), not by the 800 px inset.
        assertEquals(UIUtils.dip2Px(85), root.getScrollY());
        // Empty insets mean the keyboard is hidden, so the scroll returns to 0.
        window.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(0, root.getScrollY());
        tap(R.id.lg_btn_close);
        // After the close the same keyboard inset leaves the scroll at 0, so the page no longer
        // handles insets once its view is gone.
        window.dispatchApplyWindowInsets(keyboard);
        assertEquals(0, root.getScrollY());
    }
}
