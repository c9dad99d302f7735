package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class InputBuffer {
    public final AtomicBoolean closed = new AtomicBoolean();
    public boolean acquired;
    public long timestamp;
    // Completed by the buffer's user when it is submitted or cancelled.
    public final PendingFuture terminationFuture = new PendingFuture();

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void start() {
        terminationFuture.whenComplete((value, error) -> closed.set(true));
    }
}
