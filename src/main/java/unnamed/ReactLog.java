/*
 * Logs a warning message under the given tag.
 */
package unnamed;

import android.util.Log;

public class ReactLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
