// Stand-in for the GDT ad SDK's interstitial listener.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {
    public void onNoAD(AdError error) {
    }

    public void onADReceive() {
    }

    public void onADClosed() {
    }
}
