/*
 * Mutable camera core record: an executor config, a lock, a handler, a numeric state, and its init
 * and shutdown futures.
 */
package unnamed;

import android.os.Handler;

public class CameraCore {
    public final CoreConfig config;
    public final Object lock = new Object();
    public final Handler handler;
    /**
     * Starts at 1. Values follow the ordinal + 1 scheme in StateOrdinals, so 1 means not set up.
     */
    public int state = 1;
    public PendingFuture initFuture;
    public PendingFuture shutdownFuture;

    public CameraCore(CoreConfig config, Handler handler) {
        this.config = config;
        this.handler = handler;
    }

    public static void cancel(PendingFuture future) {
        future.cancel(true);
    }
}
