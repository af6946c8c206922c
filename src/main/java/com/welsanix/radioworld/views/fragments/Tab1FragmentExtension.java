/*
 * Base class for the home tab that owns the top-stations list. initViewTopStation builds a
 * RecyclerView over a static station list and creates a Volley queue, and fetchDataTopStation
 * posts a request whose JSON reply is parsed into that list. The list, adapter and queue are
 * static, so fetchDataTopStation and parseJsonFeed work on whatever initViewTopStation set up last
 * and must run after it. Tapping a row opens the player with that station.
 */
package com.welsanix.radioworld.views.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.adapter.AdapterRadio;
import com.welsanix.radioworld.adapter.ItemClickListener;
import com.welsanix.radioworld.adapter.OnBottomReachedListener;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.views.activities_player.ActivityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab1FragmentExtension extends Fragment {
    private static String TAG ;
    public Tab1FragmentExtension() {
        TAG = getClass().getName();
    }
    private static AdapterRadio mAdapter;
    private static List<ItemsRadio> radioList = new ArrayList<>();
    private static RequestQueue queue;

    // Sets up the list showing the top stations.
    public void initViewTopStation(View mRootView) {
        Log.d(TAG, "initView is called");

        // Each view gets a new queue, and onDestroyView stops it.
        queue = Volley.newRequestQueue(getActivity());
        // parseJsonFeed appends, so a rebuilt view starts the shared list empty.
        radioList.clear();

        boolean autoQueryMore = false;
        RecyclerView recyclerView_stations = mRootView.findViewById(R.id.recycleViewTopStation);
        mAdapter = new AdapterRadio(getActivity(), radioList, autoQueryMore);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView_stations.setLayoutManager(mLayoutManager);
        recyclerView_stations.setItemAnimator(new DefaultItemAnimator());
        recyclerView_stations.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView_stations.setAdapter(mAdapter);

        // The bottom listener is empty and autoQueryMore is false, so reaching the end of the list
        // loads nothing more.
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {

            @Override
            public void onBottomReached(int position) {
            }
        });

        mAdapter.setOnitemClickListener(new ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position indexes the same radioList the adapter shows.
                Log.d(TAG, "selected: " + radioList.get(position).getRadioName());
                Intent intent = new Intent(getActivity(), ActivityPlayer.class);
                intent.putExtra("radioObj", radioList.get(position) );
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view starts its own queue, so this one's threads end with its view.
        queue.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared list when the fragment itself goes away; a rebuilt view clears it
        // again in initViewTopStation.
        radioList.clear();
    }
    public static void fetchDataTopStation() {
        Log.d(TAG, "fetchData()");
        // POSTs to Config.readTable with a single form field. Volley hands the reply to
        // parseJsonFeed on the main thread, and a failed request is ignored, leaving the list as
        // it was.
        StringRequest strReq = new StringRequest(Request.Method.POST, Config.readTable, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseJsonFeed(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("trending_params", "trending_params");
                return params;
            }
        };
        // Caching is off, so each call asks the server again.
        strReq.setShouldCache(false);
        queue.add(strReq);
    }

    private static void parseJsonFeed(String response) {
        Log.d(TAG, "parseJsonFeed()");

        try {
            JSONArray feedArray = new JSONArray(response);
            // Reads only the first four entries. With fewer, get throws a JSONException at the
            // missing index, the entries already added stay, and the adapter is still notified. A
            // reply that is not an array adds nothing.
            for (int i = 0; i < 4; i++) {
                JSONObject feedObj = (JSONObject) feedArray.get(i);
                feedObj.getString(Config.id);
                String mRadioName = feedObj.getString(Config.stationName);
                String mRadioIconURL = feedObj.getString(Config.stationLogo);
                String shoutCastID = feedObj.getString(Config.shoutCastID);
                String genre = feedObj.getString(Config.stationGenre);
                String country = feedObj.getString(Config.stationCountry);
                // The constructor gets name, genre, icon URL, country and shoutCast id, in that
                // order.
                ItemsRadio radio = new ItemsRadio(mRadioName, genre, mRadioIconURL, country, shoutCastID);
                radioList.add(radio);
                Log.d(TAG, "radioName: " + mRadioName);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the catch as well, so a partly filled list is still shown.
        mAdapter.notifyDataSetChanged();
    }
}
