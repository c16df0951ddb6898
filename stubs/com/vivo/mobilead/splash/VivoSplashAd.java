/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.StandIn;

/** A green full-screen placeholder over the given Activity, dismissed after a 3 s countdown. */
public class VivoSplashAd {
    private static final long COUNTDOWN_MILLIS = 3000;
    private final Activity activity;
    private final SplashAdListener listener;
    private View adView;
    private boolean closed;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        boolean filled = StandIn.isFill();
        StandIn.post(() -> {
            if (closed) return;
            if (!filled) {
                listener.onNoAD(new AdError());
                return;
            }
            adView = StandIn.placeholder(activity, Color.rgb(46, 125, 50), listener::onADClicked);
            activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            StandIn.post(() -> {
                if (closed) return;
                close();
                listener.onADDismissed();
            }, COUNTDOWN_MILLIS);
        }, 0);
    }

    public void close() {
        closed = true;
        StandIn.remove(adView);
    }
}
