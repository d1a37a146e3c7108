/*
 * Requests rewarded video ads from the ad SDK over the Unity activity. initRewardVideoAd builds a
 * request for the reward position, stores a new SDK object in a static field and calls
 * onCreateRewardAd. The listener logs events, and on a verified reward it saves the SDK's verify
 * id in reqid. showFullScreenVideo shows the stored object once and clears it, or starts a new
 * request when nothing is stored.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.AW.FillBlock.UnityPlayerActivity;
import com.donews.b.main.DNSDK;
import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;

import utils.Constans;
import utils.LogUtils;

public class RewardVideoActivity  extends Activity {

    public static DoNewsAdNative doNewsAdNative;
    private static final String TAG = "RewardVideoActivity";
    private EditText edt_reward_positiolId;
    // 广告位id
    private String positionId;
    private Button btn_get_rewardvideo;
    public static DoNewsAD doNewsAD;
    public static Activity activity;
    /**
     * Holds the last verified reward's id. A failed verification leaves it at its previous value,
     * which is null before any reward.
     */
    public static String reqid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Works on the reward object, not the full-screen one. After it, the field is null, so a
     * second call starts a new request instead of replaying.
     */
    public static void showFullScreenVideo(){
        if (doNewsAdNative!=null){
            doNewsAdNative.showFullScreenVideo();
            doNewsAdNative=null;
        }else{
            RewardVideoActivity.initRewardVideoAd();
        }

    }


    public static void initRewardVideoAd(){
        doNewsAD = new DoNewsAD.Builder()
                .setPositionid(Constans.CSJ_REWARDVIDEO_POSITION_ID)
                .build();
        // Overwrites any earlier object, so showFullScreenVideo acts on the most recent request.
        doNewsAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        doNewsAdNative.onCreateRewardAd(UnityPlayerActivity.activity, doNewsAD, new DoNewsAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"onAdError: " + message);
            }

            @Override
            public void onAdShow() {
                Log.e(TAG,"Video is show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.e(TAG,"Video is click");
            }

            @Override
            public void onAdClose() {
                Log.e(TAG,"Video is closed");
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG,"Video is Complete");
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardVerify(boolean verified) {
                Log.e(TAG,"onRewardVerify: " + verified);
                // Only a verified reward reads the id; an unverified one is just logged.
                if (verified) {
                    reqid = DNSDK.getInstance().getRewardVideoVerify();
                    LogUtils.d("DnLogMsg","激励视频奖励回调的reqid:" + reqid);
                }
            }
        });
    }

}
