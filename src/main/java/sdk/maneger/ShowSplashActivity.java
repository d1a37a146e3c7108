/*
 * Launch screen that shows a splash ad and then opens the Unity activity. onCreate inflates the
 * layout and requests a splash ad into splash_container. When the ad is dismissed or none is
 * available, next() is called. isCanJump is set false in onPause and true in onResume, and it
 * decides whether next() opens UnityPlayerActivity and finishes this screen, or only marks that
 * the next attempt may jump. Leaving for an ad's landing page therefore defers the jump until the
 * user returns.
 */
package sdk.maneger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.AW.FillBlock.UnityPlayerActivity;
import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;
import com.ky.wfdzg.kyjl.R;

import utils.Constans;
import utils.LogUtils;

public class ShowSplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    private LinearLayout splasha_container;

    private EditText edt_positiolId;
    private Button requestAd;
    private boolean isCanJump = false;
    public static ShowSplashActivity activity;

    private boolean isCanRequestAgain = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static self-reference is used by next() to start the Unity activity and finish.
        activity = this;
        setContentView(R.layout.activity_splash);
        initData();
    }

    private void initData() {

        ViewGroup splash_container = findViewById(R.id.splash_container);

        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionid(Constans.CSJ_SPLASH_POSITION_ID )
                .setView(splash_container)
                .build();
        // The SDK renders into splash_container. Dismissal and no-fill both route to next(), the
        // only way off this screen in this code.
        DoNewsAdManagerHolder.get().createDoNewsAdNative().onCreateAdSplash(
                ShowSplashActivity.this, doNewsAD, new DoNewsAdNative.SplashListener() {

                    @Override
                    public void onShow() {
                        LogUtils.d(TAG, "onShow: ");
                    }

                    @Override
                    public void onADDismissed() {
                        LogUtils.d(TAG, "onADDismissed: ");
                        next();
                    }

                    @Override
                    public void onNoAD(String message) {
                        LogUtils.d(TAG, "onNoAD: " + message);
                        next();
                    }

                    @Override
                    public void onClicked() {
                        LogUtils.d(TAG, "onClicked: ");
                    }


                    @Override
                    public void onPresent() {
                        LogUtils.d(TAG, "onPresent: ");
                    }

                    @Override
                    public void extendExtra(String s) {

                    }
                });

    }



    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，当开屏广告为普链类广告时，
     * 点击会打开一个广告落地页，此时开发者还不能打开自己的App主页。当从广告落地页返回以后，
     * 才可以跳转到开发者自己的App主页；当开屏广告是App类广告时只会下载App。
     */
    /**
     * 重写onPause 和 onResume方法，在点击广告以后会暂停当前的Activity，将isCanJump置为false，当回到App主页以后
     * 会将isCanJump观察
     *
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d(TAG, "onPause");
        // Any pause, such as opening the ad's landing page, blocks the jump until onResume.
        isCanJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is true only if next() ran while the screen was paused and set the flag, meaning
        // the ad ended while the user was away. On the first resume it is still false from its
        // initializer, so nothing jumps.
        if (isCanJump){//广告关闭后返回时跳转
            LogUtils.d(TAG, "Resume Tiaozhuan");
            next();
        }
        // From here on, a dismissal or no-fill callback jumps immediately.
        isCanJump = true;
        LogUtils.d(TAG, "Resume");
        if (isCanJump){
            LogUtils.d(TAG, "Resume 可以跳转");
        }else{
            LogUtils.d(TAG, "Resume 不可以跳转");
        }
    }

    /**
     * 可以跳转时打开主页面，否则只标记下一次可以跳转
     */
    private void next() {
        if (isCanJump){
            LogUtils.d(TAG, "next 方法跳转");
            Intent intent = new Intent(activity, UnityPlayerActivity.class);
            activity.startActivity(intent);//跳转到主页面
            // activity.finish() and finish() act on the static instance and on this one, which are
            // the same object when only one splash instance exists.
            activity.finish();
            finish();
        }else{
            // Trace: the ad is dismissed while paused, so the flag is false and this branch sets
            // it true. The next onResume then calls next() with true and jumps.
            LogUtils.d(TAG, "next 方法不跳转");
            isCanJump = true;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
    }
}
