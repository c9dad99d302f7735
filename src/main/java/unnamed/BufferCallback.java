package unnamed;

public class BufferCallback implements AsyncCallback {
    public final int kind;
    public final Object owner;

    public BufferCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onBufferReady(Object value) {
    }

    // Kind 11: the owner is the kind-12 holder, which reports the failure to its encoder.
    @Override
    public void shutdownCamera(Throwable th) {
        ((ReusableHolder) owner).shutdownCamera(th);
    }
}
