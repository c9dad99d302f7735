/*
 * Runs the wrapped Runnable and then counts the latch down, releasing a thread that waits on it.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class LatchedRunnable implements Runnable {
    public final Runnable runnable;
    public final int kind;
    public final CountDownLatch latch;

    public LatchedRunnable(Runnable runnable, int kind, CountDownLatch latch) {
        this.runnable = runnable;
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void run() {
        // countDown sits in finally, so a runnable that throws still releases the waiters instead
        // of leaving them blocked.
        try {
            runnable.run();
        } finally {
            latch.countDown();
        }
    }
}
