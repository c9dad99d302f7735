/*
 * Time source. SYSTEM reads System.nanoTime.
 */
package unnamed;

public interface Ticker {
    Ticker SYSTEM = System::nanoTime;

    long now();
}
