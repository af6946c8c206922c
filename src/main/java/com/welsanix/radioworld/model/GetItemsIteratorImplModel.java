/*
 * Fetches radio data by POSTing form parameters to a URL through a Volley queue and hands the
 * parsed result to a listener. Whether the parameters hold the key parameter_Quadrant picks the
 * parser: a list of country strings goes to onFinishedList, and otherwise a list of ItemsRadio
 * goes to onFinished. Both paths deliver through a Handler after 500 ms, and request failures go
 * to onError.
 */
package com.welsanix.radioworld.model;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.modules.ItemsRadio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetItemsIteratorImplModel implements GetItemsIteratorModel{
    /**
     * This list is never cleared, so each parseJsonFeed on the same instance appends to the
     * stations from earlier responses, and the listener receives the combined list.
     */
    private List<ItemsRadio> radioList = new ArrayList<>();
    private String TAG =  getClass().getName();
    private OnFinishedListener listener;

    @Override
    public void getItems(OnFinishedListener listener, RequestQueue queue, HashMap<String, String> params, String url) {
        // The callbacks read this field, not the parameter, so it must hold the listener before a
        // response is delivered.
        fetchData(queue, params, url);
        this.listener = listener;
    }

    @Override
    public void getItemsSingleList(GetItemsIteratorModel.OnFinishedListener listener, RequestQueue queue, HashMap<String, String> parameter_Quadrant, String url) {
        fetchData(queue, parameter_Quadrant,url);
        this.listener = listener;
    }

    private void fetchData( RequestQueue queue, final HashMap<String, String> params, String url) {
        Log.d(TAG,  "fetchData()");
        Log.d(TAG, params.toString());
        Log.d(TAG, url);
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        if(params.containsKey("parameter_Quadrant")){
                            parseJsonFeedSingItem(response);
                        }else {
                            parseJsonFeed(response);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error.toString());
            }}) {
            @Override
            protected Map<String, String> getParams() {
                // Volley takes the form-encoded POST body from this map, the same one the caller
                // passed in.
                return params;
            }};

        strRequest.setShouldCache(false);
        queue.add(strRequest);
    }

    private void parseJsonFeed(String response) {
        Log.d(TAG,  "parseJsonFeed()");
        try {

            // A response that is not a JSON array, or an item missing any Config key, throws
            // JSONException. The loop stops, the stack trace is printed, and the listener still
            // receives whatever stations were added before the failure, possibly none.
            JSONArray feedArray = new JSONArray(response);

            for (int i = 0; i < feedArray.length(); i++) {
                JSONObject currentItem = (JSONObject) feedArray.get(i);

                // The id is read only as a check: a missing key throws and ends parsing.
                currentItem.getString(Config.id);
                String name = currentItem.getString(Config.stationName);
                Log.d(TAG, name);
                String image = currentItem.getString(Config.stationLogo);
                String url = currentItem.getString(Config.shoutCastID);
                String genre = currentItem.getString(Config.stationGenre);
                String countryItem = currentItem.getString(Config.stationCountry);

                // The constructor takes name, genre, image and country, then the shoutCastID value
                // as the url.
                ItemsRadio objectsData = new ItemsRadio(name, genre, image, countryItem, url);

                radioList.add(objectsData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The list is delivered 500 ms later on the thread running this response callback, whose
        // Looper the Handler binds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinished(radioList);
            }
        }, 500);
    }

    private void parseJsonFeedSingItem(String response) {
        Log.d(TAG,  "parseJsonFeedSingItem()");
        List<String> list = new ArrayList<>();
        Log.d(TAG, response);
        try {
            JSONArray feedArray = new JSONArray(response);

            for (int i = 0; i < feedArray.length(); i++) {
                JSONObject currentItem = (JSONObject) feedArray.get(i);
                // Only each object's country field is kept: for example,
                // [{"country":"Brazil"},{"country":"India"}] yields [Brazil, India].
                String countryItem = currentItem.getString("country");
                list.add(countryItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinishedList( list);
            }
        }, 500);
    }
}
