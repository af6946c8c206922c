/*
 * Holds shared constants for the playback notification: intent action strings, foreground
 * notification ids, and a loader for the default album art bitmap.
 */
package com.welsanix.radioworld.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welsanix.radioworld.R;

public class Constants {
    /**
     * Fields in an interface are implicitly public static final; NotificationService uses
     * MAIN_ACTION for the open-app intent and PAUSE_ACTION for the pause button broadcast.
     */
    public interface ACTION {
        public static String MAIN_ACTION = "com.marothiatechs.customnotification.action.main";
        public static String PLAY_ACTION = "com.marothiatechs.customnotification.action.play";
        public static String PAUSE_ACTION = "com.marothiatechs.customnotification.action.pause";
        public static String INIT_ACTION = "com.marothiatechs.customnotification.action.init";

        public static String STOP_ACTION = "com.marothiatechs.customnotification.action.stop";
       public static String STOPFOREGROUND_ACTION = "com.marothiatechs.customnotification.action.stopforeground";
       public static String STARTFOREGROUND_ACTION = "com.marothiatechs.customnotification.action.startforeground";


}
/**
 * This is the id passed to startForeground; reusing it replaces the same notification instead of
 * adding another.
 */
public interface NOTIFICATION_ID {
    public static int FOREGROUND_SERVICE = 100128;
}
    public interface NOTIFICATION_ID2 {
        public static int FOREGROUND_SERVICE = 10029;
    }
    public static Bitmap getDefaultAlbumArt(Context context) {
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {

            bm = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.app_transparent_icon, options);
        } catch (Error ee) {
        } catch (Exception e) {
        }
        // This is null when decoding fails or throws, since both Error and Exception are caught
        // and ignored above.
        return bm;
    }
}
