/*
 * Builds the home tab: seven rows of image tiles filled by a presenter, plus a short top-stations
 * list set up by the parent class. onCreateView binds the row containers and spinner, resets the
 * tile counter, then asks the presenter for categories. The presenter calls back showProgress,
 * hideProgress and setItems, and setItems appends tiles to the row named by its grid id. Each tile
 * is tagged with a running index into allTitle, which onClick uses to choose between the news
 * screen, a category list screen and a station results screen.
 */
package com.welsanix.radioworld.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.model.FindItemsIteratorImpl;
import com.welsanix.radioworld.model.RadioView;
import com.welsanix.radioworld.modules.GenreStrings;
import com.welsanix.radioworld.modules.ItemsObjects;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.presenter.presenterImp;
import com.welsanix.radioworld.views.activities.ListItemActivity;
import com.welsanix.radioworld.views.activities.RadioResultsActivity;
import com.welsanix.radioworld.views.activities.news.NewsActivity;

import java.util.List;

/**
 * This class is for the top station, news, genres....
 */
public class Tab1Fragment extends Tab1FragmentExtension implements RadioView, View.OnClickListener {
    private static String TAG;
    private ProgressBar spinner;
    private LayoutInflater mInflater;
    private LinearLayout mGallery;
    private LinearLayout mGallery_row0;
    private LinearLayout mGallery_row1;
    private LinearLayout mGallery_row2;
    private LinearLayout mGallery_row3;
    private LinearLayout mGallery_row4;
    private LinearLayout mGallery_row5;
    private LinearLayout mGallery_row6;
    /**
     * Running tile counter shared by all rows, reset when a view is built. Each tile's tag is its
     * index into allTitle, so rows must reach setItems in the same order as the titles in
     * GenreStrings.
     */
    private int mTag = 0;
    private String [] allTitle;

    public Tab1Fragment(){
        TAG = getClass().getName();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View mRootView = inflater.inflate(R.layout.fragment_tab1, container, false);

        // Each new view is filled, also one restored from saved state, whose layout comes empty.
        // mInflater and the row and spinner fields must be set before initData, because the
        // presenter's callbacks (showProgress, setItems) use them.
        mInflater = LayoutInflater.from(getActivity());

        initView(mRootView);

        // The new tiles are tagged from 0 again, to match allTitle.
        mTag = 0;
        initData();

        // allTitle is loaded after initData, but the tile tags only index it later, when a tile is
        // clicked.
        GenreStrings gs = new GenreStrings();
        allTitle = gs.getallTitles();

        // Sets up the top-stations list and its request queue in the parent class; the queue must
        // exist before fetchDataTopStation adds its request.
        initViewTopStation(mRootView);

        fetchDataTopStation();
        return mRootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    private void initView(View view){
        Log.d(TAG, "initView()");
        mGallery_row0 = view.findViewById(R.id.id_news);
        mGallery_row1 = view.findViewById(R.id.id_genre);
        mGallery_row2 = view.findViewById(R.id.id_popular);
        mGallery_row3 = view.findViewById(R.id.id_my_time);
        mGallery_row4 = view.findViewById(R.id.id_misc);
        mGallery_row5 = view.findViewById(R.id.id_countries);
        mGallery_row6 = view.findViewById(R.id.id_religious);

        // These two links lead to the full genre list and the full top-stations list.
        TextView more_genre = view.findViewById(R.id.more_genre);
        TextView more_top_stations = view.findViewById(R.id.more_top_stations);

        spinner=view.findViewById(R.id.spinner_fragment1);

        more_genre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListItemActivity.class);
                intent.putExtra(Config.isMoreGenre, true);
                intent.putExtra(Config.Quadrant, "none");
                startActivity(intent);
            }
        });

        more_top_stations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RadioResultsActivity.class);
                intent.putExtra(Config.mTitle, "Top Stations");
                intent.putExtra(Config.isCountry, false);
                intent.putExtra(Config.more_top_stations, true);
                startActivity(intent);
            }
        });
    }
    private void initData() {
        Log.d(TAG, "initData()");
        // A new presenter is made for each view, and it reports back through this fragment's
        // RadioView methods.
        presenterImp presenter = new presenterImp(this, new FindItemsIteratorImpl());
        presenter.onFindCategories();
    }
    @Override
    public void setItem(String name) {
    }

    @Override
    public void setItemsList(List<String> items) {
    }

    @Override
    public void setItemsObjects(List<ItemsObjects> items_objects) {
    }

    @Override
    public void setItems(List<ItemsRadio> items) {
    }

    @Override
    public void onClick(View v) {

        // The tag is the Integer set in setItems, so going through a string and back yields the
        // same index.
        String va = v.getTag() + "";
        Log.d(TAG, "Item at tag: " + va);
        int i = Integer.parseInt(va);

        // An index with no title in allTitle throws here, so every tile tagged in setItems needs a
        // matching title.
        String selection = allTitle[i];
        Log.d(TAG, allTitle[i]);

        // Ranges are checked in order: tags 0 to 4 open news, 51 opens station results, 46 to 52
        // apart from 51 open the list screen, and all others open station results. For example,
        // tag 3 opens news with allTitle[3], and tag 48 opens the list screen with allTitle[48] as
        // its quadrant.
        if(i<5){
            Intent intent = new Intent(getActivity(), NewsActivity.class);
            intent.putExtra(Config.mTitle, allTitle[i]);
            startActivity(intent);
        }
        else if(i==51){
            selection = allTitle[i];
            Log.d(TAG, "selection: " + selection);
            Intent intent = new Intent(getActivity(), RadioResultsActivity.class);
            intent.putExtra(Config.mTitle, selection);
            startActivity(intent);
        }
        else if(i>=46 && i<=52){
            Intent intent = new Intent(getActivity(), ListItemActivity.class);
            // The list screen gets the value "NOPE" under the genre key and the tapped title as
            // its quadrant.
            intent.putExtra(Config.ALL_GENRE, "NOPE");
            intent.putExtra(Config.Quadrant, allTitle[i]);
            Log.d(TAG, allTitle[i]);
            startActivity(intent);
        }

        else{
            selection = allTitle[i];
            Log.d(TAG, "selection: " + selection);
            Intent intent = new Intent(getActivity(), RadioResultsActivity.class);
            intent.putExtra(Config.mTitle, selection);
            startActivity(intent);
        }
    }

    @Override
    public void showProgress() {
        Log.d(TAG, "showProgress()");
        // spinner is bound in initView, which runs before initData triggers these callbacks.
        spinner.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress() {
        Log.d(TAG, "hideProgress()");
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void setItems(List<Integer> images, List<String> titles, Integer gridId) {
        Log.d(TAG, "setItems()");

        // Maps the presenter's grid id to the row with the same layout id; the tiles go to
        // whichever row mGallery points at after this chain.
        if(gridId.intValue() == R.id.id_news){
            mGallery = mGallery_row0;
        }
        else if(gridId.intValue() ==R.id.id_genre){
            mGallery = mGallery_row1;
        }
        else if(gridId.intValue() == R.id.id_popular){
            mGallery = mGallery_row2;
        }
        else if(gridId.intValue() == R.id.id_my_time){
            mGallery = mGallery_row3;
        }
        else if(gridId.intValue() == R.id.id_misc){
            mGallery = mGallery_row4;
        }
        else if(gridId.intValue() == R.id.id_countries){
            mGallery = mGallery_row5;
        }
        else if(gridId.intValue() == R.id.id_religious){
            mGallery = mGallery_row6;
        }

        // images and titles are read at the same index, so titles needs at least as many entries
        // as images.
        for(int i=0; i<images.size(); i++){
            // Inflating with the row as parent but without attaching gives the item the row's
            // layout params, and addView below attaches it.
            View view = mInflater.inflate(R.layout.item,
                    mGallery, false);
            ImageView img = view.findViewById(R.id.id_index_gallery_item_image);
            img.setImageResource(images.get(i));
            TextView txt = view.findViewById(R.id.id_index_gallery_item_text);
            txt.setText(titles.get(i));
            txt.setTextColor(getResources().getColor(R.color.white));

            // Tags continue across rows: if the first row gets 5 tiles they take 0 to 4, and the
            // next row starts at 5.
            view.setTag(mTag);
            mTag = mTag+1;
            view.setOnClickListener(Tab1Fragment.this);

            mGallery.addView(view);
        }
    }
    @Override
    public void showMessage(String message) {}

}
