/*
 * Loads and shows a full-screen interstitial ad, as video or image according to useVideo, and
 * reports show, close and failure to the JavaScript side through DeviceUtils.sendJSMessage.
 * initInterstitial must run first: it stores the context, builds both parameter sets and starts
 * the first load. isReady, showOnReady and vivoInterstitialAd hold the shared state, and a show
 * requested before the ad is ready sets showOnReady so that onAdReady shows it. A close clears
 * isReady and starts the next load, while a failure drops the ad object so that the next show
 * starts a new load.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.javascript.DeviceUtils;
import org.cocos2dx.javascript.SDKWrapper;

public class InterstitialAd {
    private static final String TAG = "wrapper";
    private Context context;

    private String videoPosId = "YOUR_INTERSTITIAL_POS_ID";
    private String imagePosId = "YOUR_INTERSTITIAL_POS_ID";
    private AdParams videoAdParams;
    private AdParams imageAdParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    // 是否加载完成
    private boolean isReady = false;

    // 准备好就显示
    private boolean showOnReady = false;

    // 控制显示视频还是图片
    private boolean useVideo = true;

    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.i(TAG, "interstitial onAdReady");
            showTip("广告加载成功");
            // Set only here; a close or a failure clears it again.
            isReady = true;

            // The flag is cleared before showing, so one pending request leads to one show.
            if (showOnReady) {
                showOnReady = false;
                showInterstitial();
            }

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "interstitial onAdFailed:" + vivoAdError.toString());
            showTip("广告加载失败:" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
            isReady = false;
            // 发送失败事件
            DeviceUtils.sendJSMessage("interstitial", "fail");

            // With the ad dropped, the not-ready branch of showVideoAd or showImageAd starts a new
            // load instead of waiting for this one.
            vivoInterstitialAd = null;
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "interstitial onAdClick");
            showTip("广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "interstitial onAdShow");
            showTip("广告展示成功");

            // 发送展示事件
            DeviceUtils.sendJSMessage("interstitial", "show");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "interstitial onAdClose");
            showTip("广告被关闭");

            isReady = false;

            // 发送关闭事件
            DeviceUtils.sendJSMessage("interstitial", "close");

            // Starts loading the next ad right after a close, so one is loading or ready by the
            // next show.
            loadInterstitial();
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "interstitial onVideoStart");
            showTip("开始播放视频广告");
            // 发送展示事件
            DeviceUtils.sendJSMessage("interstitial", "show");

        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "interstitial onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "interstitial onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "interstitial onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
            showTip("视频播放错误");
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "interstitial onVideoCompletion");
            showTip("视频播放完成");
        }
    };
    /**
     * The stored context must be an Activity, since every load and the video show cast it.
     */
    public void initInterstitial() {
        context = SDKWrapper.getInstance().getContext();
        // Parameters must exist before the load below, which passes them to the ad constructor.
        initParams();
        loadInterstitial();
    }

    private void loadInterstitial() {
        // useVideo is private and is assigned only at its declaration, so with the shown code
        // every load takes the video path.
        if (useVideo) {
            loadVideoAd();
        } else {
            loadImageAd();
        }
    }
    /**
     * If not ready, this starts a load, unless one is under way, and defers the show to onAdReady
     * instead of failing.
     */
    public void showInterstitial() {
        Log.d(TAG, "vivo showInterstitial");
        if (useVideo) {
            showVideoAd();
        } else {
            showImageAd();
        }
    }

    private void initParams() {
        AdParams.Builder videoBuilder = new AdParams.Builder(videoPosId);
        BackUrlInfo videoBackUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "video");
        videoBuilder.setBackUrlInfo(videoBackUrlInfo);
        videoAdParams = videoBuilder.build();

        AdParams.Builder imageBuilder = new AdParams.Builder(imagePosId);
        BackUrlInfo imageBackUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "image");
        imageBuilder.setBackUrlInfo(imageBackUrlInfo);
        imageAdParams = imageBuilder.build();
    }

    private void loadVideoAd() {
        Log.i(TAG, "interstitial loadVideo");
        // Each load builds a new ad object in place of the old one; the media listener is attached
        // before loading so that video start and completion are reported.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) context, adListener, videoAdParams);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();

    }

    private void loadImageAd() {
        Log.i(TAG, "interstitial loadImage");
        vivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) context, adListener, imageAdParams);
        vivoInterstitialAd.loadAd();
    }
    private void showVideoAd() {
        if (isReady) {
            Log.i(TAG, "vivo showVideoAd()");
            if (vivoInterstitialAd != null)
                vivoInterstitialAd.showVideoAd((Activity) context);
            else {
                // A missing ad object is handled like a not-ready ad: load again and show from
                // onAdReady.
                showOnReady = true;
                loadInterstitial();
            }
        } else {
            Log.i(TAG, "interstitial video 未加载");
            showOnReady = true;
            // An ad that is there but not ready is still loading; its onAdReady shows it.
            if (vivoInterstitialAd == null) loadInterstitial();
        }
    }

    private void showImageAd() {
        if (isReady) {
            Log.i(TAG, "vivo showImageAd()");
            if (vivoInterstitialAd != null)
                vivoInterstitialAd.showAd();
            else {
                showOnReady = true;
                loadInterstitial();
            }
        } else {
            Log.i(TAG, "interstitial image 未加载");
            // Same rule as the video path: if an ad object exists it is still loading, and its
            // onAdReady will show it.
            showOnReady = true;
            if (vivoInterstitialAd == null) loadInterstitial();
        }
    }

    protected void showTip(final String str) {
        DeviceUtils.showTip(str);
    }
}
