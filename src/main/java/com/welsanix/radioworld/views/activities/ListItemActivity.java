/*
 * Shows a sorted list of names; picking one opens RadioResultsActivity. When the isMoreGenre extra
 * is true, the list comes straight from GenreStrings. Otherwise a request keyed by the Quadrant
 * extra fills it through a presenter, whose callback setItemsList appends the rows and sorts them.
 * The list, adapter, list view, queue and server parameter are static, so every instance shares
 * them and init rebuilds them on each onCreate.
 */
package com.welsanix.radioworld.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.model.GetItemsIteratorImplModel;
import com.welsanix.radioworld.model.RadioView;
import com.welsanix.radioworld.modules.GenreStrings;
import com.welsanix.radioworld.modules.ItemsObjects;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.presenter.presenter;
import com.welsanix.radioworld.presenter.presenterImp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ListItemActivity extends AppCompatActivity implements RadioView {

    private static String TAG;
    /**
     * Backs the adapter directly, so changes here show after notifyDataSetChanged. Because the
     * list is static, init clears it first; otherwise it would keep the rows of an earlier
     * instance.
     */
    private static List<String> list = new ArrayList<>();
    public static Boolean isMoreGenre;
    private ProgressBar spinner;
    private static ListView listView;
    private static RequestQueue queue;
    private static String paramToServer;
    private static ArrayAdapter<String> adapter;
    private presenter presenter;

    public ListItemActivity() {
        TAG = this.getClass().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_list_item);

        Log.d(TAG, "onCreate()");
        queue = Volley.newRequestQueue(ListItemActivity.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        paramToServer = getIntent().getStringExtra(Config.Quadrant);
        // A missing extra counts as false, which sends init down the server branch.
        isMoreGenre = getIntent().getBooleanExtra(Config.isMoreGenre, false);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");

        // onResume runs after onCreate, so the adapter is always set here. The list was filled
        // in init, so it is kept as it is.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next screen starts its own queue, so this one's threads end here.
        queue.stop();
    }

    private void init() {
        Log.d(TAG, "init()");
        spinner = findViewById(R.id.spinner_list_item);
        listView = findViewById(R.id.listViewItem);
        Log.d(TAG, isMoreGenre + "");
        // Both branches clear the shared list and attach a new adapter to it before any rows are
        // added.
        if (isMoreGenre) {

            list.clear();
            list.addAll(new GenreStrings().getAllGenre());
            Collections.sort(list);
            adapter = new ArrayAdapter<String>(ListItemActivity.this,
                    android.R.layout.simple_list_item_1, list);
            listView.setAdapter(adapter);
            for (int i = 0; i < list.size(); i++) {
                Log.d(TAG, list.get(i));
            }
            adapter.notifyDataSetChanged();
            // No request runs in this branch, so nothing else would hide the spinner.
            spinner.setVisibility(View.GONE);
        } else {
            list.clear();
            adapter = new ArrayAdapter<String>(ListItemActivity.this,
                    android.R.layout.simple_list_item_1, list);
            listView.setAdapter(adapter);
            HashMap<String, String> params = new HashMap<String, String>();

            params.put("parameter_Quadrant", paramToServer);
            // Start position 0 asks for the first page only; this screen never requests another
            // page.
            params.put(Config.startReadInt, "0");

            // The loader is GetItemsIteratorImplModel with Config.readTable as the url. onFindList
            // shows the spinner, the result arrives in setItemsList and an error goes to
            // showMessage.
            presenter = new presenterImp(ListItemActivity.this,
                    new GetItemsIteratorImplModel(), queue, params, Config.readTable);
            presenter.onFindList();

        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                String selection = listView.getItemAtPosition(i).toString();
                Log.d(TAG, "selection: " + selection);

                Intent intent2 = new Intent(ListItemActivity.this, RadioResultsActivity.class);
                intent2.putExtra(Config.mTitle, selection);
                // isCountry is sent as true for every row, genres included. RadioResultsActivity
                // therefore sends the selection as the country parameter unless it equals
                // Config.India.
                intent2.putExtra(Config.isCountry, true);
                startActivity(intent2);

            }
        });
    }

    @Override
    public void showProgress() {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void setItems(List<ItemsRadio> items) {

    }

    @Override
    public void setItemsList(List<String> list) {
        // Appends rather than replaces, then sorts the whole list: with "b" already present, a
        // result of "c" and "a" leaves "a", "b", "c". Duplicates are kept.
        ListItemActivity.list.addAll(list);
        Collections.sort(ListItemActivity.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setItem(String url) {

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
