/*
 * Runs on each broadcast it is registered for, and its only action is to build an Airpush instance
 * with the app's credentials and flags.
 */
package com.Belbenor.jlKiller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver{

	@Override
	public void onReceive( Context context, Intent intent) {

		new Airpush(context,"YOUR_AIRPUSH_APP_ID","YOUR_AIRPUSH_API_KEY",false,true,true);
		
	}

}
