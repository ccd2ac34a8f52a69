// Stand-in for the Google AdMob SDK: a grey banner of its AdSize's height; no ad is fetched.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * This stub is a plain View and not an Ad, whereas the AdMob AdView is a RelativeLayout that
 * implements Ad.
 */
public class AdView extends View {
    private final AdSize adSize;
    private final String adUnitId;

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
                (int) (adSize.height * density));
    }

    /**
     * The request argument is ignored and no listener is ever told of a result, whereas the AdMob
     * AdView sends the request and reports the outcome to its AdListener.
     */
    public void loadAd(AdRequest request) {
        Log.d("AdView", "banner requested for " + adUnitId);
    }
}
