/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoRewardVideoAd extends StandIn.FullScreenAd {
    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(listener);
    }

    public void loadAd() {
        load();
    }

    public void showAd(Activity activity) {
        show();
    }
}
