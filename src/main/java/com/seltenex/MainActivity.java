/*
 * Hosts the Unity player and runs three kinds of ads: a banner pinned to the bottom of the screen,
 * an interstitial and a rewarded video. onCreate adds a bottom-centred frame for the banner and
 * starts loading all three. The interstitial and video listeners load a fresh ad whenever one
 * closes. The static showInterAd and showVideoAd need no instance and only post a message code to
 * mHandler. Its handleMessage calls the static handlers, which reach the current instance through
 * the static activity field, so requests only work between onCreate and onDestroy.
 */
package com.seltenex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Replaced on every load by getIAD, so showAD and onDestroy act on whichever instance was
     * built last.
     */
    InterstitialAD interAd;
    RewardVideoAD videoAd;
    // 消息类型定义
    private static final int MSG_SHOW_INTERS_AD = 113;
    public static String TAG = "GdtAds";
    /**
     * The two codes only have to differ from each other, because handleMessage switches on them
     * alone.
     */
    private static final int MSG_SHOW_VIDEO_AD = 114;

    /**
     * Every ad object is built from this ID plus one of the three position IDs that follow.
     */
    public static final String APPID = "YOUR_APP_ID";
    public static final String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String BannerPosID = "YOUR_BANNER_POS_ID";
    public static final String VideoPosID = "YOUR_VIDEO_POS_ID";


    /**
     * Set in onCreate, cleared in onDestroy and read by the static handlers, so a show request only
     * works while the activity lives.
     */
    private static MainActivity activity;

    // 将来自 Unity 的调用转到主线程处理
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Codes other than the two defined fall through the switch with no action.
            switch (msg.what) {
                case MSG_SHOW_INTERS_AD:
                    handleShowMiIntersAd();
                    break;

                case MSG_SHOW_VIDEO_AD:
                    handleShowMiVideoAd();
                    break;
            }
        }
    };

    ViewGroup bannerContainer;
    BannerView bv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;

        // Full width, content height and bottom gravity make the frame span the bottom of the
        // screen at the banner's own height, above the Unity view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        FrameLayout parent = new FrameLayout(this);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Banner
        this.addContentView(parent, params);
        // This must be set before getBanner runs, because getBanner adds the new BannerView to
        // this container.
        bannerContainer = parent;
        getBanner().loadAD();
        // 初始化插屏广告控件

        loadIntersAds();
        loadVideoAd();

    }
    
  
    /**
     * Closes and destroys any current interstitial before building a new one, so each load starts
     * from a fresh object.
     */
    private InterstitialAD getIAD() {
        if (interAd != null) {
            interAd.closePopupWindow();
            interAd.destroy();
            interAd = null;
        }
        if (interAd == null) {
            interAd = new InterstitialAD(this, APPID, InterstitialPosID);
        }
        return interAd;
    }

    public void loadIntersAds() {
        getIAD().setADListener(new AbstractInterstitialADListener() {

            @Override
            public void onNoAD(AdError error) {
                Log.i(TAG, String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg()));

            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "onADClosed");
                // Reloading calls getIAD again, which destroys this closed ad and attaches a new
                // listener to a fresh one.
                loadIntersAds() ;
            }
        });
        // This is the same object getIAD just returned and stored in the field.
        interAd.loadAD();
    }

    public void loadVideoAd() {
        videoAd = new RewardVideoAD(this, APPID, VideoPosID, new RewardVideoADListener() {

            @Override
            public void onError(AdError error) {
                Log.i(TAG, String.format("LoadRewardVideoAd Fail, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADLoad() {
                Log.i(TAG, "onADLoad");
            }

            @Override
            public void onADClose() {
                Log.i(TAG, "onADClose");
                // Loading again on close keeps a video ready for the next showVideoAd call.
                videoAd.loadAD();
            }
        });
        videoAd.loadAD();
    }

    /**
     * Removes and destroys the previous banner first, so repeated calls leave a single banner in
     * the container.
     */
    private BannerView getBanner() {
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }


        bv = new BannerView(this, ADSize.BANNER,APPID, BannerPosID);
        // 设置广告轮询时间为30秒
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                Log.i(TAG,
                        String.format(
                                "Banner onNoAD，eCode = %d, eMsg = %s",
                                error.getErrorCode(),
                                error.getErrorMsg()));
            }

            @Override
            public void onADReceiv() {
                Log.i(TAG, "ONBannerReceive");
            }
        });

        bannerContainer.addView(bv);
        return bv;
    }


    public static void showInterAd() {
        // Only what is set, since the handler reads nothing else from the message.
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_INTERS_AD;
        mHandler.sendMessage(msg);
    }
    public static void showVideoAd() {
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_VIDEO_AD;
        mHandler.sendMessage(msg);
    }

    public static void handleShowMiIntersAd() {
        Log.e(TAG, "showInterAd~~~");
        // Relies on the static field, which is null before onCreate and after onDestroy.
        activity.showAD();

    }
    private void showAD() {
        interAd.show();
    }
    
    public static void handleShowMiVideoAd(){
        Log.e(TAG, "showVideoAd~~~");
        activity.videoAd.showAD();
    }
    @Override
    protected void onDestroy() {
        bv.destroy();
        interAd.destroy();
        // The check stops an older instance's teardown from clearing a newer instance already
        // stored by its own onCreate.
        if (activity == this) {
            activity = null;
        }
        // Exceptions from the superclass teardown are logged rather than rethrown.
        try {
             super.onDestroy();
        } catch (Exception e) {
            Log.e(TAG, "onDestroy failed", e);
        }
    }
}
