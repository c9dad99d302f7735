/*
 * Single-method listener handed an object through onSuccess.
 */
package unnamed;

public interface ValueListener {
    void onSuccess(Object obj);
}
