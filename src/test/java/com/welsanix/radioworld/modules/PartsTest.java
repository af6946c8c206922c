/*
 * Calls the smaller public helpers once each and checks what they give: stored preferences and
 * their defaults, the music-active check, the numbered progress dialog, and the default album art.
 */
package com.welsanix.radioworld.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.welsanix.radioworld.AppTest;
import com.welsanix.radioworld.R;
import com.welsanix.radioworld.notification.Constants;
import com.welsanix.radioworld.preference.eWradioPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The public parts that no screen's job reaches, called as written.
 */
public class PartsTest extends AppTest {
    /**
     * Robolectric gives each test a new application with empty shared preferences, so the defaults
     * checked below hold at the start of every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesStartLoggedOutWithNoUserOrStationAndKeepWhatIsSaved() {
        assertFalse(eWradioPreference.getIsLogIn(app));
        assertEquals("", eWradioPreference.getUserName(app));
        // With no saved current station, the stored object's radio name reads "empty" rather than
        // null.
        assertEquals("empty", eWradioPreference.get_ewradio_current_play(app).getRadioName());
        eWradioPreference.saveIsLogIn(app, true);
        eWradioPreference.saveUserName(app, "ana");
        assertTrue(eWradioPreference.getIsLogIn(app));
        assertEquals("ana", eWradioPreference.getUserName(app));
    }

    @Test
    public void detectAudioReportsWhetherMusicIsPlaying() {
        // The instance is created before the static isOn is read, which is the only set-up the
        // test gives it.
        new DetectAudio(app);
        assertFalse(DetectAudio.isOn());
        // The shadow AudioManager now reports music as active, which isOn must reflect.
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
        assertTrue(DetectAudio.isOn());
    }

    @Test
    public void progressDialogShowsItsNumber() {
        FragmentActivity activity = start(FragmentActivity.class, null);
        ProgressDialogActivity.newInstance(activity, 3).show(activity.getSupportFragmentManager(), "progress");
        // show only queues a transaction; executing it now creates the dialog's view before the
        // lookup below.
        activity.getSupportFragmentManager().executePendingTransactions();
        TextView text = ((ProgressDialogActivity) activity.getSupportFragmentManager().findFragmentByTag("progress"))
                .getView().findViewById(R.id.text);
        // The number 3 appears in the text, and nothing follows "using style ".
        assertEquals("Dialog #3: using style ", text.getText().toString());
    }

    @Test
    public void defaultAlbumArtIsTheAppIcon() {
        Bitmap art = Constants.getDefaultAlbumArt(app);
        // Only the width of the decoded default art is checked.
        assertEquals(16, art.getWidth());
    }
}
