package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.javascript.ad.AdManager;
import org.cocos2dx.javascript.ad.SplashAd;

/**
 * The game's launcher Activity: sets up the ads and shows the splash over the game.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: AdManager.init and every DeviceUtils call reach this Activity through
        // the context stored here.
        SDKWrapper.getInstance().init(this);
        AdManager.init();
        // Started after the ads are set up, so the splash opens over the game.
        startActivity(new Intent(this, SplashAd.class));
    }
}
