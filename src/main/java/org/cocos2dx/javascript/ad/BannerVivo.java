/*
 * Shows a bottom banner through the unified banner API, loading it asynchronously and attaching
 * the view once the SDK reports it ready. initBanner builds the parameters and starts a load.
 * onAdReady inflates the banner layout once, adds it to the activity, and later swaps new views
 * into it. onAdFailed schedules a fresh ad on the main thread after a delay that grows by one
 * second per failure, up to ten. isShowBanner keeps the caller's last show or hide, so a view that
 * arrives later starts out hidden if no show was asked.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.easyfun.djlwk.vivo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.cocos2dx.javascript.DeviceUtils;
import org.cocos2dx.javascript.SDKWrapper;

public class BannerVivo {
    private static final String TAG = "wrapper";
    private AdParams adParams;
    private Context context;
    private UnifiedVivoBannerAd vivoBannerAd;
    private View bannerView;
    /**
     * Refresh period in seconds handed to the ad parameters built in initParams.
     */
    private int refreshInterval = 15;
    /**
     * Last visibility the caller asked for; onAdReady reads it because the view can arrive after
     * showBanner or hideBanner was called.
     */
    private boolean isShowBanner = false;

    /**
     * Retry delay in milliseconds, not reset anywhere here; successive failures wait 1000, 2000,
     * and so on up to 10000, then 10000 each time after that.
     */
    private int delayTime = 1000;
    private UnifiedVivoBannerAdListener vivoBannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "banner onAdShow");
            showTip("广告展示了");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "banner onAdFailed: " + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
            showTip("广告加载失败：" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());

            // 失败后延迟重新加载banner，每次失败延迟增加1秒，最多10秒

            Runnable task = new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "banner 刷新");
                    context = SDKWrapper.getInstance().getContext();
                    Activity activity = (Activity) context;
                    // The failed ad is destroyed and a new one is built with the same params and
                    // this same listener, so the retry's result comes back here too.
                    if (vivoBannerAd != null) vivoBannerAd.destroy();
                    vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, vivoBannerAdListener);
                    vivoBannerAd.loadAd();
                }
            };
            // Runs on the UI thread, where the ad and its view are used.
            new Handler(Looper.getMainLooper()).postDelayed(task, delayTime);
            // The delay is raised after posting, so the task just posted still uses the old value;
            // for example, the first failure waits 1000 ms and leaves 2000 for the next.
            if (delayTime < 10000) {
                delayTime += 1000;
            }
        }

        @Override
        public void onAdReady(View view) {
            Log.i(TAG, "banner onAdReady");
            showTip("广告准备好了");
            // Without a view there is nothing to attach, and any earlier view stays in place.
            if (view == null) {
                return;
            }
            RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The container is attached with the first ready view; a new view from a later ad (a
            // retry's) takes the old one's place in it.
            if (bannerView == null) {
                context = SDKWrapper.getInstance().getContext();
                Activity activity = (Activity) context;
                View bannerRootView = LayoutInflater.from(context).inflate(R.layout.banner, null);
                RelativeLayout bannerContainer = bannerRootView.findViewById(R.id.ad_container);
                bannerContainer.addView(view, adLayoutParams);
                ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.addContentView(bannerRootView, layoutParam);
                bannerView = bannerRootView;
                // A view that becomes ready before any showBanner call is attached but kept
                // hidden.
                if (!isShowBanner) {
                    hideBanner();
                }
            } else if (view.getParent() == null) {
                // Only a view that has no parent is moved in; the container is cleared first so
                // that just one ad view is shown.
                RelativeLayout bannerContainer = bannerView.findViewById(R.id.ad_container);
                bannerContainer.removeAllViews();
                bannerContainer.addView(view, adLayoutParams);
            }



        }

        @Override
        public void onAdClick() {
            // 点击事件
            showTip("banner 广告被点击了");
        }

        @Override
        public void onAdClose() {
            showTip("banner 广告关闭了");
        }
    };
    public void showBanner() {
        // Ignored until initBanner has created an ad. After that the request is stored even if no
        // view is attached yet, and onAdReady honours it.
        if (vivoBannerAd == null) return;
        isShowBanner = true;
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner() {
        // Clears the stored request even before a view exists, so a view that arrives later is
        // hidden.
        isShowBanner = false;
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }


    private void initParams() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_BANNER_POS_ID");
        builder.setRefreshIntervalSeconds(refreshInterval);
        adParams = builder.build();
    }
    public void initBanner() {
        initParams();
        context = SDKWrapper.getInstance().getContext();
        Activity activity = (Activity) context;
        // Calling initBanner again destroys the previous ad before replacing it.
        if (vivoBannerAd != null) vivoBannerAd.destroy();
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, vivoBannerAdListener);
        vivoBannerAd.loadAd();
    }
    protected void showTip(final String str) {
        DeviceUtils.showTip(str);
    }
}
