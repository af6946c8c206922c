/*
 * Builds the two-tab pager of the player screen, with the player controls at position 0 and the
 * similar-stations list at position 1. The pager is kept in a static field so that
 * ActivityPlayer.onBackPressed and Tab2Fragment can switch pages. Both therefore depend on
 * onCreateView having run first.
 */
package com.welsanix.radioworld.views.activities_player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welsanix.radioworld.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class TabFragment extends Fragment {
    public static ViewPager viewPager;
    /**
     * getCount returns this value, while getItem and getPageTitle handle only positions 0 and 1.
     * Any higher count would get null for the extra positions.
     */
    public int int_items = 2 ;
    public TabLayout tabLayout = null;
    private String TAG;
    public TabFragment(){
        this.TAG=this.getClass().getName();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG,"onCreateView()");
        View view =  inflater.inflate(R.layout.tab_layout_play,null);
        //load the tab layout
        this.tabLayout = view.findViewById(R.id.tabs_play);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        //initview pager
        this.viewPager = view.findViewById(R.id.viewpager_play);
        //adapter for viwe pager
        this.viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

        // Linking the tabs to the pager is posted to the tab layout's queue, so it runs after
        // onCreateView returns instead of inline.
        this.tabLayout.post(new Runnable() {
            @Override
            public void run() {

                tabLayout.setupWithViewPager(viewPager);
            }
        });

        return view;
    }
    private void setupTabIcons() {
        Log.d(TAG,"setupTabIcons()");

    }

    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG,"getItem()");
            // FragmentPagerAdapter calls this only when the child fragment manager holds no
            // fragment for that position. Each tab fragment is normally created once per pager.
            switch (position){
                case 0 : return new Tab1Fragment();
                case 1 : return new Tab2Fragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            Log.d(TAG,"getCount()");
            return int_items;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Log.d(TAG,"getPageTitle()");
            // Titles come from string resources, which need the fragment attached, so a detached
            // fragment gets no title.
            if(getActivity()==null)return null;
            if(!isAdded())return null;
            switch (position){
                case 0 :
                    return getString(R.string.tab3);
                case 1 :
                    return getString(R.string.tab4);
            }
            return null;
        }
    }
}
