/*
 * Owns the scan session whose IntentSender must be set before launching.
 */
package unnamed;

public class ScannerLauncher {
    public final ScanSession session = new ScanSession();
}
