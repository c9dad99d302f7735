/*
 * Holds the Executor that a CameraCore's queued work, such as CallbackTask completions, runs on.
 */
package unnamed;

import java.util.concurrent.Executor;

public class CoreConfig {
    public final Executor executor;

    public CoreConfig(Executor executor) {
        this.executor = executor;
    }
}
