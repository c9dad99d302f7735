/*
 * Holds a Ticker for time readings and has no other members.
 */
package unnamed;

public class TimedCache {
    private final Ticker ticker;

    public TimedCache(Ticker ticker) {
        this.ticker = ticker;
    }
}
