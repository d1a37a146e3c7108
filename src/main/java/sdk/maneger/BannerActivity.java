/*
 * Shows ad SDK banners over the Unity activity. showBanner creates a container on first use and
 * pins it top-center on the activity's content. It then asks the SDK for an express banner
 * rendered into that container. Every call shares the one container, and closing a banner empties
 * it. The Activity subclass only calls super.onCreate; banners are driven through the static
 * method.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.AW.FillBlock.UnityPlayerActivity;
import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;

import utils.Constans;

public class BannerActivity  extends Activity {

    private RelativeLayout rl_banner_container;
    private EditText edt_positiolId;
    private Button requestAd;
    public static RelativeLayout mBannerContainerLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public static void showBanner(){
        // The container is added only once, so repeated banners don't stack extra layouts on the
        // content view.
        if (mBannerContainerLayout==null){
            mBannerContainerLayout = new RelativeLayout(UnityPlayerActivity.activity);
            FrameLayout.LayoutParams createLayoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Pinned to the top edge and centered horizontally, wrapping the banner's own size.
            createLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            UnityPlayerActivity.activity.addContentView(mBannerContainerLayout, createLayoutParams);

        }
        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionid(Constans.CSJ_BANNER_ID)
                .setExpressViewWidth(600)
                .setExpressViewHeight(90)
                .setView(mBannerContainerLayout)
                .build();

        // A new SDK object handles each request, and its listener reacts only to closing.
        DoNewsAdManagerHolder.get().createDoNewsAdNative().onCreateBanner(
                UnityPlayerActivity.activity, doNewsAD, new DoNewsAdNative.DoNewsBannerADListener() {

                    @Override
                    public void onADClicked() {
                    }

                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onRenderSuccess(View view) {}

                    @Override
                    public void onAdError(String err) {

                    }

                    @Override
                    public void showAd() {

                    }

                    @Override
                    public void onADClosed() {
                        // Emptying the container, rather than removing it, keeps it attached for
                        // the next showBanner call.
                        mBannerContainerLayout.removeAllViews();
                    }
                });

    }
}
