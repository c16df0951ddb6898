package org.cocos2dx.javascript.ad;

import android.app.Activity;

import org.cocos2dx.javascript.DeviceUtils;
import org.cocos2dx.javascript.SDKWrapper;

/**
 * The ad calls the game's JavaScript makes; the engine calls from its own thread, so each runs on
 * the game Activity's UI thread.
 */
public class AdManager {
    private static BannerVivo bannerAd;
    private static InterstitialAd interstitialAd;
    private static RewardVideo rewardVideo;

    private static void runOnUiThread(Runnable action) {
        ((Activity) SDKWrapper.getInstance().getContext()).runOnUiThread(action);
    }

    public static void init() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd = new BannerVivo();
                interstitialAd = new InterstitialAd();
                rewardVideo = new RewardVideo();
                bannerAd.initBanner();
                interstitialAd.initInterstitial();
                rewardVideo.initVideo();
            }
        });
    }

    public static void showBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.showBanner();
            }
        });
    }

    public static void hideBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.hideBanner();
            }
        });
    }

    public static void showInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.showInterstitial();
            }
        });
    }

    public static void showVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideo.showVideo();
            }
        });
    }

    public static void showSplash() {
        runOnUiThread(new Runnable() {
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
        DeviceUtils.sendJSMessage("videoClose", "{\"isReward\":" + isReward + ",\"isError\":" + isError + "}");
    }
}
