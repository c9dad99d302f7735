package unnamed;

public class CallbackTask {
    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 6: completes once the core's executor has run the work queued before it.
    public void attachCompleter(PendingFuture future) {
        ((CameraCore) target).config.executor.execute(() -> future.complete(null));
    }
}
