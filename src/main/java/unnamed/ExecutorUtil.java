/*
 * Static helper that hands a Runnable to the given Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorUtil {
    public static void execute(Executor executor, Runnable runnable) {
        executor.execute(runnable);
    }
}
