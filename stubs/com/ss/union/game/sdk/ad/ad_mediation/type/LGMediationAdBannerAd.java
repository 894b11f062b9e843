package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;

/**
 * Stand-in for the ad SDK's banner ad (stubs/): shows a placeholder of the expected size; a tap on
 * it is a click, its close mark closes it.
 */
public class LGMediationAdBannerAd {
    private final LGMediationAdNativeBannerAdDTO dto;
    private InteractionCallback callback;
    private View adView;

    public LGMediationAdBannerAd(LGMediationAdNativeBannerAdDTO dto) {
        this.dto = dto;
    }

    /** A solid placeholder with the word 广告, shown in place of an ad's creative. */
    static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void show(ViewGroup container) {
        FrameLayout view = new FrameLayout(container.getContext());
        View creative = placeholder(container.getContext(), 0xFF1565C0);
        creative.setOnClickListener(v -> callback.onAdClicked());
        view.addView(creative);
        if (dto.allowShowCloseBtn) {
            TextView close = placeholder(container.getContext(), 0xFF0D47A1);
            close.setText("×");
            close.setOnClickListener(v -> {
                remove();
                callback.onAdClosed();
            });
            view.addView(close, new FrameLayout.LayoutParams(dto.expectedImageSize.height / 3,
                    dto.expectedImageSize.height / 3, Gravity.TOP | Gravity.END));
        }
        adView = view;
        container.addView(view, new ViewGroup.LayoutParams(dto.expectedImageSize.width, dto.expectedImageSize.height));
        callback.onAdShow();
    }

    public void remove() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    public interface InteractionCallback {
        void onAdOpened();

        void onAdLeftApplication();

        void onAdClosed();

        void onAdClicked();

        void onAdShow();
    }
}
