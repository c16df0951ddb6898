/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public void setRefreshIntervalSeconds(int seconds) {
        }

        public void setBackUrlInfo(BackUrlInfo info) {
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
