/*
 * Creates an empty PendingFuture and lets the CallbackTask arrange its completion.
 */
package unnamed;

public class FutureAdapter {
    public static PendingFuture create(CallbackTask task) {
        PendingFuture future = new PendingFuture();
        task.attachCompleter(future);
        return future;
    }
}
