/*
 * Scan result: whether it was cancelled, plus the parsed result, which may be null.
 */
package unnamed;

public class ScanOutcome {
    public final boolean canceled;
    public final ScanningResult result;

    public ScanOutcome(boolean canceled, ScanningResult result) {
        this.canceled = canceled;
        this.result = result;
    }
}
