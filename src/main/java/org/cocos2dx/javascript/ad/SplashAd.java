/*
 * Runs a splash ad as its own activity and finishes that activity when the game may continue.
 * onCreate and startSplash both build the parameters, including a 3000 ms fetch timeout, and load
 * the ad with the shared listener. The listener finishes on dismissal or when there is no ad. A
 * click sets clicked, finishes after 200 ms if the activity has not been paused by then, and
 * otherwise leaves finishing to onResume on return; next() skips finishing on dismissal once a
 * click has happened.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.cocos2dx.javascript.DeviceUtils;
import org.cocos2dx.javascript.SDKWrapper;

public class SplashAd extends Activity {

    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    /**
     * Set on a click; from then on, onResume finishes the activity and next() does nothing.
     */
    public boolean clicked = false;
    /**
     * Set in onPause and never cleared, so once paused, the delayed click task never finishes the
     * activity and onResume does instead.
     */
    public boolean paused = false;

    /**
     * Bound to the looper of the thread that creates the activity, where the delayed click task
     * runs.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initParams();

        // This activity itself hosts the splash.
        loadAd(this, mSplashAdListener);
    }
    /**
     * Loads the splash into the activity from SDKWrapper rather than this one; initParams runs
     * first because loadAd builds from the builder.
     */
    public void startSplash() {
        Context context = SDKWrapper.getInstance().getContext();
        initParams();

        loadAd((Activity) context, mSplashAdListener);
    }
    protected void initParams() {
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POS_ID");

        builder.setFetchTimeout(3000);
        builder.setAppTitle("神奇矿山");
        builder.setAppDesc("娱乐休闲首选游戏");

        // The back link carries this app's package name so it can point back to the app.
        String uri = "vivobrowser://browser.vivo.com?i=" + DeviceUtils.getPackageName();
        BackUrlInfo info = new BackUrlInfo(uri, "download");

        builder.setBackUrlInfo(info);
        builder.setSplashOrientation(1);
    }

    protected void loadAd(Activity splashActivity, SplashAdListener mSplashAdListener) {
        vivoSplashAd = new VivoSplashAd(splashActivity, mSplashAdListener, builder.build());
        vivoSplashAd.loadAd();
        Log.d("wrapper", "splash loadAd");
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {

        @Override
        public void onADDismissed() {
            Log.d("wrapper", "splash onADDismissed");
            showTip("splash 广告消失");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.d("wrapper", "splash onNoAD:" + error.getErrorMsg());
            showTip("splash 没有广告：" + error.toString());
            // The ad is closed before leaving, because no ad will be shown.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            Log.d("wrapper", "splash onADPresent");
            showTip("splash 广告展示成功");
        }

        @Override
        public void onADClicked() {
            Log.d("wrapper", "splash onADClicked");
            showTip("splash 广告被点击");
            // Set before the delayed task, so whichever of that task or onResume runs first finds
            // it.
            clicked = true;
            // 广告被点击时，延迟200ms后，继续进入游戏
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 如果已经暂停了，就不做什么了
                    if (!paused) {
                        toNextActivity();
                    }
                }
            }, 200);

        }
    };

    /**
     *  广告消失后调用，说明可以进入游戏了
     */
    private void next() {
        if (!clicked) { // 没有被点击(正常倒计时结束),才执行下一个activity。否则会在onResume里面进入下一个activity
            toNextActivity();
        }
    }

    private void toNextActivity() {
        Log.d("wrapper", "splash toNextActivity");
        finish();
    }


    @Override
    public void onPause() {

        super.onPause();

        paused = true;
    } // end of onPause

    @Override
    public void onResume() {
        super.onResume();

        // 如果，广告被点击过，发现回来了，进入下一个activity

        if (clicked) {
            // After a click, coming back here finishes at once; without a click, resume does
            // nothing and the ad callbacks decide.
            toNextActivity();
        }
    }

    protected void showTip(final String str) {
        DeviceUtils.showTip(str);
    }
}
