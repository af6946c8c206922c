package com.welsanix.radioworld;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: runs MainActivity against the stub server and
 * prints what the home screen shows. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView top = activity.findViewById(R.id.recycleViewTopStation);
        Host.waitFor(() -> ((ViewGroup) activity.findViewById(R.id.id_religious)).getChildCount() > 0
                && top.getChildCount() > 0);

        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder out = new StringBuilder("\n== " + activity.getString(R.string.app_name) + " ==\nTabs: ");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(i > 0 ? " | " : "").append(tabs.getTabAt(i).getText());
        }
        out.append("   [").append(text(activity, R.id.action_search)).append("] [")
                .append(text(activity, R.id.action_settings)).append("]\n\nTop stations:\n");
        for (int i = 0; i < top.getChildCount(); i++) {
            out.append("  ").append(((TextView) top.getChildAt(i).findViewById(R.id.item)).getText())
                    .append(" (").append(((TextView) top.getChildAt(i).findViewById(R.id.textView1)).getText()).append(")\n");
        }
        out.append("  [").append(text(activity, R.id.more_top_stations)).append("]\n");
        String[] names = {"News", "Genres", "Popular", "My time", "Misc", "Countries", "Religious"};
        int[] rows = {R.id.id_news, R.id.id_genre, R.id.id_popular, R.id.id_my_time, R.id.id_misc,
                R.id.id_countries, R.id.id_religious};
        for (int r = 0; r < rows.length; r++) {
            ViewGroup row = activity.findViewById(rows[r]);
            out.append("\n").append(names[r]).append(":");
            for (int i = 0; i < row.getChildCount(); i++) {
                out.append(i > 0 ? "," : "").append(" ")
                        .append(((TextView) row.getChildAt(i).findViewById(R.id.id_index_gallery_item_text)).getText());
            }
            if (rows[r] == R.id.id_genre) {
                out.append("\n  [").append(text(activity, R.id.more_genre)).append("]");
            }
        }
        String playing = text(activity, R.id.bottom_textView);
        out.append("\n\nBottom bar: ").append(playing.isEmpty() ? "(no station played yet)" : playing).append("\n");
        System.out.println(out);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
