package org.cocos2dx.javascript;

import android.app.Activity;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class DeviceUtils {
    /**
     * Hands an event to the game's JavaScript as window.onNativeMessage(type, msg).
     */
    public static void sendJSMessage(String type, String msg) {
        // Example: ("video", "load") evaluates window.onNativeMessage('video', 'load'), the exact
        // string the tests look for in the bridge's log.
        Cocos2dxJavascriptJavaBridge.evalString("window.onNativeMessage('" + type + "', '" + msg + "')");
    }

    public static String getPackageName() {
        // getContext is null until SDKWrapper.init runs in AppActivity.onCreate; runOnUiThread
        // also needs that context to be an Activity.
        return SDKWrapper.getInstance().getContext().getPackageName();
    }

    /**
     * Runs the action on the game Activity's UI thread, where the engine's calls and the tips belong.
     */
    public static void runOnUiThread(Runnable action) {
        ((Activity) SDKWrapper.getInstance().getContext()).runOnUiThread(action);
    }

    /**
     * Shows the ad wrappers' tips as a short Toast.
     */
    public static void showTip(final String str) {
        // Called on the UI thread, the toast shows at once; from any other thread it is posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SDKWrapper.getInstance().getContext(), str, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
