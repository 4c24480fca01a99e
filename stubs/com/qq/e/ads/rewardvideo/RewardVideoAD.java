// Stand-in for the GDT ad SDK's rewarded video ad.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.graphics.Color;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;

public class RewardVideoAD extends StandInAd {
    private final RewardVideoADListener listener;

    /**
     * The app and position ids are ignored here, while the real SDK loads its video by them.
     */
    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        super(context, "Video ad", Color.rgb(110, 40, 150));
        this.listener = listener;
    }

    public void showAD() {
        showPopup();
    }

    @Override
    protected void onLoaded() {
        listener.onADLoad();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onError(error);
    }

    @Override
    protected void onClosed() {
        listener.onADClose();
    }
}
