package com.ss.union.game.sdk.core.base.constant;

/** Stand-in for the SDK's addresses (stubs/): placeholders, as the SDK's pages are not here. */
public final class CoreUrls {
    public static final class Privacy {
        public static String getUserAgreementUrl() {
            return "https://example.com/user_agreement";
        }

        public static String getPrivacyPolicy() {
            return "https://example.com/privacy_policy";
        }
    }
}
