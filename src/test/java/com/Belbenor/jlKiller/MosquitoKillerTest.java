/*
 * Exercises the MosquitoKiller activity under Robolectric. It covers the launch from the manifest,
 * the on and off looks of the layout, and the tap that starts and stops MosquitoKillerService with
 * a notification. It also covers the resume-time check against running services, the options menu
 * and MyFunctions.SetTextSize. assertLook is the shared check of the three views whose drawable,
 * text, text colour and background are expected to switch together between the two states.
 */
package com.Belbenor.jlKiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MosquitoKillerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private MosquitoKiller open() {
        // setup() runs create, start, postCreate, resume and visible, so the activity's
        // resume-time service check has already run when the activity is returned.
        return Robolectric.buildActivity(MosquitoKiller.class).setup().get();
    }

    private static void assertLook(MosquitoKiller activity, boolean on) {
        ImageButton button = activity.findViewById(R.id.Mosquitokiller_Service);
        TextView status = activity.findViewById(R.id.Mosquitokiller_Status);
        LinearLayout layout = activity.findViewById(R.id.Mosquitokiller_Layout);
        // getCreatedFromResId gives the drawable resource the button's image came from, so the on
        // and off icons are compared by resource id.
        assertEquals(on ? R.drawable.mosquito_killing : R.drawable.mosquito,
                shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(on ? "Status: On" : "Status: Off", status.getText().toString());
        assertEquals(on ? 0xFFE10000 : Color.WHITE, status.getCurrentTextColor());
        // The two states swap colours: when on, the layout is white behind non-white text; when
        // off, the layout is black behind white text.
        assertEquals(on ? Color.WHITE : Color.BLACK, ((ColorDrawable) layout.getBackground()).getColor());
    }

    private Notification notification() {
        // Both the start and the stop notification are read at id 0, so the stop notification is
        // expected to replace the start one rather than add a second.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /** Also the start command of the README: the launcher activity of the manifest, opened. */
    @Test
    public void launcherOpensOffScreenWithBanner() {
        // getLaunchIntentForPackage resolves the manifest's launcher activity; the next check
        // fails if any other activity is the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MosquitoKiller.class.getName(), launch.getComponent().getClassName());
        MosquitoKiller activity = Robolectric.buildActivity(MosquitoKiller.class, launch).setup().get();

        assertLook(activity, false);
        TextView status = activity.findViewById(R.id.Mosquitokiller_Status);
        // getTextSize is in pixels. On Robolectric's default 320-pixel-wide mdpi screen, 30 is
        // also what the last test expects SetTextSize to give for that width.
        assertEquals(30f, status.getTextSize(), 0f);
        assertEquals(246, ((ImageButton) activity.findViewById(R.id.Mosquitokiller_Service)).getMaxWidth());
        LinearLayout ad = activity.findViewById(R.id.Mosquitokiller_AdMob);
        assertTrue(ad.getChildAt(0) instanceof AdView);
        // 50 is BANNER's 50 dp times density 1 on the default mdpi screen, as the AdView stub
        // measures it. The height is non-zero only because setup() made the views visible and laid
        // out.
        assertEquals(50, ad.getChildAt(0).getHeight());
        assertEquals("push ads started for app YOUR_AIRPUSH_APP_ID", ShadowLog.getLogsForTag("Airpush").get(0).msg);
        System.out.println("MosquitoKiller opened: " + status.getText());
    }

    @Test
    public void tapStartsServiceWithNotificationThenStops() {
        MosquitoKiller activity = open();
        // performClick runs the click listener synchronously, so the started service and the
        // notification are already recorded when the next lines read them.
        activity.findViewById(R.id.Mosquitokiller_Service).performClick();

        ComponentName service = new ComponentName(app, MosquitoKillerService.class);
        // getNextStartedService pops the started-service intents in order, so each call consumes
        // one.
        assertEquals(service, shadowOf(activity).getNextStartedService().getComponent());
        Notification start = notification();
        assertEquals("Mosquito Repellent", start.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Service is running", start.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Start Service", start.tickerText);
        assertEquals(R.drawable.mosquito, start.icon);
        // getSavedIntent unwraps the PendingIntent. Comparing all flags to
        // FLAG_ACTIVITY_SINGLE_TOP means no other flag may be set, and tapping the notification
        // reuses an activity already on top instead of stacking another.
        Intent reopen = shadowOf(start.contentIntent).getSavedIntent();
        assertEquals(MosquitoKiller.class.getName(), reopen.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, reopen.getFlags());
        assertLook(activity, true);

        activity.findViewById(R.id.Mosquitokiller_Service).performClick();
        // The second tap toggles back: the same component is stopped, and notification 0 now
        // carries the stop text.
        assertEquals(service, shadowOf(activity).getNextStoppedService().getComponent());
        assertEquals("Service Stop", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.mosquito, notification().icon);
        assertLook(activity, false);
    }

    @Test
    public void resumeShowsOnOnlyForThisPackagesService() {
        ActivityManager.RunningServiceInfo other = new ActivityManager.RunningServiceInfo();
        other.service = new ComponentName("org.other", "org.other.Service");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // setServices fakes what getRunningServices returns. A running service from another
        // package must leave the look off, so a non-empty list alone must not count.
        shadowOf(am).setServices(Arrays.asList(other));
        assertLook(open(), false);

        ActivityManager.RunningServiceInfo ours = new ActivityManager.RunningServiceInfo();
        ours.service = new ComponentName(app, MosquitoKillerService.class);
        shadowOf(am).setServices(Arrays.asList(other, ours));
        // Each open() builds a new activity, so this one runs its resume check against the list
        // that now includes this package's service.
        MosquitoKiller activity = open();
        assertLook(activity, true);
        // When the activity resumed in the on state, a tap is expected to stop the service rather
        // than start it.
        activity.findViewById(R.id.Mosquitokiller_Service).performClick();
        assertEquals(ours.service, shadowOf(activity).getNextStoppedService().getComponent());
    }

    @Test
    public void moreAppsOpensMarketSearch() {
        MosquitoKiller activity = open();
        // RoboMenu is an in-memory Menu, which lets onCreateOptionsMenu and onOptionsItemSelected
        // be called directly without an action bar.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("More Apps", menu.getItem(0).getTitle().toString());

        activity.onOptionsItemSelected(menu.getItem(0));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The whole search URI is compared as a string, including the unencoded space in the
        // query.
        assertEquals("market://search?q=pub:Example Studio", market.getData().toString());
    }

    @Test
    public void textSizeFollowsScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        // Each pair is {widthPixels, expected size} for base 30 and step 2: 240 gives 28, 241 and
        // 320 give 30, and 321 gives 32, so the steps fall just after 240 and just after 320.
        int[][] widthAndSize = {{240, 28}, {241, 30}, {320, 30}, {321, 32}};
        for (int[] pair : widthAndSize) {
            dm.widthPixels = pair[0];
            assertEquals(pair[1], MyFunctions.SetTextSize(dm, 30, 2));
        }
    }
}
