/*
 * Always throws an IllegalStateException whose message is the prefix followed by the descriptor.
 */
package unnamed;

public class ReflectErrors {
    public static void unsupported(Object descriptor, String prefix) {
        throw new IllegalStateException(prefix + descriptor);
    }
}
