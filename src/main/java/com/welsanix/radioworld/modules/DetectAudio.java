/*
 * Reports whether music is playing on the device through AudioManager; the constructor stores the
 * Context statically, so construct an instance before calling isOn.
 */
package com.welsanix.radioworld.modules;

import android.content.Context;
import android.media.AudioManager;

public class DetectAudio {
    private static String TAG;
    private static Context context;

    public DetectAudio(Context context)
    {
        TAG=this.getClass().getName();
        DetectAudio.context=context;
    }

    public static boolean isOn()
    {
       AudioManager am=(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        return am.isMusicActive();
    }

}
