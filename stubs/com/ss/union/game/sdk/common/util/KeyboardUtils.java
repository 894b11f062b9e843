package com.ss.union.game.sdk.common.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Stand-in for the login SDK's keyboard watcher (stubs/): the soft keyboard takes the bottom of
 * the window, so the window's visible height shrinks by the keyboard's inset while it shows.
 */
public final class KeyboardUtils {
    public static KeyboardObserver observeKeyboard(Context context, Window window, OnKeyboardChangeListener listener) {
        return new KeyboardObserver(window.getDecorView(), listener);
    }

    public interface OnKeyboardChangeListener {
        void keyboardShow(int height);

        void keyboardHide(int height);
    }

    public static class KeyboardObserver implements View.OnApplyWindowInsetsListener {
        private final View decorView;
        private final OnKeyboardChangeListener listener;
        private int keyboardHeight;

        KeyboardObserver(View decorView, OnKeyboardChangeListener listener) {
            this.decorView = decorView;
            this.listener = listener;
            decorView.setOnApplyWindowInsetsListener(this);
        }

        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            int height = insets.getInsets(WindowInsets.Type.ime()).bottom;
            if (height > 0 && keyboardHeight == 0) {
                listener.keyboardShow(height);
            } else if (height == 0 && keyboardHeight > 0) {
                listener.keyboardHide(keyboardHeight);
            }
            keyboardHeight = height;
            return v.onApplyWindowInsets(insets);
        }

        public void release() {
            decorView.setOnApplyWindowInsetsListener(null);
        }
    }
}
