// Stand-in for Expo's camera view (Kotlin, in the npm package expo-camera): it keeps the bundle
// of its last picture-saved event where a caller can read it.
package expo.modules.camera;

import android.os.Bundle;

public class ExpoCameraView {
    public Bundle pictureSavedEvent;

    public void onPictureSaved(Bundle bundle) {
        pictureSavedEvent = bundle;
    }
}
