/*
 * Loads and shows a rewarded video ad and reports the outcome to the game through
 * AdManager.onVideoClose and DeviceUtils.sendJSMessage. isReward is set only when the video plays
 * to completion and is passed on close, so closing early gives no reward. A failed load is
 * reported at once as a close with no reward. isReady, isLoading and showOnReady let showVideo be
 * called at any time: before the ad is ready, it starts a load or waits for the current one and
 * shows from onAdReady. A shown ad is spent, so every later show goes through a new load.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.DeviceUtils;
import org.cocos2dx.javascript.SDKWrapper;

public class RewardVideo {
    private static final String TAG = "wrapper";
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Whether the current playback earned the reward; set on completion, read and cleared on
     * close.
     */
    private boolean isReward = false;

    private boolean isReady = false;

    private boolean showOnReady = false;

    /**
     * Set from a load's start to its answer, so that a show asked meanwhile waits for that load.
     */
    private boolean isLoading = false;
    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.i(TAG, "rewardvideo onAdReady");
            showTip("激励视频广告加载成功");
            // 发送事件
            DeviceUtils.sendJSMessage("video", "load");

            isReady = true;
            // The load is over, so a later not-ready show may start another one.
            isLoading = false;

            // A show requested during the load is carried out now.
            if (showOnReady) {
                showOnReady = false;
                showVideo();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "--rewardvideo onAdFailed:" + vivoAdError.toString());

            // 直接告诉js，已经关闭了（加载失败的话，没有激励）
            AdManager.onVideoClose(false, true);

            isReady = false;
            // Clearing isLoading lets the next showVideo start a fresh load after this failure.
            isLoading = false;

            DeviceUtils.sendJSMessage("video", "error");
        }


        @Override
        public void onAdClick() {
            Log.i(TAG, "rewardvideo onAdClick");
            showTip("激励视频广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "rewardvideo onAdShow");
            showTip("激励视频广告展示成功");

            // 发送事件
            DeviceUtils.sendJSMessage("video", "show");

        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "rewardvideo onAdClose");
            showTip("激励视频广告被关闭");

            // 回调js
            AdManager.onVideoClose(isReward, false);

            // Reset after reporting, so the next ad starts with no reward.
            isReward = false;
            isReady = false;
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "rv onVideoStart");
            showTip("开始播放视频广告");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "rv onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "rv onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "rv onVideoError:" + vivoAdError.toString());
            showTip("视频播放错误");
        }

        @Override
        public void onVideoCompletion() {

            Log.i(TAG, "rv onVideoCompletion");
            showTip("视频播放完成");
            // Only playing to the end earns the reward; onAdClose passes this flag on.
            isReward = true;
        }
    };

    public void initVideo() {
        loadVideo();
    }

    /**
     * Each load builds fresh parameters and a new ad object, using the activity that SDKWrapper
     * holds at that moment.
     */
    private void loadVideo() {

        AdParams.Builder builder = new AdParams.Builder("YOUR_REWARD_VIDEO_POS_ID");
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "test");
        Activity rewardActivity = (Activity) SDKWrapper.getInstance().getContext();
        builder.setBackUrlInfo(backUrlInfo);
        AdParams params = builder.build();

        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(rewardActivity, params, adListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        // Set before loadAd so that a show requested during the load waits for it instead of
        // starting another.
        isLoading = true;
        vivoRewardVideoAd.loadAd();
    }

    public void showVideo() {
        // Not ready: load, unless a load is under way, and show from onAdReady when it arrives.
        if (!isReady) {
            Log.i(TAG, "rv 未加载，尝试加载");
            showOnReady = true;
            if (!isLoading) loadVideo();
            return;
        }
        if (vivoRewardVideoAd != null) {
            // Both flags are cleared before showing, so this ad cannot be shown twice and only
            // this playback's completion can grant the reward.
            isReward = false;
            isReady = false;
            vivoRewardVideoAd.showAd((Activity) SDKWrapper.getInstance().getContext());
        }
    }
    protected void showTip(final String str) {
        DeviceUtils.showTip(str);
    }
}
