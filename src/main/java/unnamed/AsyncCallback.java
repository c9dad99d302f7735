/*
 * Receives a future's outcome: FutureUtil.addCallback calls onBufferReady on success and
 * shutdownCamera on failure.
 */
package unnamed;

public interface AsyncCallback {
    void onBufferReady(Object value);

    void shutdownCamera(Throwable th);
}
