/*
 * Renders the home screen as plain text on standard output: app name, tab titles, the three
 * toolbar labels, each top-station row with its second line, every tile row by name, and the
 * bottom bar. home() waits for the tile rows, and the wait below adds the top stations, so the
 * printout shows loaded data.
 */
package com.welsanix.radioworld;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

/**
 * The app's start under Robolectric, its host here: runs MainActivity against the stub server and
 * prints what the home screen shows. Run it with: mvn -q test -Dtest=Start
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = home();
        RecyclerView top = activity.findViewById(R.id.recycleViewTopStation);
        // More than zero rather than an exact count, so the printout still works if the server's
        // trending list changes.
        waitFor(() -> top.getChildCount() > 0);
        View root = activity.findViewById(android.R.id.content);

        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder out = new StringBuilder("\n== " + activity.getString(R.string.app_name) + " ==\nTabs: ");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are joined with " | " and no separator comes before the first.
            out.append(i > 0 ? " | " : "").append(tabs.getTabAt(i).getText());
        }
        out.append("   [").append(text(root, R.id.action_search)).append("] [")
                .append(text(root, R.id.action_settings)).append("] [")
                .append(text(root, R.id.action_share)).append("]\n\nTop stations:\n");
        for (int i = 0; i < top.getChildCount(); i++) {
            out.append("  ").append(text(top.getChildAt(i), R.id.item))
                    .append(" (").append(text(top.getChildAt(i), R.id.textView1)).append(")\n");
        }
        out.append("  [").append(text(root, R.id.more_top_stations)).append("]\n");
        // names is parallel to rows: names[r] labels rows[r], so both must keep the same order and
        // length.
        String[] names = {"News", "Genres", "Popular", "My time", "Misc", "Countries", "Religious"};
        int[] rows = {R.id.id_news, R.id.id_genre, R.id.id_popular, R.id.id_my_time, R.id.id_misc,
                R.id.id_countries, R.id.id_religious};
        for (int r = 0; r < rows.length; r++) {
            ViewGroup row = activity.findViewById(rows[r]);
            out.append("\n").append(names[r]).append(":");
            // Tiles in a row are separated by commas, e.g. "News: a, b".
            for (int i = 0; i < row.getChildCount(); i++) {
                out.append(i > 0 ? "," : "").append(" ")
                        .append(text(row.getChildAt(i), R.id.id_index_gallery_item_text));
            }
            // Only the genre row has a "more" link, and it is printed straight under that row.
            if (rows[r] == R.id.id_genre) {
                out.append("\n  [").append(text(root, R.id.more_genre)).append("]");
            }
        }
        String playing = text(root, R.id.bottom_textView);
        // An empty bottom-bar text means nothing has been played, so a placeholder is printed
        // instead of a blank.
        out.append("\n\nBottom bar: ").append(playing.isEmpty() ? "(no station played yet)" : playing).append("\n");
        System.out.println(out);
    }
}
