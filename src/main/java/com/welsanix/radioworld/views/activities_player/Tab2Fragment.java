/*
 * Lists stations of the current genre on the second tab and lets a tap switch the player to one of
 * them. onCreateView builds the list and a fresh Volley queue, then gives both, with the genre
 * parameter, to a presenter that reports back through the RadioView callbacks. Of those callbacks,
 * only showProgress, hideProgress and setItems(List<ItemsRadio>) act; the rest are empty. A tap
 * writes the chosen station into ActivityPlayer.radio, moves the pager to the first tab and
 * refreshes that tab's header.
 */
package com.welsanix.radioworld.views.activities_player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class Tab2Fragment extends Fragment implements RadioView {
    /**
     * These are static, so they outlive a single fragment. Each new view starts radioList empty,
     * and setItems appends to it.
     */
    private static RequestQueue queue;
    private static AdapterRadio mAdapter;
    private static List<ItemsRadio> radioList = new ArrayList<>();
    public RecyclerView recyclerView;
    private static ProgressBar spinner;
    private static String TAG;
    private static String mGenre;
    private presenter presenter;
    public Tab2Fragment(){
        this.TAG=this.getClass().getName();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate the layout
        Log.d(TAG,"onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_play_tab2, container, false);
        initView(rootView);
        initData();
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view starts its own queue, so this one's threads end with this view.
        queue.stop();
    }

    /**
     * Must run after initView, which sets mGenre and creates the queue handed to the presenter.
     * The genre is sent under the key serverParameter, along with Config.readTable.
     */
    private void initData(){
        HashMap<String, String> params = new HashMap<>();
        params.put("serverParameter", mGenre);
        presenter=new presenterImp(this,new GetItemsIteratorImplModel(),queue,params,Config.readTable);
        presenter.onFindRadio();
    }
    private void initView(View rootView) {
        Log.d(TAG,"initView");
        // Copied once per view from ActivityPlayer.mGenre, which only ActivityPlayer.onCreate
        // sets. Tapping a listed station therefore leaves this list unchanged.
        mGenre= ActivityPlayer.mGenre;
        Log.d(TAG,mGenre);
        ((TextView)rootView.findViewById(R.id.textViewRadioTitleSimilar))
                .setText("Results for \""+mGenre+"\"");

        queue = Volley.newRequestQueue(getActivity());
        initViews(rootView);
    }
    private void initViews(View rootView) {
        spinner =rootView.findViewById(R.id.spinner_similar);
        recyclerView =rootView.findViewById(R.id.recycleViewSimilar);
        radioList.clear();
        mAdapter = new AdapterRadio(getActivity(), radioList, true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        //listener to the button of the list
        mAdapter.setOnitemClickListener(new ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // position indexes radioList directly, so it relies on the adapter showing the
                // list in its own order.
                Log.d(TAG,"selected: "+radioList.get(position).getRadioName());
                ActivityPlayer.radio=radioList.get(position);
                TabFragment.viewPager.setCurrentItem(0);
                // Uses Tab1's static views from its latest onCreateView. Only the display changes
                // here; the old stream keeps playing until play is pressed, which then compares
                // the saved URL with the new one.
                Tab1Fragment.reLoadRadioImg();
            }
        });
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
            }
        });
    }

    @Override
    public void setItemsList(List<String> itemList) {

    }

    @Override
    public void showProgress() {
        // spinner is static and points at the progress bar of the most recent view.
        spinner.setVisibility(View.VISIBLE);

    }

    @Override
    public void setItem(String name) {

    }

    @Override
    public void setItems(List<Integer> imageId, List<String> categories, Integer id) {
    }

    @Override
    public void setItemsObjects(List<ItemsObjects> itemsList) {

    }

    @Override
    public void setItems(List<ItemsRadio> itemsRadioList) {
        // Each batch is added to the end and the whole list is redrawn, so two deliveries to one
        // view show both sets.
        radioList.addAll(itemsRadioList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {
        spinner.setVisibility(View.GONE);

    }
}
