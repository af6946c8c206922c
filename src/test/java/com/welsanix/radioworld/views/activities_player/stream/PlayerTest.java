package com.welsanix.radioworld.views.activities_player.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.welsanix.radioworld.AppTest;
import com.welsanix.radioworld.MainActivity;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.database.DatabaseHandler;
import com.welsanix.radioworld.modules.ItemsRadio;
import com.welsanix.radioworld.preference.eWradioPreference;
import com.welsanix.radioworld.views.activities_player.ActivityPlayer;
import com.welsanix.radioworld.views.activities_player.TabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The player, opened from a station row: the music service and its notification, the star, the
 * volume, the recent stations, the second tab and the bottom bar.
 */
public class PlayerTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Presses play and runs the service the app asked to start, as the system would. */
    private MusicService play(ActivityPlayer player) {
        String stream = ActivityPlayer.radio.getRadioURL();
        // the host's part: Robolectric's MediaPlayer plays only what it is told of
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        player.findViewById(R.id.play_button).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1).get();
    }

    private static View notificationView(MusicService service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        return notification.contentView.apply(service, new FrameLayout(service));
    }

    @Test
    public void playRunsTheStreamInTheForegroundWithANotificationAndStopEndsIt() throws Exception {
        ActivityPlayer player = openTopStation(home(), 0);
        assertEquals("Midnight Jazz Club", playerStation(player));
        assertEquals("Jazz", text(player.findViewById(android.R.id.content), R.id.textViewRadioSubTitle));

        MusicService service = play(player);
        assertEquals(DataSource.toDataSource("http://streams.example/midnight-jazz-club"),
                shadowOf(MusicService.mediaPlayer).getDataSource());
        settle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MusicService.mediaPlayer).getState());
        View notification = notificationView(service);
        assertEquals("Midnight Jazz Club", text(notification, R.id.status_bar_track_name));
        assertEquals("Jazz", text(notification, R.id.status_bar_artist_name));
        assertTrue(eWradioPreference.getIsPlaying(app));
        assertEquals("Midnight Jazz Club", eWradioPreference.get_ewradio_current_play(app).getRadioName());
        assertEquals(View.GONE, player.findViewById(R.id.play_button).getVisibility());

        player.findViewById(R.id.stop_button).performClick();
        assertNull(MusicService.mediaPlayer);
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(eWradioPreference.getIsPlaying(app));
        assertEquals(View.VISIBLE, player.findViewById(R.id.play_button).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.stop_button).getVisibility());
    }

    @Test
    public void notificationPauseButtonStopsPlaybackAndTheService() throws Exception {
        MusicService service = play(openTopStation(home(), 1));
        notificationView(service).findViewById(R.id.status_bar_pause).performClick();
        settle();
        assertNull(MusicService.mediaPlayer);
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void starAddsTheFavouriteAndASecondTapRemovesIt() throws Exception {
        ImageButton star = openTopStation(home(), 2).findViewById(R.id.imageButtonFav);
        DatabaseHandler db = new DatabaseHandler(app);
        star.performClick();
        assertTrue(db.isRadioThere("Top 40 Pop Hits"));
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertFalse(db.isRadioThere("Top 40 Pop Hits"));
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void seekBarSpansAndSetsTheMusicVolume() throws Exception {
        ActivityPlayer player = openTopStation(home(), 0);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        SeekBar seekBar = player.findViewById(R.id.seekBar2);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), seekBar.getMax());
        seekBar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void secondTabListsTheGenresStationsARowSwitchesTheFirstTabAndBackReturnsToIt() throws Exception {
        MainActivity home = home();
        ActivityPlayer jazz = openTopStation(home, 0);
        RecyclerView similar = jazz.findViewById(R.id.recycleViewSimilar);
        waitFor(() -> similar.getAdapter().getItemCount() == 12);
        jazz.finish();

        ActivityPlayer rock = openTopStation(home, 1);
        RecyclerView rockSimilar = rock.findViewById(R.id.recycleViewSimilar);
        waitFor(() -> rockSimilar.getAdapter().getItemCount() == 1);
        settle();
        assertEquals(1, rockSimilar.getAdapter().getItemCount());

        TabFragment.viewPager.setCurrentItem(1);
        rock.onBackPressed();
        assertEquals(0, TabFragment.viewPager.getCurrentItem());
        assertFalse(rock.isFinishing());

        TabFragment.viewPager.setCurrentItem(1);
        rockSimilar.getChildAt(0).performClick();
        assertEquals(0, TabFragment.viewPager.getCurrentItem());
        assertEquals("Classic Rock Highway", playerStation(rock));
    }

    @Test
    public void eachNewStationPlayedIsRecentAndOnlyTheLatestSevenAreKept() throws Exception {
        ActivityPlayer player = openTopStation(home(), 0);
        RecyclerView similar = player.findViewById(R.id.recycleViewSimilar);
        waitFor(() -> similar.getAdapter().getItemCount() == 12);
        List<String> played = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            similar.scrollToPosition(i);
            settle();
            similar.findViewHolderForAdapterPosition(i).itemView.performClick();
            played.add(ActivityPlayer.radio.getRadioName());
            player.findViewById(R.id.play_button).performClick();
            player.findViewById(R.id.stop_button).performClick();
        }
        List<String> recent = new ArrayList<>();
        for (ItemsRadio radio : new DatabaseHandler(app).getAllRecentData()) {
            recent.add(radio.getRadioName());
        }
        assertEquals(played.subList(1, 8), recent);
    }

    @Test
    public void bottomBarShowsTheLastPlayedStationAndReopensIt() throws Exception {
        MainActivity home = home();
        View bar = ((FrameLayout) home.findViewById(R.id.containerBottom)).getChildAt(0);
        bar.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        play(openTopStation(home, 3));
        finishActivities();
        home = home();
        bar = ((FrameLayout) home.findViewById(R.id.containerBottom)).getChildAt(0);
        assertEquals("Reggae Vibes Kingston", text(bar, R.id.bottom_textView));
        bar.performClick();
        ActivityPlayer player = next(home);
        assertEquals("Reggae Vibes Kingston", playerStation(player));
    }
}
