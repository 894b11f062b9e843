package com.ss.union.game.sdk.core.age_tips;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.TextPage;

/** Stand-in for the SDK's age tips detail page (stubs/). */
public class LGAgeTipsDetailFragment extends TextPage {
    public static void show(BaseFragment page) {
        page.navigation(withText(new LGAgeTipsDetailFragment(), "适龄提示"));
    }
}
