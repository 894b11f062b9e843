package com.ss.union.game.sdk.core.age_tips;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the SDK's age tips image (stubs/): the layout gives its placeholder; init shows it. */
public class AgeTipsImageView extends ImageView {
    public AgeTipsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, int style) {
        setVisibility(VISIBLE);
    }
}
