/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.StandIn;

public interface UnifiedVivoInterstitialAdListener extends StandIn.Listener {
}
