/*
 * Shows the stations that match a title passed in the intent, loading them page by page. initView
 * reads the extras and builds the queue and the list; only then does initData send the first
 * request, whose results setItems appends. When the adapter reports its bottom at a new position,
 * that position becomes the start of the next request. Tapping a row opens ActivityPlayer with
 * that station.
 */
package com.welsanix.radioworld.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.adapter.AdapterRadio;
import com.welsanix.radioworld.adapter.ItemClickListener;
import com.welsanix.radioworld.adapter.OnBottomReachedListener;
import com.welsanix.radioworld.model.GetItemsIteratorImplModel;
import com.welsanix.radioworld.model.RadioView;
import com.welsanix.radioworld.modules.ItemsObjects;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.presenter.presenter;
import com.welsanix.radioworld.presenter.presenterImp;
import com.welsanix.radioworld.views.activities_player.ActivityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RadioResultsActivity extends AppCompatActivity implements RadioView {

    private static String TAG;
    private String mTitle;
    private ProgressBar spinner;
    private List<ItemsRadio> radioList = new ArrayList<>();
    private RequestQueue queue;
    private AdapterRadio mAdapter;
    /**
     * One map is reused by every page request, so the filter key set for the first page stays and
     * only startReadInt is overwritten.
     */
    HashMap<String, String> params = new HashMap<>();

    /**
     * Start position sent as startReadInt: 0 for the first page, then the position the adapter
     * last reported.
     */
    private int startReadIntParamter = 0;
    private boolean more_top_stations;
    private boolean isCountry;

    public RadioResultsActivity() {
        TAG = this.getClass().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.d(TAG, "onCreate()");
        setContentView(R.layout.activity_radio_results);
        // initData reads mTitle, the two flags and the queue, which initView sets, so the two
        // calls must run in this order.
        initView();
        initData();
    }

    private void initData() {

        Log.d(TAG, "initData()");

        // Branches are tested in this order, so the India title wins over both flags. The start
        // position goes with every branch, so a page past the last row comes back empty. Throws if
        // no mTitle extra was passed.
        if (mTitle.equals(Config.India)) {
            params.put(Config.parameter_isIndia, mTitle);
        } else if (isCountry) {
            // fetch station with this.mTitle
            params.put(Config.serverParameterCountry, mTitle);
        } else if (more_top_stations) {
            // fetch station with all_trending
            params.put(Config.all_trending, "all_trending");
        } else {
            params.put(Config.main_table_serverParameter, mTitle);
        }
        // Sent as text, so a start position of 40 goes out as "40".
        params.put(Config.startReadInt, startReadIntParamter + "");

        // A new presenter is built for each page; it shows the spinner, and its result or error
        // hides it again.
        presenter presenter = new presenterImp(RadioResultsActivity.this,
                new GetItemsIteratorImplModel(), queue, params, Config.readTable);
        presenter.onFindRadio();
    }

    private void initView() {
        Log.d(TAG, "initView is called");
        mTitle = getIntent().getStringExtra(Config.mTitle);
        queue = Volley.newRequestQueue(RadioResultsActivity.this);
        TextView middleTV = findViewById(R.id.textViewRadioTitle);
        middleTV.setText("Results for \"" + mTitle + "\"");
        isCountry = getIntent().getBooleanExtra(Config.isCountry, false);
        more_top_stations = getIntent().getBooleanExtra(Config.more_top_stations, false);
        spinner = findViewById(R.id.spinner_radio_list);
        RecyclerView recyclerView = findViewById(R.id.recycleViewRadios);

        // The adapter holds radioList itself, so setItems only has to change that list and notify.
        mAdapter = new AdapterRadio(RadioResultsActivity.this, radioList, true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Guards against repeat reports. If the adapter reports 20 while the start is 0,
                // the start becomes 20 and one request goes out; a second report of 20 sends
                // nothing.
                if (startReadIntParamter != position) {
                    startReadIntParamter = position;
                    initData();
                }
            }
        });
        mAdapter.setOnitemClickListener(new ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Log.d(TAG, "selected: " + radioList.get(position).getRadioName());

                Intent intent2 = new Intent(RadioResultsActivity.this, ActivityPlayer.class);
                // The whole station object is passed as the extra, taken from the same list the
                // adapter shows.
                intent2.putExtra(Config.radioObj, radioList.get(position));
                startActivity(intent2);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops this screen's queue, then empties the list and resets the start position to 0.
        queue.stop();
        radioList.clear();
        startReadIntParamter = 0;
    }

    @Override
    public void showProgress() {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void setItems(List<ItemsRadio> items) {
        // Adds to what earlier pages loaded, so the list grows with each page; an empty page
        // changes nothing but still refreshes the adapter.
        radioList.addAll(items);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setItem(String url) {

    }

    @Override
    public void setItemsList(List<String> list) {

    }

    @Override
    public void hideProgress() {
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void setItems(List<Integer> imageId, List<String> categories, Integer id) {

    }

    @Override
    public void showMessage(String message) {

    }
    @Override
    public void setItemsObjects(List<ItemsObjects> items) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
