/*
 * Loads an HTML page chosen by the "legal_item" extra and shows it in a WebView. onCreate reads
 * the extra, binds the views, then builds a presenterImp from a request queue, a webViewModelImp
 * and a parameter map whose keys depend on the extra; onFindWebItem starts the lookup. Results
 * come back through the RadioView callbacks, of which only setItem, showProgress and hideProgress
 * do anything here.
 */
package com.welsanix.radioworld.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.model.RadioView;
import com.welsanix.radioworld.model.webViewModelImp;
import com.welsanix.radioworld.modules.ItemsObjects;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.presenter.presenterImp;

import java.util.HashMap;
import java.util.List;

public class WebViewActivity extends AppCompatActivity implements RadioView {
    private String TAG = getClass().getName();
    private String legal_item;
    private WebView webview;
    private RadioView radioView;
    private ProgressBar spinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Log.d(TAG, "onCreate()");
        legal_item = getIntent().getStringExtra("legal_item");
        // Views are bound before initData starts the presenter, because its callbacks use webview
        // and spinner.
        initView();
        initData();
    }

    private void initView() {
        webview = findViewById(R.id.webview);
        spinner = findViewById(R.id.spinner_webview);
    }


    private void initData() {
        RequestQueue queue = Volley.newRequestQueue(this);
        HashMap<String, String> paramReq = new HashMap<>();

        // A switch on a null String throws NullPointerException, so callers must put "legal_item".
        // Only "About", "Attribute" and "Legal" add keys; any other value sends an empty map.
        switch (legal_item) {
            case "About":
                paramReq.put("about", "");
                paramReq.put("eWRadio", "");
                break;
            case "Attribute":
                paramReq.put("attribution", "");
                paramReq.put("android", "");
                break;
            case "Legal":
                paramReq.put("legal", "");
                break;
            default:
                break;
        }
        // Every item goes to the same URL; only the parameter keys, each with an empty value, tell
        // the pages apart.
        String urlReq = Config.attribution;
        presenterImp mPresenter = new presenterImp(this, new webViewModelImp(), paramReq, queue, urlReq);
        mPresenter.onFindWebItem();

    }


    @Override
    public void setItem(String data) {
        // With a null base URL the HTML is treated as coming from about:blank, so relative links
        // and images in it do not resolve against a server.
        webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    public void setItems(List<ItemsRadio> itemsRadio) {

    }

    @Override
    public void setItems(List<Integer> imageId, List<String> categories, Integer id) {

    }

    @Override
    public void setItemsList(List<String> itemsList) {

    }

    @Override
    public void setItemsObjects(List<ItemsObjects> list) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        spinner.setVisibility(View.GONE);
    }

}
