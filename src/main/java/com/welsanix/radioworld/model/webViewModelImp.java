/*
 * Posts form parameters to a URL through Volley and reports the reply to a webViewModel listener
 * after a 500 ms Handler delay. Every successful response goes to onFinished(String) as the raw
 * string. When the stored parameters contain ewradio_news, the response is also parsed as a JSON
 * array of news objects and delivered to onFinished(ArrayList). Failures go to onError. getItem
 * stores the listener and parameters before queuing, and the callbacks read those fields.
 */
package com.welsanix.radioworld.model;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.welsanix.radioworld.modules.ItemsObjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class webViewModelImp implements webViewModel {
    private HashMap<String, String> params = new HashMap<>();
    /**
     * This list is never cleared, so repeated news requests on one instance append to the same
     * list.
     */
    private List<ItemsObjects> list = new ArrayList<>();
    private OnFinishedListener listener;
    private String TAG;

    @Override
    public void getItem(OnFinishedListener listener, RequestQueue queue, HashMap<String, String> params, String url) {
        TAG =  getClass().getName();
        this.params = params;
        this.listener= listener;
        fetchData(queue,params,url);
    }

    private void fetchData(RequestQueue queue, final HashMap<String, String> params, String url) {
        Log.d(TAG,  "fetchData()");
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        // This reads the field, not the parameter. A second getItem on this
                        // instance replaces the field for any response still pending.
                        if(webViewModelImp.this.params.containsKey("ewradio_news")){
                            parseJsonFeedNews(response);
                        }
                        // There is no else here, so for news requests both parsers run and the
                        // listener gets two callbacks: the list and the raw string.
                        parseJsonFeed(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error.toString());
            }}) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }};
        queue.add(strRequest);
    }

    private void parseJsonFeed(final String result){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinished(result);
            }
        }, 500);
    }

    private void parseJsonFeedNews(String response) {
        Log.d(TAG, response);
        try {

            JSONArray feedArray = new JSONArray(response);
            int i=0;
            while(i<feedArray.length()) {
                JSONObject currentItem = (JSONObject) feedArray.get(i);

                // Title and date are read only as presence checks; a missing key throws and ends
                // parsing with the items gathered so far.
                currentItem.getString("title");
                currentItem.getString("date");
                String pub = currentItem.getString("pub");
                String desc = currentItem.getString("desc");
                String link = currentItem.getString("link");

                // The ++i increments before use, so items are numbered from 1 (the third object
                // gets id "3"). The same increment also advances the loop.
                ItemsObjects objectsData = new ItemsObjects(++i+"", desc, pub, link);

               list.add(objectsData);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinished((ArrayList)list);
            }
        }, 500);
    }
}
