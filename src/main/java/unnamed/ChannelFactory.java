/*
 * Marker interface with no methods. PooledSession holds one as its factory.
 */
package unnamed;

public interface ChannelFactory {
}
