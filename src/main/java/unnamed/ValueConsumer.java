/*
 * Single-method consumer handed an object through onAccept.
 */
package unnamed;

public interface ValueConsumer {
    void onAccept(Object obj);
}
