/*
 * Any broadcast delivered to onReceive sets a volatile stop flag, which isStopped() reports to
 * other threads until reset() clears it; the intent's action and extras are ignored.
 */
package de.torlalor.doxisafe.android.common.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StopReceiver extends BroadcastReceiver {
    public static final String ACTION_CLEAR_QUEUE = "ACTION_CLEAR_QUEUE";

    protected volatile boolean stopped = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void reset() {
        this.stopped = false;
    }
}
