/*
 * Shows a fixed list of settings rows in a vertical RecyclerView and acts on taps by row position.
 * onCreate attaches the adapter and its click listener first; initData then fills the shared list
 * and notifies the adapter, so each position in the click switch follows the order rows are added
 * there. A tap may open the store listing, call onInviteClicked, pass an address to Email, or,
 * when the row's title equals one of three Config values, start WebViewActivity with that title as
 * the "legal_item" extra.
 */
package com.welsanix.radioworld.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.adapter.AdapterSettings;
import com.welsanix.radioworld.adapter.ItemClickListener;
import com.welsanix.radioworld.modules.Email;
import com.welsanix.radioworld.modules.ItemsSetting;
import com.welsanix.radioworld.views.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {
    /**
     * Backing rows for the adapter; an entry's index is the position the click listener switches
     * on.
     */
    private List<ItemsSetting> list = new ArrayList<>();
    private AdapterSettings mAdapter;
    private String TAG = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Log.d(TAG, "onCreate()");

        RecyclerView mRecyclerView = findViewById(R.id.recycleViewSetting);
        mAdapter = new AdapterSettings(list);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);


        // Rows for attribution, about and legal open in WebViewActivity
        mAdapter.setOnitemClickListener(new ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Starts empty, so a position outside 0 to 7 reaches default, fails the Config
                // check below and opens nothing.
                String mTitle = "";
                Toast.makeText(SettingsActivity.this, position + "", Toast.LENGTH_SHORT).show();
                // Positions follow the add order in initData: 0 Rate Application, 1 About, 2
                // Share, 3 Add Radio Station, 4 Feedback, 5 Attribute, 6 Legal, 7 Sign out.
                switch (position) {
                    case 0:
                        mTitle = list.get(position).getTitle1();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Views this package's store listing through the market URI scheme.
                        intent.setData(Uri.parse("market://details?id=com.welsanix.radioworld"));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app store on this device to open the page in.
                            Log.d(TAG, "no store: " + e.getMessage());
                        }
                        break;
                    case 1:
                        // Positions 1, 3, 5, 6 and 7 only record the title; whether anything opens
                        // depends on the Config comparison after the switch.
                        mTitle = list.get(position).getTitle1();
                        break;
                    case 2:
                        mTitle = list.get(position).getTitle1();
                        onInviteClicked();

                        break;
                    case 3:
                        mTitle = list.get(position).getTitle1();
                        break;
                    case 4:
                        mTitle = list.get(position).getTitle1();
                        Email mail = new Email(SettingsActivity.this);
                        mail.send(getResources().getString(R.string.email));
                        break;
                    case 5:
                        mTitle = list.get(position).getTitle1();
                        break;
                    case 6:
                        mTitle = list.get(position).getTitle1();
                        break;
                    case 7:
                        mTitle = list.get(position).getTitle1();

                        break;
                    default:
                        break;
                }

                // Exact string equality; WebViewActivity then picks its request parameters from
                // this same string.
                if (mTitle.equals(Config.attribute) || mTitle.equals(Config.about) || mTitle.equals(Config.legal)) {
                    Intent i = new Intent(SettingsActivity.this, WebViewActivity.class);
                    i.putExtra("legal_item", mTitle);
                    startActivity(i);
                }


            }
        });

        initData();
    }

    /**
     * Adds eight rows in a fixed order; inserting or reordering here shifts positions, and the
     * click switch must be changed to match.
     */
    private void initData() {
        Log.d(TAG, "initData()");
        ItemsSetting item = new ItemsSetting("Entertainment World Radio", "Rate Application", "");
        list.add(item);

        item = new ItemsSetting("", "About", "");
        list.add(item);

        item = new ItemsSetting("", "Share", "");
        list.add(item);

        item = new ItemsSetting("Communication", "Add Radio Station", "");
        list.add(item);

        item = new ItemsSetting("", "Feedback", "");
        list.add(item);

        item = new ItemsSetting("Info", "Attribute", "");
        list.add(item);

        item = new ItemsSetting("", "Legal", "");
        list.add(item);

        item = new ItemsSetting("Account", "Sign out", "");
        list.add(item);

        // Rebinds the adapter now that the rows exist, since it was given the list while it was
        // still empty.
        mAdapter.notifyDataSetChanged();

    }
}
