/*
 * Marker interface with no methods, returned by resolveTypeHandler.
 */
package unnamed;

public interface TagHandler {
}
