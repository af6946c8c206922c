/*
 * Shows a bottom bar with the name of the station saved as currently playing, opens the player for
 * that station when tapped, and hosts a banner ad. The label is set from the saved station in
 * onCreateView and refreshed on every onResume, where the stored name "empty" is shown as a blank
 * label. The ad view is loaded once per view and follows the fragment's lifecycle: it is paused in
 * onPause, resumed in onResume and destroyed in onDestroy.
 */
package com.welsanix.radioworld.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.modules.DetectAudio;
import com.welsanix.radioworld.preference.eWradioPreference;
import com.welsanix.radioworld.views.activities_player.ActivityPlayer;

public class FragmentBottomView extends Fragment {
    private static String TAG;
    private TextView bottom_textView;
    private AdView adView;

    public FragmentBottomView(){
        TAG = getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_bottom, container, false);
        initView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "setOnClickListener");
                // The saved station is read again on each tap, so the player gets whatever was
                // stored last, not the value shown when the view was built.
                String radioName = eWradioPreference.get_ewradio_current_play(getActivity()).getRadioName();
                // The name "empty" marks that no station is saved, and a tap then does nothing.
                if(!radioName.equals("empty")) {
                    Intent intent = new Intent(getActivity(), ActivityPlayer.class);
                    intent.putExtra("radioObj", eWradioPreference.get_ewradio_current_play(getActivity()));
                    startActivity(intent);
                }
            }
        });

        MobileAds.initialize(getActivity().getApplicationContext(), getString(R.string.banner_ad_unit_id));
        adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return view;
    }
    private void initView(View view){
        Log.d(TAG, "initView()");
        bottom_textView = view.findViewById(R.id.bottom_textView);
        // This sets the raw name, so "empty" can appear here; onResume, which runs after this,
        // replaces it with a blank.
        bottom_textView.setText(eWradioPreference.get_ewradio_current_play(getActivity()).getRadioName());

    }
    @Override
    public void onPause() {
        // adView stays null until onCreateView has loaded the view.
        if(adView!=null){
            adView.pause();
        }
        super.onPause();

    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        if(adView!=null){
            adView.resume();
        }
        String radioName = eWradioPreference.get_ewradio_current_play(getActivity()).getRadioName();
        if(radioName.equals("empty")){
            bottom_textView.setText("");
        }
        else{
            bottom_textView.setText(radioName);
        }
        Log.d(TAG, eWradioPreference.get_ewradio_current_play(getActivity()).getRadioName());
        new DetectAudio(getActivity());
        DetectAudio.isOn();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy()");
        if (adView != null) {
            adView.destroy();
        }
    }

}
