/*
 * Stores the Context passed to its constructor and logs the call; it defines no other behavior.
 */
package com.welsanix.radioworld.modules;

import android.content.Context;
import android.util.Log;

public class Invite {
    private String TAG;
    private Context context;


    public Invite(Context context)
    {
        Log.d(TAG,"Invite()");
        this.context=context;
    }
}
