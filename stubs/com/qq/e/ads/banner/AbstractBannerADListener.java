// Stand-in for the GDT ad SDK's banner listener.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public void onNoAD(AdError error) {
    }

    public void onADReceiv() {
    }
}
