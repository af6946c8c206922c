/*
 * Static helpers that keep app state in one private SharedPreferences file: the station last
 * played, a playing flag, a login flag and a user name. Each save writes with commit, and each
 * read returns a default when the key is missing.
 */
package com.welsanix.radioworld.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welsanix.radioworld.modules.ItemsRadio;

public class eWradioPreference
{
    /**
     * Name of the SharedPreferences file shared by every method here; changing it orphans data
     * already saved.
     */
    private static final String PREFS_NAME = "RADIO_Preference";
    private static String TAG;

    public eWradioPreference()
    {
        TAG=this.getClass().getName();
    }
    /**
     * Stores the five station fields under keys named after their getters, and currentRadio must
     * be non-null. A null field is written with putString, which removes that key, so it reads
     * back as "empty".
     */
    public static void save_ewradio_current_play(Context context, ItemsRadio currentRadio)
    {
        Log.d(TAG, "save_ewradio_current_play()");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("getRadioName",currentRadio.getRadioName());
        editor.putString("getRadioGenre",currentRadio.getRadioGenre());
        editor.putString("getRadioLocation",currentRadio.getRadioLocation());
        editor.putString("getRadioURL",currentRadio.getRadioURL());
        editor.putString("getRadioIconURL",currentRadio.getRadioIconURL());
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }
    /**
     * Each missing key yields the string "empty" instead of null, so before any save getRadioURL()
     * returns "empty" and callers must test for that text.
     */
    public static ItemsRadio get_ewradio_current_play(Context context)
    {
        Log.d(TAG, "get_ewradio_current_play()");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        ItemsRadio data=new ItemsRadio();
        data.setRadioName(settings.getString("getRadioName", "empty"));
        data.setRadioGenre(settings.getString("getRadioGenre", "empty"));
        data.setRadioLocation(settings.getString("getRadioLocation", "empty"));
        data.setRadioURL(settings.getString("getRadioURL", "empty"));
        data.setRadioIconURL(settings.getString("getRadioIconURL", "empty"));
        return  data;
    }

    public static boolean getIsPlaying(Context context)
    {
        Log.d(TAG, "getIsPlaying()");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        // Defaults to false when saveIsPlaying has never run.
        return settings.getBoolean("isPlaying", false);

    }

    public static void saveIsPlaying(Context context, boolean isPlaying)
    {
        Log.d(TAG, "saveIsPlaying()");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("isPlaying",isPlaying);
        editor.commit();
    }


    public static boolean getIsLogIn(Context context)
    {
        Log.d(TAG, "saveIsLogIn()");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        // Defaults to false, so a fresh install reads as logged out.
        return settings.getBoolean("isLogIn", false);
    }

    public static void saveIsLogIn(Context context, boolean value)
    {
        Log.d(TAG, "saveIsLogIn()");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("isLogIn", value);
        editor.commit();
    }


    public static void saveUserName(Context context, String userName)
    {
        Log.d(TAG, "saveUserName()");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("userName", userName);
        editor.commit();
    }

    public static  String getUserName(Context context)
    {
        Log.d(TAG, "getUserName()");
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        // Returns an empty string, not null, when no user name has been saved.
        return settings.getString("userName","");
    }


}
