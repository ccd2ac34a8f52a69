/*
 * Limits an interstitial ad to at most one display per two hours, keeping timestamps in a private
 * preferences file. show reads the last display time and calls showAd when none is stored or when
 * at least SHOW_TIME_GAP lies between then and now. showAd loads the ad, and only when one is
 * received does it show the ad and record the time.
 */
package com.pelrira.modle;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.doubleclick.DfpInterstitialAd;

public class AdController {

    static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    /* 首次启动时间 */
    static final String FIRST_LAUNCH_TIME_KEY = "FIRST_LANUCH_TIME";
    /* 上次显示广告的时间 */
    static final String LAST_SHOW_AD_TIME_KEY = "LAST_SHOW_AD_TIME";
    /* 时间间隔为2个小时 */
    static final long SHOW_TIME_GAP = 2 * 60 * 60 * 1000;


    /**
     * Every read and write goes through this one private file, so show and the ad listener see the
     * same stored values.
     */
    static SharedPreferences getSharedPreferences(Context context) {


        return context.getSharedPreferences("pelrira_file",
                Context.MODE_PRIVATE);
    }

    public static void show(Activity context) {
        SharedPreferences mSP = getSharedPreferences(context);
        long first = mSP.getLong(FIRST_LAUNCH_TIME_KEY, -1);
        long now = System.currentTimeMillis();

        if (first == -1) {
            mSP.edit().putLong(FIRST_LAUNCH_TIME_KEY, now).commit();
        }

        long last = mSP.getLong(LAST_SHOW_AD_TIME_KEY, -1);

        if (last == -1) {
            Log.d("TAG", "首次启动显示广告");
            showAd(context);
        } else if (Math.abs(now - last) >= SHOW_TIME_GAP) {
            Log.d("TAG", "超过2小时显示广告");
            showAd(context);
        }
    }

    private static void showAd(final Activity context) {
        final DfpInterstitialAd interstitialAd = new DfpInterstitialAd(
                context, AD_UNIT_ID
        );

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                Log.d("TAG", "onReceiveAd");
                interstitialAd.show();

                // The time is stored only after an ad arrives, so a failed load keeps the old
                // value and the next call to show tries again.
                long now = System.currentTimeMillis();
                SharedPreferences mSP = AdController.getSharedPreferences(context);
                mSP.edit().putLong(LAST_SHOW_AD_TIME_KEY,
                        now).commit();
            }

            @Override
            public void onPresentScreen(Ad ad) {
                Log.d("TAG", "onPresentScreen");
            }

            @Override
            public void onLeaveApplication(Ad ad) {
                Log.d("TAG", "onLeaveApplication");
            }

            @Override
            public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
                Log.d("TAG", "onFailedToReceiveAd");
            }

            @Override
            public void onDismissScreen(Ad ad) {
                Log.d("TAG", "onDismissScreen");
            }
        });

        interstitialAd.loadAd(new AdRequest());
    }
}
