package com.pririzo;

import android.app.Application;

/**
 * The application base of the game shell; each channel's application extends it.
 */
public class BaseApplication extends Application {
}
