/*
 * Drives the SplashAd Activity through its lifecycle by hand, over a game that has already
 * started, to check when it finishes: at once when no ad is filled, shortly after a click, and, if
 * the click came while paused, only on resume. StandIn's fill switch is set before setup, and the
 * main looper is advanced in milliseconds.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.vivo.mobilead.StandIn;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The splash Activity as the started app launches it; its dismissal runs in AppActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private final AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
    /**
     * Only built, not created, so each test can set fill before setup starts the load.
     */
    private final ActivityController<SplashAd> splash = Robolectric.buildActivity(SplashAd.class);

    @After
    public void fillAgain() {
        StandIn.setFill(true);
    }

    private void clickAd() {
        ViewGroup content = splash.get().findViewById(android.R.id.content);
        // Child 0 is the ad view that the load answer added during setup.
        content.getChildAt(0).performClick();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void clickFinishesShortlyAfter() {
        splash.setup();
        clickAd();
        assertFalse(splash.get().isFinishing());
        // A click does not finish the Activity at once, only within the next 200 ms.
        idleFor(200);
        assertTrue(splash.get().isFinishing());
        assertTrue(ShadowToast.showedToast("splash 广告被点击"));
    }

    @Test
    public void noAdFinishesAtOnce() {
        // With fill off, the no-ad answer finishes the Activity during setup itself.
        StandIn.setFill(false);
        splash.setup();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void clickWhilePausedFinishesOnlyOnResume() {
        splash.setup();
        clickAd();
        splash.pause();
        // A full second passes while paused, and still the Activity must not finish.
        idleFor(1000);
        assertFalse(splash.get().isFinishing());
        splash.resume();
        // Resume finishes the Activity without any further idle.
        assertTrue(splash.get().isFinishing());
    }
}
