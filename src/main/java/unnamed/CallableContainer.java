/*
 * Empty type that function and property references hold as their container.
 */
package unnamed;

public class CallableContainer {
}
