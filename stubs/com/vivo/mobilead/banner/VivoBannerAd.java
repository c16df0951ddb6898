/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** The older banner: its purple placeholder view is there at once when filled, null otherwise. */
public class VivoBannerAd {
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        boolean filled = StandIn.isFill();
        adView = filled ? StandIn.placeholder(activity, Color.rgb(106, 27, 154), listener::onAdClick) : null;
        StandIn.post(() -> {
            if (filled) {
                listener.onAdReady();
                listener.onAdShow();
            } else {
                listener.onAdFailed(new VivoAdError());
            }
        }, 0);
    }

    public View getAdView() {
        return adView;
    }
}
