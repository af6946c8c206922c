/*
 * Defines how radio data is loaded over Volley: the caller passes a listener, queue, form
 * parameters and URL, and receives station objects, a string list or an error message.
 */
package com.welsanix.radioworld.model;

import com.android.volley.RequestQueue;
import com.welsanix.radioworld.modules.ItemsRadio;

import java.util.HashMap;
import java.util.List;

public interface GetItemsIteratorModel {
    interface OnFinishedListener {
        void onFinished(List<ItemsRadio> items);  void onFinishedList(List<String> list);

        /**
         * Receives the reason when the request fails, in place of either list.
         */
        void onError(String message);
    }
    void getItems(OnFinishedListener listener, RequestQueue queue, HashMap<String, String> params, String url);
    void getItemsSingleList(GetItemsIteratorModel.OnFinishedListener listener, RequestQueue queue, HashMap<String, String> parameter_Quadrant, String url);
}
