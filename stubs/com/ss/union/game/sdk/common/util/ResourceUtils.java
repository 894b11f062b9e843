package com.ss.union.game.sdk.common.util;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the login SDK's resource look-ups by name (stubs/), in the app's own resources.
 */
public final class ResourceUtils {
    private static int identifier(String name, String type) {
        Context app = ActivityThread.currentApplication();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    public static String getString(String name) {
        return ActivityThread.currentApplication().getString(identifier(name, "string"));
    }

    public static int getLayoutId(String name) {
        return identifier(name, "layout");
    }

    /** The id with that name, or 0 where the app has none. */
    public static int getId(String name) {
        return identifier(name, "id");
    }
}
