package com.welsanix.radioworld.model;

import com.android.volley.RequestQueue;
import com.welsanix.radioworld.modules.ItemsObjects;

import java.util.ArrayList;
import java.util.HashMap;

public interface webViewModel {
    interface OnFinishedListener {
        /**
         * Receives parsed news items; the String overload receives the raw response body.
         */
        void onFinished(ArrayList<ItemsObjects> items);

        void onFinished(String result);

        /**
         * Receives the reason when the request fails, in place of both results.
         */
        void onError(String message);
    }

    void getItem(webViewModel.OnFinishedListener listener, RequestQueue queue, HashMap<String, String> params, String url);
}
