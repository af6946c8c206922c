/*
 * On any broadcast it receives, stops playback through MusicService.stop and then stops the
 * service named by the intent held in Tab1Fragment.intent.
 */
package com.welsanix.radioworld.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welsanix.radioworld.views.activities_player.Tab1Fragment;
import com.welsanix.radioworld.views.activities_player.stream.MusicService;

public class StopMusicBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MusicService.stop();
        context.stopService(Tab1Fragment.intent);
    }
}
