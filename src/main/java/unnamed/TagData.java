/*
 * Empty payload type passed with a tag to onDispatch.
 */
package unnamed;

public class TagData {
}
