/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.StandIn;

public interface UnifiedVivoRewardVideoAdListener extends StandIn.Listener {
}
