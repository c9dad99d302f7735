/*
 * Empty type handed to the rect cache's prepare and detach callbacks.
 */
package unnamed;

public class InsetValues {
}
