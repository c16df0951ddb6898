package org.cocos2dx.javascript;

import android.app.Activity;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class DeviceUtils {
    /**
     * Hands an event to the game's JavaScript as window.onNativeMessage(type, msg).
     */
    public static void sendJSMessage(String type, String msg) {
        Cocos2dxJavascriptJavaBridge.evalString("window.onNativeMessage('" + type + "', '" + msg + "')");
    }

    public static String getPackageName() {
        return SDKWrapper.getInstance().getContext().getPackageName();
    }

    /**
     * Shows the ad wrappers' tips as a short Toast on the game Activity's UI thread.
     */
    public static void showTip(final String str) {
        final Activity activity = (Activity) SDKWrapper.getInstance().getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
