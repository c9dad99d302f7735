/*
 * Empty scope type used when binding and linking tags.
 */
package unnamed;

public class TagScope {
}
