/*
 * Robolectric tests of ReusableHolder's camera roles. Kind 12 stamps, starts and watches input
 * buffers for an encoder, and a host-backed holder shuts the camera core down according to its
 * state, including from a background thread. Executors are either the queued list or a same-thread
 * Runnable::run, so each test decides when work runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    /**
     * Collects work sent to a core's executor, so a test can run it later and see futures complete
     * only then.
     */
    final List<Runnable> queued = new ArrayList<>();

    @Test
    public void encoderStampsStartsAndReportsFailedBuffers() {
        // A fixed clock at 42 and a same-thread executor make the timestamp and callbacks
        // deterministic.
        Encoder encoder = new Encoder(() -> 42L, Runnable::run);
        ReusableHolder holder = new ReusableHolder(12, encoder);
        InputBuffer buffer = new InputBuffer();
        // A fresh buffer is stamped with the clock and marked acquired. It stays open until its
        // termination future completes.
        holder.onBufferReady(buffer);
        assertEquals(42L, buffer.timestamp);
        assertTrue(buffer.acquired);
        assertFalse(buffer.closed.get());

        IOException failure = new IOException("gone");
        // Failing the termination future closes the buffer and logs the failure under Encoder,
        // with that message and the same throwable.
        buffer.terminationFuture.completeExceptionally(failure);
        assertTrue(buffer.closed.get());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Encoder").get(0);
        assertEquals("Unable to acquire InputBuffer.", item.msg);
        assertSame(failure, item.throwable);

        // After the reset to 0, the failed call still leaves 42 behind. Stamping therefore happens
        // before the closed check throws.
        buffer.setTimestamp(0);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> holder.onBufferReady(buffer));
        assertEquals("The buffer is submitted or canceled.", e.getMessage());
        assertEquals(42L, buffer.timestamp);

        // A camera failure passed to shutdownCamera adds a second Encoder error log.
        holder.shutdownCamera(new IllegalStateException("camera"));
        assertEquals(2, ShadowLog.getLogsForTag("Encoder").size());
    }

    /**
     * Builds a host with one camera, one owner, and a core in the given state whose executor only
     * queues work.
     */
    CameraHost hostWithCore(int state) {
        CameraHost host = new CameraHost();
        host.cameraMap.put("0", "camera");
        host.ownerSet.add("owner");
        host.core = new CameraCore(new CoreConfig(queued::add), new Handler(Looper.getMainLooper()));
        host.core.state = state;
        host.core.initFuture = new PendingFuture();
        return host;
    }

    @Test
    public void shutdownMovesTheCoreOnByItsState() {
        // With no core, shutdown completes at once, still clears cameras and owners, and leaves
        // the core null.
        CameraHost host = hostWithCore(1);
        host.core = null;
        new ReusableHolder(0, host).shutdownCamera(null);
        assertTrue(host.shutdownFuture.isDone());
        assertTrue(host.cameraMap.isEmpty() && host.ownerSet.isEmpty());
        assertNull(host.core);

        // State 1 (not set up) moves straight to 5, and the host's shutdown future is done.
        host = hostWithCore(1);
        CameraCore core = host.core;
        new ReusableHolder(0, host).shutdownCamera(null);
        assertEquals(5, core.state);
        assertTrue(host.shutdownFuture.isDone());

        // In state 4 (set up), shutdown cancels the init future, drops the callback posted with
        // retry_token, and returns the core's shutdown future. That future completes only after
        // the queued executor work runs.
        host = hostWithCore(4);
        core = host.core;
        Runnable retry = () -> { };
        core.handler.postDelayed(retry, "retry_token", 1000);
        new ReusableHolder(0, host).shutdownCamera(null);
        assertEquals(5, core.state);
        assertTrue(core.initFuture.isCancelled());
        assertFalse(core.handler.hasCallbacks(retry));
        assertSame(core.shutdownFuture, host.shutdownFuture);
        assertFalse(host.shutdownFuture.isDone());
        queued.forEach(Runnable::run);
        assertTrue(host.shutdownFuture.isDone());

        // State 5 reuses the core's existing shutdown future instead of making a new one.
        host = hostWithCore(5);
        host.core.shutdownFuture = new PendingFuture();
        PendingFuture existing = host.core.shutdownFuture;
        new ReusableHolder(0, host).shutdownCamera(null);
        assertSame(existing, host.shutdownFuture);

        // State 2 (setting up) refuses shutdown with an IllegalStateException.
        ReusableHolder initializing = new ReusableHolder(0, hostWithCore(2));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> initializing.shutdownCamera(null));
        assertTrue(e.getMessage().contains("could not be shutdown when it is initializing"));
    }

    @Test
    public void shutdownOffTheMainThreadWaitsForTheMainLooper() throws InterruptedException {
        CameraHost host = new CameraHost();
        // Off the main thread, shutdown blocks until the main looper runs its part. The worker is
        // still alive after 300 ms because the paused looper has not run it yet.
        Thread thread = new Thread(() -> new ReusableHolder(0, host).shutdownCamera(null));
        thread.start();
        thread.join(300);
        assertTrue(thread.isAlive());
        // Idles the main looper repeatedly until the worker finishes. After that, the shutdown
        // future is done.
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(10);
        }
        assertTrue(host.shutdownFuture.isDone());
    }
}
