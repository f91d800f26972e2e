/*
 * Broadcast receiver whose onReceive accepts each broadcast and does nothing with it.
 */
package com.galsatix.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyTrackerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
