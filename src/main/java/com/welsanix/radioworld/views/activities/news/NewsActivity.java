/*
 * Lists news items for one title and opens a tapped item in ReadNewsActivity. initView reads the
 * title from the intent, shows it and attaches an adapter over an empty list; initData then sends
 * that title as the "ewradio_news" parameter to Config.read_news through presenterImp. Results
 * arrive in setItemsObjects, which appends them and refreshes the list; the other RadioView
 * callbacks do nothing.
 */
package com.welsanix.radioworld.views.activities.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.adapter.AdapterNews;
import com.welsanix.radioworld.adapter.ItemClickListener;
import com.welsanix.radioworld.model.RadioView;
import com.welsanix.radioworld.model.webViewModelImp;
import com.welsanix.radioworld.modules.ItemsObjects;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.presenter.presenterImp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsActivity extends AppCompatActivity implements RadioView {
    private String TAG = getClass().getName();
    private List<ItemsObjects> list = new ArrayList<>();
    private AdapterNews mAdapter;
    /**
     * Set in initView and read by initData and the click listener, so initView has to run first or
     * the request map would hold null.
     */
    private String mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");
        setContentView(R.layout.activity_news);
        initView();
        initData();
    }

    private void initView() {
        Log.d(TAG, "initView()");
        // Same key that ReadNewsActivity reads its heading from.
        mTitle = getIntent().getStringExtra(Config.mTitle);

        TextView textView = findViewById(R.id.newsTitle);
        textView.setText(mTitle);

        mAdapter = new AdapterNews(this, list);
        RecyclerView mRecyclerView = findViewById(R.id.recycleViewNews);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnitemClickListener(new ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Log.d(TAG, "setOnitemClickListener()");
                // The item's extra title is passed on as the page address; ReadNewsActivity loads
                // it only if it is an http or https URL.
                String extraTitle = list.get(position).getExtraTitle();
                Intent nextActivity = new Intent(NewsActivity.this, ReadNewsActivity.class);
                nextActivity.putExtra(Config.mTitle, mTitle);
                nextActivity.putExtra("url_link", extraTitle);
                startActivity(nextActivity);

            }
        });

    }

    private void initData() {
        Log.d(TAG, "initData()");
        RequestQueue queue = Volley.newRequestQueue(this);
        HashMap<String, String> paramReq = new HashMap<>();
        // For a title "Sports" the map holds ewradio_news=Sports; a missing extra puts a null
        // value here instead.
        paramReq.put("ewradio_news", mTitle);
        String urlReq = Config.read_news;
        presenterImp mPresenter = new presenterImp(this, new webViewModelImp(), paramReq, queue, urlReq);
        mPresenter.onFindWebItem();

    }

    @Override
    public void setItems(List<Integer> imageId, List<String> categories, Integer id) {

    }

    @Override
    public void setItems(List<ItemsRadio> itemsRadio) {

    }

    @Override
    public void setItem(String data) {

    }

    @Override
    public void setItemsList(List<String> itemsList) {

    }

    @Override
    public void setItemsObjects(List<ItemsObjects> objects) {
        Log.d(TAG, "setItemsObjects()");
        // Appends rather than replaces, so a second delivery adds its items after the first;
        // notifyDataSetChanged then rebinds all rows.
        list.addAll(objects);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
