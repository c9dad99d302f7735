/*
 * Throws an IllegalArgumentException with no message when the condition is false.
 */
package unnamed;

public class ArgChecks {
    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
