/* Stand-in for the vivo ad SDK, which no registry reached here serves; see README. */
package com.vivo.mobilead;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** What the stand-in's ads share: the fill switch, the main looper and the placeholder view. */
public class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean fill = true;

    /** Only tests call this: with fill off every load answers with a no-ad error. */
    public static void setFill(boolean on) {
        fill = on;
    }

    public static boolean isFill() {
        return fill;
    }

    public static void post(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    /** A solid block with the word AD; a click on it runs onClick. */
    public static View placeholder(Activity activity, int color, Runnable onClick) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight(150);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** The listener shape that the interstitial and the reward video share. */
    public interface Listener {
        void onAdReady();
        void onAdFailed(VivoAdError error);
        void onAdClick();
        void onAdShow();
        void onAdClose();
    }

    /** A full-screen ad: a load answers ready or no ad; a show of a ready ad plays through to close. */
    public static class FullScreenAd {
        private final Listener listener;
        private MediaListener mediaListener;
        private boolean loaded;

        protected FullScreenAd(Listener listener) {
            this.listener = listener;
        }

        public void setMediaListener(MediaListener mediaListener) {
            this.mediaListener = mediaListener;
        }

        protected void load() {
            boolean filled = fill;
            post(() -> {
                loaded = filled;
                if (filled) listener.onAdReady();
                else listener.onAdFailed(new VivoAdError());
            }, 0);
        }

        protected void show() {
            if (!loaded) return;
            post(() -> {
                listener.onAdShow();
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                    mediaListener.onVideoCompletion();
                }
                listener.onAdClose();
            }, 0);
        }
    }
}
