package com.ss.union.game.sdk.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;

/**
 * Stand-in for the login SDK's span builder (stubs/).
 */
public final class SpannableStringUtils {
    public static Builder create(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableString text;

        Builder(CharSequence text) {
            this.text = new SpannableString(text);
        }

        public Builder setUnderLine(int start, int end) {
            text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setClickable(ClickableSpan span, int start, int end) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableString makeText() {
            return text;
        }
    }
}
