package com.ss.union.game.sdk.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the login SDK's phone field (stubs/): a plain EditText; the page sets what it takes.
 */
public class LGFormattedEditText extends EditText {
    public LGFormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
