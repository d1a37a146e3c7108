/*
 * Drives the ad layer on a Robolectric-built UnityPlayerActivity by calling AdsManager.sendAds
 * with request types, as the game's native side does. It then advances the paused main looper so
 * the posted work and timed tasks from opening the screen actually run. The assertions read static
 * fields of the ad classes, views in the content frame, started intents and log lines counted per
 * tag. Those statics persist across tests, so they are reset before each screen is built.
 */
package sdk.maneger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.AW.FillBlock.UnityPlayerActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's requests on the game screen, made as the game's native code makes them. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    private static final String VIDEO_TAG = "InformationActivity";
    private UnityPlayerActivity game;

    @Before
    public void openGameScreen() {
        // The reset comes first because setup runs onCreate and AdsManager.adsInit, which may read
        // these values at once.
        BannerActivity.mBannerContainerLayout = null;
        FullScreenVideoActivity.doNewsAdNative = null;
        AdsManager.isShowVideo = false;
        AdsManager.showFullVieo = 0;
        AdsManager.timeover = true;
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * The paused looper runs posted and delayed tasks only when advanced; idleFor(0) runs just the
     * tasks already due.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Counts the log lines under tag whose message contains part.
     */
    private static int logged(String tag, String part) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void bannerAt15sFillsOneTopCentreContainerThatIsReusedAndEmptiedOnClose() {
        // Advancing 14 s and then 1 s brackets the banner's 15 s delay: there is no container
        // before it and a filled one after it.
        idleFor(14);
        assertNull(BannerActivity.mBannerContainerLayout);
        idleFor(1);
        RelativeLayout container = BannerActivity.mBannerContainerLayout;
        ViewGroup content = game.findViewById(android.R.id.content);
        assertSame(content, container.getParent());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        ViewGroup.LayoutParams banner = container.getChildAt(0).getLayoutParams();
        // DoNewsAdNative fills the banner view at the request's width and height, so 600 by 90 are
        // the sizes AdsManager asks for.
        assertEquals(600, banner.width);
        assertEquals(90, banner.height);

        // A banner request while one is already shown must reuse the same container rather than
        // add a second one to the content frame.
        AdsManager.sendAds(0, 0);
        idleFor(0);
        assertSame(container, BannerActivity.mBannerContainerLayout);
        assertEquals(1, content.getChildCount());
        // A click on the banner view calls onADClosed, and the close handling must empty the
        // container.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void rotationShowsAnInterstitialAt70sThenAFullScreenVideoAt140s() {
        // The timeline is one interstitial and no video at 70 s, then the video at 140 s with
        // still only that one interstitial.
        idleFor(70);
        assertEquals(1, logged("InterstitialActivity", "showAd"));
        assertEquals(0, logged(VIDEO_TAG, "onAdShow"));
        idleFor(70);
        assertEquals(1, logged("InterstitialActivity", "showAd"));
        assertEquals(1, logged(VIDEO_TAG, "onAdShow"));
    }

    @Test
    public void fullScreenVideoPlaysAtScreenSizeAndAPendingOneIsShownOnlyOnce() {
        // Type 7 asks for the full-screen video; DoNewsAdNative plays a loaded video once and then
        // needs a new preload.
        AdsManager.sendAds(7, 0);
        idleFor(0);
        DisplayMetrics screen = game.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, FullScreenVideoActivity.widthPixels);
        assertEquals(screen.heightPixels, FullScreenVideoActivity.heightPixels);
        assertEquals(1, AdsManager.showFullVieo);
        assertEquals(1, logged(VIDEO_TAG, "onAdShow"));

        // With nothing pending, the first extra call shows nothing and leaves doNewsAdNative null.
        // The second call loads a new video and shows it, so the count goes to 2.
        FullScreenVideoActivity.showFullScreenVideo();
        assertNull(FullScreenVideoActivity.doNewsAdNative);
        assertEquals(1, logged(VIDEO_TAG, "onAdShow"));
        FullScreenVideoActivity.showFullScreenVideo();
        assertNotNull(FullScreenVideoActivity.doNewsAdNative);
        assertEquals(2, logged(VIDEO_TAG, "onAdShow"));
    }

    @Test
    public void rewardedVideoRunsOnlyAfterOkInTheTipBox() {
        // A preset reqid shows whether the reward ran: Cancel must leave it as it is, and OK must
        // replace it with a newly verified id.
        RewardVideoActivity.reqid = "earlier";
        AdsManager.sendAds(3, 0);
        idleFor(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertEquals("earlier", RewardVideoActivity.reqid);

        AdsManager.sendAds(3, 0);
        idleFor(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertNotNull(RewardVideoActivity.reqid);
        assertNotEquals("earlier", RewardVideoActivity.reqid);
    }

    @Test
    public void rateAndCloseNativeOpenTheirUrisAndAMissingAppDoesNotCrash() {
        AdsManager.sendAds(4, 0);
        idleFor(0);
        Intent rate = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + game.getPackageName(), rate.getDataString());

        AdsManager.sendAds(6, 0);
        idleFor(0);
        Intent closeNative = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, closeNative.getAction());
        assertTrue(closeNative.getDataString().startsWith("tbopen://"));

        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The test then passes only if both requests catch that exception.
        shadowOf(game.getApplication()).checkActivities(true);
        AdsManager.sendAds(4, 0);
        AdsManager.sendAds(6, 0);
        idleFor(0);
    }

    @Test
    public void eachQueuedRequestRunsItsOwnTypeAndAnUnknownTypeIsNotQueued() {
        // Type 8 throws at once on the calling thread, and the idle looper shows that nothing was
        // posted for it.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AdsManager.sendAds(8, 0));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        // Each of the two queued requests logs once under its own tag, so neither request runs the
        // other's handler.
        AdsManager.sendAds(1, 0);
        AdsManager.sendAds(2, 0);
        idleFor(0);
        assertEquals(1, logged("oppenCLOSE_BANNER", "1"));
        assertEquals(1, logged("oppenADS_PLAQUE", "1"));
    }

    @Test
    public void cooldownIsFalseWhileTimeoverIsFalseElseTrueWithA90sTask() {
        // With timeover false, getTimejg returns false and starts nothing, so getTime is still
        // false 90 s later.
        AdsManager.timeover = false;
        assertFalse(AdsManager.getTimejg());
        idleFor(90);
        assertFalse(AdsManager.getTime());

        // With timeover true, getTimejg returns true and getTime turns true only after 90 s: false
        // at 89 s, true at 90 s.
        AdsManager.timeover = true;
        assertTrue(AdsManager.getTimejg());
        idleFor(89);
        assertFalse(AdsManager.getTime());
        idleFor(1);
        assertTrue(AdsManager.getTime());
    }

    @Test
    public void packageCheckIsTrueOnlyForAnInstalledPackage() {
        // The app's own package counts as installed; a made-up name does not.
        assertTrue(AdsManager.isPkgInstalled(game, game.getPackageName()));
        assertFalse(AdsManager.isPkgInstalled(game, "no.such.pkg"));
    }
}
