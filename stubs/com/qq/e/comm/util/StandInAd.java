// Stand-in for the GDT ad service: an ad loads while the device is online and shows as a plain
// placeholder popup, which the player closes by tapping it or pressing back.
package com.qq.e.comm.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

public abstract class StandInAd {
    private final Dialog popup;
    private boolean loaded;

    protected StandInAd(Context context, String label, int colour) {
        popup = new Dialog(context);
        TextView ad = placeholder(context, label, colour);
        ad.setOnClickListener(v -> popup.dismiss());
        popup.setContentView(ad);
        popup.setOnDismissListener(d -> onClosed());
    }

    public static AdError offline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new AdError(1, "no network connection");
    }

    public static TextView placeholder(Context context, String label, int colour) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        return view;
    }

    /**
     * This stub fails a load only when the device is offline, and always with code 1, while the
     * real service can also fail online, for example when it has no ad to fill.
     */
    public void loadAD() {
        AdError error = offline(popup.getContext());
        if (error == null) {
            loaded = true;
            onLoaded();
        } else {
            onFailed(error);
        }
    }

    protected void showPopup() {
        if (loaded) {
            loaded = false;
            popup.show();
        }
    }

    public void closePopupWindow() {
        popup.dismiss();
    }

    public void destroy() {
        loaded = false;
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(AdError error);

    protected abstract void onClosed();
}
