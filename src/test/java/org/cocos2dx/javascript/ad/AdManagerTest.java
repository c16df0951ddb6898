/*
 * Drives AdManager's static calls against a freshly started game and checks the results in three
 * places: the children of the game's content frame, the JavaScript logged by the bridge, and the
 * wrapper's log lines and Toasts. StandIn's fill switch picks whether the next load gets an ad,
 * and the main looper is idled by hand so that posted load answers, refreshes and countdowns run
 * only when a test allows them.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.easyfun.djlwk.vivo.R;
import com.vivo.mobilead.StandIn;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The game's calls into AdManager on the app as AppActivity starts it; its preloads have answered
 * and its banner has come, hidden, before each test begins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own AppActivity, and
     * through it AdManager.init, which replaces the static ad objects.
     */
    private final AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
    /**
     * The game's content frame; a banner or splash that appears adds a child here, so the child
     * counts below track what is on screen.
     */
    private final ViewGroup content = game.findViewById(android.R.id.content);

    /**
     * Fill is a static switch, so a test that turns it off would otherwise leave later tests
     * without ads.
     */
    @After
    public void fillAgain() {
        StandIn.setFill(true);
    }

    /**
     * idle runs only the tasks that are due now, so zero-delay answers run but delayed refreshes
     * and countdowns wait.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The JavaScript that reached the engine's bridge, oldest first. */
    private static List<String> js() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Builds the same string as DeviceUtils.sendJSMessage, so expected messages compare exactly.
     */
    private static String js(String type, String msg) {
        return "window.onNativeMessage('" + type + "', '" + msg + "')";
    }

    /**
     * Mirrors the JSON that AdManager.onVideoClose builds, for example isReward true and isError
     * false.
     */
    private static String videoClose(boolean isReward, boolean isError) {
        return js("videoClose", "{\"isReward\":" + isReward + ",\"isError\":" + isError + "}");
    }

    private static long logged(String msg) {
        return ShadowLog.getLogsForTag("wrapper").stream().filter(l -> l.msg.equals(msg)).count();
    }

    @Test
    public void splashOverTheGameShowsThenGoes() {
        // The splash goes over the game's own content, so its view is a second child until the
        // countdown dismisses it.
        AdManager.showSplash();
        idle();
        assertEquals(2, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, content.getChildCount());
        assertEquals(1, logged("splash onADDismissed"));
    }

    @Test
    public void bannerShowsAndHides() {
        // The test runs on the UI thread, where runOnUiThread acts at once, so these visibility
        // checks need no idle.
        AdManager.showBanner();
        View banner = game.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdManager.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        AdManager.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerHiddenBeforeItsViewCameStaysHidden() {
        // A fresh init makes a new banner; show and hide both come before its load answers, so the
        // view that arrives must take the last requested state, GONE.
        AdManager.init();
        AdManager.showBanner();
        AdManager.hideBanner();
        idle();
        assertEquals(2, content.getChildCount());
        assertEquals(View.GONE, content.getChildAt(1).getVisibility());
    }

    @Test
    public void failedBannerLoadIsTriedAgain() {
        // With no fill the load adds no view; fill goes back on before the second of idle, so the
        // retry within that second succeeds.
        StandIn.setFill(false);
        AdManager.init();
        idle();
        assertEquals(1, content.getChildCount());
        StandIn.setFill(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the retry runs on the UI thread
        assertEquals(1, logged("banner 刷新"));
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void bannerThatFailsARefreshComesBackOnTheRetry() {
        AdManager.showBanner();
        StandIn.setFill(false);
        // Fifteen seconds lets a refresh come due while fill is off, and that refresh gets no ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        StandIn.setFill(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, logged("banner 刷新"));
        // Exactly one child: the banner from the retry replaces the old one rather than stacking
        // on it.
        assertEquals(1, ((ViewGroup) game.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void interstitialShowsClosesAndLoadsAgain() {
        AdManager.showInterstitial();
        idle();
        assertTrue(js().containsAll(List.of(js("interstitial", "show"), js("interstitial", "close"))));
        // Two readies: the preload from setup, and the reload after the close.
        assertEquals(2, logged("interstitial onAdReady"));
        assertTrue(ShadowToast.showedToast("广告被关闭"));
    }

    @Test
    public void interstitialAskedBeforeReadyShowsOnReady() {
        // The show is asked before the new load has answered, so it has to wait and show on ready.
        AdManager.init();
        AdManager.showInterstitial();
        idle();
        assertTrue(js().containsAll(List.of(js("interstitial", "show"), js("interstitial", "close"))));
    }

    @Test
    public void interstitialWithoutFillTellsFail() {
        StandIn.setFill(false);
        // The last JavaScript must be the fail from the reload, after the show and close of the
        // preloaded ad.
        AdManager.showInterstitial(); // shows the preloaded ad; the load after its close gets no ad
        idle();
        assertEquals(js("interstitial", "fail"), js().get(js().size() - 1));
    }

    @Test
    public void videoRewardsOnlyWhenCompleted() {
        AdManager.showVideo();
        idle();
        List<String> js = js();
        // Exact equality: the preload's load message is the only one, so nothing else reaches the
        // bridge; the reward comes from the media listener's completion.
        assertEquals(List.of(js("video", "load"), js("video", "show"), videoClose(true, false)), js);
        assertTrue(ShadowToast.showedToast("视频播放完成"));
    }

    @Test
    public void videoAskedBeforeReadyShowsOnReady() {
        AdManager.init();
        AdManager.showVideo();
        idle();
        assertTrue(js().containsAll(List.of(js("video", "show"), videoClose(true, false))));
    }

    @Test
    public void videoWithoutFillClosesWithoutRewardAndTellsError() {
        AdManager.showVideo();
        idle();
        StandIn.setFill(false);
        // The first show used up the ad; this one loads, gets the no-ad error, closes without
        // reward and reports the error.
        AdManager.showVideo(); // not ready after a close, so it loads and gets no ad
        idle();
        List<String> js = js();
        assertEquals(List.of(videoClose(false, true), js("video", "error")), js.subList(js.size() - 2, js.size()));
    }
}
