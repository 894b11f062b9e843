package com.ss.union.game.sdk.common.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the login SDK's phone field (stubs/): shows the digits in groups of 3, 4 and the
 * rest, with a space between groups.
 */
public class LGFormattedEditText extends EditText {
    public LGFormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                StringBuilder formatted = new StringBuilder(s.toString().replace(" ", ""));
                if (formatted.length() > 7) {
                    formatted.insert(7, ' ');
                }
                if (formatted.length() > 3) {
                    formatted.insert(3, ' ');
                }
                if (!formatted.toString().equals(s.toString())) {
                    s.replace(0, s.length(), formatted);
                }
            }
        });
    }
}
