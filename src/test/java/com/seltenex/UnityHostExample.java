/*
 * Plays a short game session in one test and prints the log and what is showing to standard
 * output, without asserting anything.
 */
package com.seltenex;

import static com.seltenex.MainActivityTest.fromGameThread;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's side: launches the app as Android does and asks for ads as the game's scripts do. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws InterruptedException {
        // Echoes each log line to the console so the run can be read.
        ShadowLog.stream = System.out;
        Robolectric.setupActivity(MainActivity.class);
        fromGameThread(MainActivity::showInterAd);
        Dialog first = ShadowDialog.getLatestDialog();
        System.out.println("interstitial showing: " + first.isShowing());
        first.onBackPressed();
        fromGameThread(MainActivity::showInterAd);
        Dialog next = ShadowDialog.getLatestDialog();
        // True only if closing the first interstitial led to a different dialog that is now
        // showing.
        System.out.println("new interstitial showing: " + (next != first && next.isShowing()));
        next.onBackPressed();
        fromGameThread(MainActivity::showVideoAd);
        Dialog video = ShadowDialog.getLatestDialog();
        System.out.println("video showing: " + video.isShowing());
        video.onBackPressed();
        // An empty call only drains the main looper, so the video's close callback and reload run
        // before the test ends.
        fromGameThread(() -> { });
    }
}
