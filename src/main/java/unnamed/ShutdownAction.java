package unnamed;

public class ShutdownAction implements Runnable {
    public final int kind;
    public final Object target;

    public ShutdownAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 5, on the main thread: unbinds the host's owners.
    @Override
    public void run() {
        CameraHost host = (CameraHost) target;
        synchronized (host.lock) {
            host.ownerSet.clear();
        }
    }
}
