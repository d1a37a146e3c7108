/*
 * Requests an interstitial ad from the ad SDK over the Unity activity. showInterstitialAD reads
 * the screen width in pixels and passes it through DensityUtil.px2dip. It builds a request with
 * that width and height 0, then hands it to a new SDK object. The listener only logs each event.
 * No state is kept between calls, so each call is an independent request.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;

import com.AW.FillBlock.UnityPlayerActivity;
import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;

import utils.Constans;
import utils.DensityUtil;
import utils.LogUtils;

public class InterstitialActivity extends Activity {
    private static final String TAG = "InterstitialActivity";

    private EditText edt_positiolId;
    private Button requestAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public static void showInterstitialAD(){
        DisplayMetrics dm = new DisplayMetrics();
        // UnityPlayerActivity.activity must be set before this runs, because its window supplies
        // the metrics.
        UnityPlayerActivity.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        float expressViewWidth = DensityUtil.px2dip(UnityPlayerActivity.activity, widthPixels);

        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionid(Constans.CSJ_INTERACTION_ID)
                .setExpressViewWidth(expressViewWidth)
                .setExpressViewHeight(0)
                .build();

        // A fresh SDK object is used for each call, and nothing here keeps a reference to it after
        // the request.
        DoNewsAdManagerHolder.get().createDoNewsAdNative().onCreateInterstitial(
                UnityPlayerActivity.activity, doNewsAD, new DoNewsAdNative.DonewsInterstitialADListener() {

                    @Override
                    public void onAdError(String err) {
                        LogUtils.e(TAG , "onAdError: 失败信息" + err);
                    }

                    @Override
                    public void showAd() {
                        LogUtils.e(TAG , "showAd: ");
                    }

                    @Override
                    public void onADExposure() {
                        LogUtils.e(TAG , "onADExposure: ");
                    }

                    @Override
                    public void onADClosed() {
                        LogUtils.e(TAG , "onADClosed: ");
                    }

                    @Override
                    public void onADClicked() {
                        LogUtils.e(TAG , "onADClicked: ");
                    }


                });
    }

}
