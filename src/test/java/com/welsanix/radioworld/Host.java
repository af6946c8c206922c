package com.welsanix.radioworld;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests and the start need of the host: the stub server running, and the main looper run
 * (Volley's answers arrive in real time, the app's own callbacks 500 ms later on the paused clock).
 */
public final class Host {
    private static boolean serverStarted;

    public static synchronized void startServer() throws IOException {
        if (!serverStarted) {
            try {
                StubServer.main(new String[0]);
            } catch (BindException alreadyRunning) {
                // started by hand, or by another sandbox of this run
            }
            serverStarted = true;
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper a while, for answers that should change nothing. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
