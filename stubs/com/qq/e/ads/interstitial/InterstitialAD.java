// Stand-in for the GDT ad SDK's interstitial ad.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;

public class InterstitialAD extends StandInAd {
    private AbstractInterstitialADListener listener;

    /**
     * This stub ignores the app and position ids, which the real SDK uses to request the ad.
     */
    public InterstitialAD(Activity activity, String appId, String posId) {
        super(activity, "Interstitial ad", Color.rgb(190, 70, 0));
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void show() {
        showPopup();
    }

    @Override
    protected void onLoaded() {
        listener.onADReceive();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onNoAD(error);
    }

    @Override
    protected void onClosed() {
        listener.onADClosed();
    }
}
