/* Stand-in for the Cocos2d-x engine's JavaScript bridge, which is not rebuilt here; see README. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /** Logs the script that the engine would evaluate in the game's JavaScript. */
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
