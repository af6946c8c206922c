/*
 * Shows the selected station's name, genre and icon with play, stop, favourite and volume
 * controls, and starts or stops MusicService for that station. Every part reads the station from
 * the static ActivityPlayer.radio. The header views and play buttons are static too, so
 * reLoadRadioImg can refresh them from the other tab after that field changes. Whether something
 * is already playing is decided from DetectAudio together with the station that play and stopPlay
 * save through ActivityPlayer.savedRadioState. Comparing stream URLs then chooses between keeping
 * the running stream and replacing it.
 */
package com.welsanix.radioworld.views.activities_player;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.database.DatabaseHandler;
import com.welsanix.radioworld.modules.DetectAudio;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.preference.eWradioPreference;
import com.welsanix.radioworld.views.activities_player.stream.MusicService;

import java.util.List;

public class Tab1Fragment  extends Fragment {
    /**
     * Shared by all instances and reused for each start and stop. play overwrites its extras each
     * time, and stopService uses it to name the service.
     */
    public static Intent intent;
    public static ImageButton play_button, stop_button;
    private ImageButton imageButtonFav, imageButtonShare;
    private AudioManager audioManager = null;
    private static TextView textViewRadioName, textViewRadioSubTitle;
    private static ImageView imageViewRadioIcon;
    private String TAG;
    public Tab1Fragment(){
        this.TAG=this.getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate the layout
        Log.d(TAG,"onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_play_tab1, container, false);
        //create an new instance of the intent with the music service
        intent = new Intent(getActivity(), MusicService.class);

        //inflate the design
        initView(rootView);
        // Runs after initView because it sets the icon of imageButtonFav, which initView looks up.
        // initView in turn needs the intent created just above, since it may call play or stopPlay
        // at once.
        isInDataBase();
        initControls(rootView);
        return rootView;
    }
    /**
     * Refreshes the header views of the latest Tab1 view from ActivityPlayer.radio without
     * touching playback. An icon URL matching one specific host and file name is replaced by the
     * bundled station image. Any other URL is loaded with that image as placeholder and error
     * fallback.
     */
    public static void reLoadRadioImg(){
        if(
                ActivityPlayer.radio.getRadioIconURL()
                .contains("//station-host.example") &&
                        ActivityPlayer.radio.getRadioIconURL().contains("Logo_Idea.png"))
            Picasso.with(ActivityPlayer.context).load(R.drawable.stationimage)
                    .into(imageViewRadioIcon);
        else
            Picasso.with(ActivityPlayer.context).load(ActivityPlayer.radio.getRadioIconURL())
                    .error(R.drawable.stationimage)
                    .placeholder(R.drawable.stationimage)
                    .into(imageViewRadioIcon);

        textViewRadioName.setText(ActivityPlayer.radio.getRadioName());
        textViewRadioSubTitle.setText(ActivityPlayer.radio.getRadioGenre());
    }

    private void initView(View rootView) {
        Log.d(TAG,"initView()");
        textViewRadioName=rootView.findViewById(R.id.textViewRadioName);
        textViewRadioName.setText(ActivityPlayer.radio.getRadioName());
        textViewRadioSubTitle=rootView.findViewById(R.id.textViewRadioSubTitle);
        textViewRadioSubTitle.setText(ActivityPlayer.radio.getRadioGenre());
        imageViewRadioIcon=rootView.findViewById(R.id.imageViewRadioIcon);
        Picasso.with(getActivity()).load(ActivityPlayer.radio.getRadioIconURL()).into(imageViewRadioIcon);
        imageButtonFav=rootView.findViewById(R.id.imageButtonFav);
        play_button=rootView.findViewById(R.id.play_button);
        imageButtonShare=rootView.findViewById(R.id.imageButtonShare);
        stop_button=rootView.findViewById(R.id.stop_button);
        // Auto-play on open: if audio is on and the saved station has the same URL, only the
        // buttons change. If audio is on with another station, that service is stopped and this
        // one is started. If audio is off, the play button is shown and nothing starts.
        final DetectAudio detectAudio=new DetectAudio(getActivity());
        if(detectAudio.isOn()){
            if(ActivityPlayer.radio.getRadioURL().equals(
                    eWradioPreference.get_ewradio_current_play(getActivity()).getRadioURL())){
                //the selected radio is already playing, only update the buttons
                Log.d(TAG,"radio is playing");
                stop_button.setVisibility(View.VISIBLE);
                play_button.setVisibility(View.GONE);
            }else {
                //end the previous service
                Log.d(TAG,"radio is not playing");
                stopPlay();
                //radio is not playing so start the new service
                play();
            }
        }else{
            stop_button.setVisibility(View.GONE);
            play_button.setVisibility(View.VISIBLE);
            Log.d(TAG,"radio is not playing");
        }
        imageButtonFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG,"imageButtonFav() is clicked");
                DatabaseHandler db =new DatabaseHandler(getContext());
                // Favourites are looked up and deleted by station name, so a tap removes any
                // stored station that has the same name.
                if(db.isRadioThere(ActivityPlayer.radio.getRadioName())){
                    db.deleteRadio(ActivityPlayer.radio.getRadioName());
                    imageButtonFav.setImageResource(android.R.drawable.btn_star_big_off);
                }
                else {
                    db.addRadio(ActivityPlayer.radio);
                    imageButtonFav.setImageResource(android.R.drawable.btn_star_big_on);
                }
                db.close();
            }
        });
        play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG,"play_button()");
                // With audio on, pressing play on the station already playing (same URL) does
                // nothing, and a different station replaces the running one. With audio off,
                // playback starts directly.
                if(detectAudio.isOn()){
                    ItemsRadio item=eWradioPreference.get_ewradio_current_play(getActivity());
                    Log.d(TAG,item.getRadioURL());
                    Log.d(TAG, ActivityPlayer.radio.getRadioURL());
                    if(item.getRadioURL().equals(ActivityPlayer.radio.getRadioURL()))
                        Log.d(TAG,"Radio is playing");
                    else{
                        Log.d(TAG,"radio is not being played right now");
                        //end the previous service
                        stopPlay();
                        //radio is not playing so start the new service
                        play();
                    }
                }else {
                    Log.d(TAG,"radio is not being played right now");
                    play();
                }
            }
        });
        stop_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlay();
            }
        });

        imageButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG,"imageButtonShare() is clicked");
            }
        });
    }
    /**
     * Saves the playing flag as false together with the current station, stops the player through
     * the static MusicService.stop, then stops the service itself and shows the play button again.
     */
    private void stopPlay(){
        ActivityPlayer.savedRadioState(false);
        Log.d(TAG,"stopPlay()");
        MusicService.stop();
        //stop the service
        getActivity().stopService(intent);
        //Change the state of the button
        stop_button.setVisibility(View.GONE);
        play_button.setVisibility(View.VISIBLE);
    }
    private void play(){
        // The station saved here is what later URL comparisons in initView and the play handler
        // check against.
        ActivityPlayer.savedRadioState(true);
        stop_button.setVisibility(View.VISIBLE);
        play_button.setVisibility(View.GONE);
        Log.d(TAG,"play()");
        intent.putExtra("STREAM_URL", ActivityPlayer.radio.getRadioURL());
        intent.putExtra("selectedRadio",ActivityPlayer.radio.getRadioName());
        intent.putExtra("selectedGenre",ActivityPlayer.radio.getRadioGenre());
        Log.d(TAG,ActivityPlayer.radio.getRadioURL());
        // Calling startService on a service that is already running delivers the new extras to it
        // instead of creating a second instance. For that reason, callers run stopPlay first
        // whenever a different station replaces a playing one.
        getActivity().startService(intent);
        addRecent();
    }
    /**
     * Adds the station to the recent list, keyed by name, and skips stations already there.
     */
    private void addRecent()
    {
        DatabaseHandler db =new DatabaseHandler(getContext());
        if(!db.isRecentRadioThere(ActivityPlayer.radio.getRadioName())){
            List<ItemsRadio> myList=db.getAllRecentData();
            //drop the oldest entry once the recent list is full
            if(myList.size()>6){
                ItemsRadio radioObj=myList.get(0);
                db.deleteRecentRadio(radioObj.getRadioName());
            }
            db.addRecent(ActivityPlayer.radio);}
        db.close();
    }
    /**
     * Shows the favourite star as on or off depending on whether a station with this name is
     * stored.
     */
    private void isInDataBase(){
        Log.d(TAG,"isInDataBase()");
        DatabaseHandler db =new DatabaseHandler(getContext());
        if(db.isRadioThere(ActivityPlayer.radio.getRadioName()))
            imageButtonFav.setImageResource(android.R.drawable.btn_star_big_on);
        else
            imageButtonFav.setImageResource(android.R.drawable.star_big_off);
        db.close();
    }
    /**
     * Binds the seek bar to the music stream volume: its range runs from 0 to the stream maximum,
     * and it starts at the current level.
     */
    private void initControls(View rootView) {
        try {
            final SeekBar seekBarProgress = rootView.findViewById(R.id.seekBar2);
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            seekBarProgress.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            seekBarProgress.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            seekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
                    // Each change sets the volume directly, including changes made in code. Flag 0
                    // means no system volume panel is shown.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar arg0) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar arg0) {
                }
            });
        } catch (Exception e) {
            // Any failure while wiring the seek bar is printed and ignored, so onCreateView still
            // returns the view.
            e.printStackTrace();
        }
    }
}
