/*
 * Two adapters over PendingFuture. One routes an outcome to an AsyncCallback on a chosen executor;
 * the other copies a source's result into a new future.
 */
package unnamed;

import java.util.concurrent.Executor;

public class FutureUtil {
    public static void addCallback(PendingFuture future, AsyncCallback callback, Executor executor) {
        // The handler runs on the given executor. A null error means success, so a future
        // completed with a null value still reaches onBufferReady.
        future.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onBufferReady(value);
            } else {
                callback.shutdownCamera(error);
            }
        }, executor);
    }

    // Cancelling the returned future leaves the source alone.
    public static PendingFuture nonCancellationPropagating(PendingFuture source) {
        PendingFuture future = new PendingFuture();
        // The copy completes with the source's value or failure, whichever arrives, and never
        // earlier.
        source.whenComplete((value, error) -> {
            if (error == null) {
                future.complete(value);
            } else {
                future.completeExceptionally(error);
            }
        });
        return future;
    }
}
