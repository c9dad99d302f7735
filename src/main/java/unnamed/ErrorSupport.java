/*
 * Always throws an IllegalArgumentException carrying the given message.
 */
package unnamed;

public class ErrorSupport {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
