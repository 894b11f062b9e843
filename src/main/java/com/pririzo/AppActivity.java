/*
 * Shows the game screen and builds its ad service and tracker from the config.json asset. onCreate
 * inflates the layout, stores the instance in a static, and parses config.json into one JSON
 * object. For each of its "ad" and "track" sections, it creates the class named by "className"
 * through reflection and passes that same section to the new object's onCreate. Other code reaches
 * the activity through appActivity() and the getters, so they are usable only after onCreate has
 * run. A missing asset or a class that cannot be created ends in an IllegalStateException.
 */
package com.pririzo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririzo.baseservice.YHBaseAdService;
import com.pririzo.baseservice.YHBaseAppTrack;
import com.pririzo.ohayoocn.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The game's main activity: shows the game area and creates the ad service and the tracker that
 * the config asset names.
 */
public class AppActivity extends Activity {
    /**
     * Set in onCreate and never cleared, so it points at the most recently created instance;
     * SplashActivity reads the ad config through it.
     */
    private static AppActivity sAppActivity;
    private View adView;
    private YHBaseAdService adService;
    private YHBaseAppTrack appTrack;

    public static AppActivity appActivity() {
        return sAppActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the services are created, so anything they call during their own
        // onCreate already finds this activity.
        sAppActivity = this;
        adView = getLayoutInflater().inflate(R.layout.activity_app, null);
        setContentView(adView);
        JsonObject config = readConfig();
        JsonObject adConfig = config.getAsJsonObject("ad");
        adService = (YHBaseAdService) newService(adConfig);
        // The section is handed over again so the service can parse its own settings; the base
        // class turns it into baseAdConfig.
        adService.onCreate(this, savedInstanceState, adConfig);
        JsonObject trackConfig = config.getAsJsonObject("track");
        appTrack = (YHBaseAppTrack) newService(trackConfig);
        appTrack.onCreate(this, savedInstanceState, trackConfig);
    }

    private JsonObject readConfig() {
        try (Reader reader = new InputStreamReader(getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("config.json", e);
        }
    }

    private static Object newService(JsonObject section) {
        try {
            // Needs a no-argument constructor; the cast at the call site throws ClassCastException
            // if the named class has the wrong base type.
            return Class.forName(section.get("className").getAsString()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(section.toString(), e);
        }
    }

    public View getAdView() {
        return adView;
    }

    public YHBaseAdService getAdService() {
        return adService;
    }

    public YHBaseAppTrack getAppTrack() {
        return appTrack;
    }
}
