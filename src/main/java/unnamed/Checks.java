/*
 * Throws an IllegalStateException with the given message when the condition is false.
 */
package unnamed;

public class Checks {
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
