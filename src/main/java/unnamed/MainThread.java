/*
 * Tells whether the calling thread is the main looper's thread.
 */
package unnamed;

import android.os.Looper;

public class MainThread {
    public static boolean isCurrent() {
        return Looper.getMainLooper().isCurrentThread();
    }
}
