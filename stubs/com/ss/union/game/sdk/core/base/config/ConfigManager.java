package com.ss.union.game.sdk.core.base.config;

/** Stand-in for the SDK's config (stubs/). */
public final class ConfigManager {
    private ConfigManager() {
    }

    public static final class AppConfig {
        private AppConfig() {
        }

        /** This app is an Ohayoo product. */
        public static boolean appIsOhayooProduct() {
            return true;
        }
    }
}
