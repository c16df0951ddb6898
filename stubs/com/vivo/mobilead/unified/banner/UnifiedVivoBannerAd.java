/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * A load answers with a new blue placeholder banner, or with no ad, and loads again after the
 * refresh interval; once destroyed nothing answers and the last banner leaves its parent.
 */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private final int refreshSeconds;
    private View view;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        refreshSeconds = params.getRefreshIntervalSeconds();
    }

    public void loadAd() {
        boolean filled = StandIn.isFill();
        StandIn.post(() -> {
            if (destroyed) return;
            if (filled) {
                view = StandIn.placeholder(activity, Color.rgb(21, 101, 192), listener::onAdClick);
                listener.onAdReady(view);
                listener.onAdShow();
            } else {
                listener.onAdFailed(new VivoAdError());
            }
            if (refreshSeconds > 0) StandIn.post(this::loadAd, refreshSeconds * 1000L);
        }, 0);
    }

    public void destroy() {
        destroyed = true;
        StandIn.remove(view);
    }
}
