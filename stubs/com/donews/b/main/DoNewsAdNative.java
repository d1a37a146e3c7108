// Stand-in for the DoNews ad SDK, which is not served here: an ad service is not rebuilt.
// Each request with a position id is filled by a blank ad and its listener is called in the
// order a fill goes; a request with an empty position id fails through the error callback.
package com.donews.b.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.donews.b.main.info.DoNewsAD;

public class DoNewsAdNative {

    private static final String NO_POSITION = "no position id";
    private static int rewardCount;
    private FullSreenVideoListener loadedVideo;

    public interface SplashListener {
        void onShow();
        void onADDismissed();
        void onNoAD(String message);
        void onClicked();
        void onPresent();
        void extendExtra(String s);
    }

    public interface DoNewsBannerADListener {
        void onADClicked();
        void onADExposure();
        void onRenderSuccess(View view);
        void onAdError(String err);
        void showAd();
        void onADClosed();
    }

    public interface DonewsInterstitialADListener {
        void onAdError(String err);
        void showAd();
        void onADExposure();
        void onADClosed();
        void onADClicked();
    }

    public interface FullSreenVideoListener {
        void onError(int code, String message);
        void onVideoLoad();
        void onVideoCached();
        void onAdShow();
        void onAdClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
        void onRewardVerify(boolean verified);
    }

    private static boolean empty(DoNewsAD ad) {
        return ad.positionid == null || ad.positionid.isEmpty();
    }

    private static View fill(Activity activity, ViewGroup container, int width, int height) {
        View blank = new View(activity);
        container.removeAllViews();
        container.addView(blank, new ViewGroup.LayoutParams(width, height));
        return blank;
    }

    public void onCreateAdSplash(Activity activity, DoNewsAD ad, SplashListener listener) {
        if (empty(ad)) {
            listener.onNoAD(NO_POSITION);
            return;
        }
        fill(activity, ad.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onPresent();
        listener.onShow();
        listener.onADDismissed();
    }

    public void onCreateBanner(Activity activity, DoNewsAD ad, final DoNewsBannerADListener listener) {
        if (empty(ad)) {
            listener.onAdError(NO_POSITION);
            return;
        }
        View banner = fill(activity, ad.view, (int) ad.expressViewWidth, (int) ad.expressViewHeight);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClosed();
            }
        });
        listener.onRenderSuccess(banner);
        listener.showAd();
        listener.onADExposure();
    }

    public void onCreateInterstitial(Activity activity, DoNewsAD ad, DonewsInterstitialADListener listener) {
        if (empty(ad)) {
            listener.onAdError(NO_POSITION);
            return;
        }
        listener.showAd();
        listener.onADExposure();
    }

    public void preLoadFullScreenVideoAd(Activity activity, DoNewsAD ad, FullSreenVideoListener listener) {
        if (empty(ad)) {
            listener.onError(-1, NO_POSITION);
            return;
        }
        loadedVideo = listener;
        listener.onVideoLoad();
        listener.onVideoCached();
    }

    /** Plays the loaded video once; does nothing when none is loaded. */
    public void showFullScreenVideo() {
        FullSreenVideoListener listener = loadedVideo;
        if (listener == null) {
            return;
        }
        loadedVideo = null;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }

    public void onCreateRewardAd(Activity activity, DoNewsAD ad, RewardVideoAdListener listener) {
        if (empty(ad)) {
            listener.onError(-1, NO_POSITION);
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        DNSDK.getInstance().rewardVideoVerify = ad.positionid + "-" + (++rewardCount);
        listener.onRewardVerify(true);
        listener.onAdClose();
    }
}
