/*
 * Robolectric tests that launch MainActivity and check its ads through two things: the messages it
 * logs under its tag and the dialogs the stubbed ads open. Launching loads a banner, an
 * interstitial and a rewarded video, so the first three log entries are load results and later
 * entries start at index 3. Each show request comes from a separate thread, as a game would send
 * it. The main looper is then drained, so posted work runs before the asserts.
 */
package com.seltenex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.interstitial.InterstitialAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs call on its own thread and waits for it to finish, then idles the main looper so
     * anything the call posted to the main thread has run before the caller checks results.
     */
    static void fromGameThread(Runnable call) throws InterruptedException {
        Thread game = new Thread(call);
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowLog keeps messages for the whole test, so indexes here count from launch.
     */
    private static List<String> log() {
        return ShadowLog.getLogsForTag(MainActivity.TAG).stream().map(item -> item.msg).toList();
    }

    @Test
    public void launchPinsBannerOverGameAndLoadsAds() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.bannerContainer.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Index 1 means the container was added after the game's view, so it draws on top of it.
        assertEquals(1, content.indexOfChild(activity.bannerContainer));
        assertEquals(activity.bannerContainer, activity.bv.getParent());
        // The banner, interstitial and video each report a successful load, in that order.
        assertEquals(List.of("ONBannerReceive", "onADReceive", "onADLoad"), log());
    }

    @Test
    public void showInterAdShowsLoadedAdAndClosingLoadsFreshOne() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Kept to prove that closing the ad replaces the ad object rather than reusing it.
        InterstitialAD first = activity.interAd;
        fromGameThread(MainActivity::showInterAd);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        shown.onBackPressed();
        // Idling lets the dismiss callback and the reload it triggers run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, activity.interAd);
        assertEquals(List.of("showInterAd~~~", "onADClosed", "onADReceive"), log().subList(3, 6));
        fromGameThread(MainActivity::showInterAd);
        // A new ad object owns a new dialog, so the second show must open a different one.
        assertNotSame(shown, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showVideoAdShowsLoadedVideoAndClosingLoadsAnother() throws InterruptedException {
        Robolectric.setupActivity(MainActivity.class);
        fromGameThread(MainActivity::showVideoAd);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        shown.onBackPressed();
        fromGameThread(MainActivity::showVideoAd);
        // No idle follows this back press, yet the expected order needs the close and the reload
        // logged before the second show's entry.
        assertEquals(List.of("showVideoAd~~~", "onADClose", "onADLoad", "showVideoAd~~~"), log().subList(3, 7));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineLaunchLogsFailuresAndShowsNothing() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, every stubbed load fails with code 1.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(MainActivity.class);

        assertEquals(List.of("Banner onNoAD，eCode = 1, eMsg = no network connection",
                "LoadInterstitialAd Fail, error code: 1, error msg: no network connection",
                "LoadRewardVideoAd Fail, error code: 1, error msg: no network connection"), log());
        fromGameThread(MainActivity::showInterAd);
        fromGameThread(MainActivity::showVideoAd);
        // Nothing loaded, so neither show call opens a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
