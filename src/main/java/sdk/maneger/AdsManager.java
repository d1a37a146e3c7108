/*
 * Connects the Unity game to the ad classes in this package. adsInit stores the Unity activity as
 * the shared context and builds the message handler. It also schedules a single banner after 15 s
 * and the first step of a repeating full-screen/interstitial cycle after 70 s. The game calls
 * sendAds with an ADS_TYPE ordinal; sendAds records the type and index, and JniAdsHandler maps
 * msg.what back to the enum and calls the matching method. Because context and handler start null,
 * adsInit must run before sendAds or any method that starts an intent. The four native methods are
 * implemented in native code.
 */
package sdk.maneger;

import SwitchesNetWork.NetWorkHandler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.AW.FillBlock.UnityPlayerActivity;

import java.lang.ref.WeakReference;

public class AdsManager {

    /**
     * Set only by adsInit, which takes it from UnityPlayerActivity.activity; intents started from
     * this class go through it.
     */
    public static Context context;
    public static Handler handler;
    public static int isShowChap = 0;
    public static int showFullVieo = 0;
    public static int showbanner = 0;
    public static boolean isShowBanner = true;
    /**
     * Read and flipped by oppenADS_JSfullVideo. Starting at false makes the first cycle show an
     * interstitial, not a video.
     */
    public static boolean isShowVideo = false;
    /**
     * Cool-down flag shared by getTimejg and getTime; true means no 90 s window is running.
     */
    public static boolean timeover = true;
    public static boolean IsShowVideo = true;
    public static int SendTime = 100;
    public static int showCtrFullSeensVideo = 0;
    public static boolean showCtrRewardVideo = false;



    public static native void setAdsSwitch(int adsType, int switchIndex, boolean b);
    public static native void setNativeAdsPos(int switchIndex, int adsPos);
    public static native void doAdsCallback(int adsType, int index, boolean play_state);
    public static native void setCPSwitchValue(String params);
    public static void adsInit() {
        context = UnityPlayerActivity.activity;
        // Handler() binds to the calling thread's Looper, so sendAds messages are handled on the
        // thread that ran adsInit. That thread must have a Looper, or the constructor throws.
        handler = new JniAdsHandler((UnityPlayerActivity) context);
        // This first post starts the 70 s cycle; after that, oppenADS_JSfullVideo reposts itself.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenADS_JSfullVideo();

            }
        }, 70000);

        // One-shot: this is the only banner request scheduled by adsInit.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenBanner();
            }
        }, 15000);

    }



    public static void oppenADS_JSfullVideoshow(){

    }

    public static void oppenADS_NATIVE(){

    }
    public static void getGameDataFromNetService(){
        // Each call creates and starts a new NetWorkHandler.
        new NetWorkHandler().start();
    }

    public static void oppenADS_NATIVEBig(){

    }
    public static void oppenADS_NATIVEsmall(){

    }

    public static void oppenBanner(){
        Log.e("oppenBanner","1");
        // Each call requests a new banner into the container that BannerActivity reuses.
        BannerActivity.showBanner();
    }
    public static void oppenCLOSE_BANNER(){
        Log.e("oppenCLOSE_BANNER","1");
    }
    public static void oppenADS_PLAQUE(){
        Log.e("oppenADS_PLAQUE","1");
    }

    public static void oppenADS_VIDEO(){
            Log.e("oppenADS_VIDEO2222222","1");
            RewardVideoActivity.initRewardVideoAd();
    }

    /**
     * initFullScreenVideo both loads and plays, so this one call is enough to put a video on
     * screen.
     */
    public static void oppenADS_Full_VIDEO(){
        Log.e("oppenADS_VIDEO111111","1");
        FullScreenVideoActivity.initFullScreenVideo();
        showFullVieo++;
    }

    public static void oppenADS_CLOSE_NATIVE(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The URI is fixed. If no installed app handles this scheme, nothing opens and the
        // ActivityNotFoundException is printed.
        Uri contentUrl = Uri.parse("tbopen://m.taobao.com/tbopen/index.html?source=auto&action=ali.open.nav&module=h5&bootImage=0&spm=2014.ugdhh.2200606446343.219402-10614-32768&bc_fl_src=growth_dhh_2200606446343_219402-10614-32768&materialid=219402&h5Url=https%3A%2F%2Fh5.m.taobao.com%2Fbcec%2Fdahanghai-jump.html%3Fspm%3D2014.ugdhh.2200606446343.219402-10614-32768%26bc_fl_src%3Dgrowth_dhh_2200606446343_219402-10614-32768");
        intent.setData(contentUrl);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    // Alternates between a full-screen video and an interstitial every 70 seconds
    public static void oppenADS_JSfullVideo(){
        // Trace: on the first call the flag is false, so an interstitial shows and the flag
        // becomes true. Seventy seconds later a full-screen video shows and the flag resets, and
        // so on.
        if (isShowVideo){
            isShowVideo = false;
            FullScreenVideoActivity.initFullScreenVideo();
        }else {
            isShowVideo = true;
            InterstitialActivity.showInterstitialAD();
        }
        // Reposting from inside the method keeps the cycle running with no end condition.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenADS_JSfullVideo();
            }
        }, 70000);
    }

    /**
     * While timeover is false this returns false and schedules nothing. Otherwise it sets timeover
     * to false, posts a 90 s task that sets it back to true, and returns true.
     */
    public static boolean getTimejg(){
        if (!timeover){
            return  false;
        }
        timeover = false;
        // Posted to the main looper, so the reset runs on the UI thread whichever thread called.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                timeover = true;
            }
        }, 90000);
        return true;
    }

    /**
     * Reads the flag without starting a cool-down, unlike getTimejg.
     */
    public static boolean getTime(){
        return timeover;
    }
    public static void playAds(){
    }

    /**
     * These hold the values last written by sendAds. handleMessage reads each message's own type
     * from msg.what.
     */
    public static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;
    public static int AdsIndex = -1;
    public static final int MSG_TYPE_ADS = 0;
    /**
     * The order matters because ints are turned into entries with values()[n]. For example, 0
     * opens the banner and 7 is the full video, so inserting or reordering entries changes what
     * the game's numbers mean.
     */
    public enum ADS_TYPE {
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE,
        ADS_VIDEO,
        ADS_FIVESTAR,
        ADS_NATIVE,
        ADS_CLOSE_NATIVE,
        ADS_FULL_VIDEO,
    }




    public static class JniAdsHandler extends Handler {
        /**
         * The activity is held only weakly, so queued messages don't keep it alive. handleMessage
         * itself uses the static context.
         */
        WeakReference<UnityPlayerActivity> mActivity;
        JniAdsHandler(UnityPlayerActivity activity) {
            mActivity = new WeakReference<UnityPlayerActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (ADS_TYPE.values()[msg.what]) {
                case ADS_OPEN_BANNER:
                    oppenBanner();
                    break;
                case ADS_CLOSE_BANNER:
                    oppenCLOSE_BANNER();
                    break;
                case ADS_PLAQUE:
                    oppenADS_PLAQUE();
                    break;
                case ADS_VIDEO:
                    // This type does not load a video; it calls UnityPlayerActivity.tipBox.
                    UnityPlayerActivity.tipBox();
                    break;
                case ADS_FULL_VIDEO:
                    oppenADS_Full_VIDEO();
                    break;
                case ADS_NATIVE:
                    oppenADS_NATIVE();
                    break;
                case ADS_FIVESTAR:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The market scheme opens this app's own store listing, using its package
                    // name.
                    intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));//跳转到手机市场，下载页面
                    try {
                        context.startActivity(intent);//跳转到应用页面
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case ADS_CLOSE_NATIVE:
                    oppenADS_CLOSE_NATIVE();
                    break;
                default:
                    break;
            }
        }
    }

    public static  boolean isPkgInstalled(Context context, String pkgName) {
        // Any lookup failure yields false, because NameNotFoundException is printed and not
        // rethrown.
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi == null) {
            return false;
        }
        return true;
    }

   /**
    * Runs on the caller's thread, and handler must already be set by adsInit. An adsType outside
    * 0..7 throws at values()[adsType] before any message is queued. Example: sendAds(2, 5) sets
    * AdsType to ADS_PLAQUE and AdsIndex to 5, and later oppenADS_PLAQUE runs on the handler's
    * thread.
    */
   public static void sendAds(int adsType, int index) {
        Message msg = new Message();
        msg.what = adsType;
        AdsType = ADS_TYPE.values()[adsType];
        AdsIndex = index;
        handler.sendMessage(msg);
    }

}
