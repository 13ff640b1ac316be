/*
 * Broadcast receiver that starts NService whenever any broadcast reaches it, ignoring the intent's
 * action and extras.
 */
package com.norlanix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AReciever extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, NService.class));
    }
}
