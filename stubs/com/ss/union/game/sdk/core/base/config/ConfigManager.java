package com.ss.union.game.sdk.core.base.config;

/** Stand-in for the SDK's config (stubs/). */
public final class ConfigManager {
    public static final class AppConfig {
        /** This app is an Ohayoo product. */
        public static boolean appIsOhayooProduct() {
            return true;
        }
    }
}
