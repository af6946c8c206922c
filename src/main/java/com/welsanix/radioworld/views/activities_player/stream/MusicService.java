/*
 * Plays one radio stream at a time and shows the player notification. Each start command first
 * releases any earlier player through the static stop(), then builds a new MediaPlayer.
 * prepareAsync returns at once, and playback begins only in the onPrepared callback. Because
 * mediaPlayer is static, stop() can be called without a service instance. onDestroy also calls it,
 * so the stream ends with the service.
 */
package com.welsanix.radioworld.views.activities_player.stream;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.welsanix.radioworld.notification.NotificationService;

import java.io.IOException;

/**
 * Plays the stream from the STREAM_URL extra and keeps the player notification (selectedRadio,
 * selectedGenre) in the foreground. stop() ends playback; stopping the service does too.
 */
public class MusicService extends NotificationService {
    public static Context mContext;
    static MediaPlayer mediaPlayer;
    private String TAG = getClass().getName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        mContext = this;
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(intent.getStringExtra("STREAM_URL"));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad address is only logged, and the notification below is still shown.
            e.printStackTrace();
        }
        showNotificationStop(intent.getStringExtra("selectedRadio"), intent.getStringExtra("selectedGenre"));
        // START_NOT_STICKY: if the system kills the service, it is not restarted with a null
        // intent, which the extras reads above would not survive.
        return START_NOT_STICKY;
    }

    public static void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
