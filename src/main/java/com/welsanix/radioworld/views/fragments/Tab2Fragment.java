/*
 * Shows the favorites tab: a list of favorite stations and a horizontal row of recently played
 * stations, both read through DatabaseHandler. Each time the tab becomes visible,
 * setMenuVisibility empties the shared favorites list, reloads it through initData and rebuilds
 * the recent row from scratch. The favorites adapter is created in initView over the static
 * radioList, so it must exist before setMenuVisibility runs. Tapping a favorite or a recent tile
 * opens the player with that station.
 */
package com.welsanix.radioworld.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.adapter.AdapterRadio;
import com.welsanix.radioworld.adapter.ItemClickListener;
import com.welsanix.radioworld.adapter.OnBottomReachedListener;
import com.welsanix.radioworld.database.DatabaseHandler;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.views.activities_player.ActivityPlayer;

import java.util.ArrayList;
import java.util.List;

/***
 * This class is for the favorite
 */
public class Tab2Fragment extends Fragment implements View.OnClickListener{
    private AdapterRadio mAdapter;
    private static List<ItemsRadio> radioList = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Holds the recent stations behind the tiles; onClick indexes it by tag, so it must keep the
     * order in which the tiles were added.
     */
    private List<ItemsRadio> list_recent = new ArrayList<>();
    private String TAG = getClass().getName();
    private LayoutInflater mInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView()");
        View mRootView = inflater.inflate(R.layout.fragment_tab2, container, false);
        mInflater = LayoutInflater.from(getActivity());
        // The adapter is created with each view, also one restored from saved state. initData calls
        // notifyDataSetChanged on it.
        initView(mRootView);
        return mRootView;
    }

    // Reloads favorites and recent stations whenever the tab becomes visible.
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            // The list is cleared first because initData appends to it; otherwise each visit would
            // repeat every favorite.
            radioList.clear();
            initData();
            // These views are looked up through the activity, so the activity's layout must
            // contain them.
            TextView tab2Recent = getActivity().findViewById(R.id.tab2Recent);
            HorizontalScrollView tab2HorontalScroll = getActivity().findViewById(R.id.tab2HorontalScroll);
            LinearLayout mGallery = getActivity().findViewById(R.id.id_recent);
            // Old tiles are removed so the row is rebuilt from the current recent data.
            mGallery.removeAllViews();

            DatabaseHandler db = new DatabaseHandler(getActivity());
            list_recent.clear();
            // list_recent is replaced by the query result, which onClick later indexes.
            list_recent = db.getAllRecentData();
            // Recent tiles are tagged from 10000 up, and onClick subtracts 10000 to get the list
            // index; the third tile, tagged 10002, opens list_recent.get(2).
            int cnt = 10000;
            for(int i=0; i<list_recent.size(); i++){
                ItemsRadio mItem = list_recent.get(i);
                View view = mInflater.inflate(R.layout.item,
                        mGallery, false);
                ImageView img = view.findViewById(R.id.id_index_gallery_item_image);
                // Icons whose URL contains both checked markers get the bundled station image
                // instead of a download.
                if(mItem.getRadioIconURL().contains("//stationlogos.example") && mItem.getRadioIconURL().contains("Logo_Idea.png")){
                    Picasso
                            .with(ActivityPlayer.context)
                            .load(R.drawable.stationimage)
                            .into(img);
                }
                else {
                    // Other icons load from their URL and show the bundled image while loading and
                    // on error.
                    Picasso
                            .with(view.getContext())
                            .load(mItem.getRadioIconURL())
                            .error(R.drawable.stationimage)
                            .placeholder(R.drawable.stationimage)
                            .into(img);
                }
                TextView txt = view.findViewById(R.id.id_index_gallery_item_text);
                txt.setText(mItem.getRadioName());
                txt.setTextColor(getResources().getColor(R.color.white));
                txt.setMaxLines(1);
                txt.setEllipsize(TextUtils.TruncateAt.END);

                view.setTag(cnt);
                cnt++;
                view.setOnClickListener(Tab2Fragment.this);

                mGallery.addView(view);
                // The heading and scroll row are made visible only inside the loop, so with no
                // recent stations they keep their previous visibility.
                tab2Recent.setVisibility(View.VISIBLE);
                tab2HorontalScroll.setVisibility(View.VISIBLE);
                mGallery.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView(View mRootView) {
        recyclerView = mRootView.findViewById(R.id.recycleViewFav);
        mAdapter = new AdapterRadio(getActivity(), radioList, true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {}
        });

        mAdapter.setOnitemClickListener(new ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Log.d(TAG, "selected: " + radioList.get(position).getRadioName());
                Intent intent = new Intent(getActivity(), ActivityPlayer.class);
                intent.putExtra(Config.radioObj, radioList.get(position));
                startActivity(intent);
            }
        });
    }
    private void initData() {
        Log.d(TAG, "initData()");
        DatabaseHandler db = new DatabaseHandler(getActivity());
        // Favorites are appended to the shared list, and the caller clears it first.
        List<ItemsRadio>list = db.getAllData();
        radioList.addAll(list);
        db.close();
        // Tells the adapter built in initView to redraw the new contents; mAdapter stays null
        // until onCreateView has run.
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        Log.d(TAG, "onCLick()");
        // Getting the position from the tag
        String tag = v.getTag().toString();
        Intent intent = new Intent(getActivity(), ActivityPlayer.class);
        // Subtracting the 10000 base turns the tag back into the index into list_recent.
        intent.putExtra(Config.radioObj, list_recent.get(Integer.parseInt(tag)-10000));
        startActivity(intent);
    }
}
