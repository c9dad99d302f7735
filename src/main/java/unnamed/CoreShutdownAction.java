package unnamed;

public class CoreShutdownAction implements Runnable {
    public final int kind;
    public final Object target;

    public CoreShutdownAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 1, on the core's executor: releases the host's cameras.
    @Override
    public void run() {
        CameraHost host = (CameraHost) target;
        synchronized (host.lock) {
            host.cameraMap.clear();
        }
    }
}
