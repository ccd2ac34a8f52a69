// Stand-in for the Airpush push-ad SDK (not served by any registry): no push-ad service is here,
// so starting it only logs the app id.
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
    /**
     * apiKey, testMode, enableSdk and enableDialog are ignored here, whereas the Airpush SDK uses
     * them to configure its push service.
     */
    public Airpush(Context context, String appId, String apiKey, boolean testMode,
            boolean enableSdk, boolean enableDialog) {
        Log.i("Airpush", "push ads started for app " + appId);
    }
}
