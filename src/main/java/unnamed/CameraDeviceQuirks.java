/*
 * Holds one shared QuirkSet with a single CloseCameraDeviceOnCameraGraphCloseQuirk instance, which
 * get() returns.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

public class CameraDeviceQuirks {
    public static final QuirkSet quirks = new QuirkSet(new CloseCameraDeviceOnCameraGraphCloseQuirk());

    public static QuirkSet get() {
        return quirks;
    }
}
