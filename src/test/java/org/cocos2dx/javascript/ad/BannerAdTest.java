/*
 * Exercises BannerAd directly on top of a started game, whose own banner is already child 0 of the
 * content frame.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy banner over the started game, whose own banner is already attached. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    @Test
    public void attachesAtInitThenShowsAndHides() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        BannerAd banner = new BannerAd();
        // Show and hide before initBanner change nothing and attach nothing.
        banner.showBanner();
        banner.hideBanner();
        assertEquals(1, content.getChildCount());

        // The check runs without an idle, so initBanner has to attach its view as soon as it is
        // called.
        banner.initBanner();
        assertEquals(2, content.getChildCount());
        View view = content.getChildAt(1);
        assertEquals(View.VISIBLE, view.getVisibility());
        banner.hideBanner();
        assertEquals(View.GONE, view.getVisibility());
        banner.showBanner();
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
