/*
 * Binds a RadioView to one loader and relays its results. Each constructor stores the view and one
 * loader, so only the onFind method that uses that loader may be called on the instance:
 * onFindRadio and onFindList need the first constructor, onFindWebItem the second, and
 * onFindCategories the third. Every onFind method shows progress and then passes this presenter to
 * the loader as its callback. The matching onFinished or onError then hands the data to the view
 * and hides progress. A null view skips every view call, but requests still go out.
 */
package com.welsanix.radioworld.presenter;

import android.util.Log;

import com.android.volley.RequestQueue;
import com.welsanix.radioworld.model.FindItemsIterator;
import com.welsanix.radioworld.model.GetItemsIteratorModel;
import com.welsanix.radioworld.model.RadioView;
import com.welsanix.radioworld.model.webViewModel;
import com.welsanix.radioworld.modules.ItemsObjects;
import com.welsanix.radioworld.modules.ItemsRadio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class presenterImp implements presenter, GetItemsIteratorModel.OnFinishedListener, webViewModel.OnFinishedListener, FindItemsIterator.OnFinishedListener {

    private String TAG;
    private RadioView radioView;
    private GetItemsIteratorModel getItemsIteratorModel;
    private FindItemsIterator findItemsInteractor;
    private webViewModel webViewModel;
    private RequestQueue queue;
    private HashMap<String, String> params;
    private String url;

    /**
     * Used for station and name-list requests. The queue, params and url are stored and passed
     * unchanged to every later loader call, so any change made to params before a call is sent
     * with it.
     */
    public presenterImp(RadioView radioView, GetItemsIteratorModel getItemsIteratorModel, RequestQueue queue, HashMap<String, String> params, String url) {
        TAG = this.getClass().getName();
        Log.d(TAG, "presenterImp()");
        this.radioView = radioView;
        this.getItemsIteratorModel = getItemsIteratorModel;
        this.queue = queue;
        this.params = params;
        this.url = url;
    }

    /**
     * Takes params before queue, unlike the first constructor; findItemWeb becomes the url that
     * onFindWebItem sends.
     */
    public presenterImp(RadioView radioView, com.welsanix.radioworld.model.webViewModel webViewModel, HashMap<String, String> params, RequestQueue queue, String findItemWeb) {
        TAG = this.getClass().getName();
        Log.d(TAG, "presenterImp()");
        this.radioView = radioView;
        this.webViewModel = webViewModel;
        this.queue = queue;
        this.params = params;
        this.url = findItemWeb;
    }

    /**
     * The categories loader takes only the callback, so no queue, params or url are kept.
     */
    public presenterImp(RadioView radioView, FindItemsIterator findItemsIterator) {
        TAG = this.getClass().getName();
        Log.d(TAG, "presenterImp()");
        this.radioView = radioView;
        this.findItemsInteractor = findItemsIterator;
    }

    @Override
    public void onFindCategories() {
        // Progress is shown before the request starts, so the callback's hideProgress always comes
        // after it.
        if (radioView != null)
            radioView.showProgress();
        findItemsInteractor.findItems(this);
    }

    @Override
    public void onFindRadio() {
        Log.d(TAG, "onFindRadio()");
        if (radioView != null)
            radioView.showProgress();

        getItemsIteratorModel.getItems(this, queue, params, url);
    }

    @Override
    public void onFindList() {
        Log.d(TAG, "onFindList()");
        if (radioView != null)
            radioView.showProgress();

        getItemsIteratorModel.getItemsSingleList(this, queue, params, url);
    }

    @Override
    public void onFindWebItem() {
        Log.d(TAG, "onFindWebItem()");
        if (radioView != null)
            radioView.showProgress();

        webViewModel.getItem(this, queue, params, url);
    }

    /**
     * Station results from GetItemsIteratorModel; the view gets the items before the spinner is
     * hidden.
     */
    @Override
    public void onFinished(List<ItemsRadio> items) {
        Log.d(TAG, "onFinished()");
        if (radioView != null) {
            radioView.setItems(items);
            radioView.hideProgress();
        }
    }

    @Override
    public void onFinishedList(List<String> items) {
        Log.d(TAG, "onFinishedList()");
        if (radioView != null) {
            radioView.setItemsList(items);
            radioView.hideProgress();
        }
    }

    /**
     * The single result of the web-item loader, given to the view as a url string.
     */
    @Override
    public void onFinished(String url) {
        Log.d(TAG, "onFinished()");
        if (radioView != null) {
            radioView.setItem(url);
            radioView.hideProgress();
        }
    }

    /**
     * Result of the categories loader, handled the same way as the other results.
     */
    @Override
    public void onFinished(ArrayList<ItemsObjects> items) {
        if (radioView != null) {
            radioView.setItemsObjects(items);
            radioView.hideProgress();
        }
    }

    /**
     * A failed request ends the progress too, and its reason goes to the view.
     */
    @Override
    public void onError(String message) {
        Log.d(TAG, "onError()");
        if (radioView != null) {
            radioView.hideProgress();
            radioView.showMessage(message);
        }
    }

    @Override
    public void onFinished(List<Integer> imageId, List<String> categories, Integer id) {

        if (radioView != null) {
            radioView.setItems(imageId, categories, id);
            radioView.hideProgress();
        }
    }
}
