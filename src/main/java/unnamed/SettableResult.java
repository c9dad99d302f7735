/*
 * Empty marker type passed as a value to the holder callbacks.
 */
package unnamed;

public class SettableResult {
}
