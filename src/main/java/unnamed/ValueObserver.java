/*
 * Single-method observer handed an object through onRecord.
 */
package unnamed;

public interface ValueObserver {
    void onRecord(Object obj);
}
