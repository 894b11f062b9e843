package com.ss.union.game.sdk.core.browser;

import com.ss.union.game.sdk.common.dialog.TextPage;

/** Stand-in for the SDK's browser page (stubs/): it loads nothing and shows the address. */
public class BrowserFragment extends TextPage {
    public static BrowserFragment newInstance(String url) {
        return withText(new BrowserFragment(), url);
    }
}
