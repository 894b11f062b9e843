package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

/**
 * Stand-in for the ad SDK's request settings shared by every kind of ad (stubs/).
 */
public class LGMediationAdBaseConfigAdDTO {
    public String codeID;
    public Context context;
    public Type type;
    public ExpectedImageSize expectedImageSize;
    public boolean supDeepLink;
    public int videoPlayOrientation;
    public VideoOption videoOption;

    public enum Type {
        TYPE_EXPRESS_AD
    }

    public static class ExpectedImageSize {
        public final int width;
        public final int height;

        public ExpectedImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
