/*
 * Camera host state: the current core and context, init and shutdown futures, and a map of cameras
 * and a set of owners.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CameraHost {
    public CameraCore core;
    public Context context;
    /**
     * Guards cameraMap and ownerSet. CoreShutdownAction and ShutdownAction each clear one of them
     * while holding this lock.
     */
    public final Object lock = new Object();
    public PendingFuture initFuture;
    public PendingFuture shutdownFuture;
    public final Map cameraMap = new HashMap();
    public final Set ownerSet = new HashSet();

    public void setState(CameraCore core, Context context) {
        this.core = core;
        this.context = context;
    }
}
