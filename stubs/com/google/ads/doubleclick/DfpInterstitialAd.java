// Stand-in for the Google AdMob SDK's DFP interstitial: a load succeeds when the device has a
// connected network and fails with NETWORK_ERROR when it has none; show only reports it.
package com.google.ads.doubleclick;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class DfpInterstitialAd implements Ad {
    private final Activity activity;
    private AdListener listener;

    /**
     * adUnitId is ignored here, whereas the AdMob SDK uses it to choose which ads to request.
     */
    public DfpInterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Only connectivity decides the outcome here, and the listener is called before loadAd
        // returns. The AdMob SDK instead requests an ad over the network and calls the listener
        // later, so a real load can also fail while connected.
        if (network != null && network.isConnected()) {
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NETWORK_ERROR);
        }
    }

    public void show() {
        listener.onPresentScreen(this);
    }
}
