/*
 * Empty registry made through a static factory. PooledSession holds one.
 */
package unnamed;

public class Registry {
    public static Registry create() {
        return new Registry();
    }
}
