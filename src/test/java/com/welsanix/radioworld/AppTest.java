package com.welsanix.radioworld;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsanix.radioworld.views.activities_player.ActivityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests and the start need of the host: the stub server running, activities started and
 * ended as the system would, and the main looper run (Volley's answers arrive in real time, the
 * app's own callbacks 500 ms later on the paused clock).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static boolean serverStarted;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        synchronized (AppTest.class) {
            if (!serverStarted) {
                try {
                    StubServer.main(new String[0]);
                } catch (BindException alreadyRunning) {
                    // started by hand, or by another sandbox of this run
                }
                serverStarted = true;
            }
        }
    }

    /** Ends the started activities, newest first, so their static lists are left as the app leaves them. */
    @After
    public void finishActivities() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Rebuilds a started activity from its saved state, as a rotation does. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not started here");
    }

    /** Starts the activity that the given one asked to start last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** MainActivity with all its tile rows filled. */
    protected MainActivity home() throws InterruptedException {
        MainActivity activity = start(MainActivity.class, null);
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.id_religious)).getChildCount() > 0);
        return activity;
    }

    /** Opens the player on the home screen's top station at that row. */
    protected ActivityPlayer openTopStation(MainActivity home, int row) throws Exception {
        RecyclerView top = home.findViewById(R.id.recycleViewTopStation);
        waitFor(() -> top.getChildCount() == 4);
        top.getChildAt(row).performClick();
        return next(home);
    }

    /** The station name the player's first tab shows. */
    protected static String playerStation(ActivityPlayer player) {
        return text(player.findViewById(android.R.id.content), R.id.textViewRadioName);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper for about a second, for answers that should change nothing. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
