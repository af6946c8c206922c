/*
 * Checks three screens reached from the home toolbar and tabs. For favourites, a station is
 * starred and another played through the player, then the favourites tab must list the starred one
 * and a recent tile for the played one, and both open the player. For search, queries are typed
 * and submitted through the search key, and each query's results must replace the last. Settings
 * must have eight rows; each row's action starts the right intent or page, and section titles show
 * only where they have text after rotating and scrolling.
 */
package com.welsanix.radioworld.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsanix.radioworld.AppTest;
import com.welsanix.radioworld.MainActivity;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.views.activities.SearchActivity;
import com.welsanix.radioworld.views.activities.SettingsActivity;
import com.welsanix.radioworld.views.activities.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The favourites tab, search and settings, each reached from MainActivity.
 */
public class HomeScreensTest extends AppTest {

    /**
     * Scrolls the row into place and settles, so a view holder is bound at that position; without
     * this, findViewHolderForAdapterPosition returns null for rows off screen.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void favouritesTabListsStarredStationsAndRecentTilesThatOpenThePlayer() throws Exception {
        MainActivity home = home();
        // Stars the station in top row 2 from its player screen.
        openTopStation(home, 2).findViewById(R.id.imageButtonFav).performClick();
        // Plays the station in top row 1, which makes it the one recent tile.
        openTopStation(home, 1).findViewById(R.id.play_button).performClick();

        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        settle();
        RecyclerView favourites = home.findViewById(R.id.recycleViewFav);
        // Only the starred station is a favourite; playing the other one must not add it.
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Top 40 Pop Hits", text(favourites.getChildAt(0), R.id.item));
        LinearLayout recent = home.findViewById(R.id.id_recent);
        assertEquals(1, recent.getChildCount());
        // The recent section is shown because one station has been played.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tab2Recent).getVisibility());

        favourites.getChildAt(0).performClick();
        assertEquals("Top 40 Pop Hits", playerStation(next(home)));
        recent.getChildAt(0).performClick();
        assertEquals("Classic Rock Highway", playerStation(next(home)));
    }

    @Test
    public void searchListsMatchingStationsReplacesThemOnANewQueryAndARowOpensThePlayer() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.action_search).performClick();
        SearchActivity search = next(home);
        RecyclerView results = search.findViewById(R.id.recycleViewSearch);

        submit(search, "blues");
        waitFor(() -> results.getChildCount() == 2);
        assertEquals("Delta Blues Radio", text(results.getChildAt(0), R.id.item));

        // A new query replaces the old results: two blues rows become one reggae row, not three
        // rows.
        submit(search, "reggae");
        waitFor(() -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        assertEquals("Reggae Vibes Kingston", playerStation(next(search)));

        submit(search, "no such station");
        // A query with no match must clear the list, so its adapter holds zero items.
        waitFor(() -> results.getAdapter().getItemCount() == 0);
    }

    /** Types the query into the search view and presses the keyboard's search key. */
    private static void submit(SearchActivity search, String query) {
        // The search view builds its own EditText, so it is found by type rather than by id.
        EditText input = find(search.findViewById(R.id.floating_search_view), EditText.class);
        input.requestFocus();
        // the host's part: Robolectric's activity reports as focused only the view it is told of
        shadowOf(search).setCurrentFocus(input);
        input.setText(query);
        // Only the key-down event is sent, and that is enough for the search key to submit the
        // query.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Searches depth-first in child order and returns the first view of the type, the given view
     * itself included, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsRowsRateShareFeedbackAndOpenTheServersPages() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.action_settings).performClick();
        SettingsActivity settings = next(home);
        RecyclerView rows = settings.findViewById(R.id.recycleViewSetting);
        // Eight settings rows, on positions 0 to 7.
        assertEquals(8, rows.getAdapter().getItemCount());

        row(rows, 0).findViewById(R.id.textView2).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals("market://details?id=com.welsanix.radioworld", rate.getDataString());

        row(rows, 2).findViewById(R.id.textView2).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.google.android.gms.appinvite.ACTION_APP_INVITE", share.getAction());

        row(rows, 3).findViewById(R.id.textView2).performClick();
        // Row 3 starts no activity.
        assertNull(shadowOf(settings).getNextStartedActivity());

        row(rows, 4).findViewById(R.id.textView2).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + settings.getString(R.string.email), mail.getDataString());

        // Rows 1, 5 and 6 open server pages; headings[i] is what page pages[i] must contain.
        int[] pages = {1, 5, 6};
        String[] headings = {"<h1>About</h1>", "<h1>Attribution</h1>", "<h1>Legal</h1>"};
        for (int i = 0; i < pages.length; i++) {
            row(rows, pages[i]).findViewById(R.id.textView2).performClick();
            WebView page = ((WebViewActivity) next(settings)).findViewById(R.id.webview);
            // The page text arrives over the network, so the test waits for the page to be loaded
            // as data.
            waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(headings[i]));
        }

        // turned sideways and scrolled down, up and down again, each row shows its section title
        // only where it has one
        RuntimeEnvironment.setQualifiers("+land");
        RecyclerView turned = ((SettingsActivity) recreate(settings)).findViewById(R.id.recycleViewSetting);
        // Five steps of 150 pixels down, then up, then down again, so holders are recycled and
        // bound to other rows.
        for (int distance : new int[]{150, -150, 150}) {
            for (int step = 0; step < 5; step++) {
                turned.scrollBy(0, distance);
            }
        }
        for (int i = 0; i < turned.getChildCount(); i++) {
            TextView title = turned.getChildAt(i).findViewById(R.id.item);
            // A recycled holder must reset its title: hidden when the row has no section title,
            // shown when it has one.
            assertEquals(title.length() == 0 ? View.GONE : View.VISIBLE, title.getVisibility());
        }

        // a page the server refuses still stops the spinner
        Intent refused = new Intent(settings, WebViewActivity.class).putExtra("legal_item", "Sign out");
        View spinner = start(WebViewActivity.class, refused).findViewById(R.id.spinner_webview);
        waitFor(() -> spinner.getVisibility() == View.GONE);
    }
}
