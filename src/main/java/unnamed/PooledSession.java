/*
 * Bundles a channel factory, a pool configuration and a registry. It only stores them and has no
 * behaviour.
 */
package unnamed;

public class PooledSession {
    public final ChannelFactory factory;
    public final PoolConfig config;
    public final Registry registry;

    public PooledSession(ChannelFactory factory, PoolConfig config, Registry registry) {
        this.factory = factory;
        this.config = config;
        this.registry = registry;
    }
}
