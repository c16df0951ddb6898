package org.cocos2dx.javascript.ad;

import org.cocos2dx.javascript.DeviceUtils;

/**
 * The ad calls the game's JavaScript makes; the engine calls from its own thread, so each runs on
 * the game Activity's UI thread.
 */
public class AdManager {
    private static BannerVivo bannerVivo;
    private static InterstitialAd interstitialAd;
    private static RewardVideo rewardVideo;

    public static void init() {
        // The fields stay null until this Runnable runs, so init must be posted before any show
        // call; later posts queue behind it in order. Each call replaces all three wrappers.
        DeviceUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerVivo = new BannerVivo();
                interstitialAd = new InterstitialAd();
                rewardVideo = new RewardVideo();
                bannerVivo.initBanner();
                interstitialAd.initInterstitial();
                rewardVideo.initVideo();
            }
        });
    }

    public static void showBanner() {
        DeviceUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerVivo.showBanner();
            }
        });
    }

    public static void hideBanner() {
        DeviceUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerVivo.hideBanner();
            }
        });
    }

    public static void showInterstitial() {
        DeviceUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.showInterstitial();
            }
        });
    }

    public static void showVideo() {
        DeviceUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideo.showVideo();
            }
        });
    }

    public static void showSplash() {
        DeviceUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new SplashAd().startSplash();
            }
        });
    }

    /**
     * Tells the game that the reward video closed, whether it earned the reward and whether it
     * closed on an error.
     */
    public static void onVideoClose(boolean isReward, boolean isError) {
        // Unlike the other calls, this stays on the caller's thread. Example: (true, false) sends
        // videoClose with {"isReward":true,"isError":false}.
        DeviceUtils.sendJSMessage("videoClose", "{\"isReward\":" + isReward + ",\"isError\":" + isError + "}");
    }
}
