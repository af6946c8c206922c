/*
 * Checks the home screen against the server's data: tab titles, the tile count of each row, the
 * top-station list, the empty bottom bar and the share action. It also checks that both tabs fill
 * again after a rotation and after the home fragment's view is torn down and rebuilt.
 */
package com.welsanix.radioworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welsanix.radioworld.modules.GenreStrings;
import com.welsanix.radioworld.views.activities.news.NewsActivity;
import com.welsanix.radioworld.views.fragments.Tab1Fragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsTabsTilesTopStationsAndBottomBar() throws Exception {
        MainActivity activity = home();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("Favourites", tabs.getTabAt(1).getText());

        int[] rows = {R.id.id_news, R.id.id_genre, R.id.id_popular, R.id.id_my_time, R.id.id_misc,
                R.id.id_countries, R.id.id_religious};
        // Tile counts in the same order as rows above, e.g. 5 news tiles and 8 religious ones.
        int[] tiles = {5, 9, 9, 16, 7, 7, 8};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(tiles[i], ((LinearLayout) activity.findViewById(rows[i])).getChildCount());
        }
        LinearLayout news = activity.findViewById(R.id.id_news);
        assertEquals("BBC News", text(news.getChildAt(1), R.id.id_index_gallery_item_text));

        // the first four of the server's six trending stations
        RecyclerView top = activity.findViewById(R.id.recycleViewTopStation);
        waitFor(() -> top.getChildCount() == 4);
        assertEquals("Midnight Jazz Club", text(top.getChildAt(0), R.id.item));
        assertEquals("Reggae Vibes Kingston", text(top.getChildAt(3), R.id.item));
        // After settling, the list must still hold 4 items, so later answers may not add the
        // server's remaining two trending stations.
        settle();
        assertEquals(4, top.getAdapter().getItemCount());
        // No station has been played in fresh preferences, so the bottom bar's text is empty.
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.bottom_textView));

        activity.findViewById(R.id.action_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.appinvite.ACTION_APP_INVITE", share.getAction());
    }

    @Test
    public void tabsFillAgainWhenTheirViewsAreRebuilt() throws Exception {
        // a rotation rebuilds both tabs from their saved state
        MainActivity activity = recreate(home());
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.id_religious)).getChildCount() == 8);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // Favourites start empty because nothing was starred in this test's preferences.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycleViewFav)).getAdapter().getItemCount());

        // the pager or a back stack rebuilds the home tab's view in the same fragment
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = null;
        // Keeps the last Tab1Fragment among the manager's fragments; the other fragments leave
        // home unchanged.
        for (Fragment fragment : fragments.getFragments()) {
            home = fragment instanceof Tab1Fragment ? fragment : home;
        }
        // Detach and then attach destroy and recreate the view of the same fragment instance, so
        // the rows must be filled again when the view is created, not only when the fragment is.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        LinearLayout news = activity.findViewById(R.id.id_news);
        waitFor(() -> news.getChildCount() == 5);
        RecyclerView top = activity.findViewById(R.id.recycleViewTopStation);
        waitFor(() -> top.getChildCount() == 4);
        settle();
        // As on first start, a second filling must not grow the top list past 4 items.
        assertEquals(4, top.getAdapter().getItemCount());
        news.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), open.getComponent().getClassName());
        // Tile 1 of the news row must carry the second entry of getallTitles as its title extra.
        assertEquals(new GenreStrings().getallTitles()[1], open.getStringExtra(Config.mTitle));
    }
}
