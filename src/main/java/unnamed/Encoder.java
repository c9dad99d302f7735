/*
 * Holds a time source and an executor. reportError logs the message and cause as an error under
 * the tag Encoder.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

public class Encoder {
    public final Ticker clock;
    public final Executor executor;

    public Encoder(Ticker clock, Executor executor) {
        this.clock = clock;
        this.executor = executor;
    }

    public void reportError(int code, String message, Throwable cause) {
        Log.e("Encoder", message, cause);
    }
}
