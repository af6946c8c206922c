/*
 * Walks from the home tiles into the browsing screens and checks what each one lists from the
 * server. Clicking a tile only records an intent on the home activity; next() then starts that
 * intent, so every step clicks first and calls next second. Lists load over the network, so each
 * assertion waits or settles first. Paging is checked by scrolling to the last row, and the
 * spinner check drives a presenter at an address that fails.
 */
package com.welsanix.radioworld.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.toolbox.Volley;
import com.welsanix.radioworld.AppTest;
import com.welsanix.radioworld.Config;
import com.welsanix.radioworld.MainActivity;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.model.GetItemsIteratorImplModel;
import com.welsanix.radioworld.modules.GenreStrings;
import com.welsanix.radioworld.presenter.presenterImp;
import com.welsanix.radioworld.views.activities.ListItemActivity;
import com.welsanix.radioworld.views.activities.RadioResultsActivity;
import com.welsanix.radioworld.views.activities.news.NewsActivity;
import com.welsanix.radioworld.views.activities.news.ReadNewsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Browsing from the home tiles: station results with paging, news, continents and countries, and
 * the "more" links, each answered by the stub server.
 */
public class BrowseTest extends AppTest {

    /**
     * Clicks the child at index of a tile row and returns it; the started activity is read
     * afterwards with next().
     */
    private static View tile(MainActivity home, int row, int index) {
        View tile = ((LinearLayout) home.findViewById(row)).getChildAt(index);
        tile.performClick();
        return tile;
    }

    /**
     * Reads only the attached child views, so it returns the rows on screen, not every item in the
     * adapter.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.item));
        }
        return names;
    }

    /**
     * Reads every adapter item through toString, whether or not its row is on screen.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    @Test
    public void genreTileListsItsStationsAndLoadsTheNextPageAtTheBottom() throws Exception {
        MainActivity home = home();
        tile(home, R.id.id_genre, 4);  // Jazz: twelve stations on the server, ten a page
        RadioResultsActivity results = next(home);
        assertEquals("Results for \"Jazz\"", text(results.findViewById(android.R.id.content), R.id.textViewRadioTitle));
        RecyclerView list = results.findViewById(R.id.recycleViewRadios);
        // The first page is 10 stations; settling then shows that no second page arrives before
        // the user scrolls.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Midnight Jazz Club", names(list).get(0));

        // Showing row 9, the last of the first page, asks for the next page: 10 + 2 = 12 of Jazz's
        // twelve.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // another tile, other stations
        tile(home, R.id.id_genre, 1);
        RecyclerView blues = ((RadioResultsActivity) next(home)).findViewById(R.id.recycleViewRadios);
        // A second results screen for another tile must show only that genre's two stations, none
        // from Jazz.
        waitFor(() -> blues.getChildCount() == 2);
        assertEquals(List.of("Delta Blues Radio", "Chicago Blues Hall"), names(blues));
    }

    @Test
    public void newsTileListsThatSourcesNewsAndAnItemOpensItsLink() throws Exception {
        MainActivity home = home();
        tile(home, R.id.id_news, 1);
        NewsActivity news = next(home);
        RecyclerView list = news.findViewById(R.id.recycleViewNews);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Rail strike talks resume this week", text(list.getChildAt(0), R.id.item));
        // The count column numbers the news items from 1, not from 0.
        assertEquals("1", text(list.getChildAt(0), R.id.textViewCount));

        list.getChildAt(1).performClick();
        ReadNewsActivity read = next(news);
        WebView page = read.findViewById(R.id.webViewNews);
        // The second news row opens the second link of that source.
        assertEquals("https://news.example/bbcnews/2", shadowOf(page).getLastLoadedUrl());

        // a link that is not a web address leaves the page blank
        Intent script = new Intent(news, ReadNewsActivity.class).putExtra("url_link", "javascript:alert(1)");
        WebView blank = start(ReadNewsActivity.class, script).findViewById(R.id.webViewNews);
        assertNull(shadowOf(blank).getLastLoadedUrl());
    }

    @Test
    public void continentTileListsItsCountriesSortedAndACountryItsStations() throws Exception {
        MainActivity home = home();
        tile(home, R.id.id_countries, 0);
        ListItemActivity africa = next(home);
        ListView list = africa.findViewById(R.id.listViewItem);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Settling after the first rows proves the list stays at five, in alphabetical order, once
        // all answers are in.
        settle();
        assertEquals(List.of("Egypt", "Ghana", "Kenya", "Nigeria", "South Africa"), rows(list));

        // Index 3 of the sorted list, the fourth country, opens that country's stations.
        shadowOf(list).performItemClick(3);
        RecyclerView nigeria = ((RadioResultsActivity) next(africa)).findViewById(R.id.recycleViewRadios);
        waitFor(() -> nigeria.getChildCount() == 2);
        assertEquals(List.of("Lagos Jazz Nights", "Gospel Praise"), names(nigeria));
    }

    @Test
    public void indiaTileListsIndiasStations() throws Exception {
        MainActivity home = home();
        // Tile 5 of the countries row is India, which opens a station list at once instead of a
        // country list.
        tile(home, R.id.id_countries, 5);
        RecyclerView india = ((RadioResultsActivity) next(home)).findViewById(R.id.recycleViewRadios);
        waitFor(() -> india.getChildCount() == 3);
        assertEquals(List.of("Mumbai Jazz Street", "Bollywood Beats", "Delhi Classical"), names(india));
        // The last row has been shown, so the next page was requested and came back empty; the
        // count stays 3.
        settle();  // the last row has shown: the next page is empty
        assertEquals(3, india.getAdapter().getItemCount());
    }

    @Test
    public void moreGenreListsEachGenreOnceOnEveryVisitAndAGenreOpensItsStations() throws Exception {
        int genres = new GenreStrings().getAllGenre().size();
        // Two visits in one test: a list kept between screens must not be filled twice, so the row
        // count equals the genre count each time.
        for (int visit = 0; visit < 2; visit++) {
            MainActivity home = home();
            home.findViewById(R.id.more_genre).performClick();
            List<String> rows = rows(((ListItemActivity) next(home)).findViewById(R.id.listViewItem));
            assertEquals(genres, rows.size());
            // A set the same size as the list proves that no genre appears twice.
            assertEquals(genres, new HashSet<>(rows).size());
            assertEquals("00s", rows.get(0));
            // Ends this visit's activities now, so the next visit starts from the state the app
            // leaves.
            finishActivities();
        }

        MainActivity home = home();
        home.findViewById(R.id.more_genre).performClick();
        ListItemActivity list = next(home);
        ListView view = list.findViewById(R.id.listViewItem);
        // The row is found by name, so the test does not depend on Gospel's place in the list.
        int gospel = rows(view).indexOf("Gospel");
        shadowOf(view).performItemClick(gospel);
        RecyclerView stations = ((RadioResultsActivity) next(list)).findViewById(R.id.recycleViewRadios);
        waitFor(() -> stations.getChildCount() == 1);
        assertEquals(List.of("Gospel Praise"), names(stations));
    }

    @Test
    public void moreTopStationsListsAllTrendingStations() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.more_top_stations).performClick();
        RecyclerView all = ((RadioResultsActivity) next(home)).findViewById(R.id.recycleViewRadios);
        waitFor(() -> all.getAdapter().getItemCount() == 6);
        assertEquals("Midnight Jazz Club", names(all).get(0));
        // Position 5 is the last of the six; the next page comes back empty, so the count stays 6.
        all.scrollToPosition(5);  // the last row shows: the next page is empty
        settle();
        assertEquals(6, all.getAdapter().getItemCount());
    }

    @Test
    public void aStationRequestTheServerRefusesStopsTheSpinner() throws Exception {
        RadioResultsActivity results = start(RadioResultsActivity.class,
                new Intent().putExtra(Config.mTitle, "Jazz"));
        View spinner = results.findViewById(R.id.spinner_radio_list);
        // Waits for the screen's own first load to finish before the failing request below.
        waitFor(() -> spinner.getVisibility() == View.GONE);
        // the same screen's loader, sent to an address the server answers with 404
        new presenterImp(results, new GetItemsIteratorImplModel(), Volley.newRequestQueue(results),
                new HashMap<>(), Config.SERVER + "missing").onFindRadio();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The error answer must hide the spinner again, or it would spin forever.
        waitFor(() -> spinner.getVisibility() == View.GONE);
    }
}
