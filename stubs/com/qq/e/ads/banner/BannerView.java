// Stand-in for the GDT ad SDK's banner: shows a plain placeholder ad while the device is online.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;
    private int refreshSeconds;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /**
     * This stub only stores the interval, so the banner never reloads by itself, unlike the real
     * SDK.
     */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = StandInAd.offline(getContext());
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        addView(StandInAd.placeholder(getContext(), "Banner ad", Color.rgb(0, 90, 160)));
        listener.onADReceiv();
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
