/*
 * Holds the capacity value for a pooled session.
 */
package unnamed;

public class PoolConfig {
    public final int capacity;

    public PoolConfig(int capacity) {
        this.capacity = capacity;
    }
}
