package com.welsanix.radioworld;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void startShowsTabsTilesTopStationsAndBottomBar() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("Favourites", tabs.getTabAt(1).getText());

        int[] rows = {R.id.id_news, R.id.id_genre, R.id.id_popular, R.id.id_my_time, R.id.id_misc,
                R.id.id_countries, R.id.id_religious};
        int[] tiles = {5, 9, 9, 16, 7, 7, 8};
        Host.waitFor(() -> ((LinearLayout) activity.findViewById(R.id.id_religious)).getChildCount() > 0);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(tiles[i], ((LinearLayout) activity.findViewById(rows[i])).getChildCount());
        }
        LinearLayout news = activity.findViewById(R.id.id_news);
        assertEquals("BBC News", ((TextView) news.getChildAt(1).findViewById(R.id.id_index_gallery_item_text)).getText());

        RecyclerView top = activity.findViewById(R.id.recycleViewTopStation);
        Host.waitFor(() -> top.getAdapter().getItemCount() == 4);
        assertEquals("", ((TextView) activity.findViewById(R.id.bottom_textView)).getText().toString());
    }
}
