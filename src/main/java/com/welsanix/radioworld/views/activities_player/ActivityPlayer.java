/*
 * Hosts the player screen for one station. onCreate reads the station from the launching intent
 * and publishes it, its genre and the activity itself through static fields, then places a
 * TabFragment in the container. The fragments read and replace these statics directly.
 * savedRadioState uses them to store the playback state, so it works only after onCreate has set
 * context and radio.
 */
package com.welsanix.radioworld.views.activities_player;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.welsanix.radioworld.R;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.preference.eWradioPreference;

public class ActivityPlayer extends AppCompatActivity{
    public static ItemsRadio radio;
    public static String mGenre;
    public static Context context;
    private static String TAG;
    public ActivityPlayer(){
        this.TAG=this.getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView is called.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_player);
        Log.d(TAG,"onCreate()");
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        // The extra must hold an ItemsRadio. mGenre is taken from it only here, so later station
        // changes made through radio leave it as it is.
        radio=(ItemsRadio) getIntent().getSerializableExtra("radioObj");
        mGenre=radio.getRadioGenre();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerViewPlay, new TabFragment()).commit();
    }
    public static void savedRadioState(boolean state){
        Log.d(TAG,"savedRadioState()");
        eWradioPreference.saveIsPlaying(context, state);
        eWradioPreference.save_ewradio_current_play(context,radio);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"onDestroy()");
        finish();
    }
    @Override
    public void onBackPressed() {
        Log.d(TAG,"onBackPressed()");
        // On the second tab (index 1), Back returns to the first tab instead of leaving the
        // screen.
        if(TabFragment.viewPager.getCurrentItem()==1)
            TabFragment.viewPager.setCurrentItem(0);
        else
            super.onBackPressed();
    }
}
