// Stand-in for CameraX's quirk of the same name, which only Google's Android registry serves:
// a class to look up and hold, with no members.
package androidx.camera.camera2.compat.quirk;

public class CloseCameraDeviceOnCameraGraphCloseQuirk {
}
