/*
 * Holds a BoundedQueue, whose size and capacity the tests read through a holder.
 */
package unnamed;

public class QueueOwner {
    public final BoundedQueue queue;

    public QueueOwner(BoundedQueue queue) {
        this.queue = queue;
    }
}
