/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.ad.model;

import com.vivo.mobilead.unified.base.VivoAdError;

public class AdError extends VivoAdError {
    public String getErrorMsg() {
        return getMsg();
    }
}
