/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** A load answers with a blue placeholder banner, or with no ad; nothing answers once destroyed. */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        boolean filled = StandIn.isFill();
        StandIn.post(() -> {
            if (destroyed) return;
            if (filled) {
                listener.onAdReady(StandIn.placeholder(activity, Color.rgb(21, 101, 192), listener::onAdClick));
                listener.onAdShow();
            } else {
                listener.onAdFailed(new VivoAdError());
            }
        }, 0);
    }

    public void destroy() {
        destroyed = true;
    }
}
