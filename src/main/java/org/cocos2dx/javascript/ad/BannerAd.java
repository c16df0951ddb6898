/*
 * Puts a banner ad at the bottom of the current activity using the older banner API of the ad SDK.
 * initBanner must run first. It builds the parameters with a 15-second refresh and creates the ad
 * against the activity from SDKWrapper. If the SDK returns a view at once, it wraps that view in
 * the inflated banner layout and adds the layout over the activity's content. showBanner and
 * hideBanner then only toggle that layout's visibility, while the listener logs events and shows a
 * tip on failure or readiness.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.easyfun.djlwk.vivo.R;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

import org.cocos2dx.javascript.DeviceUtils;
import org.cocos2dx.javascript.SDKWrapper;

public class BannerAd {
    private static final String TAG = "wrapper";
    private BannerAdParams adParams;
    private Context context;
    private VivoBannerAd vivoBannerAd;
    private ViewGroup bannerView;

    /**
     * Seconds between automatic banner refreshes; it is read only in initParams, so a change takes
     * effect only when initBanner runs again.
     */
    private int refreshInterval = 15;

    private IAdListener adListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow: Bottom");
        }

        @Override
        public void onAdFailed(final VivoAdError vivoAdError) {
            Log.d(TAG, "reason: Bottom" + vivoAdError);
            showTip(vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            showTip("Banner准备就绪");
            Log.d(TAG, "onAdReady: Bottom");
        }

        @Override
        public void onAdClick() {

            Log.d(TAG, "onAdClick: Bottom");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed: Bottom");
        }


    };

    /**
     * Does nothing before initBanner; if the SDK gave no view, bannerView stays null and this is a
     * no-op too.
     */
    public void showBanner() {
        if (vivoBannerAd == null)
            return;
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner() {
        if (bannerView != null) {
            // GONE rather than INVISIBLE, so the hidden layout takes no space in the activity.
            bannerView.setVisibility(View.GONE);
        }
    }

    private void initParams() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POS_ID");
        builder.setRefreshIntervalSeconds(refreshInterval);
        BackUrlInfo backUrlInfo = new BackUrlInfo("", "我是Banner的 btn_Name");
        builder.setBackUrlInfo(backUrlInfo);
        adParams = builder.build();
    }
    public void initBanner() {
        initParams();
        // The context must be an Activity, because both the ad constructor and addContentView need
        // one; any other context makes this cast throw.
        context = SDKWrapper.getInstance().getContext();
        Activity activity = (Activity) context;
        vivoBannerAd = new VivoBannerAd(activity, adParams, adListener);
        // The view may be null here, in which case nothing is attached and both show and hide stay
        // no-ops for this ad.
        View adView = vivoBannerAd.getAdView();
        if (adView != null) {
            RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Inflated without a parent, so its size comes from the params given to addContentView
            // below.
            ViewGroup bannerRootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.banner, null);
            RelativeLayout bannerContainer = bannerRootView.findViewById(R.id.ad_container);
            bannerContainer.addView(adView, adLayoutParams);
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.addContentView(bannerRootView, param);
            bannerView = bannerRootView;
        }


    }
    protected void showTip(final String str) {
        DeviceUtils.showTip(str);
    }
}
