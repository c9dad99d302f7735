/*
 * Shared PendingFuture that is already completed with null when the class loads.
 */
package unnamed;

public class ImmediateFutures {
    public static final PendingFuture NULL = new PendingFuture();

    static {
        NULL.complete(null);
    }
}
