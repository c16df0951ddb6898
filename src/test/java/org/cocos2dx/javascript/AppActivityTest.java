/*
 * Launches the app as Android does and checks that once the 3000 ms splash countdown has run out
 * on the main looper, the banner has attached, the interstitial and video have preloaded and the
 * splash Activity is finishing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.easyfun.djlwk.vivo.R;

import org.cocos2dx.javascript.ad.SplashAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The app as Android starts it; with -Drobolectric.logging=stdout this is the README's start. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startSetsUpAdsAndRunsSplashOverTheGame() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Robolectric records the Intent that AppActivity starts instead of launching it, so the
        // test builds the splash Activity from that same Intent.
        Intent splash = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashAd.class.getName(), splash.getComponent().getClassName());
        SplashAd splashAd = Robolectric.buildActivity(SplashAd.class, splash).setup().get();

        // Four seconds covers the zero-delay load answers and the 3000 ms countdown whose
        // dismissal ends the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertNotNull(game.findViewById(R.id.ad_container));
        assertTrue(ShadowLog.getLogsForTag("wrapper").stream().anyMatch(l -> l.msg.equals("interstitial onAdReady")));
        // The bridge only logs what it is given, so the JavaScript sent is read back from the log.
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .anyMatch(l -> l.msg.equals("window.onNativeMessage('video', 'load')")));
        assertTrue(splashAd.isFinishing());
    }
}
