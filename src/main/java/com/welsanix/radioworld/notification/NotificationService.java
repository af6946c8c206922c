/*
 * Android Service that shows an ongoing custom notification for playback and moves itself into the
 * foreground. The notification layout shows album art, track and artist; tapping it opens
 * MainActivity, and its pause button sends PAUSE_ACTION to StopMusicBroadcast.
 */
package com.welsanix.radioworld.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.RemoteViews;

import com.welsanix.radioworld.MainActivity;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.broadcast.StopMusicBroadcast;
import com.welsanix.radioworld.views.activities_player.stream.MusicService;

public class NotificationService extends Service {
    private void refreshNotification()
    {



    }

    /**
     * Requires MusicService.mContext to be set, because the art, both intents and their
     * PendingIntents are built from it.
     */
    public void showNotificationStop(String track, String artist) {
        RemoteViews simpleContentView = new RemoteViews("com.welsanix.radioworld", R.layout.status_bar);
        simpleContentView.setImageViewBitmap(R.id.status_bar_album_art, Constants.getDefaultAlbumArt(MusicService.mContext));

        Intent notificationIntent = new Intent(MusicService.mContext, MainActivity.class);
        notificationIntent.setAction(Constants.ACTION.MAIN_ACTION);
        // NEW_TASK is needed to launch an activity from a non-activity context, and CLEAR_TASK
        // removes the existing task so MainActivity starts fresh.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(MusicService.mContext, 0,
                notificationIntent, 0);

        Intent closeIntent = new Intent(MusicService.mContext, StopMusicBroadcast.class);
        closeIntent.setAction(Constants.ACTION.PAUSE_ACTION);
        PendingIntent pcloseIntent = PendingIntent.getBroadcast(MusicService.mContext, 0,
                closeIntent, 0);
        simpleContentView.setOnClickPendingIntent(R.id.status_bar_pause, pcloseIntent);

        simpleContentView.setTextViewText(R.id.status_bar_track_name, track);
        simpleContentView.setTextViewText(R.id.status_bar_artist_name, artist);

        Notification.Builder notif = new Notification.Builder(this);
        Notification notification = notif.build();
        notification.contentView = simpleContentView;
        // FLAG_ONGOING_EVENT stops the user from dismissing the notification while the service
        // runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.mipmap.ic_launcher;
        notification.contentIntent = pendingIntent;
        startForeground(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE, notification);
    }
    /**
     * Returning null refuses any bind request.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
