/*
 * Follows a cold start. The package manager's launch intent must name ShowSplashActivity. Building
 * that activity must fill the splash container, start UnityPlayerActivity and finish itself.
 * Building the game screen from that intent must then store the activity in
 * UnityPlayerActivity.activity, in AdsManager.context and in the weak reference held by
 * AdsManager's handler.
 */
package sdk.maneger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.AW.FillBlock.UnityPlayerActivity;
import com.ky.wfdzg.kyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android would: from the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheSplashThenOpensTheGameScreenWithTheAdLayer() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ShowSplashActivity.class.getName(), launch.getComponent().getClassName());

        // DoNewsAdNative fills, shows and dismisses the splash in one call, so the hand-off to the
        // game screen already happens within setup.
        ShowSplashActivity splash = Robolectric.buildActivity(ShowSplashActivity.class, launch).setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        assertSame(game, UnityPlayerActivity.activity);
        assertSame(game, AdsManager.context);
        // The cast requires that AdsManager.handler is a JniAdsHandler, and mActivity.get must
        // return this same activity.
        assertSame(game, ((AdsManager.JniAdsHandler) AdsManager.handler).mActivity.get());
    }
}
