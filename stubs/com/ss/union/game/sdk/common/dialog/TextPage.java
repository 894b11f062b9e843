package com.ss.union.game.sdk.common.dialog;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in (stubs/): a plain SDK page that shows the text it was given.
 */
public class TextPage extends Fragment {
    private static final String KEY_TEXT = "text";

    protected static <T extends TextPage> T withText(T page, String text) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_TEXT, text);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(getArguments().getString(KEY_TEXT));
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.BLACK);
        return view;
    }
}
