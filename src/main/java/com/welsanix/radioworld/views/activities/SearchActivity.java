/*
 * Search screen for stations. Each search action hides the keyboard and sends the query through a
 * new presenter in initData; the results replace the list in setItems, and the spinner shows only
 * while a request runs. Tapping a row opens ActivityPlayer with that station. The list, adapter,
 * search view, queue and spinner are static and so shared across instances; onDestroy empties the
 * list and stops the queue.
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
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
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

public class SearchActivity extends AppCompatActivity implements RadioView {

    private static String TAG;
    /**
     * The same list object the adapter reads, so setItems edits it in place instead of replacing
     * it.
     */
    private static List<ItemsRadio> radioList = new ArrayList<ItemsRadio>();
    public RecyclerView recyclerView;
    private static FloatingSearchView mSearchView;
    /**
     * Static adapter, rebuilt in initView on each onCreate against the same static list.
     */
    private static AdapterRadio mAdapter;
    private static RequestQueue queue;
    private static ProgressBar spinner;
    private presenter presenter;


    public SearchActivity() {
        TAG = this.getClass().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.d(TAG, "onCreate()");
        setContentView(R.layout.activity_search);

        initView();
        setupSearchBar();
    }


    private void initView() {
        Log.d(TAG, "initView is called");
        spinner = findViewById(R.id.spinner_radio_search);
        // Hidden until the first search, since no request runs at start.
        spinner.setVisibility(View.GONE);
        // Queue for this screen, stopped in onDestroy.
        queue = Volley.newRequestQueue(SearchActivity.this);
        recyclerView = findViewById(R.id.recycleViewSearch);
        mAdapter = new AdapterRadio(SearchActivity.this, radioList, true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        // Reaching the bottom loads nothing more, so each search shows one result set.
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {

            @Override
            public void onBottomReached(int position) {
            }
        });

        mAdapter.setOnitemClickListener(new ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position indexes radioList, the list the adapter shows.
                Log.d(TAG, "selected: " + radioList.get(position).getRadioName());

                Intent player_intent = new Intent(SearchActivity.this, ActivityPlayer.class);
                player_intent.putExtra(Config.radioObj, radioList.get(position));
                startActivity(player_intent);
            }
        });

        mSearchView = findViewById(R.id.floating_search_view);
        // Focus starts in the search bar so the user can type at once.
        mSearchView.setSearchFocused(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptied because the static list would otherwise show the last results in the next search
        // screen.
        radioList.clear();
        queue.stop();
    }

    private void setupSearchBar() {

        // Typing alone sends nothing; only onSearchAction below starts a request.
        mSearchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, String newQuery) {
            }
        });

        //listen for any suggestion click
        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(final SearchSuggestion searchSuggestion) {
            }

            // currentQuery is sent as typed, with no trimming or empty check.
            @Override
            public void onSearchAction(String currentQuery) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), 0); // hide keyboard
                // A fresh map for each search, so nothing from an earlier request carries into
                // this one.
                HashMap<String, String> params = new HashMap<>();
                initData(params, currentQuery);
            }
        });

        mSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {
            }

            @Override
            public void onFocusCleared() {
            }
        });

        mSearchView.setOnMenuItemClickListener(new FloatingSearchView.OnMenuItemClickListener() {
            @Override
            public void onActionMenuItemSelected(MenuItem item) {
            }
        });

        mSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
            }
        });

    }


    private void initData(HashMap<String, String> params, String currentQuery) {
        // Only the query goes out, as searching; no startReadInt is sent, unlike the results
        // screen.
        params.put(Config.searching, currentQuery);
        // The field is replaced on each search. onFindRadio shows the spinner, and setItems or
        // showMessage receives the outcome.
        presenter = new presenterImp(SearchActivity.this, new GetItemsIteratorImplModel(), queue, params, Config.readTable);
        presenter.onFindRadio();
    }

    @Override
    public void showProgress() {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void setItems(List<ItemsRadio> items) {
        // Clearing before adding replaces the old results: with 10 rows shown and 3 returned, the
        // list holds 3. An empty result empties the list.
        radioList.clear();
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


}
