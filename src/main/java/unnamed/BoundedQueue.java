/*
 * Fixed-size blocking queue that reports its item count and its total capacity.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public class BoundedQueue extends ArrayBlockingQueue<Object> {
    public BoundedQueue(int capacity) {
        super(capacity);
    }

    public int count() {
        return size();
    }

    /**
     * Held plus free slots: one item in three slots gives 1 + 2 = 3.
     */
    public int capacity() {
        return size() + remainingCapacity();
    }
}
