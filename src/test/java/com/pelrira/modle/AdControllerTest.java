/*
 * Checks AdController's interstitial throttling by launching MainActivity and reading the
 * pelrira_file preferences and the Robolectric log. launchShowsAd opens a fresh MainActivity and
 * reports whether an onPresentScreen line was logged under the tag TAG; that line shows the
 * DfpInterstitialAd stub's show reached the listener. The main test moves LAST_SHOW_AD_TIME_KEY
 * between launches and removes the active network so the stub's load fails, which pins down when
 * an ad is shown and when the time is written.
 */
package com.pelrira.modle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Belbenor.jlKiller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    private static final long HOUR = 60 * 60 * 1000;

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a new application, so these preferences start with no stored
     * times.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("pelrira_file", Context.MODE_PRIVATE);

    /** Opens MainActivity and tells whether an interstitial was received and shown. */
    private boolean launchShowsAd() {
        // Clearing the log first keeps the onPresentScreen line of an earlier launch from counting
        // for this one.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("onPresentScreen"));
    }

    @Test
    public void mainActivityOpensLayoutAndAsksForInterstitial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.Mosquitokiller_Service));
        assertTrue(prefs.contains(AdController.LAST_SHOW_AD_TIME_KEY));
    }

    @Test
    public void interstitialAtMostEveryTwoHoursOfLastReceivedAd() {
        long before = System.currentTimeMillis();
        assertTrue(launchShowsAd());
        long first = prefs.getLong(AdController.FIRST_LAUNCH_TIME_KEY, -1);
        assertTrue(first >= before);
        assertTrue(prefs.getLong(AdController.LAST_SHOW_AD_TIME_KEY, -1) >= before);

        // withinGap is one minute short of two hours ago, so no ad is expected and the stored time
        // must stay untouched.
        long withinGap = System.currentTimeMillis() - 2 * HOUR + 60000;
        prefs.edit().putLong(AdController.LAST_SHOW_AD_TIME_KEY, withinGap).commit();
        assertFalse(launchShowsAd());
        assertEquals(withinGap, prefs.getLong(AdController.LAST_SHOW_AD_TIME_KEY, -1));

        // The test uses two times outside the gap: two hours before the test began, and three
        // hours in the future. Both must show an ad and store a fresh time between before and one
        // hour later, so a future time does not block ads.
        for (long last : new long[] {before - 2 * HOUR, System.currentTimeMillis() + 3 * HOUR}) {
            prefs.edit().putLong(AdController.LAST_SHOW_AD_TIME_KEY, last).commit();
            assertTrue(launchShowsAd());
            assertTrue(prefs.getLong(AdController.LAST_SHOW_AD_TIME_KEY, -1) >= before);
            assertTrue(prefs.getLong(AdController.LAST_SHOW_AD_TIME_KEY, -1) < before + HOUR);
        }
        assertEquals(first, prefs.getLong(AdController.FIRST_LAUNCH_TIME_KEY, -1));

        prefs.edit().remove(AdController.LAST_SHOW_AD_TIME_KEY).commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the stub's load fails, so no ad is shown and no time is stored.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(launchShowsAd());
        assertFalse(prefs.contains(AdController.LAST_SHOW_AD_TIME_KEY));

        shadowOf(cm).setActiveNetworkInfo(network);
        assertTrue(launchShowsAd());
        assertTrue(prefs.contains(AdController.LAST_SHOW_AD_TIME_KEY));
    }
}
