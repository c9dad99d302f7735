/*
 * Holds an atomic pending value beside an abstract current value and an abstract refresh action.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateTracker {
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();

    public abstract int currentValue();

    public abstract void refresh();
}
