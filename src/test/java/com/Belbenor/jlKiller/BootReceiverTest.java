/*
 * Checks under Robolectric that the manifest routes the boot-completed broadcast to BootReceiver,
 * and that receiving it constructs Airpush, which is detected through the line the Airpush stub
 * logs.
 */
package com.Belbenor.jlKiller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootCompletedStartsAirpush() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(BootReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);

        app.sendBroadcast(boot);
        // Broadcasts are delivered on the main looper, so it must be idled before the log is read,
        // or the list is still empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("push ads started for app YOUR_AIRPUSH_APP_ID", ShadowLog.getLogsForTag("Airpush").get(0).msg);
    }
}
