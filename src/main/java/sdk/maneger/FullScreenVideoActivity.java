/*
 * Loads and plays full-screen video ads through the ad SDK on top of the Unity activity.
 * initFullScreenVideo sizes the request to the display, stores a new SDK object in a static field
 * and preloads. Its listener plays the video once loading finishes and clears the field on error.
 * showFullScreenVideo plays the stored object and clears it, or starts a fresh load when nothing
 * is stored. The Activity subclass does nothing beyond super.onCreate.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.AW.FillBlock.UnityPlayerActivity;
import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;

import utils.Constans;
import utils.LogUtils;

public class FullScreenVideoActivity  extends AppCompatActivity {
    public static DoNewsAdNative doNewsAdNative ;
    private Button btn_preload;
    private Button btn_show;
    private static final String TAG = "InformationActivity";
    public static Activity   activity;
    public static int widthPixels ;
    public static int heightPixels ;
    public static DoNewsAD doNewsAD ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public static void showFullScreenVideo(){
        // Clearing the field after showing means a stored object plays once through this path.
        // With nothing stored, the call falls back to loading, which then plays through
        // onVideoLoad.
        if (doNewsAdNative!=null){
            doNewsAdNative.showFullScreenVideo();
            doNewsAdNative = null;
        }else{
            FullScreenVideoActivity.initFullScreenVideo();
        }

    }

    /**
     * The screen size in pixels is passed as the ad size. The static field is replaced before
     * preloading starts, so showFullScreenVideo acts on the newest request, while each load's
     * onVideoLoad plays its own instance.
     */
    public static void initFullScreenVideo(){
        // UnityPlayerActivity.activity must be set; the size comes from its default display.
        activity = UnityPlayerActivity.activity;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;

        doNewsAD = new DoNewsAD.Builder().setPositionid(Constans.CSJ_VIDEO_POSITION_ID)
                .setOrientation(2)
                .setExpressViewHeight(heightPixels)
                .setExpressViewWidth(widthPixels)
                .build();
        // adNative captures this call's instance for the listener, while the static field may
        // later be replaced or set to null.
        final DoNewsAdNative adNative = doNewsAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        adNative.preLoadFullScreenVideoAd( activity,doNewsAD, new DoNewsAdNative.FullSreenVideoListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.d(TAG, "全屏视频错误信息：" + message);
                // With the field null, a later showFullScreenVideo starts a new load instead of
                // showing anything.
                doNewsAdNative = null;
            }

            @Override
            public void onVideoLoad() {
                LogUtils.d(TAG, "全屏视频onVideoLoad 数据加载成功：");
                // Playback starts as soon as loading finishes, so callers of initFullScreenVideo
                // never need showFullScreenVideo. The instance that loaded is the one shown, even
                // if another init has replaced the static field meanwhile.
                adNative.showFullScreenVideo();

            }

            @Override
            public void onVideoCached() {
                LogUtils.d(TAG, "全屏视频onVideoLoad 视频缓存成功：");
            }

            @Override
            public void onAdShow() {
                LogUtils.d(TAG, "全屏视频onAdShow 开始展示：");

            }

            @Override
            public void onAdClick() {
                LogUtils.d(TAG, "全屏视频onAdClick 点击：");

            }

            @Override
            public void onAdClose() {
                LogUtils.d(TAG, "全屏视频onAdClose 关闭：");

            }

            @Override
            public void onVideoComplete() {
                LogUtils.d(TAG, "全屏视频onVideoComplete 播放完成：");

            }

            @Override
            public void onSkippedVideo() {
                LogUtils.d(TAG, "全屏视频onSkippedVideo 跳过：");

            }
        });
    }
}
