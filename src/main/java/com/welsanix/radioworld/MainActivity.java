/*
 * Builds the home screen: a two-page pager tied to a tab strip, a bottom-bar fragment, and click
 * handling for the toolbar actions. onCreate sets the layout, gives the ViewPager a MyAdapter and
 * links the TabLayout to it, so the tab titles come from getPageTitle. The activity is the click
 * listener for all three actions, but it handles only search and settings itself. Share and any
 * other view go on to BaseActivity's onClick.
 */
package com.welsanix.radioworld;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.welsanix.radioworld.views.BaseActivity;
import com.welsanix.radioworld.views.activities.SearchActivity;
import com.welsanix.radioworld.views.activities.SettingsActivity;
import com.welsanix.radioworld.views.fragments.FragmentBottomView;
import com.welsanix.radioworld.views.fragments.Tab1Fragment;
import com.welsanix.radioworld.views.fragments.Tab2Fragment;

/**
 * Home screen: the Home and Favourites tabs, the bottom bar with the last played station, and the
 * ways to search, settings and sharing.
 */
public class MainActivity extends BaseActivity {
    private String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Log.d(TAG, "onCreate()");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        // The bottom fragment is added only on a fresh start; after a rebuild from saved state the
        // fragment manager restores it, and adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerBottom, new FragmentBottomView()).commit();
        }
        findViewById(R.id.action_search).setOnClickListener(this);
        findViewById(R.id.action_settings).setOnClickListener(this);
        // The share button is registered here but has no branch in onClick below, so
        // BaseActivity's onClick is what handles it.
        findViewById(R.id.action_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (view.getId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            super.onClick(view);
        }
    }

    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Favourites must not be first: its setMenuVisibility looks up its views through the
         * activity, so they must already be attached when it is shown.
         */
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the home tab and any other position is favourites; getCount keeps
            // positions to 0 and 1.
            return position == 0 ? new Tab1Fragment() : new Tab2Fragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles follow the same position rule as getItem, so each tab's label matches the
            // page it shows.
            return getString(position == 0 ? R.string.tab1 : R.string.tab2);
        }
    }
}
